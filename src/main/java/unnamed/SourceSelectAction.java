/*
 * Deferred action that hands its stored SourceType to a Transformer callback when invoked and
 * returns the unit value.
 */
package unnamed;

import app.fenrivan.core.model.SourceType;

public final class SourceSelectAction implements ComposeAction {
    
    public final byte mode;
    
    public final Transformer callbacks;
    
    public final SourceType sourceType;
    
    public SourceSelectAction(Transformer initCallbacks, SourceType sourceType, byte mode) {
        super();
        this.mode = mode;
        this.callbacks = initCallbacks;
        this.sourceType = sourceType;
    }
    
    @Override
    public final Object invoke() {
        byte mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        SourceType sourceType = this.sourceType;
        Transformer callbacks = this.callbacks;
        // Both branches pass the same value to the same callback, so mode has no effect on the
        // result; whatever transform returns is discarded.
        switch (mode) {
            case 0:
                callbacks.transform(sourceType);
                return unit;
            default:
                callbacks.transform(sourceType);
                return unit;
        }
    }
}
