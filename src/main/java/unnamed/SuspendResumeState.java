/*
 * Continuation used while MediaRepository.getNextEpisodeSource is suspended. On resume it stores
 * the delivered result in lastResult, sets the sign bit of state, and calls getNextEpisodeSource
 * again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {

    public String savedText;
    public Object lastResult;
    public int state;
    public final MediaRepository owner;

    public SuspendResumeState(MediaRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.state |= Integer.MIN_VALUE;
        MediaRepository external = this.owner;
        return external.getNextEpisodeSource(null, this);
    }
}
