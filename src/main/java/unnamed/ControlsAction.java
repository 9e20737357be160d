/*
 * The player's control actions. Kind 0 is the first Back of the two-step exit: it arms the exit
 * and shows the controls. Kind 1 closes the brand dialog and shows the controls. Both bump the
 * interaction counter, which restarts the auto-hide.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControlsAction implements Function0<Unit> {
    public final MutableState flag;
    public final MutableState controlsVisible;
    public final MutableIntState counter;
    public final byte kind;

    public ControlsAction(MutableState flag, MutableState controlsVisible, MutableIntState counter, byte kind) {
        this.flag = flag;
        this.controlsVisible = controlsVisible;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.flag.setValue(this.kind == 0);
        DpadKeyHandler.markShownAndIncrement(this.controlsVisible, this.counter);
        return Unit.INSTANCE;
    }
}
