/*
 * Wraps a continuation so that it is resumed at most once, with the outcome decided by a
 * compare-and-set on the volatile result field. The state starts as COROUTINE_SUSPENDED, so the
 * first resumeWith swaps it to RESUMED and only then forwards the value to the delegate. If the
 * state is UNDECIDED, the value is stored in place and the delegate is not called. Any other state
 * fails with "Already resumed".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {

    private volatile Object result;

    public final Continuation delegate;

    /**
     * Atomic updater over the private volatile result field, used for every state change in
     * resumeWith.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

    public SafeContinuation(Continuation delegate) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;

        this.delegate = delegate;
        this.result = state;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }

        return null;
    }

    @Override
    public CoroutineContext2 getContext() {
        return this.delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        AtomicReferenceFieldUpdater updaterVar = resultUpdater;

        // A failed compare-and-set means another thread changed result first, so the loop re-reads
        // it and decides again.
        while (true) {
            Object currentResult = this.result;
            CoroutineSingletons undecidedState = CoroutineSingletons.UNDECIDED;
            if (currentResult == undecidedState) {
                if (updaterVar.compareAndSet(this, undecidedState, result)) {
                    return;
                }
            } else {
                CoroutineSingletons suspendedState = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (currentResult == suspendedState) {
                    CoroutineSingletons resumedState = CoroutineSingletons.RESUMED;

                    if (updaterVar.compareAndSet(this, suspendedState, resumedState)) {
                        // The delegate is called only by the thread that won the swap to RESUMED,
                        // so two racing resumes cannot both forward a value.
                        this.delegate.resumeWith(result);
                        return;
                    }
                } else {
                    CoroutineErrors.fail("Already resumed");
                    return;
                }
            }
        }
    }

    @Override
    public String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
