/*
 * Resumption point that races a resume against a suspend through one CAS-updated decision field.
 * The result goes to the intercepted delegate only when suspension happened first.
 */
package unnamed;

public final class AtomicResumption
extends ScopedCoroutine {
    public static final long decisionOffset;
    // 0: undecided, 1: suspended, 2: resumed
    private volatile int _decision$volatile;

    static {
        long offset;
        try {
            // The field offset is looked up once so the decision can be read and swapped
            // atomically through Unsafe.
            offset = Unsafe2.UNSAFE.objectFieldOffset(AtomicResumption.class.getDeclaredField("_decision$volatile"));
        }
        catch (Throwable throwable) {
            throw AtomicResumption.rethrow(throwable);
        }
        decisionOffset = offset;
    }

    @Override
    public final void resume(Object object) {
        this.tryResume(object);
    }

    @Override
    public final void tryResume(Object object) {
        while (true) {
            int decision = Unsafe2.UNSAFE.getIntVolatile(this, decisionOffset);
            if (decision == 0) {
                // Winning the 0 to 2 swap records the resume before any suspension; a lost swap
                // rereads the state and tries again.
                if (!Unsafe2.UNSAFE.compareAndSwapInt(this, decisionOffset, 0, 2)) continue;
                return;
            }
            if (decision == 1) {
                MathUtil.resumeCancellable(BaseIterator.intercepted(this.delegate), CollectorKt.toResult(object));
                return;
            }
            break;
        }
        // Reached only when the decision is already 2.
        CoroutineErrors.illegalState("Already resumed");
    }

    public AtomicResumption(Continuation continuation, FlowContext flowContext) {
        super(continuation, flowContext);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
