/*
 * Continuation that records the resumed value and hands control back to its owning task.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public final SuspendTask owner;
    public Object input;
    public int flags;

    public CoroutineContinuation(SuspendTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object continueWith(Object obj) {
        this.input = obj;
        // the sign bit marks a resumed call
        this.flags = Integer.MIN_VALUE | this.flags;
        // Passes itself so execute can read the stored input and the resumed flag.
        return this.owner.execute(null, false, this);
    }
}
