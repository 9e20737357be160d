/*
 * Runs one DAO statement that takes two to four arguments on the connection Room hands it, chosen
 * by the kind byte: the favorite lookup and removal, the source column updates, the pruning of
 * rows an earlier sync wrote, and the channel, movie, series, category, programme and
 * watch-history queries. The arguments are bound in the order the SQL names them; a list argument
 * fills one placeholder per element, so its IN (...) is built for its size.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.fenrivan.core.model.Category
import app.fenrivan.core.model.ContentType

/**
 * The kind picks the statement, and each kind expects its arguments in fixed slots; for example,
 * kind 3 takes the source id first and the URL second.
 */
class DatabaseBlock(
    val dao: Any,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Byte,
) : (SQLiteConnection) -> Any? {

    /**
     * This form serves kinds that need only two values; the third and fourth slots are null.
     */
    constructor(dao: Any, first: Any?, second: Any?, kind: Byte) : this(dao, first, second, null, null, kind)

    /**
     * Each branch returns its block's value: Unit for writes, a Boolean for kind 2, a list for the
     * queries, and a single row or null for any unlisted kind, including 0.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (kind.toInt()) {
        // One step runs the write, and the empty let turns step's Boolean into Unit.
        1 -> run(connection, "DELETE FROM favorites WHERE type = ? AND itemId = ?", type(first), second) { it.step().let { } }
        // EXISTS yields 0 or 1, so this is true only when the favorite row is present.
        2 -> run(connection, "SELECT EXISTS(SELECT 1 FROM favorites WHERE type = ? AND itemId = ?)", type(first), second) { readCount(it) != 0 }
        // Values bind in SQL order, so the URL in second goes first and the id in first goes last,
        // unlike kinds 4 and 5.
        3 -> run(connection, "UPDATE sources SET epgUrl = ? WHERE id = ?", second, first) { it.step().let { } }
        4 -> run(connection, "UPDATE sources SET lastSyncedAt = ? WHERE id = ?", first, second) { it.step().let { } }
        5 -> run(connection, "UPDATE sources SET lastEpgSyncedAt = ? WHERE id = ?", first, second) { it.step().let { } }
        // Rows from earlier syncs carry a lower generation; with second 7, rows of generation 6
        // and lower are deleted and those of 7 stay.
        6 -> run(connection, "DELETE FROM channels WHERE sourceId = ? AND generation < ?", first, second) { it.step().let { } }
        7 -> run(connection, "UPDATE channels SET logo = ? WHERE sourceId = ? AND epgChannelId = ?", third, first, second) { it.step().let { } }
        8 -> run(connection, "SELECT * FROM channels WHERE sourceId = ? AND categoryKey = ? ORDER BY position", first, second) { readChannels(it) }
        9 -> run(connection, "SELECT * FROM channels WHERE sourceId = ? AND categoryKey IN (${marks(second)}) ORDER BY position", first, second) { readChannels(it) }
        // NOT IN is never true for a NULL key, so channels without a category are added
        // explicitly.
        10 -> run(connection, "SELECT * FROM channels WHERE sourceId = ? AND (categoryKey IS NULL OR categoryKey NOT IN (${marks(second)})) ORDER BY position", first, second) { readChannels(it) }
        // The flag picks the favorites inside the key list (true) or outside it (false).
        11 -> run(connection, "SELECT ch.* FROM channels ch JOIN favorites f ON f.itemId = ch.id AND f.type = 'LIVE' WHERE ch.sourceId = ? AND ((? AND ch.categoryKey IN (${marks(second)})) OR (NOT ? AND (ch.categoryKey IS NULL OR ch.categoryKey NOT IN (${marks(second)})))) ORDER BY f.addedAt DESC",
            first, third, second, third, second) { readChannels(it) }
        // Live channels ordered by most recent viewing, at most second of them.
        12 -> run(connection, "SELECT ch.* FROM channels ch JOIN watch_history h ON h.itemId = ch.id AND h.type = 'LIVE' WHERE ch.sourceId = ? ORDER BY h.updatedAt DESC LIMIT ?", first, second) { readChannels(it) }
        // The search text sits between % wildcards with a backslash as the escape character, so a
        // literal % or _ in it must be preceded by a backslash. The list sits third because its
        // placeholders come before LIMIT.
        13 -> run(connection, "SELECT * FROM channels WHERE sourceId = ? AND name LIKE '%' || ? || '%' ESCAPE '\\' AND (categoryKey IS NULL OR categoryKey NOT IN (${marks(third)})) ORDER BY position LIMIT ?", first, second, third, fourth) { readChannels(it) }
        14 -> run(connection, "SELECT * FROM channels WHERE sourceId = ? AND name LIKE '%' || ? || '%' ESCAPE '\\' AND categoryKey IN (${marks(third)}) ORDER BY position LIMIT ?", first, second, third, fourth) { readChannels(it) }
        15 -> run(connection, "DELETE FROM movies WHERE sourceId = ? AND generation < ?", first, second) { it.step().let { } }
        16 -> run(connection, "SELECT * FROM movies WHERE sourceId = ? AND name LIKE '%' || ? || '%' ESCAPE '\\' AND (categoryKey IS NULL OR categoryKey NOT IN (${marks(third)})) ORDER BY position LIMIT ?", first, second, third, fourth) { readMovies(it) }
        // As with kind 3, the new poster in second binds before the id in first.
        17 -> run(connection, "UPDATE movies SET poster = ? WHERE id = ?", second, first) { it.step().let { } }
        18 -> run(connection, "DELETE FROM series WHERE sourceId = ? AND generation < ?", first, second) { it.step().let { } }
        19 -> run(connection, "SELECT * FROM series WHERE sourceId = ? AND name LIKE '%' || ? || '%' ESCAPE '\\' AND (categoryKey IS NULL OR categoryKey NOT IN (${marks(third)})) ORDER BY position LIMIT ?", first, second, third, fourth) { readSeries(it) }
        // Removes one source's categories of the given type whose updatedAt is older than third.
        20 -> run(connection, "DELETE FROM categories WHERE sourceId = ? AND type = ? AND updatedAt < ?", first, type(second), third) { it.step().let { } }
        // Each category with the number of items of its type that name it.
        21 -> run(connection, "SELECT c.sourceId, c.type, c.`key`, c.name, c.position, (SELECT COUNT(*) FROM ${itemTable(second as ContentType)} t WHERE t.sourceId = c.sourceId AND t.categoryKey = c.`key`) AS itemCount FROM categories c WHERE c.sourceId = ? AND c.type = ? ORDER BY c.position",
            first, type(second)) { readCategories(it) }
        22 -> run(connection, "DELETE FROM programs WHERE sourceId = ? AND updatedAt < ?", first, second) { it.step().let { } }
        // The first two programmes by start that have not ended at third, such as the one on air
        // and the next.
        23 -> run(connection, "SELECT * FROM programs WHERE sourceId = ? AND epgChannelId = ? AND stop > ? ORDER BY start LIMIT 2", first, second, third) { readProgrammes(it) }
        // Keeps programmes that overlap the window from third to fourth: those ending after its
        // start and starting before its end.
        24 -> run(connection, "SELECT * FROM programs WHERE sourceId = ? AND epgChannelId IN (${marks(second)}) AND stop > ? AND start < ? ORDER BY start", first, second, third, fourth) { readProgrammes(it) }
        // Setting the position to the duration makes positionMs < durationMs fail, which drops the
        // item from kind 62's list.
        40 -> run(connection, "UPDATE watch_history SET positionMs = durationMs WHERE type = ? AND itemId = ?", type(first), second) { it.step().let { } }
        60 -> run(connection, "SELECT * FROM movies WHERE sourceId = ? ORDER BY addedAt DESC, position LIMIT ?", first, second) { readMovies(it) }
        61 -> run(connection, "SELECT * FROM series WHERE sourceId = ? ORDER BY lastModified DESC, position LIMIT ?", first, second) { readSeries(it) }
        // Only movies and episodes that were started and not finished, newest update first.
        62 -> run(connection, "SELECT * FROM watch_history WHERE sourceId = ? AND type IN ('MOVIE', 'EPISODE') AND positionMs > 0 AND positionMs < durationMs ORDER BY updatedAt DESC LIMIT ?", first, second) { readHistory(it) }
        63 -> run(connection, "SELECT * FROM movies WHERE sourceId = ? ORDER BY position", first) { readMovies(it) }
        64 -> run(connection, "SELECT * FROM series WHERE sourceId = ? ORDER BY position", first) { readSeries(it) }
        else -> run(connection, "SELECT * FROM watch_history WHERE type = ? AND itemId = ?", type(first), second) { readHistory(it).firstOrNull() }
    }

    /**
     * Gathers the varargs into a list for runStatement, which binds them and hands the statement
     * to block.
     */
    private fun <R> run(connection: SQLiteConnection, sql: String, vararg values: Any?, block: (SQLiteStatement) -> R): R =
        runStatement(connection, sql, values.asList(), block)
}

/** The stored text of a content type. */
private fun type(value: Any?): String = (value as ContentType).name

/** One placeholder per element of a list, comma-separated. */
private fun marks(list: Any?): String = List((list as List<*>).size) { "?" }.joinToString(",")

/** The table whose rows a category of the type groups; episodes share the series categories. */
private fun itemTable(type: ContentType): String = when (type) {
    // Table names cannot be bound as parameters, so the name goes into the SQL text and comes only
    // from this fixed set.
    ContentType.LIVE -> "channels"
    ContentType.MOVIE -> "movies"
    ContentType.SERIES, ContentType.EPISODE -> "series"
}

/**
 * Each column is read through the index that columns returns for its name. A stored type that is
 * not a ContentType constant makes valueOf throw IllegalArgumentException.
 */
private fun readCategories(s: SQLiteStatement): List<Category> {
    val c = columns(s, "sourceId", "type", "key", "name", "position", "itemCount")
    val rows = ArrayList<Category>()
    while (s.step()) {
        // Position and item count are read as 64-bit integers and narrowed to Int.
        rows.add(Category(s.getLong(c[0]), ContentType.valueOf(s.getText(c[1])), s.getText(c[2]), s.getText(c[3]),
            s.getLong(c[4]).toInt(), s.getLong(c[5]).toInt()))
    }
    return rows
}
