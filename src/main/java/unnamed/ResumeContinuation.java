/*
 * Continuation that, on resume, stores the result, sets the label's sign bit and calls the owner's
 * execute with itself, so the suspended work resumes from its saved label.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public final SuspendTask owner;
    public Object result;
    public int label;

    public ResumeContinuation(final SuspendTask owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
