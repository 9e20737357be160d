/*
 * Base type that keeps one Function2 block for subclasses.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class SuspendHolder {
    public final Function2 block;

    public SuspendHolder(Function2 function2) {
        this.block = function2;
    }
}
