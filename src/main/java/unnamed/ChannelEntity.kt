/*
 * One row of the channels table: a live stream of a source with its logo, category, guide id,
 * channel number, catch-up settings and request headers, its place in the source's order, and the
 * time of the sync that last wrote it (generation), by which stale rows are pruned.
 */
package unnamed

data class ChannelEntity(
    val id: String,
    val sourceId: Long,
    val name: String,
    val streamUrl: String,
    val logo: String?,
    val categoryKey: String?,
    val epgChannelId: String?,
    val number: Int?,
    val catchupType: String?,
    val catchupDays: Int?,
    val catchupSource: String?,
    val userAgent: String?,
    val referrer: String?,
    val position: Int,
    val generation: Long,
)
