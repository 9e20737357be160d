/*
 * Reads a small XMLTV guide through XmltvFeedParser with the guide sync's kind of filter, which
 * keeps the programmes of known channels: channels and programmes come out in document order, and
 * the programme of an unknown channel is skipped whole. Robolectric supplies the platform's pull
 * parser, which needs the Android runtime.
 */
package unnamed

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XmltvFeedParserTest {

    @Test
    fun readsChannelsAndFilteredProgrammes() {
        val guide = """
            <?xml version="1.0" encoding="UTF-8"?>
            <tv>
              <channel id="a"><display-name>Alpha</display-name><display-name> </display-name><icon src="http://i/a.png"/></channel>
              <channel id="b"><display-name>Beta &amp; Co</display-name></channel>
              <programme start="20240101120000 +0000" stop="20240101130000 +0000" channel="a">
                <title>News</title><sub-title>Late</sub-title><desc>Daily</desc><category>Info</category>
                <episode-num system="xmltv_ns">0.1.</episode-num><episode-num system="onscreen">S1E2</episode-num>
              </programme>
              <programme start="20240101120000 +0000" stop="20240101130000 +0000" channel="c"><title>Other</title></programme>
              <programme start="20240101130000 +0100" channel="b"><title> </title></programme>
            </tv>
        """.trimIndent()
        val known = setOf("a", "b")
        val noon = 1_704_110_400_000L // 2024-01-01 12:00 UTC

        val events = XmltvFeedParser(XmlHelper(), Buffer().writeUtf8(guide)) { it in known }.entries().toList()

        assertEquals(
            listOf(
                XmltvChannel("a", listOf("Alpha"), "http://i/a.png"),
                XmltvChannel("b", listOf("Beta & Co"), null),
                ProgrammeInfo("a", noon, noon + 3_600_000, "News", "Late", "Daily", "Info", null, "S1E2"),
                ProgrammeInfo("b", noon, noon + 3_600_000, "—", null, null, null, null, null),
            ),
            events
        )
    }
}
