/*
 * A tap on the player (kind 0): shows the controls when hidden and hides them when shown; each
 * tap bumps the interaction counter.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowControlsAction implements Function0<Unit> {
    public final MutableState controlsVisible;
    public final MutableIntState counter;
    public final byte kind;

    public ShowControlsAction(MutableState controlsVisible, MutableIntState counter, byte kind) {
        this.controlsVisible = controlsVisible;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        DpadKeyHandler.setBooleanState(this.controlsVisible, !(Boolean) this.controlsVisible.getValue());
        this.counter.setIntValue(this.counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
