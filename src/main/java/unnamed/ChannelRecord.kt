/*
 * One row of the watch_history table: how far an item was played, keyed by type and item id, with
 * its source, the position and length in milliseconds, the time of the last write and, for an
 * episode, the id of its series.
 */
package unnamed

import app.fenrivan.core.model.ContentType

data class ChannelRecord(
    val type: ContentType,
    val itemId: String,
    val sourceId: Long,
    val positionMs: Long,
    val durationMs: Long,
    val updatedAt: Long,
    val parentId: String?,
)
