/*
 * A continuation frame that, when resumed, records the result and sets the top bit of label, then
 * hands itself back to owner.call with a null first argument.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public final Resumer owner;
    public Object value;
    public int label;

    public ResumableContinuation(Resumer owner, mh0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= 0x80000000;
        return this.owner.call(null, this);
    }
}
