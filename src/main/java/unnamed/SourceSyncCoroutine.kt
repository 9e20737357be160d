/*
 * Syncs one stored source and reports its stages through onProgress. Unless force is set, it
 * reports CONNECTING, runs the M3U or Xtream sync that matches the source type, and stamps the
 * last-synced time. It then reloads the row, syncs any additional playlists, and stamps them
 * separately. If the source row is missing, the run ends quietly without reporting DONE.
 */
package unnamed

import app.fenrivan.core.model.SourceType
import app.fenrivan.core.model.SyncProgress
import app.fenrivan.core.model.SyncStage

class SourceSyncCoroutine(
    private val syncManager: LumenSyncManager,
    private val sourceId: Long,
    private val force: Boolean,
    private val onProgress: suspend (SyncProgress) -> Unit,
) {
    suspend fun run() {
        val database = syncManager.database

        val source = database.getSourceDao().getById(sourceId) ?: return;

        // when set, only the additional playlists are synced
        if (!force) {
            onProgress(SyncProgress(SyncStage.CONNECTING));

            when (source.type) {
                SourceType.M3U_URL, SourceType.M3U_FILE -> {
                    syncManager.syncChannelsAndVod(source, onProgress);
                }

                SourceType.XTREAM -> {
                    syncManager.syncXtream(source, onProgress);
                }
            }

            val now = System.currentTimeMillis();

            database.getSourceDao().updateLastSynced(now, sourceId);
        };

        // The row is read again so that the additional-playlist field matches what is stored after
        // the main sync.
        val updated = database.getSourceDao().getById(sourceId) ?: return;

        // The input " a.m3u, ,b.m3u " yields [a.m3u, b.m3u], and a null field yields an empty
        // list.
        val additionalPlaylistUrls = updated.additionalPlaylists
            ?.split(',')
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?: emptyList();

        if (additionalPlaylistUrls.isEmpty()) {
            finish();
            return;
        }

        syncManager.syncStreamsAndEpg(updated, additionalPlaylistUrls, onProgress);

        val afterAdditionalSyncTime = System.currentTimeMillis();

        database.getSourceDao().updateAdditionalSynced(afterAdditionalSyncTime, sourceId);

        finish();
    }

    private suspend fun finish() {
        onProgress(SyncProgress(SyncStage.DONE));
    }
}
