/*
 * The app's settings as one snapshot of the Preferences DataStore: the active source, the accent
 * and AMOLED theme options, the guide and playlist refresh intervals in hours, and the parental
 * PIN (as SettingsStore.sha256Key stores it) with the locked category ids. from fills a missing
 * key with its default: accent AURORA, AMOLED off, 12 h for the guide and 24 h for the playlist.
 * state is the part the settings screen shows and writes back.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences

data class Settings(
    val activeSourceId: Long?,
    val accent: PlayerEngine,
    val amoled: Boolean,
    val epgRefreshHours: Int,
    val playlistRefreshHours: Int,
    val parentalPin: String?,
    val lockedCategoryIds: Set<String>,
) {
    val state: SettingsState
        get() = SettingsState(accent, amoled, epgRefreshHours, playlistRefreshHours)

    companion object {
        // store is the store the snapshot came from; every value is read from prefs. An accent
        // name that matches no constant gives the default.
        fun from(prefs: Preferences, store: SettingsStore): Settings = Settings(
            activeSourceId = prefs[PreferenceKeys.activeSource],
            accent = prefs[PreferenceKeys.accent]
                ?.let { runCatching { PlayerEngine.valueOf(it) }.getOrNull() } ?: PlayerEngine.AURORA,
            amoled = prefs[PreferenceKeys.amoled] ?: false,
            epgRefreshHours = prefs[PreferenceKeys.epgRefreshHours] ?: 12,
            playlistRefreshHours = prefs[PreferenceKeys.playlistRefreshHours] ?: 24,
            parentalPin = prefs[PreferenceKeys.parentalPin],
            lockedCategoryIds = prefs[PreferenceKeys.lockedCategories] ?: emptySet(),
        )
    }
}
