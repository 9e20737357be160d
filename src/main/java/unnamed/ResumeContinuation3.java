/*
 * Holds the suspended state of StepRunner.step; on resume it calls step again with itself, so
 * execution continues from label.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationBase {
    public int label;
    public final StepRunner this$0;
    public Object updateCancel;

    public ResumeContinuation3(StepRunner stepRunner, Continuation continuation) {
        super(continuation);
        this.this$0 = stepRunner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.updateCancel = obj;
        // Setting the sign bit tells step that this call resumes a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.step(null, this);
    }
}
