/*
 * The on-demand player screen (VodPlayerRoute): the movie or episode the route names, which the
 * route's VodPlayerViewModel resolves and plays on the real player from the position it stored,
 * drawn as the live player draws its video (DpadKeyHandler.AspectRatioBox in the view model's
 * aspect mode) with the live player's error line and reconnect. When an episode ends, its
 * position is saved and the next episode of the series plays; Back saves the position and leaves.
 * Over the video, the controls: the title, the position and duration with a seek bar, and play or
 * pause. OK plays or pauses, left and right seek 10 s back or forward (DispatchLambda kind 17), up
 * and down show the controls; a tap seeks 10 s (the default kind) and a double tap by the player's
 * increments (kind 14, with its indicator). The controls hide 4.5 s after the last press while
 * playing.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.fenrivan.R;
import app.fenrivan.core.model.ContentType;
import app.fenrivan.core.model.Region;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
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
        State mediaState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getMedia(), (LifecycleOwner) null, null, null, composer, 0, 7);
        // The controls' state: shown or not, the interaction counter that restarts their auto-hide,
        // the position they show and the indicator of the last tap seek.
        MutableState controlsVisible = (MutableState) remembered(composer, () -> StateFactory.mutableStateOf(Boolean.TRUE));
        MutableIntState counter = (MutableIntState) remembered(composer, () -> SnapshotIntStateKt.mutableIntStateOf(0));
        MutableLongState position = (MutableLongState) remembered(composer, () -> SnapshotLongStateKt.mutableLongStateOf(0L));
        MutableState seekIndicator = (MutableState) remembered(composer, () -> StateFactory.mutableStateOf(null));
        Object focusValue = composer.rememberedValue();
        FocusRequester focus = focusValue == Composer.Companion.getEmpty() ? SpacerRow.create(composer) : (FocusRequester) focusValue;
        EffectsKt.LaunchedEffect(player, (Function2) new VodControlsTask((byte) 0, player, controlsVisible, position), composer, 0);
        EffectsKt.LaunchedEffect(new Object[]{controlsVisible.getValue(), counter.getIntValue(), player.player.getPlayWhenReady()},
                (Function2) new VodControlsTask((byte) 1, player, controlsVisible, position), composer, 0);
        EffectsKt.LaunchedEffect(seekIndicator.getValue(), (Function2) new VodControlsTask((byte) 2, player, seekIndicator, position), composer, 0);
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) new ToggleLambda(focus, null, (byte) 0), composer, 6);
        DispatchLambda seek = new DispatchLambda(player, position, controlsVisible, counter, (byte) 17);
        Function1 keys = event -> {
            android.view.KeyEvent key = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
            int code = key.getKeyCode();
            if (key.getAction() != android.view.KeyEvent.ACTION_DOWN || !DpadKeyHandler.navigationKeyCodes.contains(code)) {
                return Boolean.FALSE;
            }
            if ((code == 21 || code == 22) && ((PlaybackState) playbackState.getValue()).seekEnabled) {
                // Left and right: 10 s back or forward, within [0, duration].
                long target = player.player.getCurrentPosition() + (code == 21 ? -10000L : 10000L);
                seek.transform(Math.max(0L, Math.min(target, Math.max(player.player.getDuration(), 0L))));
            } else {
                if (code != 19 && code != 20 && code != 21 && code != 22) {
                    player.togglePlayPause();
                }
                IconButtonHelper.touch(controlsVisible, counter);
            }
            return Boolean.TRUE;
        };
        Modifier root = FocusableKt.focusable(FocusRequesterModifierKt.focusRequester(
                Comparators.background(CoroutineHelper.fillModifier, -72057594037927936L, BaseScope.rectangle, 0), focus), true, null);
        // No long press; a press does nothing of its own.
        root = SuspendingPointerInputFilterKt.pointerInput(KeyInputModifierKt.onKeyEvent(root, keys), player, (PointerInputEventHandler) (scope, c) -> {
            DispatchLambda doubleTap = new DispatchLambda(scope, player, playbackState, seekIndicator, (byte) 14);
            DispatchLambda tap = new DispatchLambda(scope, player, position, controlsVisible, (byte) 18);
            return TapGestureDetectorKt.detectTapGestures(scope, (Function1) doubleTap::transform, null, (press, offset, p) -> Unit.INSTANCE, (Function1) tap::transform, c);
        });
        Function3 content = ComposableLambdaKt.rememberComposableLambda(-1930174403, true,
                (Function3<BoxScope, Composer, Integer, Unit>) (box, c, flags) -> {
                    DpadKeyHandler.AspectRatioBox(player, (AspectMode) scaleState.getValue(), box.align(Modifier.Companion, ComposeSlots.center), c, 0);
                    PlayerUtilsKt.ErrorOverlay((PlaybackState) playbackState.getValue(), (Function0<Unit>) () -> {
                        player.restartPlayback();
                        return Unit.INSTANCE;
                    }, box.align(Modifier.Companion, ComposeSlots.center), false, !Region.INSTANCE.getInPortugal(), c, 0, 8);
                    if ((Boolean) controlsVisible.getValue()) {
                        c.startReplaceGroup(-1930174404);
                        controls(box.align(Modifier.Companion, Alignment.Companion.getBottomCenter()), (PlayableStream) mediaState.getValue(), player,
                                position.getLongValue(), controlsVisible, counter, c);
                        c.endReplaceGroup();
                    } else {
                        c.startReplaceGroup(-1930174405);
                        c.endReplaceGroup();
                    }
                    Object indicator = seekIndicator.getValue();
                    if (indicator != null) {
                        c.startReplaceGroup(-1930174406);
                        boolean back = indicator == SeekBackIndicator.INSTANCE;
                        String step = (back ? "-" + player.player.getSeekBackIncrement() / 1000 : "+" + player.player.getSeekForwardIncrement() / 1000) + " s";
                        TextView.text(step, BaseScope.paddingAll(box.align(Modifier.Companion, back ? ComposeSlots.centerStart : Alignment.Companion.getCenterEnd()), 48f),
                                0xFFFFFFFF_00000000L, 0L, null, 0L, null, 0L, 2, true, 1, 1, MaterialTheme.INSTANCE.getTypography(c, 6).getHeadlineMedium(), c, 0, 0, 110584);
                        c.endReplaceGroup();
                    } else {
                        c.startReplaceGroup(-1930174407);
                        c.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }, composer, 54);
        BoxKt.Box(root, null, false, content, composer, 0, 0);
        composer.endReplaceGroup();
    }

    /**
     * The controls at the bottom of the screen: the title (with the episode line), the position, the
     * seek bar and the duration, and the play or pause button, which a tap presses.
     */
    private static void controls(Modifier modifier, PlayableStream media, MediaPlayerHolder player, long position,
                                 MutableState controlsVisible, MutableIntState counter, Composer composer) {
        long duration = Math.max(player.player.getDuration(), 0L);
        float fraction = duration > 0 ? Math.min(1f, Math.max(0f, (float) position / duration)) : 0f;
        // The player's own flag: a press changes it and recomposes the controls through the counter.
        String playPause = StringResources.stringResource(player.player.getPlayWhenReady() ? R.string.player_pause : R.string.player_play, composer);
        Host host = (Host) composer.consume(LocalHostProvider.colors);
        // 4 leaves out the alignment.
        ColumnKt.Column(BaseScope.paddingAll(Comparators.background(CoroutineHelper.fillMaxWidth(modifier, 1f), 0x99000000_00000000L, BaseScope.rectangle, 0), 24f),
                Arrangement.INSTANCE.getBottom(), null, (Function3) new ComposableLambdaImpl(-1930174408, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, columnChanged) -> {
                    String title = media == null ? "" : media.getSubtitle() == null ? media.getTitle() : media.getTitle() + " \u00b7 " + media.getSubtitle();
                    TextView.text(title, Modifier.Companion, 0xFFFFFFFF_00000000L, 0L, null, 0L, null, 0L, 2, true, 1, 1,
                            MaterialTheme.INSTANCE.getTypography(c, 6).getTitleLarge(), c, 0, 0, 110584);
                    // 2 leaves out the arrangement.
                    RowKt.Row(BaseScope.paddingEach(Modifier.Companion, 0f, 12f, 0f, 12f, 0), null, ComposeSlots.verticalCenter, (Function3) new ComposableLambdaImpl(-1930174409, true,
                            (Function3<RowScope, Composer, Integer, Unit>) (row, rc, rowChanged) -> {
                                TextView.text(clock(position), Modifier.Companion, 0xFFFFFFFF_00000000L, 0L, null, 0L, null, 0L, 2, true, 1, 1,
                                        MaterialTheme.INSTANCE.getTypography(rc, 6).getBodyLarge(), rc, 0, 0, 110584);
                                // The seek bar: a rounded track with the played part filled in the accent.
                                BoxKt.Box(Comparators.background(CardBorder.clip(CoroutineHelper.height(BaseScope.symmetricPadding(row.weight(Modifier.Companion, 1f, true), 16f, 0f), 4f),
                                        CardDefaults.roundedShape(4f)), 2305843004918726656L, BaseScope.rectangle, 0), ComposeSlots.centerStart, false,
                                        (Function3<BoxScope, Composer, Integer, Unit>) (bar, bc, barChanged) -> {
                                            BoxKt.Box(Comparators.background(CoroutineHelper.fillMaxHeight(CoroutineHelper.fillMaxWidth(Modifier.Companion, fraction), 1f), host.accent, null, 6), bc, 0);
                                            return Unit.INSTANCE;
                                        }, rc, 48, 0);
                                TextView.text(clock(duration), Modifier.Companion, 0xFFFFFFFF_00000000L, 0L, null, 0L, null, 0L, 2, true, 1, 1,
                                        MaterialTheme.INSTANCE.getTypography(rc, 6).getBodyLarge(), rc, 0, 0, 110584);
                                return Unit.INSTANCE;
                            }), c, 0, 2);
                    // 252 leaves out enabled, shape, colours, elevation, border and interaction source.
                    CardKt.Card((Function0) () -> {
                        player.togglePlayPause();
                        IconButtonHelper.touch(controlsVisible, counter);
                        return Unit.INSTANCE;
                    }, Modifier.Companion, false, null, null, null, null, null, (Function3) new ComposableLambdaImpl(-1930174410, true,
                            (Function3<ColumnScope, Composer, Integer, Unit>) (card, cc, cardChanged) -> {
                                TextView.text(playPause, BaseScope.symmetricPadding(Modifier.Companion, 16f, 12f), 0L, 0L, null, 0L, null, 0L, 2, true, 1, 1,
                                        MaterialTheme.INSTANCE.getTypography(cc, 6).getTitleMedium(), cc, 0, 0, 110588);
                                return Unit.INSTANCE;
                            }), c, 0, 252);
                    return Unit.INSTANCE;
                }), composer, 0, 4);
    }

    /** A position or duration as m:ss, or h:mm:ss from an hour. */
    private static String clock(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format(Locale.ROOT, "%d:%02d", s / 60, s % 60);
    }

    /** The value remembered at this point of the composition, made by create the first time. */
    private static Object remembered(Composer composer, Function0 create) {
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = create.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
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
