/*
 * Base type that keeps one fg1 block for subclasses.
 */
package unnamed;

public abstract class SuspendHolder {
    public final fg1 block;

    public SuspendHolder(fg1 function2) {
        this.block = function2;
    }
}
