/*
 * Updates one entity row in place for a DAO, matched by its key, chosen by the kind byte: kind 0
 * rewrites a source by its id, kind 6 a watch-history row by its type and item id, which is the
 * update half of the watch-history upsert.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class UpdateCallback(val dao: Any, val kind: Byte) : EntityDeleteOrUpdateAdapter<Any>() {

    override fun createQuery(): String = when (kind.toInt()) {
        0 -> "UPDATE OR ABORT `sources` SET `id` = ?,`name` = ?,`type` = ?,`url` = ?,`username` = ?,`password` = ?,`epgUrl` = ?,`userAgent` = ?,`createdAt` = ?,`lastSyncedAt` = ?,`lastEpgSyncedAt` = ?,`serverUrl` = ?,`status` = ?,`message` = ?,`expiresAt` = ?,`isTrial` = ?,`activeConnections` = ?,`maxConnections` = ?,`accountCreatedAt` = ?,`liveFormat` = ?,`additionalPlaylists` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `watch_history` SET `type` = ?,`itemId` = ?,`sourceId` = ?,`positionMs` = ?,`durationMs` = ?,`updatedAt` = ?,`parentId` = ? WHERE `type` = ? AND `itemId` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind.toInt()) {
            0 -> {
                val s = entity as SourceEntity
                bindSource(statement, s)
                statement.bindLong(22, s.id)
            }
            else -> {
                val h = entity as ChannelRecord
                bindHistory(statement, h)
                statement.bindText(8, h.type.name)
                statement.bindText(9, h.itemId)
            }
        }
    }
}
