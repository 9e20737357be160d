/*
 * Restores an app backup from JSON into the database, the channel-number preferences and the
 * settings DataStore, and wraps blocks so they run under a mutation guard. importBackupBody
 * returns a suspend lambda that first parses the sources and rejects a backup that has none. Only
 * then does it wipe existing sources and library data, insert the restored rows and skip entries
 * whose source was not restored. It then rewrites channel numbers and typed settings, repairs the
 * active source and schedules syncs. guardedBlock returns a lambda that registers a Mutation for
 * the calling Job, holds the mutex while the block runs, and clears that Mutation afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.fenrivan.core.model.SourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import java.io.File

/**
 * Nothing runs until the returned lambda is invoked. Sources are parsed before anything is
 * deleted, so a backup with no usable source throws InvalidBackupException while the existing data
 * is still intact.
 */
fun Exporter.importBackupBody(json: String): suspend CoroutineScope.() -> Unit = {
    val root = parseBackup(json)
    val localSources = root.optJSONArray("sources").toJsonObjectList().mapNotNull { item ->
        val type = runCatching { SourceType.valueOf(item.getString("type")) }.getOrNull() ?: return@mapNotNull null
        // For M3U_FILE sources this is replaced by the path of the playlist file written below,
        // which later deletion relies on.
        var url = item.getString("url")
        if (type == SourceType.M3U_FILE) {
            // A local playlist source without its embedded playlist cannot be restored
            val playlist = item.optNonNullString("playlist") ?: return@mapNotNull null
            val dir = File(context.filesDir, "playlists").apply { mkdirs() }
            // The name combines the current time with the source id, for example
            // playlist_<millis>_7.m3u for id 7.
            val file = File(dir, "playlist_${System.currentTimeMillis()}_${item.getLong("id")}.m3u")
            file.writeText(playlist)
            url = file.absolutePath
        }
        SourceEntity(
            id = item.getLong("id"),
            name = item.getString("name"),
            type = type,
            url = url,
            username = item.optNonNullString("username"),
            password = item.optNonNullString("password"),
            epgUrl = item.optNonNullString("epgUrl"),
            userAgent = item.optNonNullString("userAgent"),
            createdAt = item.optLong("createdAt", System.currentTimeMillis()),
            liveFormat = item.optNonNullString("liveFormat")
        )
    }
    if (localSources.isEmpty()) throw InvalidBackupException("no sources")

    // Drop every existing source together with its scheduled sync and local playlist file
    for (source in database.sourceDao.getAll()) {
        // Work is cancelled by its unique name, sync-<id>, before the content and the source row
        // are removed.
        contentSyncer.workManager.cancelUniqueWork("sync-${source.id}")
        database.deleteBySourceId(source.id)
        database.sourceDao.deleteById(source.id)
        if (source.type == SourceType.M3U_FILE) {
            // For M3U_FILE sources the url field holds the local playlist path.
            File(source.url).delete()
        }
    }
    database.favoriteDao.clearHistory()
    database.favoriteDao.clearFavorites()
    database.hiddenDao.clearAll()
    for (source in localSources) {
        // Ids are taken from the backup so that favorites, history and hidden entries can refer to
        // them.
        database.sourceDao.insert(source)
    }

    val sourceIds = localSources.map { it.id }.toSet()

    // Entries that refer to a source missing from the backup are skipped
    val libraryDao = database.favoriteDao
    val favorites = root.optJSONArray("favorites").toJsonObjectList().mapNotNull { item ->
        val type = item.optContentType() ?: return@mapNotNull null
        val itemId = item.getString("itemId")
        val sourceId = item.getLong("sourceId")
        val favorite = FavoriteRecord(type, itemId, sourceId, item.optLong("addedAt"))
        // A missing itemId or sourceId makes getString or getLong throw. That ends the restore
        // here, after existing data has already been cleared.
        if (sourceId in sourceIds) favorite else null
    }
    libraryDao.insertFavorites(favorites)

    for (item in root.optJSONArray("history").toJsonObjectList()) {
        val type = item.optContentType() ?: continue
        val itemId = item.getString("itemId")
        val sourceId = item.getLong("sourceId")
        val entry = ChannelRecord(
            type,
            itemId,
            sourceId,
            item.optLong("positionMs"),
            item.optLong("durationMs"),
            item.optLong("updatedAt"),
            item.optNonNullString("parentId")
        )
        if (sourceId in sourceIds) {
            // History rows are upserted one at a time, unlike the batched inserts for favorites
            // and hidden rows.
            database.favoriteDao.upsertHistory(entry)
        }
    }

    val hiddenDao = database.hiddenDao
    val hidden = root.optJSONArray("hidden").toJsonObjectList().map { item ->
        HiddenRow(item.getString("id"), item.getLong("sourceId"), item.optString("name"), item.optLong("hiddenAt"))
    }.filter { it.sourceId in sourceIds }
    hiddenDao.insertAll(hidden)

    val numbersJson = root.optJSONObject("numbers")
    val numbers = numbersJson?.keys()?.asSequence()?.associateWith { numbersJson.getString(it) } ?: emptyMap()
    val editor = channelNumbers.prefs.edit().clear()
    for ((key, value) in numbers) {
        // Only channel number entries are written back
        if (key.startsWith("n")) {
            // The editor was cleared first, so old numbers absent from the backup disappear. Keys
            // without the "n" prefix are dropped. commit writes synchronously before state is
            // re-read.
            editor.putString(key, value)
        }
    }
    editor.commit()
    channelNumbers.state.value = channelNumbers.readAll()

    // Each setting carries its key ("k"), a type tag ("t") and its value ("v")
    val settingValues = root.optJSONArray("settings").toJsonObjectList().mapNotNull { item ->
        val key = item.optString("k")
        if (key.isEmpty()) return@mapNotNull null
        // For example, {"k":"volume","t":"f","v":0.5} yields the Float 0.5f. An unknown tag skips
        // the entry, and with duplicate keys the last one wins in toMap.
        val value: Any = when (item.optString("t")) {
            "b" -> item.getBoolean("v")
            "d" -> item.getDouble("v")
            "f" -> item.getDouble("v").toFloat()
            "i" -> item.getInt("v")
            "l" -> item.getLong("v")
            "s" -> item.getString("v")
            "set" -> {
                val array = item.getJSONArray("v")
                (0 until array.length()).map { array.getString(it) }.toSet()
            }
            else -> return@mapNotNull null
        }
        key to value
    }.toMap()
    settings.dataStore.edit { preferences ->
        for ((key, value) in settingValues) {
            // edit only sets these keys, so stored settings that are absent from the backup keep
            // their values.
            when (value) {
                is Boolean -> preferences[booleanPreferencesKey(key)] = value
                is Double -> preferences[doublePreferencesKey(key)] = value
                is Float -> preferences[floatPreferencesKey(key)] = value
                is Int -> preferences[intPreferencesKey(key)] = value
                is Long -> preferences[longPreferencesKey(key)] = value
                is String -> preferences[stringPreferencesKey(key)] = value
                is Set<*> -> preferences[stringSetPreferencesKey(key)] = value.filterIsInstance<String>().toSet()
            }
        }
    }

    // Fall back to the first restored source when the active one was not restored
    if (settings.settings.first().activeSourceId !in sourceIds) {
        // localSources is known to be non-empty here, so first() cannot throw.
        settings.setActiveSourceId(localSources.first().id)
    }

    for (source in localSources) {
        // One sync is scheduled per restored source, then the periodic sync.
        contentSyncer.scheduleSync(source.id, false)
    }
    contentSyncer.schedule()
}

fun <T, R> MutatorMutex.guardedBlock(
    priority: MutatePriority,
    receiver: T,
    block: suspend T.() -> R
): suspend CoroutineScope.() -> R = {
    val mutation = MutatorMutex.Mutator(priority, coroutineContext[Job]!!)
    tryMutateOrCancel(mutation)
    mutex.lock()
    try {
        // The inner finally clears the Mutation even when the block throws.
        try {
            receiver.block()
        } finally {
            // compareAndSet clears the slot only if it still holds this Mutation, so a Mutation
            // registered since then stays in place.
            currentMutator.compareAndSet(mutation, null)
        }
    } finally {
        // The unlock sits in the outer finally, so the mutex is released even if clearing fails.
        mutex.unlock()
    }
}
