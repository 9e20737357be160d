/*
 * The kinds of live menu entries: the favorites, the entry of all channels (of a country when one
 * is chosen), and a category.
 */
package unnamed

enum class EntryType { FAVORITES, ALL, NORMAL }
