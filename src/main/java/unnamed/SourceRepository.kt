/*
 * Exposes the stored playlist sources as flows and adds, refreshes and edits M3U and Xtream
 * sources; a playlist file is first copied into the app's files. Every insert goes through
 * insertSource, which records the new id as the active source in the settings store,
 * marks the source changed in the tracker and flushes it. The free source is found by its exact
 * URL, so ensureFreeSourceId and refreshFreeSource both scan all sources for that match.
 */
package unnamed

import android.content.Context
import android.net.Uri
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.SourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException

/**
 * Only an exact URL match identifies the free source, so a user-added source with this URL counts
 * as the free one. The system property fenrivan.free.url points it at another server, such as a
 * playlist served on this machine.
 */
val FREE_PLAYLIST_URL = System.getProperty("fenrivan.free.url", "https://freetv.example/canais/gratis.m3u")

/**
 * Repository of the playlist sources (M3U and Xtream).
 */
class SourceRepository(
    private val context: Context,
    private val database: LumenDatabase,
    private val playlistStore: SettingsStore,
    private val xtreamClient: RemoteApi,
    private val syncTracker: Tracker,
) {
    private val sourceDao = database.sourceDao

    /**
     * Re-emits the full list whenever the stored sources change; the flows below derive from it.
     */
    val sources: Flow<List<SourceEntity>> = sourceDao.observeSources()

    // The stored id while that source still exists, otherwise the first source.
    val activeSourceId: Flow<Long?> =
        combine(sources, playlistStore.activeSourceIdFlow) { list, storedId ->
            list.firstOrNull { it.id == storedId }?.id ?: list.firstOrNull()?.id
        }.distinctUntilChanged()

    /**
     * Emits only when the list turns empty or non-empty, so growing from 2 to 3 sources emits
     * nothing.
     */
    val hasSources: Flow<Boolean> = sources.map { it.isNotEmpty() }.distinctUntilChanged()

    /**
     * Returns the id of the free source. A missing one is added; an existing one
     * is stored in the settings store.
     */
    suspend fun ensureFreeSourceId(): Long {
        // The first source with this URL wins; with none, adding it also stores its id and flushes
        // the tracker through insertSource.
        val existing = sourceDao.getAll().find { it.url == FREE_PLAYLIST_URL }
            ?: return addM3uSource(
                name = "TV Grátis",
                url = FREE_PLAYLIST_URL,
                epgUrl = null,
            )
        playlistStore.setActiveSourceId(existing.id)
        return existing.id
    }

    /**
     * Imports a source from [uri] on the IO dispatcher.
     */
    suspend fun importFromUri(name: String, uri: Uri, epgUrl: String): Long =
        withContext(Dispatchers.IO) { importPlaylistFile(name, uri, epgUrl) }

    /**
     * Copies the playlist at [uri] through the content resolver into the app's playlists folder
     * and registers that copy as a file source, so the sync reads it from disk.
     */
    private suspend fun importPlaylistFile(name: String, uri: Uri, epgUrl: String): Long {
        val dir = File(context.filesDir, "playlists").apply { mkdirs() }
        val file = File(dir, "playlist_${System.currentTimeMillis()}.m3u")
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { file.outputStream().use { out -> it.copyTo(out) } }
        return insertSource(
            SourceEntity(
                name = name,
                type = SourceType.M3U_FILE,
                url = file.absolutePath,
                epgUrl = epgUrl.trim().takeIf { it.isNotEmpty() },
                createdAt = System.currentTimeMillis(),
            ),
        )
    }

    /** Registers a remote M3U source. */
    suspend fun addM3uSource(name: String, url: String, epgUrl: String?): Long =
        insertSource(
            SourceEntity(
                name = name.ifBlank { Uri.parse(url).host ?: "M3U" },
                type = SourceType.M3U_URL,
                url = url.trim(),
                epgUrl = epgUrl?.trim()?.takeIf { it.isNotEmpty() },
                createdAt = System.currentTimeMillis(),
            ),
        )

    /** Logs in to the Xtream server and registers the source. */
    suspend fun addXtreamSource(name: String, server: String, username: String, password: String): Long {
        // Only the username is trimmed; server and password pass through unchanged, and the stored
        // URL is the session's serverUrl, not the raw input.
        val credentials = XtreamCredentials(server, username.trim(), password)
        // Login runs before the insert, so if it throws, no source is stored.
        val session = xtreamClient.create(credentials)
        val account = session.loadAccount()
        return insertSource(
            SourceEntity(
                name = name.ifBlank { Uri.parse(session.serverUrl).host ?: "Xtream" },
                type = SourceType.XTREAM,
                url = session.serverUrl,
                username = credentials.username,
                password = credentials.password,
                createdAt = System.currentTimeMillis(),
                status = account.status,
                message = account.message,
                expiresAt = account.expiresAt,
                isTrial = account.isTrial,
                maxConnections = account.maxConnections,
                activeConnections = account.activeConnections,
                accountCreatedAt = account.createdAt,
            ),
        )
    }

    /**
     * Inserts a source, stores its id in the settings store, marks it changed and
     * flushes the tracker. Returns its id.
     */
    private suspend fun insertSource(source: SourceEntity): Long {
        val id = database.sourceDao.insert(source)
        playlistStore.setActiveSourceId(id)
        // The change is marked before the flush so that this flush includes the new source.
        syncTracker.markChanged(id, catalogOnly = false)
        syncTracker.flush()
        return id
    }

    /**
     * Marks the free source changed when it was last updated 6 or more hours ago.
     */
    suspend fun refreshFreeSource() {
        // With no free source stored, nothing happens.
        val free = sourceDao.getAll().find { it.url == FREE_PLAYLIST_URL } ?: return
        // A null updatedAt counts as 0, so a never-updated source is always old enough.
        val ageMs = System.currentTimeMillis() - (free.lastSyncedAt ?: 0L)
        // The threshold is 21,600,000 ms; a source updated 5 hours ago (18,000,000 ms) is skipped.
        // Unlike insertSource, this does not flush the tracker.
        if (ageMs >= 6 * 60 * 60 * 1000L) syncTracker.markChanged(free.id, catalogOnly = false)
    }

    /**
     * Marks the source changed, for a sync of its catalogue and guide, and flushes the tracker.
     */
    val refreshAction: suspend (Long) -> Unit = { id ->
        syncTracker.markChanged(id, catalogOnly = false)
        syncTracker.flush()
    }

    /**
     * Stores [name], trimmed, as the source's name (blank keeps the current one) and marks the
     * source changed, for a sync of its catalogue only.
     */
    suspend fun renameSource(id: Long, name: String?) {
        // A null, empty or all-space name becomes null, which keeps the current name.
        val alias = name?.trim()?.takeIf { it.isNotEmpty() }
        // An unknown id leaves everything unchanged and marks nothing.
        sourceDao.getById(id)?.let { source ->
            database.sourceDao.update(source.copy(name = alias ?: source.name))
            syncTracker.markChanged(id, catalogOnly = true)
        }
    }

}
