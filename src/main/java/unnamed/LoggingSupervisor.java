/*
 * A coroutine base that passes every failure with its context to
 * CoroutineExceptionHandlerKt.handleCoroutineException and always reports it as handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class LoggingSupervisor extends AbstractCoroutine {

    @Override
    public final boolean handleJobException(Throwable e) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), e);
        return true;
    }

    public LoggingSupervisor(CoroutineContext context, boolean active) {
        super(context, true, active);
    }
}
