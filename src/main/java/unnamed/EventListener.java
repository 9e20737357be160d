/*
 * Callback that receives an event together with the p64 key it was dispatched under.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public interface EventListener {
    void dispatch(SemanticsPropertyKey key, Object event);
}
