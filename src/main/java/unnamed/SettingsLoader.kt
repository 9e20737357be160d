/*
 * Builds a GroupPrefs from one Preferences value and passes it to upstream. Each of the three
 * entries is looked up under a key from SettingsStore.groupKey with version and prefix, and a
 * missing hidden set or order string becomes empty.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the hidden groups, the group order and the custom group names stored for [prefix] and [version]
 * and passes them on to [upstream] as one [GroupPrefs].
 */
class SettingsLoader(
    val upstream: FlowCollector<Any?>,
    val parser: SettingsStore,
    val prefix: String,
    val version: Long,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val preferences = value as Preferences
        val hidden = preferences.get(stringSetPreferencesKey(SettingsStore.groupKey(version, "hidden", prefix))) as Set<String>? ?: emptySet()
        val order = (preferences.get(stringPreferencesKey(SettingsStore.groupKey(version, "order", prefix))) as String?)
            ?.split(parser.US)?.filter { s -> s.isNotEmpty() } ?: emptyList()
        val names = parser.parseGroupMap(preferences.get(stringPreferencesKey(SettingsStore.groupKey(version, "names", prefix))) as String?)
        upstream.emit(GroupPrefs(hidden, order, names))
    }
}
