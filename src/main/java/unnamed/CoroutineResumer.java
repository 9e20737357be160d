/*
 * Continuation frame: w stores the result, sets the sign bit of label and re-enters
 * JsonFields.resume with itself.
 */
package unnamed;

public final class CoroutineResumer extends nh0 {
    public jo4 flow;
    public Object result;
    public int label;

    public CoroutineResumer(mh0 continuation) {
        super(continuation);
    }

    @Override
    public final Object w(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return JsonFields.resume(null, this);
    }
}
