/*
 * A live channel the user just played, as ChannelRepository.recordPlay hands it to the DAO: the
 * channel id, its source, its name and the time of the play.
 */
package unnamed

data class SourceSelectorRecord(val itemId: String, val sourceId: Long, val name: String, val lastPlayedAt: Long)
