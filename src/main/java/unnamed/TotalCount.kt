/*
 * The number of live channels of a source, before hidden and radio categories are taken out.
 */
package unnamed

data class TotalCount(@JvmField val total: Int)
