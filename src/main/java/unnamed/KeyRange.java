/*
 * Identifies a slice of a GroupTable by index and key, compares and hashes by those, and iterates
 * it through a fresh GroupIterator on each call.
 */
package unnamed;

import java.util.Iterator;

public final class KeyRange implements GroupNode, Iterable, MappedMarker {
    
    public final GroupTable node;
    
    public final int index;
    
    public final GroupPath key;
    
    public KeyRange(GroupTable initNode, int initIndex, GroupInfo schema, GroupPath key) {
        super();
        this.node = initNode;
        this.index = initIndex;
        this.key = key;
    }
    
    @Override 
    public final boolean equals(Object other) {
        boolean equal;
        // The table is matched by identity, the key by equals.
        if (other instanceof KeyRange && ((KeyRange) other).index == this.index && ((KeyRange) other).node == this.node && ((KeyRange) other).key.equals(this.key)) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }
    
    @Override 
    public final int hashCode() {
        // For index 2 this gives (node hash + 62) * 31 + key hash.
        return this.key.hashCode() + ((this.node.hashCode() + this.index * 31) * 31);
    }
    
    @Override 
    public final Iterator iterator() {
        GroupTable table = this.node;
        return new GroupIterator(table, this.index, null, this.key);
    }
}
