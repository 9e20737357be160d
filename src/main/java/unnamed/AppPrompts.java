/*
 * What the app shows over every screen, drawn after the navigation host: the update dialog, once
 * the update check started here has found a newer version, until it is put off; and the ad that
 * the ad loop started here picks, in the bottom corner for its seconds. The app on screen counts
 * as watching for the ad loop, and ads are on.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import app.fenrivan.core.update.UpdateInfo;
import app.fenrivan.ui.ads.Ad;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SingletonAsyncImagePainterKt;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class AppPrompts {
    /** Coil's rememberAsyncImagePainter: its JVM name carries Kotlin's mangling suffix. */
    private static final MethodHandle PAINTER;

    static {
        try {
            PAINTER = MethodHandles.publicLookup().findStatic(SingletonAsyncImagePainterKt.class, "rememberAsyncImagePainter-19ie5dc",
                    MethodType.methodType(AsyncImagePainter.class, new Class[]{Object.class, Function1.class, Function1.class,
                            ContentScale.class, int.class, Composer.class, int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private AppPrompts() {
    }

    public static void show(Context context, Composer composer) {
        composer.startReplaceGroup(-1290450100);
        MutableState pending = (MutableState) remembered(composer, () -> StateFactory.mutableStateOf(null));
        MutableState status = (MutableState) remembered(composer, () -> StateFactory.mutableStateOf(UpdateIdle.INSTANCE));
        MutableState apk = (MutableState) remembered(composer, () -> StateFactory.mutableStateOf(null));
        Object percent = remembered(composer, () -> SnapshotIntStateKt.mutableIntStateOf(0));
        MutableState shown = (MutableState) remembered(composer, () -> StateFactory.mutableStateOf(null));
        MutableState watching = (MutableState) remembered(composer, () -> StateFactory.mutableStateOf(Boolean.TRUE));
        MutableState adsEnabled = (MutableState) remembered(composer, () -> StateFactory.mutableStateOf(Boolean.TRUE));
        CoroutineScope scope = EffectsKt.rememberCoroutineScope(null, composer, 0, 1);
        // Both run on the main thread's handler, so their waits are the main looper's delays.
        Object check = remembered(composer, () -> (Function2<CoroutineScope, Continuation, Object>) (s, c) ->
                BuildersKt.withContext(Dispatchers.getMain(), (Function2<CoroutineScope, Continuation, Object>) (main, m) ->
                        new UpdateCheckTask(pending, status, context).invoke(main, m), c));
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) check, composer, 0);
        Object ads = remembered(composer, () -> (Function2<CoroutineScope, Continuation, Object>) (s, c) ->
                BuildersKt.withContext(Dispatchers.getMain(), (Function2<CoroutineScope, Continuation, Object>) (main, m) ->
                        new AdLoader(context, watching, shown, adsEnabled).load(m), c));
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) ads, composer, 0);
        UpdateInfo info = (UpdateInfo) pending.getValue();
        if (info != null) {
            composer.startReplaceGroup(-1290450101);
            Function0 dismiss = (Function0) remembered(composer, () -> (Function0<Unit>) () -> {
                pending.setValue(null);
                return Unit.INSTANCE;
            });
            boolean changed = composer.changed(info);
            Object dialog = composer.rememberedValue();
            if (changed || dialog == Composer.Companion.getEmpty()) {
                dialog = new UpdateDialogContent(status, info, context, dismiss, scope,
                        (androidx.compose.runtime.MutableIntState) percent, apk);
                composer.updateRememberedValue(dialog);
            }
            Function2 card = (Function2) dialog;
            Function3 content = ComposableLambdaKt.rememberComposableLambda(-1290450102, true,
                    (Function3<BoxScope, Composer, Integer, Unit>) (box, c, flags) -> (Unit) card.invoke(c, 0), composer, 54);
            BoxKt.Box(CoroutineHelper.fillModifier, ComposeSlots.center, false, content, composer, 0, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1290450103);
            composer.endReplaceGroup();
        }
        Ad ad = (Ad) shown.getValue();
        if (ad != null) {
            composer.startReplaceGroup(-1290450104);
            boolean changed = composer.changed(ad);
            Object timeout = composer.rememberedValue();
            if (changed || timeout == Composer.Companion.getEmpty()) {
                timeout = new AdTimeout(shown, ad);
                composer.updateRememberedValue(timeout);
            }
            EffectsKt.LaunchedEffect(ad, (Function2) timeout, composer, 0);
            Painter painter = painter(ad.imageUrl, composer);
            Function3 content = ComposableLambdaKt.rememberComposableLambda(-1290450105, true,
                    (Function3<BoxScope, Composer, Integer, Unit>) (box, c, flags) -> {
                        ImageKt.Image(painter, ad.label, BaseScope.paddingAll(CoroutineHelper.size(Modifier.Companion, 320.0f, 180.0f), 24.0f),
                                null, null, 0.0f, null, c, 0, 120);
                        return Unit.INSTANCE;
                    }, composer, 54);
            BoxKt.Box(CoroutineHelper.fillModifier, Alignment.Companion.getBottomEnd(), false, content, composer, 0, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1290450106);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }

    private static Object remembered(Composer composer, Function0 create) {
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = create.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    /** The image behind an address, as Coil loads it (its memory cache holds what the ad loop loaded). */
    private static Painter painter(String address, Composer composer) {
        try {
            return (Painter) PAINTER.invoke(address, (Function1) null, (Function1) null, (ContentScale) null, 0, composer, 0, 30);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
