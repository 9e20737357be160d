/*
 * Iterates a MapStorage, with the kind of element chosen by mlType: 0 yields MapEntryRef views, 1
 * yields keys, and any other value yields values. The constructor records the map's modCount and
 * calls initNext to position index. Each next call checks for modification, records the returned
 * slot in lastIndex, advances index and calls initNext again.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator extends MapIteratorBase implements Iterator, MutableMarker {

	public final byte mlType;

	public ElementIterator(MapStorage owner, byte mlType) {
		super(0);
		this.mlType = mlType;
		owner.getClass();
		this.map = owner;

		// lastIndex stays -1 until next has returned an element.
		this.lastIndex = -1;
		this.expectedModCount = owner.modCount;
		initNext();
	}

	@Override
	public final Object next() {
		byte mlType = this.mlType;
		Object result = null;
		switch (mlType) {
			case 0: {
				checkForComodification();
				int index = this.index;
				MapStorage owner = (MapStorage) this.map;
				if (index < owner.length) {
					this.index = index + 1;
					this.lastIndex = index;

					// A MapEntryRef refers to the map and slot rather than copying the key and
					// value.
					result = new MapEntryRef(owner, index);

					initNext();
				} else
					IteratorErrors.noSuchElement();
				return result;
			}
			case 1: {
				checkForComodification();
				int index = this.index;
				MapStorage owner = (MapStorage) this.map;
				if (index < owner.length) {
					this.index = index + 1;
					this.lastIndex = index;

					result = owner.keys[index];

					initNext();
				} else
					IteratorErrors.noSuchElement();
				return result;
			}
			default: {
				checkForComodification();
				int index = this.index;
				MapStorage owner = (MapStorage) this.map;
				if (index < owner.length) {
					this.index = index + 1;
					this.lastIndex = index;

					Object[] values = owner.values;
					values.getClass();
					result = values[this.lastIndex];

					initNext();
				} else
					IteratorErrors.noSuchElement();
				return result;
			}
		}
	}
}
