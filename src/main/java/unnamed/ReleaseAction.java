/*
 * Deferred action that calls DpadKeyHandler.enterPipMode on its target when invoked and returns
 * the unit value.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseAction implements Function0 {
    
    public final byte mode;
    
    public final Activity target;
    
    public ReleaseAction(Activity initTarget, byte mode) {
        super();
        this.mode = mode;
        this.target = initTarget;
    }
    
    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Activity target = this.target;
        // Every mode takes the same call, so mode never changes what invoke does or returns.
        switch (mode) {
            case 0:
                DpadKeyHandler.enterPipMode(target);
                return unit;
            default:
                DpadKeyHandler.enterPipMode(target);
                return unit;
        }
    }
}
