/*
 * A compare-and-swap on _invoked$volatile, found through INVOKED_OFFSET, lets only the first fail
 * call through. Every later or concurrent call returns without touching the callback.
 */
package unnamed;

/**
 * Completion node that passes a failure on to its callback at most once.
 */
public final class OnceCompletionHandler extends CompletionBase {
    public final BrowseFunction callback;

    public OnceCompletionHandler(BrowseFunction callback) {
        this.callback = callback;
    }

    @Override
    public final boolean allowsCompletion() {
        // Always true, so completion is never refused.
        return true;
    }

    @Override
    public final void fail(Throwable error) {
        if (!Unsafe2.unsafe.compareAndSwapInt(this, INVOKED_OFFSET, 0, 1))
            return;

        callback.invoke(error);
    }

    private volatile int _invoked$volatile;  // 0 - not yet, 1 - called

    public static final long INVOKED_OFFSET;

    static {
        try {
            // Resolved once at class load; if the field lookup throws, the error is rethrown
            // unchecked and class initialization fails.
            INVOKED_OFFSET = Unsafe2.unsafe.objectFieldOffset(OnceCompletionHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
