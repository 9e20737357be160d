/*
 * Wraps a Preferences DataStore and turns its snapshots into typed values. Each flow maps the data
 * stream and uses distinctUntilChanged, so collectors only see changes in their own value. The
 * suspend getters take one snapshot with first(). Setters change keys inside edit. Per-server time
 * zones and group entries use dynamic keys that share a prefix.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.security.MessageDigest
import java.util.UUID

class SettingsStore(context: Context) {
    val dataStore: DataStore<Preferences> = context.applicationContext.settingsDataStore

    val settings: Flow<Settings> = dataStore.data.map { prefs -> Settings.from(prefs, this) }.distinctUntilChanged()

    val settingsState: Flow<SettingsState> = settings.map { it.state }.distinctUntilChanged()

    val installIdFlow: Flow<String?> = dataStore.data.map { prefs -> prefs[stringPreferencesKey("install_id")] }.distinctUntilChanged()

    val statsLastPingFlow: Flow<Long> = dataStore.data.map { prefs -> prefs[longPreferencesKey("stats_last_ping")] ?: 0L }.distinctUntilChanged()

    val statsLastVersionFlow: Flow<String?> = dataStore.data.map { prefs -> prefs[stringPreferencesKey("stats_last_version")] }.distinctUntilChanged()

    val activeSourceIdFlow: Flow<Long?> = dataStore.data.map { prefs -> prefs[PreferenceKeys.activeSource] }.distinctUntilChanged()

    /**
     * Keys are built by groupKey, so all of them start with this prefix.
     */
    val groupKeysFlow: Flow<List<String>> = dataStore.data.map { prefs ->
        prefs.asMap().keys.map { it.name }.filter { it.startsWith("groups_") }
    }.distinctUntilChanged()

    val serverTimeZoneKeysFlow: Flow<List<String>> = dataStore.data.map { prefs ->
        prefs.asMap().keys.map { it.name }.filter { it.startsWith("server_tz_") }
    }.distinctUntilChanged()

    /** Whether the player shows the brand, and whether its panel starts expanded; both default to on. */
    val brandEnabled: Flow<Boolean> = dataStore.data.map { prefs -> prefs[booleanPreferencesKey("brand_enabled")] ?: true }.distinctUntilChanged()

    val brandExpanded: Flow<Boolean> = dataStore.data.map { prefs -> prefs[booleanPreferencesKey("brand_expanded")] ?: true }.distinctUntilChanged()

    /** The country group the live lists of a source show; null when none was chosen. */
    fun getGroupValue(sourceId: Long): Flow<String?> = dataStore.data.map { prefs -> prefs[stringPreferencesKey("live_group_$sourceId")] }.distinctUntilChanged()

    /** The keys of the categories hidden for a source and content type. */
    fun observeHiddenCategories(sourceId: Long, type: ContentType): Flow<List<String>> = getFlow(type.name, sourceId).map { it.hidden.toList() }

    /** The stored programme reminders that have not ended yet, by start time. */
    val reminders: Flow<List<ProgramReminder>> = dataStore.data.map { prefs ->
        val now = System.currentTimeMillis()
        (prefs[REMINDERS] ?: emptySet()).mapNotNull { ProgramReminder.parse(it) }.filter { it.expiresAt > now }.sortedBy { it.start }
    }.distinctUntilChanged()

    suspend fun addReminder(reminder: ProgramReminder) = dataStore.edit { prefs ->
        prefs[REMINDERS] = (prefs[REMINDERS] ?: emptySet()) + reminder.encode()
    }

    // Every stored entry of the programme goes, whatever its other fields hold.
    suspend fun removeReminder(key: String) = dataStore.edit { prefs ->
        prefs[REMINDERS] = (prefs[REMINDERS] ?: emptySet()).filterTo(HashSet()) { ProgramReminder.parse(it)?.key() != key }
    }

    /**
     * The player settings, each missing or unknown value taken from its default: a 15 s buffer,
     * automatic decoder, reconnect on, subtitles and loudness boost off, fit, no frame-rate match.
     */
    suspend fun getPlayerConfig(): PlayerConfig = dataStore.data.first().let { prefs ->
        PlayerConfig(
            prefs[PreferenceKeys.playerBuffer] ?: 15_000,
            prefs[PreferenceKeys.playerDecoder]?.let { runCatching { DecoderMode.valueOf(it) }.getOrNull() } ?: DecoderMode.AUTO,
            prefs[PreferenceKeys.playerReconnect] ?: true,
            prefs[PreferenceKeys.playerAudioLang],
            prefs[PreferenceKeys.playerSubtitles] ?: false,
            prefs[PreferenceKeys.playerVolumeBoost]?.let { runCatching { AudioMode.valueOf(it) }.getOrNull() } ?: AudioMode.OFF,
            prefs[PreferenceKeys.playerTuning]?.let { runCatching { ChannelRepositoryCall.valueOf(it) }.getOrNull() } ?: ChannelRepositoryCall.OFF,
            prefs[PreferenceKeys.playerAspect]?.let { runCatching { AspectMode.valueOf(it) }.getOrNull() } ?: AspectMode.FIT,
            prefs[PreferenceKeys.playerAutoFrameRate] ?: false,
        )
    }

    suspend fun getStatsLastPing(): Long = dataStore.data.first()[longPreferencesKey("stats_last_ping")] ?: 0L

    suspend fun setStatsLastPing(value: Long?) = dataStore.edit { prefs ->
        val key = longPreferencesKey("stats_last_ping")
        // A null value removes the key, so later reads fall back to 0L.
        if (value == null) prefs.remove(key) else prefs[key] = value
    }

    // SuspendTask type 12: a null value removes the key, so no source is marked active.
    @Suppress("UNCHECKED_CAST")
    suspend fun setActiveSourceId(value: Long?) = dataStore.edit(SuspendTask(12.toByte(), null, value) as suspend (MutablePreferences) -> Unit)

    // Returns the stored install id, creating and persisting a new one on first use
    suspend fun getOrCreateInstallId(): String {
        val key = stringPreferencesKey("install_id")
        val existing = dataStore.data.first()[key]
        if (existing != null) return existing
        // This gives 32 hex characters, because the dashes of the UUID are removed.
        val id = UUID.randomUUID().toString().replace("-", "")
        dataStore.edit { mp -> if (mp[key] == null) mp[key] = id }
        // The value is read back after the edit, so the caller gets what the store holds; id is
        // used only if the key is absent.
        return dataStore.data.first()[key] ?: id
    }

    fun getServerTimeZone(server: Long): Flow<String?> = dataStore.data.map { prefs ->
        prefs[stringPreferencesKey("server_tz_$server")]
    }.distinctUntilChanged()

    suspend fun readServerTimeZone(server: Long): String? =
        dataStore.data.first()[stringPreferencesKey("server_tz_$server")]

    // A blank or null time zone removes the stored one.
    @Suppress("UNCHECKED_CAST")
    suspend fun setServerTimezone(server: Long, timezone: String?) {
        dataStore.edit(RegionSyncCoroutine(server, timezone, null, 1) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun getStatsLastVersion(): String? =
        dataStore.data.first()[stringPreferencesKey("stats_last_version")]

    /** The hidden groups, group order and group names stored for [prefix] (a content type) and [version] (a source). */
    @Suppress("UNCHECKED_CAST")
    fun getFlow(prefix: String, version: Long): Flow<GroupPrefs> =
        (ContentFlowMapper(dataStore.data, this, prefix, version) as Flow<GroupPrefs>).distinctUntilChanged()

    /**
     * Records are split on RS, and each record has the form id US token. For example, "a␟x␞b␟y"
     * gives {a=x, b=y}. A record with no US, or with US first (empty id), is skipped. A later
     * duplicate id overwrites an earlier one. A token can be empty, but it is never null.
     */
    fun parseGroupMap(v: String?): Map<String, String?> {
        if (v.isNullOrEmpty()) return emptyMap()
        val result = mutableMapOf<String, String?>()
        val entries = v.split(RS)
        for (e in entries) {
            val idx = e.indexOf(US)
            if (idx <= 0) continue
            val id = e.substring(0, idx)
            val token = e.substring(idx + 1)
            result[id] = token
        }
        return result
    }

    // Writes the three entries that getFlow reads back: the order joined by US and the names as
    // id US name records joined by RS.
    suspend fun setGroupPrefs(type: String, sourceId: Long, prefs: GroupPrefs) = dataStore.edit { mp ->
        mp[stringSetPreferencesKey(groupKey(sourceId, "hidden", type))] = (prefs.hidden as Set<String>)
        mp[stringPreferencesKey(groupKey(sourceId, "order", type))] = (prefs.order as List<String>).joinToString(US.toString())
        mp[stringPreferencesKey(groupKey(sourceId, "names", type))] =
            (prefs.names as Map<String, String>).entries.joinToString(RS.toString()) { "${it.key}$US${it.value}" }
    }

    // A null PIN removes it, which also unlocks every locked category (see Settings).
    suspend fun setParentalPin(pin: String?) = dataStore.edit { mp ->
        if (pin == null) mp.remove(PreferenceKeys.parentalPin) else mp[PreferenceKeys.parentalPin] = sha256Key(pin)
    }

    suspend fun setCategoryLocked(id: String, locked: Boolean) = dataStore.edit { mp ->
        val current = mp[PreferenceKeys.lockedCategories] ?: emptySet()
        mp[PreferenceKeys.lockedCategories] = if (locked) current + id else current - id
    }

    /**
     * The transform runs on the values current inside the edit, and writeTo then stores the whole
     * result.
     */
    suspend fun updateState(transform: (SettingsState) -> SettingsState) {
        dataStore.edit { transform(Settings.from(it, this).state).writeTo(it) }
    }

    // All stored preferences except the internal bookkeeping keys
    suspend fun getFilteredStats(): Map<String, Any?> {
        val prefs = dataStore.data.first()
        val map = prefs.asMap().mapKeys { it.key.name }
        // Keys are compared by name, so the bookkeeping entries in internalKeys are left out.
        return map.filterKeys { it !in internalKeys }
    }

    suspend fun matchesStoredHash(value: String): Boolean {
        val current = settings.first()
        // The stored parentalPin is compared with the salted digest that sha256Key produces for
        // value.
        return current.parentalPin == sha256Key(value)
    }

    /**
     * These are initialised after the flows, but they are read only inside methods, which run
     * after construction.
     */
    val US = 0x1f.toChar() // unit separator
    private val RS = 0x1e.toChar() // record separator
    private val internalKeys = setOf("install_id", "stats_last_ping", "stats_last_version")

    companion object {
        private val REMINDERS = stringSetPreferencesKey("reminders")

        // A null platform or token appears as the text "null" in the key.
        fun groupKey(player: Long, platform: String?, token: String?): String = "groups_${platform}_${token}_${player}"

        fun sha256Key(key: String): String {
            val salt = "lumen:"
            val digest = MessageDigest.getInstance("SHA-256").digest((salt + key).toByteArray())
            // Each byte becomes two lowercase hex digits, so the result is always 64 characters.
            return digest.joinToString("") { "%02x".format(it) }
        }
    }
}
