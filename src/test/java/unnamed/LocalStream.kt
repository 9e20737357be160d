/*
 * What the player tests share: a half second of AAC in MPEG-TS (tone.ts) served from this machine
 * for any path ending in .ts, with each request's path and query kept; an AAC codec that takes its
 * input and gives silence for each frame (so the player's clock moves), standing in for the
 * device's, which Robolectric lacks; and a wait that
 * runs the main looper until a condition holds. LocalFiles serves text files (playlists, guides)
 * by path, which a test may change between requests. navController finds MainActivity's navigation
 * controller in the activity's composition. storeLiveSource stores an M3U source whose live
 * categories c0, c1, ... each hold one channel.
 */
package unnamed

import android.app.Activity
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Looper
import android.view.Surface
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.navigation.NavHostController
import app.fenrivan.Launcher
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/** A source "Home" with one live category per row (key c<i>, named by the row's first) holding one channel (named by its second). */
suspend fun LumenDatabase.storeLiveSource(rows: List<Pair<String, String>>): Long {
    val id = sourceDao.insert(SourceEntity(name = "Home", type = SourceType.M3U_URL, url = "http://127.0.0.1/tv.m3u", createdAt = 1L))
    categoryDao.insertAll(rows.mapIndexed { i, row -> CategoryEntity(id, ContentType.LIVE, "c$i", row.first, i, 1L) })
    channelDao.insertAll(rows.mapIndexed { i, row ->
        ChannelEntity("$id:$i", id, row.second, "http://127.0.0.1/$i.ts", null, "c$i", null, i, null, null, null, null, null, i, 1L)
    })
    return id
}

class LocalStream : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    private val ts = LocalStream::class.java.getResourceAsStream("/tone.ts")!!.use { it.readBytes() }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            val found = exchange.requestURI.path.endsWith(".ts")
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) ts.size.toLong() else -1)
            if (found) exchange.responseBody.write(ts)
            exchange.close()
        }
        start()
    }
    val base = "http://127.0.0.1:${server.address.port}"

    init {
        addStandInDecoder()
    }

    override fun close() = server.stop(0)

    companion object {
        fun addStandInDecoder() {
            val aac = MediaFormat().apply { setString(MediaFormat.KEY_MIME, "audio/mp4a-latm") }
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).build()).build())
            ShadowMediaCodec.addDecoder("test.aac", ShadowMediaCodec.CodecConfig(100_000, 100_000, object : ShadowMediaCodec.CodecConfig.Codec {
                // An AAC frame stands for 1024 samples a channel: that much 16-bit silence.
                var frame = 2048
                override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
                    frame = 2048 * format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                }
                override fun process(input: ByteBuffer, output: ByteBuffer) {
                    if (input.hasRemaining()) output.put(ByteArray(frame))
                    input.position(input.limit())
                }
            }))
        }

        fun <T> await(read: () -> T?): T {
            repeat(1000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                read()?.let { return it }
                Thread.sleep(5)
            }
            throw AssertionError("not reached")
        }

        /** The holder once it plays, past buffering, a stream whose url starts with the given one. */
        fun playing(holder: MediaPlayerHolder?, url: String): MediaPlayerHolder? = holder?.takeIf {
            val state = it.playbackStateFlow.value as PlaybackState
            it.mediaItem?.url?.startsWith(url) == true && state.playing && !state.buffering
        }

        /** The launcher's dump of the activity's windows once [done] holds for it, or the last one after ten seconds. */
        fun until(activity: Activity, done: (String) -> Boolean): String {
            var screen = ""
            for (i in 0 until 40) {
                screen = Launcher.dump(activity)
                if (done(screen)) break
                Launcher.settle(250)
            }
            return screen
        }

        /** Moves the focus with the remote to the card that shows [text]: along a row, and down when the row ends. */
        fun focus(activity: Activity, text: String) {
            var last: String? = null
            for (i in 0 until 30) {
                val focused = Launcher.dump(activity).lines().let { lines -> lines.indexOfFirst { "focused=true" in it }.let { lines.getOrNull(it + 1) ?: "" } }
                if ("[$text]" in focused) return
                Launcher.perform(activity, if (focused == last || focused.isEmpty()) "down" else "right")
                Launcher.settle(300)
                last = focused
            }
        }

        /** The activity's navigation controller, found in its composition's slot table, once it has a current destination. */
        fun navController(activity: Activity): NavHostController? {
            val root = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return null
            val wrapped = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(root) ?: return null
            val original = wrapped.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(wrapped)
            return find((original.javaClass.getMethod("getSlotTable\$runtime").invoke(original) as CompositionData).compositionGroups)
                ?.takeIf { it.currentDestination != null }
        }

        private fun find(groups: Iterable<CompositionGroup>): NavHostController? = groups.firstNotNullOfOrNull { group ->
            group.data.firstOrNull { it is NavHostController } as NavHostController? ?: find(group.compositionGroups)
        }
    }
}

class LocalFiles : AutoCloseable {
    val files = mutableMapOf<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]?.toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1L)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }
    val base = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)
}
