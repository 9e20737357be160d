/*
 * Lazily reads an XMLTV-style document with a pull parser. It yields a ChannelInfo for each
 * channel element that has an id, and a ProgrammeInfo for each programme whose channel passes the
 * filter and whose start time parses. The outer loop walks every event. Start tags other than
 * channel and programme (such as the root) just let it descend into their children. Each matched
 * element is read by an inner loop bounded by its own depth, so it stops on that element's end tag
 * and the outer parser.next() continues after it.
 */
package unnamed

import okio.Source
import okio.buffer
import org.xmlpull.v1.XmlPullParser

class XmltvFeedParser(
    private val parserFactory: XmlHelper,
    private val source: Source,
    private val channelFilter: (String) -> Boolean
) {
    /**
     * The sequence is cold: no parsing happens until it is iterated, and each new iteration runs
     * the block from the start, fetching a fresh parser and calling source.buffer() again.
     */
    fun entries(): Sequence<Any> = sequence {
        val parser = parserFactory.parserProvider.get().apply {
            // A null encoding tells the XmlPullParser to detect the document encoding itself.
            setInput(source.buffer().inputStream(), null)
        }

        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    when {
                        parser.name == "channel" -> {
                            val id = parser.getAttributeValue(null, "id")
                            var iconSrc: String? = null
                            val displayNames = mutableListOf<String>()
                            // The depth recorded at the channel start tag is matched only by the
                            // channel's own end tag. Child end tags sit one level deeper, so they
                            // never end the loop.
                            val depth = parser.depth
                            while (true) {
                                val next = parser.next()
                                val exited = next == XmlPullParser.END_DOCUMENT ||
                                    (next == XmlPullParser.END_TAG && parser.depth == depth)
                                if (exited) break
                                if (next == XmlPullParser.START_TAG) {
                                    when {
                                        parser.name == "display-name" -> {
                                            // Blank display names are dropped. Others are trimmed
                                            // and kept in document order, duplicates included.
                                            XmlHelper.readText(parser)
                                                .takeIf { it.isNotBlank() }
                                                ?.let { displayNames += it.trim() }
                                        }
                                        parser.name == "icon" -> {
                                            // Only the first icon's src is kept. Every icon
                                            // element is still skipped so its contents never reach
                                            // this loop.
                                            if (iconSrc == null) {
                                                iconSrc = parser.getAttributeValue(null, "src")
                                            }
                                            XmlHelper.skipElement(parser)
                                        }
                                        else -> XmlHelper.skipElement(parser)
                                    }
                                }
                            }
                            // A channel without an id is fully consumed but emits nothing.
                            if (id != null) {
                                yield(XmltvChannel(id, displayNames, iconSrc))
                            }
                        }

                        parser.name == "programme" -> {
                            val channelId = parser.getAttributeValue(null, "channel")
                            // The filter is consulted only when a channel attribute exists.
                            // Rejected or unattributed programmes are skipped whole, so the outer
                            // loop never sees their children.
                            if (channelId != null && channelFilter(channelId)) {
                                val start = parser.getAttributeValue(null, "start").parseTimestamp()
                                val stop = parser.getAttributeValue(null, "stop").parseTimestamp()
                                // Each text field keeps its first occurrence. Later duplicates are
                                // still read so the parser moves past them.
                                var title: String? = null
                                var description: String? = null
                                var category: String? = null
                                var episodeInfo: String? = null
                                var episodeNumInfo: String? = null
                                var programIcon: String? = null
                                val depth = parser.depth
                                while (true) {
                                    val next = parser.next()
                                    val exited = next == XmlPullParser.END_DOCUMENT ||
                                        (next == XmlPullParser.END_TAG && parser.depth == depth)
                                    if (exited) break
                                    if (next == XmlPullParser.START_TAG) {
                                        when (parser.name) {
                                            "title" -> XmlHelper.readText(parser).also { if (title == null) title = it.trim() }
                                            "desc" -> XmlHelper.readText(parser).also { if (description == null) description = it.trim() }
                                            "category" -> XmlHelper.readText(parser).also { if (category == null) category = it.trim() }
                                            "sub-title" -> XmlHelper.readText(parser).also { if (episodeInfo == null) episodeInfo = it.trim() }
                                            "icon" -> {
                                                if (programIcon == null) programIcon = parser.getAttributeValue(null, "src")
                                                XmlHelper.skipElement(parser)
                                            }
                                            "episode-num" -> {
                                                // With episode-num system "xmltv_ns" then
                                                // "onscreen", the onscreen text wins. With
                                                // "onscreen" then "xmltv_ns", it stays, and repeated
                                                // onscreen entries leave the last one.
                                                val system = parser.getAttributeValue(null, "system")
                                                val content = XmlHelper.readText(parser).trim()
                                                // An "onscreen" numbering replaces whatever was found earlier
                                                if (episodeNumInfo == null || system == "onscreen") {
                                                    episodeNumInfo = content
                                                }
                                            }
                                            else -> XmlHelper.skipElement(parser)
                                        }
                                    }
                                }
                                // A programme whose start is null emits nothing, even though its
                                // children were consumed.
                                start?.let {
                                    // Missing or non-positive duration defaults to one hour
                                    val finalStop = stop?.takeIf { s -> s > it } ?: (it + 3600000)
                                    // Fields were trimmed, so whitespace-only text becomes empty
                                    // and then null here. A missing or empty title becomes a dash.
                                    yield(
                                        ProgrammeInfo(
                                            channelId, it, finalStop,
                                            title?.ifEmpty { null } ?: "—",
                                            episodeInfo?.ifEmpty { null },
                                            description?.ifEmpty { null },
                                            category?.ifEmpty { null },
                                            programIcon,
                                            episodeNumInfo?.ifEmpty { null }
                                        )
                                    )
                                }
                            } else {
                                // This skips the programme element, including its children, since
                                // only its start tag has been read.
                                XmlHelper.skipElement(parser)
                            }
                        }
                    }
                }
            }
            // After an inner loop this moves past the element's end tag. Otherwise it descends
            // into or past the current event.
            eventType = parser.next()
        }
    }
}
