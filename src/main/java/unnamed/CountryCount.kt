/*
 * A country group of the live categories with the number of its channels outside hidden
 * categories.
 */
package unnamed

data class CountryCount(@JvmField val countryCode: String, @JvmField val count: Int)
