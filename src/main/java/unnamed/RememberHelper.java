/*
 * Small static helpers gathered from several places, each a line on the library call: stateFlowOf
 * makes a mutable state flow holding the given first value.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RememberHelper {
    private RememberHelper() {
    }

    public static <T> MutableStateFlow<T> stateFlowOf(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
