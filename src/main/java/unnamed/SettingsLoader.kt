/*
 * Builds a GroupPrefs from one eu2 value and passes it to upstream. Each of the three entries is
 * looked up under a key from SettingsStore.groupKey with version and prefix, and a missing hidden
 * set or order string becomes empty.
 */
package unnamed

/**
 * Reads the hidden groups, the group order and the custom group names stored for [prefix] and [version]
 * and passes them on to [upstream] as one [GroupPrefs].
 */
class SettingsLoader(
    val upstream: q91,
    val parser: SettingsStore,
    val prefix: String,
    val version: Long,
) : q91 {
    override suspend fun o(value: Any?) {
        val preferences = value as eu2
        val hidden = preferences.c(rk3(SettingsStore.groupKey(version, "hidden", prefix))) as Set<String>? ?: emptySet()
        val order = (preferences.c(rk3(SettingsStore.groupKey(version, "order", prefix))) as String?)
            ?.split(parser.unitSeparator)?.filter { s -> s.isNotEmpty() } ?: emptyList()
        val names = parser.parseGroupMap(preferences.c(rk3(SettingsStore.groupKey(version, "names", prefix))) as String?)
        upstream.o(GroupPrefs(hidden, order, names))
    }
}
