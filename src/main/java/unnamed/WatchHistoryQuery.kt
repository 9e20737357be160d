/*
 * The query of a series' watch history: every watch_history row of its episodes, read on the
 * connection Room hands it.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class WatchHistoryQuery(
    private val seriesId: String,
    private val dao: ContentSyncer,
) : (SQLiteConnection) -> List<ChannelRecord> {

    override fun invoke(connection: SQLiteConnection): List<ChannelRecord> =
        runStatement(connection, "SELECT * FROM watch_history WHERE type = 'EPISODE' AND parentId = ?", listOf(seriesId), ::readHistory)
}
