package unnamed;

/**
 * Continuation that resumes ImageDecoderFetcher.decode, keeping the decoder state between
 * suspensions.
 */
public final class ImageDecoderContinuation extends ContinuationBase {

    public final ImageDecoderFetcher owner;
    public DecoderState stateMachine;
    public int resumeLabel;
    public Object result;

    public ImageDecoderContinuation(ImageDecoderFetcher owner, ContinuationBase completion) {
        super((ContinuationBase) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspendResult(Object result) {
        this.result = result;
        // Stores the value, sets the sign bit of resumeLabel while keeping its lower bits, then
        // calls decode again with this object.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}
