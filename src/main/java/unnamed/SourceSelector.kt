/*
 * Reads the country group out of a channel-list group id: "__country__:PT" selects the categories
 * of country PT; any other id, or null, selects no country group.
 */
package unnamed

object SourceSelector {
    fun parse(groupId: String?): String? =
        if (groupId != null && groupId.startsWith("__country__:")) groupId.substring("__country__:".length) else null
}
