/*
 * Window of length elements starting at offset inside a parent list. Every index is translated by
 * offset, and the parent's backing array is shared.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class SubList
extends TrackGroupList2 {
    public final TrackGroupList2 parent;
    public final transient int offset;
    public final transient int length;

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int getEndIndex() {
        // Positions are absolute in the shared array: the parent start plus offset, and that plus
        // length for the end.
        return this.parent.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        return this.parent.getStartIndex() + this.offset;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against this window, not against the parent.
        SpacerHelper.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final TrackGroupList2 subList(int from, int to) {
        SpacerHelper.checkPositionIndexes(from, to, this.length);
        int start = this.offset;
        // Slices the parent directly, so windows never nest: offset 3 with subList(1, 4) becomes
        // parent.subList(4, 7).
        return this.parent.subList(from + start, to + start);
    }

    @Override
    public final int size() {
        return this.length;
    }

    public SubList(TrackGroupList2 parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }
}
