/*
 * Reads a small playlist through M3uParser as a sequence body, the way the playlist sync iterates
 * it: the #EXTM3U header goes to the sink, and each stream URL yields one entry built from the
 * directives before it.
 */
package unnamed

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class M3uParserTest {

    @Test
    fun readsEntriesAndHeader() {
        val playlist = """
            |${'\uFEFF'}#EXTM3U url-tvg="http://epg/guide.xml"
            |#EXTINF:-1 tvg-id="news.uk" tvg-logo="http://l/n.png" group-title="News, World" tvg-chno="7" catchup-days="3",BBC News
            |http://s/1.ts
            |#EXTINF:10.7,Movie
            |#EXTGRP:Films
            |#EXTVLCOPT:http-user-agent=VLC/3
            |#EXTVLCOPT:http-referrer=http://ref
            |http://s/2.mp4|Referer=http://pipe
            |http://s/path/3.m3u8
            |""".trimMargin()
        val headers = mutableListOf<PlaylistStart>()
        @Suppress("UNCHECKED_CAST")
        val body = M3uParser(Buffer().writeUtf8(playlist), { headers += it }, ParseHandler(), null)
            as suspend SequenceScope<M3uEntry>.() -> Unit
        val (news, movie, bare) = sequence(body).toList()

        assertEquals(listOf(PlaylistStart(mapOf("url-tvg" to "http://epg/guide.xml"))), headers)
        assertEquals(
            listOf("BBC News", "http://s/1.ts", -1L, "news.uk", "http://l/n.png", 7, "News, World", 3),
            with(news) { listOf(name, url, duration, tvgId, logo, channelNumber, group, catchupDays) }
        )
        assertEquals(
            listOf("Movie", "http://s/2.mp4", 10L, "Films", "VLC/3", "http://pipe"),
            with(movie) { listOf(name, url, duration, group, userAgent, referrer) }
        )
        assertEquals(M3uEntry("3.m3u8", "http://s/path/3.m3u8", -1L, null, null, null, null, null, null, null, null, null, null, emptyMap()), bare)
    }
}
