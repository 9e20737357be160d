/*
 * Checks the catch-up URLs that ChannelRepository asks CatchupUrlBuilder for: an Xtream timeshift
 * path rebuilt from the live URL, and a catchup source whose placeholders take the window's times.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import app.fenrivan.core.model.Channel;
import org.junit.Test;

public class CatchupUrlBuilderTest {
    private static final long START = 1_700_000_000_000L; // 2023-11-14 22:13:20 UTC

    private static String url(String streamUrl, String type, String source) {
        Channel channel = new Channel("1", 1L, "RTP 1", streamUrl, null, null, null, null, type, 3, source, null, null, false, null);
        return CatchupUrlBuilder.buildCatchupUrl(channel, START, START + 3_600_000L, START + 7_200_000L, null);
    }

    @Test
    public void buildsXtreamAndTemplateUrls() {
        assertEquals("http://h:8080/timeshift/u/p/60/2023-11-14:22-13/42.ts", url("http://h:8080/u/p/42.ts", "xc", null));
        assertEquals("http://a/2023/x?s=1700000000&d=3600", url("http://h/live.m3u8", "default", "http://a/{Y}/x?s=${start}&d={duration}"));
    }
}
