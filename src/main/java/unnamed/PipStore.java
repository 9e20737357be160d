/*
 * What the player leaves behind when it goes to picture-in-picture or closes: the id of the
 * channel it showed, the list key it came from, whether a return is pending and when (uptime).
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PipStore {
    public static final MutableStateFlow channelIdState = StateFlowKt.MutableStateFlow(null);
    public static String pipSourceId;
    public static boolean pipPending;
    public static long pipEnteredAt;

    private PipStore() {
    }
}
