/*
 * The on-demand player screen (VodPlayerRoute): the movie or episode the route names, which the
 * route's VodPlayerViewModel resolves and plays on the real player from the position it stored,
 * drawn as the live player draws its video (DpadKeyHandler.AspectRatioBox in the view model's
 * aspect mode) with the live player's error line and reconnect. When an episode ends, its
 * position is saved and the next episode of the series plays; Back saves the position and leaves.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.fenrivan.core.model.ContentType;
import app.fenrivan.core.model.Region;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class VodPlayerScreen {
    private VodPlayerScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navController, Composer composer, int changed) {
        // Leaving pops this entry only while it is the top one, so a second Back during the save
        // does not leave the screen below as well.
        content((VodPlayerViewModel) HomeRows.viewModel(VodPlayerViewModel.class, entry, composer), () -> {
            if (navController.getCurrentBackStackEntry() == entry) {
                navController.popBackStack();
            }
            return Unit.INSTANCE;
        }, composer, 0);
    }

    public static void content(VodPlayerViewModel viewModel, Function0 onExit, Composer composer, int changed) {
        State playerState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getPlayer(), (LifecycleOwner) null, null, null, composer, 0, 7);
        State scaleState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getScale(), (LifecycleOwner) null, null, null, composer, 0, 7);
        BackHandlerKt.BackHandler(true, (Function0<Unit>) () -> {
            afterSaving(viewModel, onExit);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        MediaPlayerHolder player = (MediaPlayerHolder) playerState.getValue();
        // Until the view model has built the player, only a progress indicator is drawn on black.
        if (player == null) {
            composer.startReplaceGroup(-1930174401);
            LayoutHelper.progressIndicator(Comparators.background(CoroutineHelper.fillModifier, -72057594037927936L, BaseScope.rectangle, 0), composer, 6);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-1930174402);
        State playbackState = FlowExtKt.collectAsStateWithLifecycle(player.stateFlow, (LifecycleOwner) null, null, null, composer, 0, 7);
        boolean ended = ((PlaybackState) playbackState.getValue()).ended;
        // The view model holds the next episode's id for an episode (null for the last one and for
        // a movie); the next item resets the player's state, so its own end starts this again.
        EffectsKt.LaunchedEffect(ended, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, c) -> {
            if (ended) {
                afterSaving(viewModel, () -> {
                    String next = viewModel.getTitle().getValue();
                    if (next != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, n) -> viewModel.loadMedia(ContentType.EPISODE, next, n));
                    }
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        }, composer, 0);
        Function3 content = ComposableLambdaKt.rememberComposableLambda(-1930174403, true,
                (Function3<BoxScope, Composer, Integer, Unit>) (box, c, flags) -> {
                    DpadKeyHandler.AspectRatioBox(player, (AspectMode) scaleState.getValue(), box.align(Modifier.Companion, ComposeSlots.center), c, 0);
                    PlayerUtilsKt.ErrorOverlay((PlaybackState) playbackState.getValue(), (Function0<Unit>) () -> {
                        player.restartPlayback();
                        return Unit.INSTANCE;
                    }, box.align(Modifier.Companion, ComposeSlots.center), false, !Region.INSTANCE.getInPortugal(), c, 0, 8);
                    return Unit.INSTANCE;
                }, composer, 54);
        BoxKt.Box(Comparators.background(CoroutineHelper.fillModifier, -72057594037927936L, BaseScope.rectangle, 0), null, false, content, composer, 0, 0);
        composer.endReplaceGroup();
    }

    /**
     * Saves the position of what plays (the view model's scope runs on the main thread), then runs
     * next, also when the save failed.
     */
    private static void afterSaving(VodPlayerViewModel viewModel, Function0 next) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, c) -> viewModel.saveProgress(c)).invokeOnCompletion(cause -> {
            next.invoke();
            return Unit.INSTANCE;
        });
    }
}
