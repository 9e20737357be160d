/*
 * Declares openFlow plus a static helper that swaps chosen arguments for defaults before calling
 * it. Bit 1 of the mask gives d21.k, bit 2 gives -3 for i, and bit 4 gives FlowMode.SUSPEND; for
 * example, mask 5 replaces the context and the mode but keeps i.
 */
package unnamed;

public interface FlowOpener extends Flow2 {
    /**
     * Calls {@link #openFlow} with defaults for the arguments whose bits are set in {@code mask}.
     */
    static Flow2 openFlowWithDefaults(FlowOpener opener, CoroutineContext2 coroutineContext, int i, FlowMode flowMode, int mask) {
        if ((mask & 1) != 0) {
            coroutineContext = d21.k;
        }
        if ((mask & 2) != 0) {
            i = -3;
        }
        if ((mask & 4) != 0) {
            flowMode = FlowMode.SUSPEND;
        }
        return opener.openFlow(coroutineContext, i, flowMode);
    }

    Flow2 openFlow(CoroutineContext2 coroutineContext, int i, FlowMode flowMode);
}
