/*
 * One row of the programs table: a guide entry of a source for one guide channel id, with start
 * and stop in epoch milliseconds, title, description, category and icon, and the time of the guide
 * sync that wrote it. The id is 0 until the row is inserted.
 */
package unnamed

data class ProgrammeEntity(
    val id: Long,
    val sourceId: Long,
    val epgChannelId: String,
    val start: Long,
    val stop: Long,
    val title: String,
    val description: String?,
    val category: String?,
    val icon: String?,
    val updatedAt: Long,
)
