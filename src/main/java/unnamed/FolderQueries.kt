/*
 * The automatic folders of a live category: its channels are sorted by the picture quality their
 * name carries (UHD for 4K or UHD, FHD, HD, SD, else OTHER), the same tags the guide matching strips
 * from names. FOLDER_EXPRESSION is that rule as SQL over the channels table; channelsQuery selects
 * one folder of one category, without hidden channels, in list order. A folder is picked by a group
 * id "__folder__:<category key>:<folder>", which parseFolderKey splits.
 */
package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

object FolderQueries {
    const val FOLDER_EXPRESSION = "CASE WHEN name LIKE '%4K%' OR name LIKE '%UHD%' THEN 'UHD' WHEN name LIKE '%FHD%' THEN 'FHD' " +
        "WHEN name LIKE '%HD%' THEN 'HD' WHEN name LIKE '%SD%' THEN 'SD' ELSE 'OTHER' END"

    fun channelsQuery(sourceId: Long, categoryKey: String, folder: String): SupportSQLiteQuery = SimpleSQLiteQuery(
        "SELECT * FROM channels WHERE sourceId = ? AND categoryKey = ? AND ($FOLDER_EXPRESSION) = ? AND id NOT IN (SELECT id FROM hidden_channels) ORDER BY position",
        arrayOf<Any?>(sourceId, categoryKey, folder),
    )
}

/** The category key and folder of a folder key; null for any other group id. */
fun parseFolderKey(groupId: String?): Pair<String, String>? {
    if (groupId == null || !groupId.startsWith("__folder__:")) return null
    val rest = groupId.substring("__folder__:".length)
    return rest.substringBeforeLast(':') to rest.substringAfterLast(':')
}

/** One row of a folder count: the folder a channel falls in and the number of channels in it. */
data class FolderCount(val folder: String, val n: Int)
