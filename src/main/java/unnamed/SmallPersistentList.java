/*
 * Holds an immutable list of at most 32 elements in one array, where every change returns a new
 * list instead of mutating this one. Appending or inserting past 32 elements hands the data to
 * PersistentVector, and larger bulk appends go through PersistentVectorBuilder. Empty results
 * return the shared EMPTY instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class SmallPersistentList extends ObjectList {
    public static final SmallPersistentList EMPTY = new SmallPersistentList(new Object[0]);
    /**
     * The array is taken as given without copying, so callers must not change it after
     * construction; the methods here only ever write into fresh copies.
     */
    public final Object[] elements;

    public SmallPersistentList(Object[] objArr) {
        this.elements = objArr;
        int length = objArr.length;
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final ObjectList insert(int i, Object obj) {
        Object[] objArr = this.elements;
        // Positions from 0 to size are allowed; inserting at size is the same as appending.
        Preconditions.checkPositionIndex(i, objArr.length);
        if (i == objArr.length) {
            return append(obj);
        }
        // Below the limit a new array one longer is built: inserting x at 1 into [a, b, c] copies
        // a, shifts b and c right by one, and gives [a, x, b, c].
        if (objArr.length < 32) {
            Object[] objArr2 = new Object[(objArr.length + 1)];
            ArrayUtils.copyIntoDefault(0, i, 6, objArr, objArr2);
            ArrayUtils.copyInto(i + 1, i, objArr.length, objArr, objArr2);
            objArr2[i] = obj;
            return new SmallPersistentList(objArr2);
        }
        // At 32 elements the copy keeps 32 slots: items from i onward shift right, dropping the
        // old last one into slot 0 of a new 32-slot array, and both arrays go to PersistentVector
        // with size 33.
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        ArrayUtils.copyInto(i + 1, i, objArr.length - 1, objArr, copyOf);
        copyOf[i] = obj;
        Object obj2 = objArr[31];
        Object[] objArr3 = new Object[32];
        objArr3[0] = obj2;
        return new PersistentVector(copyOf, objArr3, objArr.length + 1, 0);
    }

    @Override
    public final ObjectList append(Object obj) {
        Object[] objArr = this.elements;
        // A full 32-element array becomes PersistentVector's first block and the new element
        // starts a fresh 32-slot array.
        if (objArr.length < 32) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length + 1);
            copyOf[objArr.length] = obj;
            return new SmallPersistentList(copyOf);
        }
        Object[] objArr2 = new Object[32];
        objArr2[0] = obj;
        return new PersistentVector(objArr, objArr2, objArr.length + 1, 0);
    }

    @Override
    public final ObjectList appendAll(Collection collection) {
        Object[] objArr = this.elements;
        // Stays array-backed only while the total fits in 32; a collection of 5 added to 30
        // elements goes through the builder instead.
        if (objArr.length + collection.size() <= 32) {
            Object[] copyOf = Arrays.copyOf(objArr, collection.size() + objArr.length);
            Iterator it = collection.iterator();
            int length = objArr.length;
            while (it.hasNext()) {
                copyOf[length] = it.next();
                length++;
            }
            return new SmallPersistentList(copyOf);
        }
        PersistentVectorBuilder vectorBuilder = builder();
        vectorBuilder.addAll(collection);
        return vectorBuilder.build();
    }

    @Override
    public final PersistentVectorBuilder builder() {
        return new PersistentVectorBuilder(this, (Object) null, this.elements, 0);
    }

    /**
     * Elements for which the predicate returns true are dropped: removing b from [a, b, c, d]
     * copies on the first match, sets the write index to 1, then writes c and d to give [a, c, d];
     * nothing is copied until the first match.
     */
    @Override
    public final ObjectList filter(Predicate predicate) {
        Object[] objArr = this.elements;
        int length = objArr.length;
        int length2 = objArr.length;
        Object[] objArr2 = objArr;
        boolean z = false;
        for (int i2 = 0; i2 < length2; i2++) {
            Object obj = objArr[i2];
            if (((Boolean) predicate.test(obj)).booleanValue()) {
                if (!z) {
                    objArr2 = Arrays.copyOf(objArr, objArr.length);
                    length = i2;
                    z = true;
                }
            } else if (z) {
                objArr2[length] = obj;
                length++;
            }
        }
        // No match returns this list itself, and removing every element returns EMPTY.
        if (length == objArr.length) {
            return this;
        }
        if (length == 0) {
            return EMPTY;
        }
        return new SmallPersistentList(ArrayUtils.copyOfRange(objArr2, 0, length));
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, getSize());
        return this.elements[i];
    }

    @Override
    public final ObjectList removeAt(int i) {
        Object[] objArr = this.elements;
        Preconditions.checkElementIndex(i, objArr.length);
        // Removing the only element returns EMPTY; otherwise the tail after i is shifted one place
        // left into a shorter copy.
        if (objArr.length == 1) {
            return EMPTY;
        }
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length - 1);
        ArrayUtils.copyInto(i, i + 1, objArr.length, objArr, copyOf);
        return new SmallPersistentList(copyOf);
    }

    @Override
    public final ObjectList replace(int i, Object obj) {
        Preconditions.checkElementIndex(i, getSize());
        Object[] objArr = this.elements;
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        copyOf[i] = obj;
        return new SmallPersistentList(copyOf);
    }

    @Override
    public final int indexOf(Object obj) {
        return ArrayUtils.indexOf(this.elements, obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        Object[] objArr = this.elements;
        objArr.getClass();
        // Scans from the end; a null is matched by identity, any other value by its equals, and -1
        // is returned for no match or an empty list.
        if (obj == null) {
            int length = objArr.length - 1;
            if (length >= 0) {
                while (true) {
                    int i = length - 1;
                    if (objArr[length] != null) {
                        if (i < 0) {
                            break;
                        }
                        length = i;
                    } else {
                        return length;
                    }
                }
            }
            return -1;
        }
        int length2 = objArr.length - 1;
        if (length2 >= 0) {
            while (true) {
                int i2 = length2 - 1;
                if (!obj.equals(objArr[length2])) {
                    if (i2 < 0) {
                        break;
                    }
                    length2 = i2;
                } else {
                    return length2;
                }
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator(int i) {
        Object[] objArr = this.elements;
        // The start position may range from 0 to size, where size gives an iterator positioned
        // after the last element.
        Preconditions.checkPositionIndex(i, objArr.length);
        return new ObjectListIterator(objArr, i, objArr.length);
    }
}
