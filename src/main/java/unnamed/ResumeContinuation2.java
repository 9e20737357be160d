/*
 * Continuation that, when resumed, stores the result, sets the top bit of labelBits and calls
 * owner.send again with itself.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
    public Object result;
    public int labelBits;
    public final SuspendScope owner;
    
    public ResumeContinuation2(SuspendScope initOwner, Completion initCompletion) {
        super(initCompletion);
        this.owner = initOwner;
    }
    
    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the lower label bits intact.
        this.labelBits |= Integer.MIN_VALUE;
        Object outcome = this.owner.send(null, this);
        return outcome;
    }
}
