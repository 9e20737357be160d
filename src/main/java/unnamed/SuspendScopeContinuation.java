package unnamed;

/**
 * Continuation that resumes SuspendScope.execute with the value it receives.
 */
public final class SuspendScopeContinuation extends ContinuationBase {

    public Object result;
    public int resumeLabel;
    public final SuspendScope owner;

    public SuspendScopeContinuation(SuspendScope owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits, then re-enters execute with this same
        // object.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
