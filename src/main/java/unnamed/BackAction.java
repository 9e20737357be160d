/*
 * The player's Back actions. Kind 4 closes the channel list and the track dialog. The exit form
 * (built with the player) records the channel for picture-in-picture, pauses and leaves the
 * player through DpadKeyHandler.enterPipAndRecordChannel.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackAction implements Function0<Unit> {
    public final byte kind;
    public final MutableState channelListVisible;
    public final MutableState exitArmed;
    public final MutableState controlsVisible;
    public final MutableState trackDialogVisible;
    public final MediaPlayerHolder player;
    public final ComponentActivity activity;
    public final Function0 onExit;
    public final State channelListState;

    public BackAction(MutableState channelListVisible, MutableState exitArmed, MutableState controlsVisible, MutableState trackDialogVisible, byte kind) {
        this.kind = kind;
        this.channelListVisible = channelListVisible;
        this.exitArmed = exitArmed;
        this.controlsVisible = controlsVisible;
        this.trackDialogVisible = trackDialogVisible;
        this.player = null;
        this.activity = null;
        this.onExit = null;
        this.channelListState = null;
    }

    public BackAction(MediaPlayerHolder player, ComponentActivity activity, Function0 onExit, State channelListState) {
        this.kind = 0;
        this.channelListVisible = null;
        this.exitArmed = null;
        this.controlsVisible = null;
        this.trackDialogVisible = null;
        this.player = player;
        this.activity = activity;
        this.onExit = onExit;
        this.channelListState = channelListState;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 4) {
            this.channelListVisible.setValue(Boolean.FALSE);
            this.trackDialogVisible.setValue(Boolean.FALSE);
        } else {
            DpadKeyHandler.enterPipAndRecordChannel(this.player, this.activity, this.onExit, this.channelListState);
        }
        return Unit.INSTANCE;
    }
}
