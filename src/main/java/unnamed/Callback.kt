/*
 * Writes one entity row for a DAO: the INSERT statement and the binding of each field to its
 * place, chosen by the kind byte. Kind 0 is a source, 1 a category, 2 a channel, 3 a movie, 4 a
 * series, 5 an episode, 6 a programme, 7 a hidden channel, 11 a favorite and 12 a watch-history
 * row. Sources and programmes take a new id when theirs is 0; the watch-history insert stops at an
 * existing row so that the upsert can update it instead; every other kind replaces the row with
 * the same key.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class Callback(val dao: Any, val kind: Byte) : EntityInsertAdapter<Any>() {

    override fun createQuery(): String = when (kind.toInt()) {
        0 -> "INSERT OR ABORT INTO `sources` (`id`,`name`,`type`,`url`,`username`,`password`,`epgUrl`,`userAgent`,`createdAt`,`lastSyncedAt`,`lastEpgSyncedAt`,`serverUrl`,`status`,`message`,`expiresAt`,`isTrial`,`activeConnections`,`maxConnections`,`accountCreatedAt`,`liveFormat`,`additionalPlaylists`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `categories` (`sourceId`,`type`,`key`,`name`,`position`,`updatedAt`) VALUES (?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `channels` (`id`,`sourceId`,`name`,`streamUrl`,`logo`,`categoryKey`,`epgChannelId`,`number`,`catchupType`,`catchupDays`,`catchupSource`,`userAgent`,`referrer`,`position`,`generation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `movies` (`id`,`sourceId`,`remoteId`,`name`,`streamUrl`,`poster`,`categoryKey`,`rating`,`year`,`addedAt`,`plot`,`position`,`generation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `series` (`id`,`sourceId`,`remoteId`,`name`,`cover`,`backdrop`,`categoryKey`,`plot`,`genre`,`rating`,`year`,`lastModified`,`position`,`generation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `episodes` (`id`,`seriesId`,`sourceId`,`season`,`number`,`title`,`plot`,`image`,`durationSecs`,`streamUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        6 -> "INSERT OR ABORT INTO `programs` (`id`,`sourceId`,`epgChannelId`,`start`,`stop`,`title`,`description`,`category`,`icon`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
        7 -> "INSERT OR REPLACE INTO `hidden_channels` (`id`,`sourceId`,`name`,`hiddenAt`) VALUES (?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `favorites` (`type`,`itemId`,`sourceId`,`addedAt`) VALUES (?,?,?,?)"
        else -> "INSERT INTO `watch_history` (`type`,`itemId`,`sourceId`,`positionMs`,`durationMs`,`updatedAt`,`parentId`) VALUES (?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind.toInt()) {
            0 -> bindSource(statement, entity as SourceEntity)
            1 -> {
                val c = entity as CategoryEntity
                statement.bindLong(1, c.sourceId)
                statement.bindText(2, c.type.name)
                statement.bindText(3, c.key)
                statement.bindText(4, c.name)
                statement.bindLong(5, c.position.toLong())
                statement.bindLong(6, c.updatedAt)
            }
            2 -> {
                val c = entity as ChannelEntity
                statement.bindText(1, c.id)
                statement.bindLong(2, c.sourceId)
                statement.bindText(3, c.name)
                statement.bindText(4, c.streamUrl)
                statement.bindTextOrNull(5, c.logo)
                statement.bindTextOrNull(6, c.categoryKey)
                statement.bindTextOrNull(7, c.epgChannelId)
                statement.bindLongOrNull(8, c.number?.toLong())
                statement.bindTextOrNull(9, c.catchupType)
                statement.bindLongOrNull(10, c.catchupDays?.toLong())
                statement.bindTextOrNull(11, c.catchupSource)
                statement.bindTextOrNull(12, c.userAgent)
                statement.bindTextOrNull(13, c.referrer)
                statement.bindLong(14, c.position.toLong())
                statement.bindLong(15, c.generation)
            }
            3 -> {
                val m = entity as MovieEntity
                statement.bindText(1, m.id)
                statement.bindLong(2, m.sourceId)
                statement.bindTextOrNull(3, m.remoteId)
                statement.bindText(4, m.name)
                statement.bindText(5, m.streamUrl)
                statement.bindTextOrNull(6, m.poster)
                statement.bindTextOrNull(7, m.categoryKey)
                if (m.rating == null) statement.bindNull(8) else statement.bindDouble(8, m.rating)
                statement.bindLongOrNull(9, m.year?.toLong())
                statement.bindLongOrNull(10, m.addedAt)
                statement.bindTextOrNull(11, m.plot)
                statement.bindLong(12, m.position.toLong())
                statement.bindLong(13, m.generation)
            }
            4 -> {
                val s = entity as SeriesEntity
                statement.bindText(1, s.id)
                statement.bindLong(2, s.sourceId)
                statement.bindText(3, s.remoteId)
                statement.bindText(4, s.name)
                statement.bindTextOrNull(5, s.cover)
                statement.bindTextOrNull(6, s.backdrop)
                statement.bindTextOrNull(7, s.categoryKey)
                statement.bindTextOrNull(8, s.plot)
                statement.bindTextOrNull(9, s.genre)
                if (s.rating == null) statement.bindNull(10) else statement.bindDouble(10, s.rating)
                statement.bindLongOrNull(11, s.year?.toLong())
                statement.bindLongOrNull(12, s.lastModified)
                statement.bindLong(13, s.position.toLong())
                statement.bindLong(14, s.generation)
            }
            5 -> {
                val e = entity as EpisodeEntity
                statement.bindText(1, e.id)
                statement.bindText(2, e.seriesId)
                statement.bindLong(3, e.sourceId)
                statement.bindLong(4, e.season.toLong())
                statement.bindLong(5, e.number.toLong())
                statement.bindText(6, e.title)
                statement.bindTextOrNull(7, e.plot)
                statement.bindTextOrNull(8, e.image)
                statement.bindLongOrNull(9, e.durationSecs?.toLong())
                statement.bindText(10, e.streamUrl)
            }
            6 -> {
                val p = entity as ProgrammeEntity
                statement.bindLong(1, p.id)
                statement.bindLong(2, p.sourceId)
                statement.bindText(3, p.epgChannelId)
                statement.bindLong(4, p.start)
                statement.bindLong(5, p.stop)
                statement.bindText(6, p.title)
                statement.bindTextOrNull(7, p.description)
                statement.bindTextOrNull(8, p.category)
                statement.bindTextOrNull(9, p.icon)
                statement.bindLong(10, p.updatedAt)
            }
            7 -> {
                val h = entity as HiddenRow
                statement.bindText(1, h.id)
                statement.bindLong(2, h.sourceId)
                statement.bindText(3, h.name)
                statement.bindLong(4, h.hiddenAt)
            }
            11 -> {
                val f = entity as FavoriteRecord
                statement.bindText(1, f.type.name)
                statement.bindText(2, f.itemId)
                statement.bindLong(3, f.sourceId)
                statement.bindLong(4, f.addedAt)
            }
            else -> bindHistory(statement, entity as ChannelRecord)
        }
    }
}

/** Binds the 21 source fields to places 1 to 21, the id first; an update binds the id again after them. */
internal fun bindSource(statement: SQLiteStatement, s: SourceEntity) {
    statement.bindLong(1, s.id)
    statement.bindText(2, s.name)
    statement.bindText(3, s.type.name)
    statement.bindText(4, s.url)
    statement.bindTextOrNull(5, s.username)
    statement.bindTextOrNull(6, s.password)
    statement.bindTextOrNull(7, s.epgUrl)
    statement.bindTextOrNull(8, s.userAgent)
    statement.bindLong(9, s.createdAt)
    statement.bindLongOrNull(10, s.lastSyncedAt)
    statement.bindLongOrNull(11, s.lastEpgSyncedAt)
    statement.bindTextOrNull(12, s.serverUrl)
    statement.bindTextOrNull(13, s.status)
    statement.bindTextOrNull(14, s.message)
    statement.bindLongOrNull(15, s.expiresAt)
    statement.bindLong(16, if (s.isTrial) 1L else 0L)
    statement.bindLongOrNull(17, s.activeConnections?.toLong())
    statement.bindLongOrNull(18, s.maxConnections?.toLong())
    statement.bindLongOrNull(19, s.accountCreatedAt)
    statement.bindTextOrNull(20, s.liveFormat)
    statement.bindTextOrNull(21, s.additionalPlaylists)
}

/** Binds the seven watch-history fields to places 1 to 7, the key (type, itemId) first. */
internal fun bindHistory(statement: SQLiteStatement, h: ChannelRecord) {
    statement.bindText(1, h.type.name)
    statement.bindText(2, h.itemId)
    statement.bindLong(3, h.sourceId)
    statement.bindLong(4, h.positionMs)
    statement.bindLong(5, h.durationMs)
    statement.bindLong(6, h.updatedAt)
    statement.bindTextOrNull(7, h.parentId)
}

internal fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindText(index, value)
}

internal fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) {
    if (value == null) bindNull(index) else bindLong(index, value)
}
