/*
 * Plays streams served from this machine through MediaPlayerHolder on the real ExoPlayer: a half
 * second of AAC in MPEG-TS reaches the ready and playing state with the channel's user agent and
 * referrer sent, and failing URLs are reported as PlaybackListener maps them. Robolectric has no
 * decoders, so an AAC codec that takes its input and gives no sound stands in for the device's.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerHolderTest {
    /**
     * Written by the server's handler thread and read by the test thread, so it needs a concurrent
     * map; it keeps only the headers of the latest request, whatever its path.
     */
    private final Map<String, String> headers = new ConcurrentHashMap<>();
    private HttpServer server;
    private MediaPlayerHolder holder;

    @Before
    public void setUp() throws Exception {
        MediaFormat aac = new MediaFormat();
        aac.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).build())
                .build());
        // Input and output buffers are 100,000 bytes each; the codec lambda moves the input's
        // position to its limit so every input buffer counts as consumed, and it writes nothing to
        // the output.
        ShadowMediaCodec.addDecoder("test.aac", new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> in.position(in.limit())));

        byte[] ts;
        // try-with-resources closes the stream once the whole TS file has been read into memory.
        try (InputStream in = getClass().getResourceAsStream("/tone.ts")) {
            ts = in.readAllBytes();
        }
        // Port 0 lets the system pick a free port, which url() reads back; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at the root catches every path, so a wrong path gets a 404 from here instead
        // of a missing route.
        server.createContext("/", exchange -> {
            // The headers are recorded before the path is checked, so the failure test sees the
            // 404 request's user agent too.
            headers.put("User-Agent", exchange.getRequestHeaders().getFirst("User-Agent"));
            // String.valueOf turns a missing Referer into the text "null", because
            // ConcurrentHashMap rejects null values.
            headers.put("Referer", String.valueOf(exchange.getRequestHeaders().getFirst("Referer")));
            boolean found = exchange.getRequestURI().getPath().equals("/live/tone.ts");
            // A length of -1 tells HttpServer that there is no response body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? ts.length : -1);
            if (found) {
                exchange.getResponseBody().write(ts);
            }
            exchange.close();
        });
        server.start();

        Context context = RuntimeEnvironment.getApplication();
        PlayerConfig config = new PlayerConfig(15000, DecoderMode.AUTO, true, null, false, AudioMode.OFF, ChannelRepositoryCall.OFF);
        holder = new MediaPlayerHolder(context, new ConfigFactory(context, new OkHttpClient()).config, config);
    }

    @After
    public void tearDown() {
        // The player is released before the server stops, so it does not keep requesting from a
        // closed port.
        holder.release();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Each round runs 10 ms of main-looper time and then sleeps 5 ms of real time, so the player's
     * loader threads can progress between rounds; after 1000 rounds, about 10 s of looper time,
     * the test fails.
     */
    private PlaybackState await(Predicate<PlaybackState> done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            PlaybackState state = (PlaybackState) holder.playbackStateFlow.getValue();
            if (done.test(state)) {
                return state;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("player state not reached");
    }

    @Test
    public void playsLocalStreamWithChannelHeaders() throws Exception {
        holder.prepareItem(new MediaItem2(url("/live/tone.ts"), "Tone", true, 0L, "TestAgent/1", "http://portal.test/", false));

        PlaybackState state = await(s -> s.playing && !s.buffering);
        assertFalse(state.ended);
        assertNull(state.errorMessage);
        assertTrue(state.audioOnly);
        assertEquals("TestAgent/1", headers.get("User-Agent"));
        assertEquals("http://portal.test/", headers.get("Referer"));
    }

    @Test
    public void reportsFailuresAsTheListenerMapsThem() throws Exception {
        // A 404 is a client error: no retry, the network reason is kept for display.
        holder.prepareItem(new MediaItem2(url("/live/missing.ts"), "Missing", true, 0L, null, null, false));
        PlaybackState notFound = await(s -> s.errorMessage != null);
        assertEquals(FailureReason.NETWORK, notFound.errorMessage);
        assertFalse(notFound.reconnecting);
        // The item gives no user agent, so the request carries this default string instead of a
        // channel one.
        assertEquals("FenriVan/1.0 (Linux; Android) ExoPlayer", headers.get("User-Agent"));

        // A refused connection is retried: the first retry is counted and scheduled.
        int port;
        // The socket only reserves a free port and is closed when the block ends, so nothing
        // listens there and the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        holder.prepareItem(new MediaItem2("http://127.0.0.1:" + port + "/live/tone.ts", "Gone", true, 0L, null, null, false));
        PlaybackState refused = await(s -> s.errorMessage != null);
        assertEquals(FailureReason.NETWORK, refused.errorMessage);
        assertTrue(refused.reconnecting);
        // The state is read at the first reported error, so exactly one retry has been counted.
        assertEquals(1, refused.retryCount);
    }
}
