/*
 * Icons of the compiled screens: Material's icon, called through a method handle because its JVM
 * name carries Kotlin's mangling suffix, which Java cannot spell; the app's logo; the cache
 * that the inlined badge icon is built into once; and the VOD player's seek helpers.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IconButtonHelper {
    public static ImageVector badgeIcon;
    private static final MethodHandle ICON;

    static {
        try {
            ICON = MethodHandles.publicLookup().findStatic(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(void.class,
                    new Class[]{ImageVector.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private IconButtonHelper() {
    }

    /**
     * The app's logo, size dp square: a TV in the colour drawn on the accent, on a rounded square of
     * the accent. A left-out modifier (defaults bit 1) is none.
     */
    public static void logo(float size, int changed, int defaults, Composer composer, Modifier modifier) {
        composer.startReplaceGroup(-1330745163);
        Host colors = (Host) composer.consume(LocalHostProvider.colors);
        Modifier box = Comparators.background(CardBorder.clip(CoroutineHelper.size((defaults & 2) != 0 ? Modifier.Companion : modifier, size),
                CardDefaults.roundedShape(size * 0.28F)), colors.accent, null, 2);
        BoxKt.Box(box, ComposeSlots.center, false, (Function3<BoxScope, Composer, Integer, Unit>) (scope, c, flags) -> {
            icon(SettingsUi.logoIcon(), null, CoroutineHelper.size(Modifier.Companion, size * 0.6F), colors.onAccent, c, 48, 0);
            return Unit.INSTANCE;
        }, composer, 48, 0);
        composer.endReplaceGroup();
    }

    /** A left-out tint (defaults bit 3) is the local content colour. */
    public static void icon(ImageVector icon, String description, Modifier modifier, long tint, Composer composer,
                            int changed, int defaults) {
        try {
            ICON.invoke(icon, description, modifier, tint, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The player's brand dialog: the brand card (SwitchableComposable's type 1) in a dialog, whose
     * toggle stores whether the brand's panel starts expanded.
     */
    public static void BrandDialog(Boolean expanded, kotlin.jvm.functions.Function1 onExpand, kotlin.jvm.functions.Function0 onClose, Composer composer,
                                   int changed) {
        android.content.Context context = (android.content.Context) composer.consume(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        Object focus = composer.rememberedValue();
        if (focus == Composer.Companion.getEmpty()) {
            focus = SpacerRow.create(composer);
        }
        androidx.compose.ui.focus.FocusRequester requester = (androidx.compose.ui.focus.FocusRequester) focus;
        androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onClose, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1400216001, true,
                (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, dialogChanged) -> {
                    new SwitchableComposable(context, onClose, requester, expanded, onExpand).invoke(c, 0);
                    return Unit.INSTANCE;
                }), composer, 0, 2);
    }

    /** Shows the player's controls and counts one more interaction, which restarts their auto-hide. */
    public static void touch(MutableState controlsVisible, MutableIntState counter) {
        DpadKeyHandler.markShownAndIncrement(controlsVisible, counter);
    }

    /**
     * Seeks the player by delta ms, kept within [0, duration] (the duration once known), mirrors the
     * target into the shown position and shows the controls.
     */
    public static void seekRelative(MediaPlayerHolder holder, MutableLongState position, MutableState controlsVisible, long delta) {
        ExoPlayer player = holder.player;
        long duration = player.getDuration();
        long target = Math.max(0L, duration != -9223372036854775807L ? Math.min(player.getCurrentPosition() + delta, duration) : player.getCurrentPosition() + delta);
        player.seekTo(target);
        position.setLongValue(target);
        controlsVisible.setValue(Boolean.TRUE);
    }
}
