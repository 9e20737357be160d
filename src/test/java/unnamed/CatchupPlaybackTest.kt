/*
 * Plays a past programme of a live channel through VodPlayerViewModel: the route carries the
 * channel and the programme's times, ChannelRepository.resolveChannelUrl asks CatchupUrlBuilder
 * for the channel's catch-up address, and the real player plays it from this machine.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * LocalStream serves the playlist and the stream from this machine and records each request path.
 * Both it and the database are closed after the test.
 */
@RunWith(RobolectricTestRunner::class)
class CatchupPlaybackTest {
    private val app = RuntimeEnvironment.getApplication()
    private val stream = LocalStream()
    private val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
    private val store = SettingsStore(app)

    @After
    fun close() {
        db.close()
        stream.close()
    }

    @Test
    fun playsThePastProgrammeFromItsCatchupUrl() {
        val id = runBlocking {
            val id = db.sourceDao.insert(SourceEntity(name = "Home", type = SourceType.M3U_URL, url = "${stream.base}/tv.m3u", createdAt = 1L))
            // The channel's stream lives under the local server, and its catch-up fields are set
            // so that a catch-up address can be built from it.
            db.channelDao.insertAll(listOf(ChannelEntity("$id:A", id, "A", "${stream.base}/live/A.ts", null, null, "a.tv", 1, "shift", 3, null, null, null, 0, 1L)))
            id
        }
        // The start is two hours ago, rounded down to a whole second, so start / 1000 is exact.
        // For example, 1_700_000_123_456 becomes 1_700_000_123_000, giving utc=1700000123. The
        // programme ends an hour later.
        val start = (System.currentTimeMillis() - 7_200_000L) / 1000 * 1000
        val route = mapOf("type" to ContentType.LIVE, "id" to "$id:A", "start" to start, "end" to start + 3_600_000L, "title" to "Evening news")
        val model = VodPlayerViewModel(SavedStateHandle(route), MediaRepository(db, RemoteApi(OkHttpClient(), store)), ChannelRepository(db, store),
            store, ConfigFactory(app, OkHttpClient()))

        // The expected address stops at "lutc=", and the request check below uses startsWith, so
        // nothing after "lutc=" is compared.
        val holder = LocalStream.await { LocalStream.playing(model.player.value, "${stream.base}/live/A.ts?utc=${start / 1000}&lutc=") }
        assertTrue(stream.requests.any { it.startsWith("/live/A.ts?utc=${start / 1000}&lutc=") })
        assertEquals("Evening news" to ContentType.LIVE, model.media.value?.title to model.media.value?.type)
        // The holder returned by the wait owns the player and is released here.
        holder.release()
    }
}
