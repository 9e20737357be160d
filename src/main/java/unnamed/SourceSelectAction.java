/*
 * Deferred action that hands its stored SourceType to a Function1 callback when invoked and
 * returns the unit value.
 */
package unnamed;

import app.fenrivan.core.model.SourceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SourceSelectAction implements Function0 {
    
    public final byte mode;
    
    public final Function1 callbacks;
    
    public final SourceType sourceType;
    
    public SourceSelectAction(Function1 initCallbacks, SourceType sourceType, byte mode) {
        super();
        this.mode = mode;
        this.callbacks = initCallbacks;
        this.sourceType = sourceType;
    }
    
    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SourceType sourceType = this.sourceType;
        Function1 callbacks = this.callbacks;
        // Both branches pass the same value to the same callback, so mode has no effect on the
        // result; whatever invoke returns is discarded.
        switch (mode) {
            case 0:
                callbacks.invoke(sourceType);
                return unit;
            default:
                callbacks.invoke(sourceType);
                return unit;
        }
    }
}
