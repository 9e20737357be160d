/*
 * A pointer moved over the player (kind 0): shows the controls and bumps the interaction counter
 * through DpadKeyHandler.markShownAndIncrement.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarkShownReference implements Function0<Unit> {
    public final MutableState controlsVisible;
    public final MutableIntState counter;
    public final byte kind;

    public MarkShownReference(MutableState controlsVisible, MutableIntState counter, byte kind) {
        this.controlsVisible = controlsVisible;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        DpadKeyHandler.markShownAndIncrement(this.controlsVisible, this.counter);
        return Unit.INSTANCE;
    }
}
