/*
 * Deferred action that calls DpadKeyHandler.enterPipMode on its target when invoked and returns
 * the unit value.
 */
package unnamed;

public final class ReleaseAction implements ComposeAction {
    
    public final byte mode;
    
    public final ReleaseTarget target;
    
    public ReleaseAction(ReleaseTarget initTarget, byte mode) {
        super();
        this.mode = mode;
        this.target = initTarget;
    }
    
    @Override
    public final Object invoke() {
        byte mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        ReleaseTarget target = this.target;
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
