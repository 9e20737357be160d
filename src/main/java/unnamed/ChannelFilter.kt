/*
 * Runs one DAO statement that takes at most one argument on the connection Room hands it, chosen
 * by the kind byte, and returns what the DAO method returns: a row or null, a list of rows, a
 * count, a new id, or Unit for a write. Writes of whole entities go through the DAO's insert,
 * update or upsert adapter; the other statements are prepared here, bound, read and closed. The
 * row readers at the end map each table's columns, looked up by name once per statement.
 */
package unnamed

import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType

/**
 * dao is cast to a concrete DAO only by the write kinds that need its adapter; arg is either the
 * single value bound to a one-placeholder statement or the entity or list an adapter writes.
 */
class ChannelFilter(val dao: Any, val arg: Any?, val kind: Byte) : (SQLiteConnection) -> Any? {

    /**
     * Each kind names one statement; kind 30, for example, hands arg as a list to CategoryDao's
     * insert adapter, while a kind with no branch of its own, such as 41, reads the favorites of
     * the ContentType in arg.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (kind.toInt()) {
        // firstOrNull turns an id with no row into null.
        0 -> query(connection, "SELECT * FROM sources WHERE id = ?") { readSources(it).firstOrNull() }
        1 -> query(connection, "SELECT * FROM sources ORDER BY id") { readSources(it) }
        // arg!! throws NullPointerException before any write when arg is null; the row id the
        // adapter returns is the result.
        2 -> (dao as SourceDao).writer.insertAndReturnId(connection, arg!!)
        // The empty let drops the adapter's result so the update yields Unit.
        3 -> (dao as SourceDao).updater.handle(connection, arg!!).let { }
        // The id bound is arg itself; a single step runs the delete and its Boolean is discarded.
        4 -> query(connection, "DELETE FROM sources WHERE id = ?") { it.step().let { } }
        5 -> (dao as ChannelDao).writer.insert(connection, arg as List<*>)
        6 -> query(connection, "SELECT * FROM channels WHERE id = ?") { readChannels(it).firstOrNull() }
        // DISTINCT lists a guide id once even when several channels share it, and the IS NOT NULL
        // filter means getText(0) reads a value on every row.
        7 -> query(connection, "SELECT DISTINCT epgChannelId FROM channels WHERE sourceId = ? AND epgChannelId IS NOT NULL") {
            val ids = ArrayList<String>()
            while (it.step()) ids.add(it.getText(0))
            ids
        }
        8 -> query(connection, "SELECT COUNT(*) FROM channels WHERE sourceId = ?") { readCount(it) }
        9 -> (dao as MovieDao).writer.insert(connection, arg as List<*>)
        10 -> query(connection, "SELECT * FROM movies WHERE id = ?") { readMovies(it).firstOrNull() }
        11 -> query(connection, "SELECT COUNT(*) FROM movies WHERE sourceId = ?") { readCount(it) }
        12 -> (dao as EpisodeDao).writer.insert(connection, arg as List<*>)
        13 -> query(connection, "SELECT * FROM series WHERE id = ?") { readSeries(it).firstOrNull() }
        14 -> query(connection, "SELECT COUNT(*) FROM series WHERE sourceId = ?") { readCount(it) }
        15 -> (dao as EpisodeEntryDao).writer.insert(connection, arg as List<*>)
        16 -> query(connection, "SELECT * FROM episodes WHERE id = ?") { readEpisodes(it).firstOrNull() }
        17 -> query(connection, "SELECT * FROM episodes WHERE seriesId = ? ORDER BY season, number") { readEpisodes(it) }
        18 -> (dao as ProgramDao).writer.insert(connection, arg as List<*>)
        // Deletes programmes of any source whose stop lies before arg, e.g. arg 1000 removes a
        // programme ending at 999 but keeps one ending at 1000.
        19 -> query(connection, "DELETE FROM programs WHERE stop < ?") { it.step().let { } }
        20 -> query(connection, "SELECT COUNT(*) FROM programs WHERE sourceId = ?") { readCount(it) }
        // Kind 21 passes one record to the same adapter that kind 22 feeds with a list.
        21 -> (dao as ContentSyncer).onChanged.insert(connection, arg!!)
        22 -> (dao as ContentSyncer).onChanged.insert(connection, arg as List<*>)
        23 -> {
            val record = arg as ChannelRecord
            // Explicit values replace arg, binding the enum name first and the item id second to
            // match the two placeholders.
            query(connection, "DELETE FROM watch_history WHERE type = ? AND itemId = ?", record.type.name, record.itemId) { it.step().let { } }
        }
        24 -> (dao as ContentSyncer).syncFlow.upsert(connection, arg!!)
        // With no placeholder nothing is bound, so the whole table is emptied.
        25 -> query(connection, "DELETE FROM favorites") { it.step().let { } }
        26 -> query(connection, "DELETE FROM watch_history") { it.step().let { } }
        27 -> query(connection, "DELETE FROM hidden_channels") { it.step().let { } }
        28 -> (dao as HiddenDao).writer.insert(connection, arg as List<*>)
        29 -> query(connection, "SELECT id FROM hidden_channels") {
            val ids = ArrayList<String>()
            while (it.step()) ids.add(it.getText(0))
            ids
        }
        30 -> (dao as CategoryDao).writer.insert(connection, arg as List<*>)
        31 -> {
            val raw = arg as RoomRawQuery
            // A raw query binds its own arguments through its binding function rather than
            // bindAll; use closes the statement even when reading throws.
            connection.prepare(raw.sql).use { statement ->
                raw.getBindingFunction().invoke(statement)
                readChannels(statement)
            }
        }
        40 -> {
            val raw = arg as RoomRawQuery
            connection.prepare(raw.sql).use { statement ->
                raw.getBindingFunction().invoke(statement)
                val rows = ArrayList<FolderCount>()
                // Column 0 is read as the folder text and column 1 as a Long narrowed to Int, so
                // the raw query must select them in that order.
                while (statement.step()) rows.add(FolderCount(statement.getText(0), statement.getLong(1).toInt()))
                rows
            }
        }
        else -> query(connection, "SELECT * FROM favorites WHERE type = ? ORDER BY addedAt DESC", (arg as ContentType).name) { readFavorites(it) }
    }

    /** Runs sql with the given values, or with arg when none are given and the SQL has a placeholder. */
    private fun <R> query(connection: SQLiteConnection, sql: String, vararg values: Any?, block: (SQLiteStatement) -> R): R =
        runStatement(connection, sql, if (values.isEmpty() && sql.contains('?')) listOf(arg) else values.asList(), block)
}

/** Prepares sql, binds values from place 1 on, runs block on the statement and closes it. */
internal fun <R> runStatement(connection: SQLiteConnection, sql: String, values: List<Any?>, block: (SQLiteStatement) -> R): R =
    connection.prepare(sql).use { statement ->
        bindAll(statement, 1, values)
        // block runs while the statement is open; whatever it returns must not need the statement
        // after use closes it.
        block(statement)
    }

/**
 * Binds values in order from place [start]: a String as text, a Long or Int as an integer, a
 * Boolean as 1 or 0, a list as one place per element, and null as NULL. Returns the next place.
 */
internal fun bindAll(statement: SQLiteStatement, start: Int, values: List<Any?>): Int {
    // SQLite numbers places from 1, which runStatement passes as start.
    var index = start
    // Lists are flattened recursively: values [5L, ["a", "b"], true] bind places 1 to 4 as 5, a, b
    // and 1, and the call returns 5.
    for (value in values) {
        when (value) {
            // A null element binds NULL and still uses up one place.
            null -> statement.bindNull(index++)
            is String -> statement.bindText(index++, value)
            is Long -> statement.bindLong(index++, value)
            is Int -> statement.bindLong(index++, value.toLong())
            is Boolean -> statement.bindLong(index++, if (value) 1L else 0L)
            is List<*> -> index = bindAll(statement, index, value)
            else -> statement.bindText(index++, value.toString())
        }
    }
    // Returning the next free place lets the recursive call for a nested list hand the numbering
    // back to the outer loop.
    return index
}

/** The first column of the first row as an Int, or 0 when there is no row. */
internal fun readCount(statement: SQLiteStatement): Int = if (statement.step()) statement.getLong(0).toInt() else 0

/**
 * Column places are looked up once by name, so the SELECT may order its columns freely; type goes
 * through SourceType.valueOf, which throws IllegalArgumentException on text naming no constant,
 * and isTrial is true for any nonzero integer.
 */
internal fun readSources(s: SQLiteStatement): List<SourceEntity> {
    val c = columns(s, "id", "name", "type", "url", "username", "password", "epgUrl", "userAgent", "createdAt", "lastSyncedAt", "lastEpgSyncedAt",
        "serverUrl", "status", "message", "expiresAt", "isTrial", "activeConnections", "maxConnections", "accountCreatedAt", "liveFormat", "additionalPlaylists")
    val rows = ArrayList<SourceEntity>()
    while (s.step()) {
        rows.add(SourceEntity(s.getLong(c[0]), s.getText(c[1]), SourceType.valueOf(s.getText(c[2])), s.getText(c[3]), s.textOrNull(c[4]),
            s.textOrNull(c[5]), s.textOrNull(c[6]), s.textOrNull(c[7]), s.getLong(c[8]), s.longOrNull(c[9]), s.longOrNull(c[10]),
            s.textOrNull(c[11]), s.textOrNull(c[12]), s.textOrNull(c[13]), s.longOrNull(c[14]), s.getLong(c[15]) != 0L,
            s.longOrNull(c[16])?.toInt(), s.longOrNull(c[17])?.toInt(), s.longOrNull(c[18]), s.textOrNull(c[19]), s.textOrNull(c[20])))
    }
    return rows
}

/**
 * Each step adds one row; number and catchupDays stay null when their column is NULL, while
 * position is narrowed to Int.
 */
internal fun readChannels(s: SQLiteStatement): List<ChannelEntity> {
    val c = columns(s, "id", "sourceId", "name", "streamUrl", "logo", "categoryKey", "epgChannelId", "number", "catchupType", "catchupDays",
        "catchupSource", "userAgent", "referrer", "position", "generation")
    val rows = ArrayList<ChannelEntity>()
    while (s.step()) {
        rows.add(ChannelEntity(s.getText(c[0]), s.getLong(c[1]), s.getText(c[2]), s.getText(c[3]), s.textOrNull(c[4]), s.textOrNull(c[5]),
            s.textOrNull(c[6]), s.longOrNull(c[7])?.toInt(), s.textOrNull(c[8]), s.longOrNull(c[9])?.toInt(), s.textOrNull(c[10]),
            s.textOrNull(c[11]), s.textOrNull(c[12]), s.getLong(c[13]).toInt(), s.getLong(c[14])))
    }
    return rows
}

internal fun readMovies(s: SQLiteStatement): List<MovieEntity> {
    val c = columns(s, "id", "sourceId", "remoteId", "name", "streamUrl", "poster", "categoryKey", "rating", "year", "addedAt", "plot", "position", "generation")
    val rows = ArrayList<MovieEntity>()
    while (s.step()) {
        // rating is checked for NULL before getDouble, which would read a NULL as 0.0 and hide the
        // missing rating.
        rows.add(MovieEntity(s.getText(c[0]), s.getLong(c[1]), s.textOrNull(c[2]), s.getText(c[3]), s.getText(c[4]), s.textOrNull(c[5]),
            s.textOrNull(c[6]), if (s.isNull(c[7])) null else s.getDouble(c[7]), s.longOrNull(c[8])?.toInt(), s.longOrNull(c[9]),
            s.textOrNull(c[10]), s.getLong(c[11]).toInt(), s.getLong(c[12])))
    }
    return rows
}

/**
 * Unlike readMovies, remoteId is read as non-null text here, and rating gets the same NULL check.
 */
internal fun readSeries(s: SQLiteStatement): List<SeriesEntity> {
    val c = columns(s, "id", "sourceId", "remoteId", "name", "cover", "backdrop", "categoryKey", "plot", "genre", "rating", "year", "lastModified",
        "position", "generation")
    val rows = ArrayList<SeriesEntity>()
    while (s.step()) {
        rows.add(SeriesEntity(s.getText(c[0]), s.getLong(c[1]), s.getText(c[2]), s.getText(c[3]), s.textOrNull(c[4]), s.textOrNull(c[5]),
            s.textOrNull(c[6]), s.textOrNull(c[7]), s.textOrNull(c[8]), if (s.isNull(c[9])) null else s.getDouble(c[9]),
            s.longOrNull(c[10])?.toInt(), s.longOrNull(c[11]), s.getLong(c[12]).toInt(), s.getLong(c[13])))
    }
    return rows
}

/**
 * Episodes carry both seriesId and sourceId; season and number are narrowed to Int and
 * durationSecs stays null when absent.
 */
internal fun readEpisodes(s: SQLiteStatement): List<EpisodeEntity> {
    val c = columns(s, "id", "seriesId", "sourceId", "season", "number", "title", "plot", "image", "durationSecs", "streamUrl")
    val rows = ArrayList<EpisodeEntity>()
    while (s.step()) {
        rows.add(EpisodeEntity(s.getText(c[0]), s.getText(c[1]), s.getLong(c[2]), s.getLong(c[3]).toInt(), s.getLong(c[4]).toInt(), s.getText(c[5]),
            s.textOrNull(c[6]), s.textOrNull(c[7]), s.longOrNull(c[8])?.toInt(), s.getText(c[9])))
    }
    return rows
}

/**
 * The programme id is read as a Long, unlike the text ids of channels, movies, series and
 * episodes.
 */
internal fun readProgrammes(s: SQLiteStatement): List<ProgrammeEntity> {
    val c = columns(s, "id", "sourceId", "epgChannelId", "start", "stop", "title", "description", "category", "icon", "updatedAt")
    val rows = ArrayList<ProgrammeEntity>()
    while (s.step()) {
        rows.add(ProgrammeEntity(s.getLong(c[0]), s.getLong(c[1]), s.getText(c[2]), s.getLong(c[3]), s.getLong(c[4]), s.getText(c[5]),
            s.textOrNull(c[6]), s.textOrNull(c[7]), s.textOrNull(c[8]), s.getLong(c[9])))
    }
    return rows
}

/**
 * type is stored as the ContentType name and read back with valueOf; parentId is the only nullable
 * column.
 */
internal fun readHistory(s: SQLiteStatement): List<ChannelRecord> {
    val c = columns(s, "type", "itemId", "sourceId", "positionMs", "durationMs", "updatedAt", "parentId")
    val rows = ArrayList<ChannelRecord>()
    while (s.step()) {
        rows.add(ChannelRecord(ContentType.valueOf(s.getText(c[0])), s.getText(c[1]), s.getLong(c[2]), s.getLong(c[3]), s.getLong(c[4]),
            s.getLong(c[5]), s.textOrNull(c[6])))
    }
    return rows
}

/**
 * Rows come back in the statement's order; the favorites query of the else branch sorts newest
 * addedAt first.
 */
internal fun readFavorites(s: SQLiteStatement): List<FavoriteRecord> {
    val c = columns(s, "type", "itemId", "sourceId", "addedAt")
    val rows = ArrayList<FavoriteRecord>()
    while (s.step()) {
        rows.add(FavoriteRecord(ContentType.valueOf(s.getText(c[0])), s.getText(c[1]), s.getLong(c[2]), s.getLong(c[3])))
    }
    return rows
}

/**
 * getColumnIndexOrThrow throws when a name is missing from the result, so a SELECT lacking a
 * column fails before any row is read; index i of the array matches names[i].
 */
internal fun columns(statement: SQLiteStatement, vararg names: String): IntArray =
    IntArray(names.size) { getColumnIndexOrThrow(statement, names[it]) }

/**
 * isNull is checked first so a NULL column becomes Kotlin null rather than whatever getText
 * returns for it.
 */
private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

/**
 * The same check for integers, since getLong reads NULL as 0 and could not be told apart from a
 * stored 0.
 */
private fun SQLiteStatement.longOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)
