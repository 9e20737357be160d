/*
 * Runs once per live stream during a sync. It builds a channel entity keyed by account id, a
 * literal x and stream id, with a stream URL and the next counter position, and adds it to the
 * shared list. At every 1000 channels the list is inserted, cleared and reported as progress.
 */
package unnamed

import app.fenrivan.core.model.SyncProgress
import app.fenrivan.core.model.SyncStage

class LiveSyncCoroutine(
    @JvmField val created: ArrayList<ChannelEntity>,
    @JvmField val account: AccountRecord,
    @JvmField val credentials: ServerCredentials,
    @JvmField val ext: String,
    @JvmField val counter: or3,
    @JvmField val currentSinceSec: Long,
    @JvmField val repository: SyncRepository,
    @JvmField val onProgress: suspend (SyncProgress) -> Unit
) {
    suspend operator fun invoke(stream: LiveStream) {
        val key = "${account.id}:x:${stream.streamId}"
        // The builder holds baseUrl, /live/, the auth path, a slash and the stream id; it is
        // passed to q43.j together with "." and ext.
        val url = q43.j(
            StringBuilder().append(credentials.baseUrl).append("/live/").append(credentials.authPath())
                .append("/").append(stream.streamId),
            ".",
            ext
        )
        created.add(
            ChannelEntity(
                key,
                account.id,
                stream.name,
                url,
                stream.icon,
                stream.categoryId,
                stream.epgChannelId,
                stream.number,
                if (stream.tvArchive) "xc" else null,
                stream.archiveDuration,
                null,
                account.epgUrl,
                null,
                counter.k++,
                currentSinceSec
            )
        )
        // Channels are written in batches of 1000
        if (created.size < 1000) {
            return
        }
        // The list is cleared only after this insert, so the same list can gather the next
        // thousand channels.
        repository.db.channelDao.insertAll(created)
        created.clear()
        onProgress(SyncProgress(SyncStage.LIVE, counter.k))
    }
}
