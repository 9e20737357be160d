/*
 * What the settings screen shows and changes: the accent, the AMOLED switch and the guide and
 * playlist refresh intervals in hours. The screen reads the fields directly. writeTo puts all four
 * into a DataStore edit, the accent by its constant name.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

data class SettingsState(
    @JvmField val accent: PlayerEngine,
    @JvmField val amoled: Boolean,
    @JvmField val epgHours: Int,
    @JvmField val playlistHours: Int,
) {
    fun writeTo(prefs: MutablePreferences) {
        prefs[PreferenceKeys.accent] = accent.name
        prefs[PreferenceKeys.amoled] = amoled
        prefs[PreferenceKeys.epgRefreshHours] = epgHours
        prefs[PreferenceKeys.playlistRefreshHours] = playlistHours
    }
}
