/*
 * A linked node that keeps two counts packed into one atomically updated int and reports when it
 * can be released. The word starts with the given pointers shifted into the upper field;
 * removePointer and tryClean change it by 65536, while addPointer changes the lower field by one.
 * The node is releasable when the whole word equals expectedPointers() and it has a successor, and
 * addPointer calls remove() when its increment reaches that value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class RefCountedNode extends LinkedNode implements Releasable {
    public static final AtomicIntegerFieldUpdater cleanedUpdater;
    /**
     * Raw offset of the same field cleanedUpdater names, used for the Unsafe volatile reads and
     * the compare-and-swap.
     */
    public static final long cleanedOffset;
    public final long index;
    // Upper 16 bits count pointers, lower bits count cleaned slots.
    private volatile int cleanedAndPointers$volatile;

    static {
        AtomicIntegerFieldUpdater intUpdater = AtomicIntegerFieldUpdater.newUpdater(
                RefCountedNode.class,
                "cleanedAndPointers$volatile"
        );
        cleanedUpdater = intUpdater;
        try {
            cleanedOffset = Unsafe2.UNSAFE.objectFieldOffset(
                    RefCountedNode.class.getDeclaredField("cleanedAndPointers$volatile")
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public RefCountedNode(long index, RefCountedNode prev, int pointers) {
        super(prev);
        this.index = index;
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isReleasable() {
        int pointers = Unsafe2.UNSAFE.getIntVolatile(this, cleanedOffset);
        boolean expectedMatch = pointers == this.expectedPointers();
        return expectedMatch && this.next() != null;
    }

    public final boolean removePointer() {
        int newValue = cleanedUpdater.addAndGet(this, -65536);
        boolean expectedMatch = newValue == this.expectedPointers();
        return expectedMatch && this.next() != null;
    }

    public final void addPointer() {
        if (cleanedUpdater.incrementAndGet(this) == this.expectedPointers()) {
            this.remove();
        }
    }

    public final boolean tryClean() {
        int oldValue, cleanedBit, newValue;
        do {
            oldValue = Unsafe2.UNSAFE.getIntVolatile(this, cleanedOffset);
            cleanedBit = oldValue;
            // Returns without changing the word once the node is already releasable, so tryClean
            // never adds to a releasable node.
            if (cleanedBit == this.expectedPointers() && this.next() != null) {
                return false;
            }
            newValue = oldValue + 65536;
        } while (!Unsafe2.UNSAFE.compareAndSwapInt(this, cleanedOffset, oldValue, newValue));

        return true;
    }

    public abstract void forEachChild(int slot, CoroutineContext2 context);

    public abstract int expectedPointers();

    /**
     * Throws the checked exception unchecked through the generic type, so the static initializer
     * can propagate a reflection failure.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
