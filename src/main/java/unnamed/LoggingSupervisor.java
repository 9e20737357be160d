/*
 * A coroutine base that passes every failure with its context to MathUtil.handleUncaught and
 * always reports it as handled.
 */
package unnamed;

public class LoggingSupervisor extends CoroutineBase {

    @Override
    public final boolean onFailure(Throwable e) {
        MathUtil.handleUncaught(context, e);
        return true;
    }

    public LoggingSupervisor(FlowContext context, boolean active) {
        super(context, active);
    }
}
