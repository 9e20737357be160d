/*
 * Continuation for CollectOwner.collect. On resume it stores the delivered value in rawResult,
 * sets the sign bit of resumeState, and calls collect again with null and itself.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationBase {

    public Transformer collector;
    public int resumeState;
    public Object rawResult;
    public final CollectOwner owner;

    public FlowCollectContinuation(CollectOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        this.resumeState |= Integer.MIN_VALUE;
        CollectOwner external = this.owner;
        return external.collect(null, this);
    }
}
