/*
 * Runs once per live stream during a sync. It builds a channel entity keyed by account id, a
 * literal x and stream id, with a stream URL and the next counter position, and adds it to the
 * shared list. At every 1000 channels the list is inserted, cleared and reported as progress.
 */
package unnamed

import app.fenrivan.core.model.SyncProgress
import app.fenrivan.core.model.SyncStage
import kotlin.jvm.internal.Ref.IntRef

class LiveSyncCoroutine(
    @JvmField val created: ArrayList<ChannelEntity>,
    @JvmField val account: SourceEntity,
    @JvmField val credentials: XtreamRepository,
    @JvmField val ext: String,
    @JvmField val counter: IntRef,
    @JvmField val currentSinceSec: Long,
    @JvmField val repository: LumenSyncManager,
    @JvmField val onProgress: suspend (SyncProgress) -> Unit
) {
    suspend operator fun invoke(stream: LiveStream) {
        val key = "${account.id}:x:${stream.streamId}"
        // The builder holds serverUrl, /live/, the auth path, a slash and the stream id; it is
        // passed to Strings.finishWith together with "." and ext.
        val url = Strings.finishWith(
            StringBuilder().append(credentials.serverUrl).append("/live/").append(credentials.credentialPath())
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
                account.userAgent,
                null,
                counter.element++,
                currentSinceSec
            )
        )
        // Channels are written in batches of 1000
        if (created.size < 1000) {
            return
        }
        // The list is cleared only after this insert, so the same list can gather the next
        // thousand channels.
        repository.database.channelDao.insertAll(created)
        created.clear()
        onProgress(SyncProgress(SyncStage.LIVE, counter.element))
    }
}
