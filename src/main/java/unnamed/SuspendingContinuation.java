/*
 * Continuation frame for kj.a: the saved fields keep its locals across a suspension. w stores the
 * resume value, sets the top bit of label and calls owner.a again with this frame.
 */
package unnamed;

import java.util.List;

public final class SuspendingContinuation extends nh0 {
    public List savedList;
    public du3 savedState;
    public int savedIndex;
    public int savedCount;
    public Object result;
    public int label;
    public final kj owner;

    public SuspendingContinuation(kj owner, nh0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object w(Object value) {
        this.result = value;
        label |= 0x80000000;
        return owner.a(this);
    }
}
