/*
 * Parts of the live player screen. ContentSwitch matches the display's refresh rate to the
 * video's frame rate while enabled (the television layout with the auto frame rate setting), and
 * puts the display's own mode back when the player goes. ErrorOverlay shows why playback failed
 * with a button that reconnects; MessageOverlay shows a gesture's message; TrackSelectionDialog
 * lists the audio tracks and the subtitle tracks (with none) of the item, the selected ones
 * marked, and picks one. It is drawn over the video in the player's own window and takes the
 * focus when it shows, so the remote reaches it; Back closes it through the player's back handler.
 */
package unnamed;

import android.app.Activity;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.fenrivan.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PlayerUtilsKt {
    private PlayerUtilsKt() {
    }

    /**
     * DisposableEffect is keyed on both the player and enabled, so when either changes the
     * previous cleanup runs first (listener removed, display mode reset) and then this block runs
     * again with the new values.
     */
    public static void ContentSwitch(ComponentActivity activity, ExoPlayer player, boolean enabled, Composer composer, int changed) {
        EffectsKt.DisposableEffect(player, enabled, (Function1<DisposableEffectScope, DisposableEffectResult>) scope -> {
            // Disabled or without an activity, there is nothing to undo, so the cleanup does
            // nothing.
            if (!enabled || activity == null) {
                return () -> { };
            }
            // The listener matches the rate again on every track change, because a new stream can
            // bring a video format with another frame rate.
            Player.Listener listener = new Player.Listener() {
                @Override
                public void onTracksChanged(androidx.media3.common.Tracks tracks) {
                    matchFrameRate(activity, player.getVideoFormat());
                }
            };
            player.addListener(listener);
            // This first call covers a format the player already has when the effect starts,
            // before any later track change.
            matchFrameRate(activity, player.getVideoFormat());
            // Mode id 0 sets the window's preferred display mode back to no preference, so leaving
            // the player lets the display choose its own mode again.
            return () -> {
                player.removeListener(listener);
                setDisplayMode(activity, 0);
            };
        }, composer, 0);
    }

    /** Picks the display mode of the current size whose refresh rate is a whole multiple of the frame rate. */
    private static void matchFrameRate(Activity activity, Format format) {
        // A null format (an item without video) or a frame rate that is not positive (unset)
        // leaves the display mode as it is.
        if (format == null || format.frameRate <= 0f) {
            return;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Display.Mode current = display.getMode();
        for (Display.Mode mode : display.getSupportedModes()) {
            // With a 25 fps stream, a 50 Hz mode gives 2.0 and matches, while 60 Hz gives 2.4 and
            // does not. A 60 Hz mode with 29.97 fps gives about 2.002, which is inside the 0.01
            // tolerance and matches.
            float ratio = mode.getRefreshRate() / format.frameRate;
            // Only modes with the current physical width and height qualify, so switching changes
            // the refresh rate and never the resolution. The first qualifying mode, in the order
            // the display lists its modes, wins.
            if (mode.getPhysicalWidth() == current.getPhysicalWidth() && mode.getPhysicalHeight() == current.getPhysicalHeight()
                    && Math.abs(ratio - Math.round(ratio)) < 0.01f) {
                setDisplayMode(activity, mode.getModeId());
                return;
            }
        }
    }

    private static void setDisplayMode(Activity activity, int modeId) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The edited attributes take effect only when they are set back on the window in the next
        // step.
        attributes.preferredDisplayModeId = modeId;
        window.setAttributes(attributes);
    }

    public static void ErrorOverlay(PlaybackState state, Function0 onRetry, Modifier modifier, boolean compact, boolean showRetry, Composer composer,
                                    int changed, int defaults) {
        // Both branches open a replace group with its own key, so the composer can tell the error
        // and no-error shapes apart when errorMessage changes.
        if (state.errorMessage == null) {
            composer.startReplaceGroup(-201349001);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-201349002);
        int message;
        // Each known error kind maps to its own string; any other kind falls back to the
        // unknown-error text.
        switch (state.errorMessage) {
            case NETWORK:
                message = R.string.player_error_network;
                break;
            case FORMAT:
                message = R.string.player_error_format;
                break;
            case DECODER:
                message = R.string.player_error_decoder;
                break;
            default:
                message = R.string.player_error_unknown;
                break;
        }
        // Both strings are resolved in the outer composition and captured by the column's content
        // lambda.
        String text = StringResources.stringResource(message, composer);
        String retry = StringResources.stringResource(R.string.player_retry, composer);
        // 6 leaves out the arrangement and the alignment.
        ColumnKt.Column(modifier, null, ComposeSlots.horizontalCenter, (Function3) new ComposableLambdaImpl(-201349003, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, columnChanged) -> {
                    TextView.text(text, BaseScope.paddingAll(Modifier.Companion, 12f), 0xFFFFFFFF_00000000L, 0L, null, 0L, null, 0L, 2, true, 2, 1,
                            MaterialTheme.INSTANCE.getTypography(c, 6).getTitleLarge(), c, 0, 0, 110584);
                    // The retry card calls onRetry directly; the overlay itself does not clear the
                    // error.
                    HomeRows.card(retry, null, onRetry, c);
                    return Unit.INSTANCE;
                }), composer, 0, 2);
        composer.endReplaceGroup();
    }

    /**
     * message is dereferenced without a null check, so callers must pass a non-null message.
     */
    public static void MessageOverlay(OverlayMessage message, Modifier modifier, Composer composer, int changed) {
        TextView.text(message.text, BaseScope.paddingAll(Comparators.background(modifier, 0xB0000000_00000000L, null, 2), 12f), 0xFFFFFFFF_00000000L,
                0L, null, 0L, null, 0L, 2, true, 1, 1, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), composer, 0, 0, 110584);
    }

    /** Each entry is a TrackInfo, or null for subtitles off. */
    public static void TrackSelectionDialog(PlaylistState state, Function1 onAudio, Function1 onSubtitle, Function0 onDismiss, Composer composer,
                                            int changed) {
        String audio = StringResources.stringResource(R.string.player_audio, composer);
        String subtitles = StringResources.stringResource(R.string.player_subtitles, composer);
        String off = StringResources.stringResource(R.string.player_subtitles_off, composer);
        // Entries are ordered as audio tracks, then the off entry (null), then subtitle tracks.
        // For example, two audio tracks and one subtitle track give [a1, a2, null, s1].
        List entries = new ArrayList();
        List audioTracks = state.getAudioTracks();
        entries.addAll(audioTracks);
        entries.add(null);
        entries.addAll(state.getSubtitleTracks());
        // The marker goes on the off entry when subtitles are off, and on any track whose selected
        // flag is set. So with subtitles off, "● " plus the off label is shown.
        Function1 title = item -> item == null ? (state.getSubtitlesOn() ? "" : "● ") + off
                : (((TrackInfo) item).selected ? "● " : "") + ((TrackInfo) item).name;
        // Only entries found in the audio list get the audio label; the off entry and the subtitle
        // tracks get the subtitles label.
        Function1 subtitle = item -> item != null && audioTracks.contains(item) ? audio : subtitles;
        // A null pick reaches onSubtitle as the request to turn subtitles off. onDismiss runs
        // after either callback, so every pick closes the dialog.
        Function1 onPick = item -> {
            if (item != null && audioTracks.contains(item)) {
                onAudio.invoke(item);
            } else {
                onSubtitle.invoke(item);
            }
            onDismiss.invoke();
            return Unit.INSTANCE;
        };
        Object remembered = composer.rememberedValue();
        // The focus requester is read from the remembered slot; SpacerRow.create supplies it only
        // when that slot is still empty.
        FocusRequester focus = (FocusRequester) (remembered == Composer.Companion.getEmpty() ? SpacerRow.create(composer) : remembered);
        // Keyed on Unit, the effect runs once when the dialog enters the composition, not on each
        // recomposition. It gets the same requester that the list's modifier carries.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) new ToggleLambda(focus, null, (byte) 0), composer, 6);
        // 30 leaves out the shape, colours, elevation and border.
        CardKt.Card(SizeKt.wrapContentSize(CoroutineHelper.fillModifier, ComposeSlots.center, false), null, null, null, null,
                (Function3) new ComposableLambdaImpl(-201349005, true,
                        (Function3<ColumnScope, Composer, Integer, Unit>) (column, cardComposer, cardChanged) -> {
                            // Attaching the requester to the list's modifier is what lets the
                            // remote's focus land inside the dialog.
                            HomeRows.cardList(entries, title, subtitle, onPick, null, null,
                                    FocusRequesterModifierKt.focusRequester(BaseScope.paddingAll(Modifier.Companion, 16f), focus), cardComposer);
                            return Unit.INSTANCE;
                        }), composer, 0, 30);
    }
}
