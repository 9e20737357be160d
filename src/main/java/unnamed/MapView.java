package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Set view over a MapStore: kind 0 shows its entries, any other kind shows its keys. Both report
 * the store's entry count and clear the whole store, and removals change the store directly.
 * Adding always throws, because a view cannot add a key or entry on its own.
 */
public final class MapView extends MutableSetBase {
    public final byte kind;
    public final MapStore backingMap;

    public MapView(MapStore backingMap, byte kind) {
        super(0);
        this.kind = kind;
        this.backingMap = backingMap;
    }

    @Override
    public final int getSize() {
        // Both kinds report entryCount, since a map has exactly one entry per key.
        switch (this.kind) {
            default: {
                MapStore map = this.backingMap;
                return map.entryCount;
            }
            case 0: {
                MapStore map = this.backingMap;
                return map.entryCount;
            }
        }
    }

    @Override
    public final boolean add(Object element) {
        byte z = this.kind;
        switch (z) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                Map.Entry entry = (Map.Entry) element;
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        byte z = this.kind;
        elements.getClass();
        switch (z) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final void clear() {
        byte z = this.kind;
        switch (z) {
            default: {
                MapStore map = this.backingMap;
                map.clear();
                return;
            }
            case 0: {
                MapStore map = this.backingMap;
                map.clear();
                return;
            }
        }
    }

    @Override
    public final boolean contains(Object element) {
        byte b = this.kind;
        MapStore map = this.backingMap;
        switch (b) {
            default: {
                return map.containsKey(element);
            }
            // An entry is contained only when its key is found and the stored value equals the
            // entry's value through safeEquals, so a matching key with another value gives false.
            case 0: {
                boolean result;
                // Anything that is not a Map.Entry is never contained in the entry view.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    map.getClass();
                    Object key = entry.getKey();
                    int index = map.findKey(key);
                    if (index >= 0) {
                        Object[] values = map.valuesArray;
                        values.getClass();
                        result = UiHelpers.safeEquals(values[index], entry.getValue());
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
        }
    }

    @Override
    public final boolean containsAll(Collection elements) {
        switch (this.kind) {
            default: {
                return super.containsAll(elements);
            }
            case 0: {
                elements.getClass();
                MapStore map = this.backingMap;
                // The entry view hands the whole collection to the store; the key view uses the
                // base class.
                return map.containsAllEntries(elements);
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            default: {
                MapStore map = this.backingMap;
                return map.isEmpty();
            }
            case 0: {
                MapStore map = this.backingMap;
                return map.isEmpty();
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            default: {
                MapStore map = this.backingMap;
                map.getClass();
                // The iterator kind passed matches the view: 0 yields entries and 1 the other
                // kind.
                return new ElementIterator(map, (byte) 1);
            }
            case 0: {
                MapStore map = this.backingMap;
                map.getClass();
                return new ElementIterator(map, (byte) 0);
            }
        }
    }

    @Override
    public final boolean remove(Object element) {
        byte b = this.kind;
        MapStore map = this.backingMap;
        switch (b) {
            default: {
                map.checkIsMutable();
                int index = map.findKey(element);
                if (index < 0) {
                    return false;
                }
                map.removeEntryAt(index);
                return true;
            }
            case 0: {
                // An entry is removed only when both key and value match; a matching key with
                // another value leaves the map unchanged and returns false.
                if (!(element instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) element;
                map.getClass();
                map.checkIsMutable();
                int index = map.findKey(entry.getKey());
                if (index < 0) {
                    return false;
                }
                Object[] values = map.valuesArray;
                values.getClass();
                if (!UiHelpers.safeEquals(values[index], entry.getValue())) {
                    return false;
                }
                map.removeEntryAt(index);
                return true;
            }
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        byte z = this.kind;
        MapStore map = this.backingMap;
        elements.getClass();
        switch (z) {
            default: {
                // Mutability is checked before the base class walks the collection, so a read-only
                // store fails even if nothing would be removed.
                map.checkIsMutable();
                return super.removeAll(elements);
            }
            case 0: {
                map.checkIsMutable();
                return super.removeAll(elements);
            }
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        byte result = this.kind;
        MapStore map = this.backingMap;
        elements.getClass();
        switch (result) {
            default: {
                // Same check as in removeAll, made before any element is examined.
                map.checkIsMutable();
                return super.retainAll(elements);
            }
            case 0: {
                map.checkIsMutable();
                return super.retainAll(elements);
            }
        }
    }
}
