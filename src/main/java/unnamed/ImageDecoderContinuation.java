package unnamed;

import coil3.decode.StaticImageDecoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Semaphore;

/**
 * Continuation that resumes StaticImageDecoder.decode, keeping the decoder state between
 * suspensions.
 */
public final class ImageDecoderContinuation extends ContinuationImpl {

    public final StaticImageDecoder owner;
    public Semaphore stateMachine;
    public int resumeLabel;
    public Object result;

    public ImageDecoderContinuation(StaticImageDecoder owner, Continuation completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the value, sets the sign bit of resumeLabel while keeping its lower bits, then
        // calls decode again with this object.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}
