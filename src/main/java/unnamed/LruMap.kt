/*
 * A map that keeps at most maxSize entries in access order: each read moves an entry to the end,
 * and adding one more than maxSize drops the entry read longest ago. It is not synchronized.
 */
package unnamed

class LruMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(maxSize, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
