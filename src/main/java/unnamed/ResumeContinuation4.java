/*
 * Holds SuspendScope.run's state across suspension: w stores the resumed value, sets label's sign
 * bit, then calls run with null and this object.
 */
package unnamed;

public final class ResumeContinuation4 extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendScope owner;

    public ResumeContinuation4(SuspendScope suspendScope, mh0 continuation) {
        super(continuation);
        this.owner = suspendScope;
    }

    @Override
    public final Object w(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
