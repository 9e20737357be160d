/*
 * The live channels menu FavoritesMenuBuilder builds: whether the categories are grouped by
 * country, then the country picker (shown only when grouped), the channel count of each country,
 * the chosen country ("" for all), the number of visible channels, the entries, and the key of the
 * only category of the chosen country, which the screen opens at once.
 */
package unnamed

data class MenuState(
    @JvmField val grouped: Boolean,
    @JvmField val showCountries: Boolean?,
    @JvmField val countryCounts: List<CountryCount>?,
    @JvmField val selectedCountry: String?,
    @JvmField val total: Int,
    @JvmField val entries: List<MenuEntry>,
    @JvmField val singleKey: String?,
)
