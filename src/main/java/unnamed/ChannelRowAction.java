/*
 * The channel actions row's remove action (kind 1): takes back every number the user gave the
 * channel on screen, closes the row and shows the controls.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.fenrivan.core.model.Channel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Scans the channel numbers the user kept, stages removal of each "n" key whose value is this
 * channel's id, commits them in one apply, then republishes the map so number lookups stop finding
 * the channel.
 */
public final class ChannelRowAction implements Function0<Unit> {
    public final ChannelListViewModel model;
    public final Channel channel;
    public final MutableState rowVisible;
    public final MutableState controlsVisible;
    public final MutableIntState counter;
    public final byte kind;

    public ChannelRowAction(ChannelListViewModel model, Channel channel, MutableState rowVisible, MutableState controlsVisible, MutableIntState counter,
                            byte kind) {
        this.model = model;
        this.channel = channel;
        this.rowVisible = rowVisible;
        this.controlsVisible = controlsVisible;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ChannelNumberAssignments assignments = this.model.getChannelRepository().assignments;
        SharedPreferences.Editor editor = assignments.getPrefs().edit();
        // Iterates the parsed copy from readAll, not the live preferences, while removals wait in
        // the editor; with n5 and n12 both pointing at this channel and n7 at another, n5 and n12
        // are removed and {7} remains.
        for (Map.Entry<Integer, String> entry : assignments.readAll().entrySet()) {
            if (entry.getValue().equals(this.channel.getId())) {
                editor.remove("n" + entry.getKey());
            }
        }
        editor.apply();
        // The state flow does not follow the preferences, so it is set again here; apply has
        // already updated the in-memory values that readAll reads.
        assignments.getState().setValue(assignments.readAll());
        this.rowVisible.setValue(Boolean.FALSE);
        DpadKeyHandler.markShownAndIncrement(this.controlsVisible, this.counter);
        return Unit.INSTANCE;
    }
}
