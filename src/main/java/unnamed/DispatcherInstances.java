/*
 * Holds two shared instances, both built with kind 19 yet separate objects, so code comparing by
 * identity tells them apart.
 */
package unnamed;

public final class DispatcherInstances extends Dispatchers2 {

    public static final DispatcherInstances EMPTY_INSTANCE;
    public static final DispatcherInstances DEFAULT_INSTANCE;

    static {
        DispatcherInstances empty = new DispatcherInstances((byte) 19);

        EMPTY_INSTANCE = empty;

        DispatcherInstances def = new DispatcherInstances((byte) 19);

        DEFAULT_INSTANCE = def;
    }

    public DispatcherInstances(byte kind) {
        super(kind);
    }
}
