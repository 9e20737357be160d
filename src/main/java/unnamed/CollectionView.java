/*
 * A values view over one of three sources chosen by kind: 0 a MultiMap, 1 a LazyMapHolder, and 2
 * or any other byte an AbstractMap. Each operation switches on kind and either delegates to the
 * source or falls back to AbstractCollection behavior, which is built on iterator(). For maps,
 * remove, removeAll and retainAll first try the inherited iterator-based versions. If those throw
 * UnsupportedOperationException, they remove by key through the map instead.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CollectionView extends AbstractCollection
{
	public final Object source;
	public final byte kind;

	/**
	 * Map-backed view, kind 2.
	 */
	public CollectionView(AbstractMap map)
	{
		super();
		kind = (byte)2;
		source = map;
	}

	public final void clear()
	{
		switch (kind)
		{
			case 0:
				((MultiMap) source).clearAll();
				break;
			case 1:
				((LazyMapHolder) source).clear();
				break;
			default:
				((AbstractMap) source).clear();
				break;
		}
	}

	public final boolean contains(Object object)
	{
		switch (kind)
		{
			case 0:
				// Scans every value collection of the multimap and returns true at the first one
				// holding object.
				Iterator iterator = ((MultiMap) source).asMap().values().iterator();
				while (iterator.hasNext())
				{
					if (((Collection) iterator.next()).contains(object))
					{
						return true;
					}
				}
				return false;
			case 1:
			default:
				// Kind 1 and unknown kinds use the inherited linear scan over iterator().
				return super.contains(object);
			case 2:
				return ((AbstractMap) source).containsValue(object);
		}
	}

	public final boolean isEmpty()
	{
		switch (kind)
		{
			case 2:
				return ((AbstractMap) source).isEmpty();
			default:
				return super.isEmpty();
		}
	}

	public final Iterator iterator()
	{
		byte b = kind;
		Object object = source;
		switch (b)
		{
			case 0:
				return new MultiMapIterator((MultiMap) object);
			case 1:
				LazyMapHolder lazyMapHolder = (LazyMapHolder) object;
				Map map = lazyMapHolder.getDelegateMap();
				// Uses the delegate map's own value iterator when one exists, and otherwise a
				// ValueIterator over the holder.
				if (map != null)
				{
					return map.values().iterator();
				} else
				{
					return new ValueIterator(lazyMapHolder, (byte) 2);
				}
			default:
				final Iterator iterator = ((AbstractMap) object).entrySet().iterator();
				return new EntryValueIterator(iterator);
		}
	}

	public final boolean remove(Object obj)
	{
		switch (kind)
		{
			case 2:
				Map map = (AbstractMap) source;
				try
				{
					return super.remove(obj);
				} catch (UnsupportedOperationException unused)
				{

					// Removes only the first entry whose value matches by EntryLookup.areEqual, so
					// one call removes at most one element.
					for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
					{
						if (EntryLookup.areEqual(obj, entry.getValue()))
						{
							map.remove(entry.getKey());
							return true;
						}

					}
					return false;
				}
			default:
				return super.remove(obj);
		}
	}

	public final boolean removeAll(Collection collection)
	{
		switch (kind)
		{
			case 2:
				Map map = (AbstractMap) source;
				try
				{
					// Throws NullPointerException at once for a null collection.
					collection.getClass();
					return super.removeAll(collection);
				} catch (UnsupportedOperationException unused)
				{
					// Keys are collected first so the map is not changed while its entry set is
					// being iterated.
					HashSet hashSet = new HashSet();
					for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
					{
						if (collection.contains(entry.getValue()))
						{
							hashSet.add(entry.getKey());
						}
					}
					// Removes every key whose value appears in collection. For example, values
					// {a→1, b→2, c→1} with collection [1] remove a and c.
					return map.keySet().removeAll(hashSet);
				}
			default:
				return super.removeAll(collection);
		}
	}

	@Override
	public final boolean retainAll(Collection collection)
	{
		switch (this.kind)
		{
			case 2:
				Map map = (AbstractMap) this.source;
				try
				{
					collection.getClass();
					return super.retainAll(collection);
				} catch (UnsupportedOperationException unused)
				{
					// Collects the keys whose values are in collection, then keeps only those
					// keys.
					HashSet hashSet = new HashSet();
					for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
					{
						if (collection.contains(entry.getValue()))
						{
							hashSet.add(entry.getKey());
						}
					}
					return map.keySet().retainAll(hashSet);
				}

			default:
				return super.retainAll(collection);
		}
	}

	@Override
	public final int size()
	{
		switch (this.kind)
		{
			case 0:
				// Uses the MultiMap's totalSize field, the count across all value collections, not
				// the number of keys.
				return ((MultiMap) this.source).totalSize;
			case 1:
				return ((LazyMapHolder) this.source).size();
			default:
				return ((AbstractMap) this.source).size();
		}
	}

	/**
	 * The caller chooses kind. The source must have the type that kind expects, or the casts fail
	 * with ClassCastException.
	 */
	public CollectionView(Serializable serializable, byte b)
	{
		super();
		this.kind = b;
		this.source = serializable;
	}
}
