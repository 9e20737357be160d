/*
 * One entry of the live channels menu: the group id it lists (a category key, "__favorites__",
 * "__radio_favorites__", "__radio__", "__country__:<code>", or null for all channels), its title
 * (null for the fixed entries, whose title is a string of the screen), the number of channels, its
 * kind, whether the user hid the category, and in the all-countries view the country code of the
 * category.
 */
package unnamed

data class MenuEntry(
    @JvmField val key: String?,
    @JvmField val title: String?,
    @JvmField val count: Int,
    @JvmField val type: EntryType,
    @JvmField val hidden: Boolean,
    @JvmField val groupLabel: String?,
)
