/*
 * The channel actions row's number action (kind 5): gives the channel on screen the typed number
 * in the channel numbers the user keeps, closes the row and shows the controls.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.fenrivan.core.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelRowCallback implements Function1<Integer, Unit> {
    public final ChannelListViewModel model;
    public final Channel channel;
    public final MutableState rowVisible;
    public final MutableState controlsVisible;
    public final MutableIntState counter;
    public final byte kind;

    public ChannelRowCallback(ChannelListViewModel model, Channel channel, MutableState rowVisible, MutableState controlsVisible, MutableIntState counter,
                              byte kind) {
        this.model = model;
        this.channel = channel;
        this.rowVisible = rowVisible;
        this.controlsVisible = controlsVisible;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer number) {
        ChannelNumberAssignments assignments = this.model.getChannelRepository().assignments;
        assignments.getPrefs().edit().putString("n" + number, this.channel.getId()).apply();
        assignments.getState().setValue(assignments.readAll());
        this.rowVisible.setValue(Boolean.FALSE);
        DpadKeyHandler.markShownAndIncrement(this.controlsVisible, this.counter);
        return Unit.INSTANCE;
    }
}
