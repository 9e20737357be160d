/*
 * Declares openFlow plus a static helper that swaps chosen arguments for defaults before calling
 * it. Bit 1 of the mask gives EmptyCoroutineContext, bit 2 gives -3 for i, and bit 4 gives
 * BufferOverflow.SUSPEND; for example, mask 5 replaces the context and the mode but keeps i.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FlowOpener extends Flow {
    /**
     * Calls {@link #openFlow} with defaults for the arguments whose bits are set in {@code mask}.
     */
    static Flow openFlowWithDefaults(FlowOpener opener, CoroutineContext coroutineContext, int i, BufferOverflow flowMode, int mask) {
        if ((mask & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            i = -3;
        }
        if ((mask & 4) != 0) {
            flowMode = BufferOverflow.SUSPEND;
        }
        return opener.openFlow(coroutineContext, i, flowMode);
    }

    Flow openFlow(CoroutineContext coroutineContext, int i, BufferOverflow flowMode);
}
