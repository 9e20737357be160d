/*
 * The live player's controls, shown over the video while controlsVisible is set (the Info key
 * shows them too): the card of the channel on screen with its programme now or next (the channel
 * cards' ChannelDetails, looked up through the model's nowNext), the hint to press Back again once
 * the exit is armed, and a row of buttons: the channel list, the audio and subtitle dialog, the
 * aspect mode (each press moves to the next; LabelFormatter names it), picture-in-picture
 * (ReleaseAction) and play or pause. The first button takes the focus when the controls show, and
 * keyHeld tells the key handler whether the focus is in the row, so the arrows move along it; every
 * press bumps the interaction counter, which restarts the auto-hide.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusState;

import app.fenrivan.R;
import app.fenrivan.core.model.Channel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content lambda of the player's animated controls layer: invoke reads the captured states
 * each time it composes and builds a column of the channel card, the exit hint and the button row.
 * Its fields are states and callbacks handed over by the player screen, so the buttons here change
 * the same flags the screen's dialogs, key handler and auto-hide read.
 */
public final class PlayerOverlayLambda implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    public final State channelListState;
    public final MediaPlayerHolder player;
    public final ComponentActivity activity;
    public final Function0 onExit;
    public final ChannelListViewModel model;
    public final Context context;
    public final FocusRequester focus;
    public final boolean tvMode;
    /**
     * Read only for its playing flag, which picks the label of the last button.
     */
    public final State playbackState;
    public final State aspectModeState;
    public final MutableState controlsVisible;
    /**
     * Bumped by every button press through markShownAndIncrement, together with controlsVisible.
     */
    public final MutableIntState counter;
    public final MutableState trackDialogVisible;
    public final MutableState channelListVisible;
    public final MutableState channelActionsVisible;
    public final MutableState exitArmed;
    /**
     * Set true while the focus is anywhere inside the button row, false once it leaves.
     */
    public final MutableState keyHeld;
    public final State favoriteChannelsState;
    public final State favoriteCategoriesState;
    public final MutableState brandDialogVisible;

    public PlayerOverlayLambda(State channelListState, MediaPlayerHolder player, ComponentActivity activity, Function0 onExit, ChannelListViewModel model,
                               Context context, FocusRequester focus, boolean tvMode, State playbackState, State aspectModeState,
                               MutableState controlsVisible, MutableIntState counter, MutableState trackDialogVisible, MutableState channelListVisible,
                               MutableState channelActionsVisible, MutableState exitArmed, MutableState keyHeld, State favoriteChannelsState,
                               State favoriteCategoriesState, MutableState brandDialogVisible) {
        this.channelListState = channelListState;
        this.player = player;
        this.activity = activity;
        this.onExit = onExit;
        this.model = model;
        this.context = context;
        this.focus = focus;
        this.tvMode = tvMode;
        this.playbackState = playbackState;
        this.aspectModeState = aspectModeState;
        this.controlsVisible = controlsVisible;
        this.counter = counter;
        this.trackDialogVisible = trackDialogVisible;
        this.channelListVisible = channelListVisible;
        this.channelActionsVisible = channelActionsVisible;
        this.exitArmed = exitArmed;
        this.keyHeld = keyHeld;
        this.favoriteChannelsState = favoriteChannelsState;
        this.favoriteCategoriesState = favoriteCategoriesState;
        this.brandDialogVisible = brandDialogVisible;
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changed) {
        // May be null, for example before any channel is current; the card is then left out and
        // only the hint and buttons show.
        Channel channel = ((ChannelListState) this.channelListState.getValue()).current();
        long now = ChannelCardsKt.rememberCurrentTime(composer);
        // Null unless the exit is armed; the hint text is composed only when this is non-null.
        String hint = (Boolean) this.exitArmed.getValue() ? StringResources.stringResource(R.string.player_exit_hint, composer) : null;
        String channels = StringResources.stringResource(R.string.player_channels, composer);
        String tracks = StringResources.stringResource(R.string.player_tracks, composer);
        String pip = StringResources.stringResource(R.string.player_pip, composer);
        AspectMode aspect = (AspectMode) this.aspectModeState.getValue();
        // LabelFormatter of kind 4 turns the current aspect mode into the button's label.
        String aspectLabel = (String) new LabelFormatter((byte) 4).invoke(aspect, composer, 0);
        // While playing, the button offers pause; otherwise it offers play.
        String playPause = StringResources.stringResource(((PlaybackState) this.playbackState.getValue()).playing ? R.string.player_pause : R.string.player_play, composer);
        // Keyed on Unit, so it starts once each time this content enters the composition and not
        // on every recomposition; the ToggleLambda gets the same focus requester that the first
        // button carries.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) new ToggleLambda(this.focus, null, (byte) 0), composer, 6);
        // 2 leaves out the alignment.
        ColumnKt.Column(BaseScope.paddingAll(CoroutineHelper.fillModifier, 24f), Arrangement.INSTANCE.getBottom(), null, (Function3) new ComposableLambdaImpl(
                -1795530101, true, (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, columnChanged) -> {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between a channel and none swaps the group instead of misaligning the slots
                    // that follow.
                    if (channel != null) {
                        c.startReplaceGroup(-1795530100);
                        // The now-and-next lookup is delegated to the model's suspending nowNext;
                        // both click callbacks do nothing, so the card here only informs.
                        ChannelCardsKt.ChannelDetails(channel, false, (Function2) (item, continuation) -> this.model.nowNext((Channel) item, (Continuation) continuation),
                                () -> Unit.INSTANCE, () -> Unit.INSTANCE, CoroutineHelper.width(Modifier.Companion, 480f), now, c, 0);
                        c.endReplaceGroup();
                    } else {
                        c.startReplaceGroup(-1795530099);
                        c.endReplaceGroup();
                    }
                    if (hint != null) {
                        c.startReplaceGroup(-1795530102);
                        TextView.text(hint, BaseScope.paddingAll(Modifier.Companion, 8f), 0xFFFFFFFF_00000000L, 0L, null, 0L, null, 0L, 2, true, 1, 1,
                                MaterialTheme.INSTANCE.getTypography(c, 6).getBodyMedium(), c, 0, 0, 110584);
                        c.endReplaceGroup();
                    } else {
                        c.startReplaceGroup(-1795530103);
                        c.endReplaceGroup();
                    }
                    // 6 leaves out the arrangement and the alignment.
                    RowKt.Row(FocusChangedModifierKt.onFocusChanged(Modifier.Companion, (Function1<FocusState, Unit>) state -> {
                                this.keyHeld.setValue(state.getHasFocus());
                                return Unit.INSTANCE;
                            }), null, null, (Function3) new ComposableLambdaImpl(-1795530104, true,
                            (Function3<RowScope, Composer, Integer, Unit>) (row, rc, rowChanged) -> {
                                // Only this button carries the focus requester, so the channel
                                // list button is the one that takes the focus when the controls
                                // show.
                                button(channels, FocusRequesterModifierKt.focusRequester(Modifier.Companion, this.focus), () -> this.channelListVisible.setValue(true), rc);
                                button(tracks, Modifier.Companion, () -> this.trackDialogVisible.setValue(true), rc);
                                // Steps to the next aspect mode and wraps: ordinal 0 goes to 1,
                                // and the last ordinal goes back to 0 because of the modulo by the
                                // number of modes.
                                button(aspectLabel, Modifier.Companion,
                                        () -> this.model.setAspectMode(AspectMode.values()[(aspect.ordinal() + 1) % AspectMode.values().length]), rc);
                                // A new ReleaseAction of kind 0 is made for each press and run at
                                // once with the activity.
                                button(pip, Modifier.Companion, () -> new ReleaseAction(this.activity, (byte) 0).invoke(), rc);
                                // The player's method reference serves as the Runnable.
                                button(playPause, Modifier.Companion, this.player::togglePlayPause, rc);
                                return Unit.INSTANCE;
                            }), c, 0, 6);
                    return Unit.INSTANCE;
                }), composer, 0, 4);
        return Unit.INSTANCE;
    }

    /**
     * Draws one control as a clickable card holding its label; every button of the row goes
     * through here, so each press is handled the same way.
     */
    private void button(String text, Modifier modifier, Runnable action, Composer composer) {
        // 252 leaves out enabled, shape, colours, elevation, border and interaction source.
        CardKt.Card((Function0) () -> {
            // The button's own action runs first, then the controls are marked shown and the
            // counter bumped, which restarts the auto-hide after every press.
            action.run();
            DpadKeyHandler.markShownAndIncrement(this.controlsVisible, this.counter);
            return Unit.INSTANCE;
        }, BaseScope.paddingAll(modifier, 6f), false, null, null, null, null, null, (Function3) new ComposableLambdaImpl(text.hashCode(), true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, changed) -> {
                    // maxLines 1 with overflow and softWrap set keeps each label on a single line
                    // inside its card.
                    TextView.text(text, BaseScope.symmetricPadding(Modifier.Companion, 16f, 12f), 0L, 0L, null, 0L, null, 0L, 2, true, 1, 1,
                            MaterialTheme.INSTANCE.getTypography(c, 6).getTitleMedium(), c, 0, 0, 110588);
                    return Unit.INSTANCE;
                }), composer, 0, 252);
    }
}
