/*
 * Writes a value into a slot of the layout node being composed, the step Compose's Updater.set
 * takes: only while the node is inserted or when the value differs from the one remembered, it is
 * remembered and applied to the node. finishKeyHash follows the key hash's set in the compiled
 * layouts; with this Compose the set has already applied the hash, so nothing is left to do.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void finishKeyHash(Composer composer) {
    }
}
