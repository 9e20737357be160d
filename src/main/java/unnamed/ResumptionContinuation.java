/*
 * On w, saves the result, sets the top bit of resultFlags, then passes itself with a null first
 * argument to owner.b and returns what that call returns.
 */
package unnamed;

public final class ResumptionContinuation extends nh0 {
    public Object result;
    public int resultFlags;
    public final Owner owner;

    public ResumptionContinuation(Owner owner, mh0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object w(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
