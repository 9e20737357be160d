/*
 * The app's backup. exportJson gathers the sources (a local playlist with its text), the
 * favorites, the watch history, the hidden channels, the channel-number preferences and the stored
 * settings into one JSON document, in the form importBackupBody (BackupRestoreLambda.kt) reads
 * back. parseBackup refuses text that is not a JSON object with InvalidBackupException, counts
 * tells what a document holds before it is restored, and fileName names the exported file.
 */
package unnamed

import android.content.Context
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Exporter(
    @JvmField val context: Context,
    val database: LumenDatabase,
    val contentSyncer: SyncScheduler,
    val channelNumbers: ChannelNumberAssignments,
    val settings: SettingsStore,
) {
    suspend fun exportJson(): String = withContext(Dispatchers.IO) {
        val sources = database.sourceDao.getAll().map { source ->
            JSONObject().put("id", source.id).put("name", source.name).put("type", source.type.name).put("url", source.url)
                .put("username", source.username).put("password", source.password).put("epgUrl", source.epgUrl)
                .put("userAgent", source.userAgent).put("createdAt", source.createdAt).put("liveFormat", source.liveFormat)
                // The path of a local playlist means nothing on another device, so its text goes along.
                .apply { if (source.type == SourceType.M3U_FILE) put("playlist", File(source.url).readText()) }
        }
        val favorites = ContentType.entries.flatMap { database.favoriteDao.observeByType(it).first() }.map {
            JSONObject().put("type", it.type.name).put("itemId", it.itemId).put("sourceId", it.sourceId).put("addedAt", it.addedAt)
        }
        val history = database.favoriteDao.getHistory().map {
            JSONObject().put("type", it.type.name).put("itemId", it.itemId).put("sourceId", it.sourceId).put("positionMs", it.positionMs)
                .put("durationMs", it.durationMs).put("updatedAt", it.updatedAt).put("parentId", it.parentId)
        }
        val hidden = database.hiddenDao.getAll().map {
            JSONObject().put("id", it.id).put("sourceId", it.sourceId).put("name", it.name).put("hiddenAt", it.hiddenAt)
        }
        // Each setting is written with its key, a type tag and its value, the tags the restore reads.
        val settingValues = settings.getFilteredStats().mapNotNull { (key, value) ->
            val tag = when (value) {
                is Boolean -> "b"
                is Double -> "d"
                is Float -> "f"
                is Int -> "i"
                is Long -> "l"
                is String -> "s"
                is Set<*> -> "set"
                else -> return@mapNotNull null
            }
            JSONObject().put("k", key).put("t", tag).put("v", if (value is Set<*>) JSONArray(value) else value)
        }
        JSONObject()
            .put("sources", JSONArray(sources))
            .put("favorites", JSONArray(favorites))
            .put("history", JSONArray(history))
            .put("hidden", JSONArray(hidden))
            .put("numbers", JSONObject(channelNumbers.prefs.all))
            .put("settings", JSONArray(settingValues))
            .toString()
    }

    fun parseBackup(json: String): JSONObject = try {
        JSONObject(json)
    } catch (e: JSONException) {
        throw InvalidBackupException("not a backup")
    }

    fun counts(json: String): BackupCounts {
        val root = parseBackup(json)
        return BackupCounts(root.optJSONArray("sources").toJsonObjectList().size, root.optJSONArray("favorites").toJsonObjectList().size,
            root.optJSONArray("history").toJsonObjectList().size)
    }

    suspend fun restore(json: String) = withContext(Dispatchers.IO, importBackupBody(json))

    companion object {
        @JvmStatic
        fun fileName(): String = "lumen-backup-" + SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(Date()) + ".json"
    }
}

/** The objects of a JSON array; a missing array or an element that is not an object gives nothing. */
fun JSONArray?.toJsonObjectList(): List<JSONObject> =
    if (this == null) emptyList() else (0 until length()).mapNotNull { optJSONObject(it) }

/** The string under name, or null when it is missing or JSON null. */
fun JSONObject.optNonNullString(name: String): String? = if (isNull(name)) null else optString(name)

/** The content type named under "type", or null when it names none. */
fun JSONObject.optContentType(): ContentType? = runCatching { ContentType.valueOf(getString("type")) }.getOrNull()
