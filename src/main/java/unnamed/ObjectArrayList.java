/*
 * Keeps a growable list of objects in a public backing array plus a count of used slots: only
 * slots below size hold elements, and the rest stay null. Every insert first checks capacity and
 * lets ensureCapacity reallocate. It then shifts the tail with System.arraycopy to open a gap, and
 * removals shift it back to close one. Removals null out freed slots so the array keeps no stale
 * references. A List view over this object is created lazily and cached.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList implements RandomAccess {
    public ArrayListView listView;
    /**
     * Backing storage; its length is the capacity and may exceed size, and the constructor uses
     * the given array directly.
     */
    public Object[] array;
    /**
     * Number of live elements; slots from size up to array.length are unused.
     */
    public int size;

    /**
     * Index must lie in 0..size; inserting at size just writes the slot, otherwise the elements
     * from index on move one slot right first.
     */
    public final void insertAt(int index, Object element) {
        if (this.array.length < this.size + 1) {
            this.ensureCapacity(this.size + 1);
        }
        Object[] dummy = this.array;
        int count = this.size;
        if (index == count) {
            dummy[index] = element;
            this.size++;
            return;
        }
        System.arraycopy(dummy, index, dummy, index + 1, count - index);
        dummy[index] = element;
        ++this.size;
    }

    public final void append(Object element) {
        if (this.array.length < this.size + 1) {
            this.ensureCapacity(this.size + 1);
        }
        Object[] dummy = this.array;
        int count = this.size;
        dummy[count] = element;
        this.size = count + 1;
    }

    /**
     * Copies all of other's live elements in at index as one block; an empty other returns before
     * capacity is touched.
     */
    public final void insertBuffer(int index, ObjectArrayList other) {
        int otherSize = other.size;
        if (otherSize == 0) {
            return;
        }
        if (this.array.length < this.size + otherSize) {
            this.ensureCapacity(this.size + otherSize);
        }
        Object[] dummy = this.array;
        int count = this.size;
        if (index == count) {
            System.arraycopy(other.array, 0, dummy, this.size, otherSize);
            this.size += otherSize;
            return;
        }
        // The gap is opened before copying: with size 5, index 2 and otherSize 3, old items 2..4
        // land at 5..7 and the new ones fill 2..4.
        System.arraycopy(dummy, index, dummy, index + otherSize, count - index);
        System.arraycopy(other.array, 0, dummy, index, otherSize);
        this.size += otherSize;
    }

    public final void insertList(int index, List list) {
        if (list.isEmpty()) {
            return;
        }
        int added = list.size();
        if (this.array.length < this.size + added) {
            this.ensureCapacity(this.size + added);
        }
        Object[] items = this.array;
        int count = this.size;
        if (index == count) {
            int listSize = list.size();
            int i = 0;
            while (i < listSize) {
                items[index + i] = list.get(i);
                ++i;
            }
            this.size += added;
            return;
        }
        System.arraycopy(items, index, items, index + added, count - index);
        int listSize = list.size();
        int i = 0;
        while (i < listSize) {
            items[i + index] = list.get(i);
            ++i;
        }
        this.size += added;
    }

    /**
     * Returns false when the collection is empty; size grows by the collection's reported size, so
     * the iterator has to yield exactly that many elements.
     */
    public final boolean insertCollection(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int added = collection.size();
        if (this.array.length < this.size + added) {
            this.ensureCapacity(this.size + added);
        }
        Object[] items = this.array;
        int count = this.size;
        if (index == count) {
            Iterator iterator = collection.iterator();
            int offset = 0;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                // offset becomes negative only after integer overflow, which is reported through
                // CollectionErrors instead of writing to that slot.
                if (offset < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }
                items[offset + index] = element;
                ++offset;
            }
            this.size += added;
            return true;
        }
        System.arraycopy(items, index, items, index + added, count - index);
        Iterator iterator = collection.iterator();
        int offset = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (offset < 0) {
                CollectionErrors.throwIndexOverflow();
                throw null;
            }
            items[offset + index] = element;
            ++offset;
        }
        this.size += added;
        return true;
    }

    /**
     * Builds the view on the first call and returns the same cached instance on every later call.
     */
    public final List asList() {
        ArrayListView view = this.listView;
        if (view == null) {
            view = new ArrayListView(this, (byte) 1);
            this.listView = view;
        }
        return view;
    }

    /**
     * Nulls only the live slots and keeps the array, so the capacity stays available for reuse.
     */
    public final void clear() {
        Object[] items = this.array;
        int count = this.size;
        int i = 0;
        while (i < count) {
            items[i] = null;
            ++i;
        }
        this.size = 0;
    }

    /**
     * Scans from 0 to the last live index; an empty list returns false without reading the array.
     */
    public final boolean contains(Object element) {
        Object[] items = this.array;
        int last = this.size - 1;
        if (last >= 0) {
            int i = 0;
            while (!UiHelpers.safeEquals(items[i], element)) {
                if (i != last) {
                    ++i;
                    continue;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    public final int indexOf(Object element) {
        Object[] items = this.array;
        int count = this.size;
        int i = 0;
        while (i < count) {
            if (UiHelpers.safeEquals(element, items[i])) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    public final boolean removeElement(Object element) {
        int index = this.indexOf(element);
        if (index >= 0) {
            this.removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * Shifts the elements after index one slot left; removing the last element needs no copy.
     */
    public final Object removeAt(int index) {
        Object[] items = this.array;
        Object removed = items[index];
        int count = this.size;
        if (index != count - 1) {
            System.arraycopy(items, index + 1, items, index, count - (index + 1));
        }
        // After the shift the old last slot holds a duplicate, so it is cleared as size drops.
        items[--this.size] = null;
        return removed;
    }

    /**
     * Removes the half-open range start..end; nothing happens when end is not greater than start.
     */
    public final void removeRange(int start, int end) {
        if (end > start) {
            int count = this.size;
            if (end < count) {
                Object[] items = this.array;
                System.arraycopy(items, end, items, start, count - end);
            }
            int oldSize = this.size;
            // Example: size 10, start 2, end 5 copies items 5..9 to 2..6, newSize is 7, and slots
            // 7..9 are nulled.
            int newSize = oldSize - (end - start);
            int last = oldSize - 1;
            if (newSize <= last) {
                int i = newSize;
                while (true) {
                    this.array[i] = null;
                    if (i == last) {
                        break;
                    }
                    i++;
                }
            }
            this.size = newSize;
        }
    }

    /**
     * Always allocates, so callers check capacity first. The new length is the larger of the
     * request and double the old length, so 16 slots asked to hold 17 become 32, while an empty
     * array grows straight to the request.
     */
    public final void ensureCapacity(int capacity) {
        Object[] items = this.array;
        int length = items.length;
        Object[] grown = new Object[Math.max(capacity, length << 1)];
        System.arraycopy(items, 0, grown, 0, length);
        this.array = grown;
    }

    public ObjectArrayList(int size, Object[] array) {
        this.array = array;
        this.size = size;
    }
}
