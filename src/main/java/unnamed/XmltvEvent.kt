/*
 * What the XMLTV reader yields, in document order: a channel with its id, display names and first
 * icon, or a programme with its channel id, start and stop in epoch milliseconds, and the texts
 * read from its children.
 */
package unnamed

sealed interface XmltvEvent

data class XmltvChannel(val id: String, val displayNames: List<String>, val icon: String?) : XmltvEvent

data class ProgrammeInfo(
    val channelId: String,
    val start: Long,
    val stop: Long,
    val title: String,
    val subTitle: String?,
    val description: String?,
    val category: String?,
    val icon: String?,
    val episodeNum: String?,
) : XmltvEvent
