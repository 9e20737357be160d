/*
 * Hands out a fresh pull parser for each XMLTV read and holds the element helpers the reader uses.
 * readText returns an element's text and leaves the parser on its end tag; skipElement steps over
 * an element and all its children. parseTimestamp turns an XMLTV time such as
 * "20240101120000 +0100" into epoch milliseconds, reads a missing offset as UTC and gives null for
 * anything it cannot read. emitEvents runs the XMLTV reader inside the caller's sequence, yielding
 * its channels and the programmes whose channel passes the filter.
 */
package unnamed

import android.util.Xml
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.util.Locale
import javax.inject.Provider
import okio.Source
import org.xmlpull.v1.XmlPullParser

class XmlHelper {

    val parserProvider: Provider<XmlPullParser> = Provider { Xml.newPullParser() }

    @Suppress("UNCHECKED_CAST")
    suspend fun SequenceScope<XmltvEvent>.emitEvents(source: Source, channelFilter: (String) -> Boolean) {
        yieldAll(XmltvFeedParser(this@XmlHelper, source, channelFilter).entries() as Sequence<XmltvEvent>)
    }

    companion object {
        fun readText(parser: XmlPullParser): String = parser.nextText()

        fun skipElement(parser: XmlPullParser) {
            var depth = 1
            while (depth > 0) {
                when (parser.next()) {
                    XmlPullParser.START_TAG -> depth++
                    XmlPullParser.END_TAG -> depth--
                }
            }
        }
    }
}

private val XMLTV_TIME = DateTimeFormatterBuilder().appendPattern("yyyyMMddHHmmss[ Z]")
    .parseDefaulting(ChronoField.OFFSET_SECONDS, 0).toFormatter(Locale.US)

fun String?.parseTimestamp(): Long? = this?.let {
    try {
        OffsetDateTime.parse(it.trim(), XMLTV_TIME).toInstant().toEpochMilli()
    } catch (e: DateTimeParseException) {
        null
    }
}
