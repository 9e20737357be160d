/*
 * A named group of a category list with the number of items in it: a country group of categories,
 * or an automatic folder of one category's channels.
 */
package unnamed

data class GroupCount(@JvmField val name: String, @JvmField val count: Int)
