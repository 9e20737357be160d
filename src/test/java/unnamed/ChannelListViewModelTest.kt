/*
 * Plays live channels of a source through ChannelListViewModel on the real player, from streams
 * served on this machine: the route's channel plays, zapping forward plays the next one and
 * zapping back from the first wraps to the last; a typed number picks the channel that carries it
 * or the one the user gave it, and a number no channel has is refused.
 */
package unnamed

import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelListViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val stream = LocalStream()
    private val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
    private val store = SettingsStore(app)
    private val repository = ChannelRepository(db, store)
    private val assignments = ChannelNumberAssignments(app)

    // Channels A, B and C numbered 101 to 103, each on its own stream.
    private val id = runBlocking {
        val id = db.sourceDao.insert(SourceEntity(name = "Home", type = SourceType.M3U_URL, url = "${stream.base}/tv.m3u", createdAt = 1L))
        db.categoryDao.insertAll(listOf(CategoryEntity(id, ContentType.LIVE, "news", "News", 0, 1L)))
        db.channelDao.insertAll(listOf("A", "B", "C").mapIndexed { i, name ->
            ChannelEntity("$id:$name", id, name, "${stream.base}/live/$name.ts", null, "news", null, 101 + i, null, null, null, null, null, i, 1L)
        })
        store.setActiveSourceId(id)
        id
    }
    private val model = ChannelListViewModel(SavedStateHandle(mapOf("channelId" to "$id:A")), repository, store,
        ConfigFactory(app, OkHttpClient()), store, ChannelNumbering(assignments, repository, store))

    @After
    fun close() {
        model.currentPlayer.value?.release()
        db.close()
        stream.close()
    }

    private fun awaitPlaying(name: String) = LocalStream.await { LocalStream.playing(model.currentPlayer.value, "${stream.base}/live/$name.ts") }

    @Test
    fun playsAChannelAndZapsToTheNext() {
        awaitPlaying("A")
        assertEquals(listOf("A", "B", "C"), model.channelListFlow.value.channels.map { it.name })

        model.zapToIndex(model.channelListFlow.value.currentIndex + 1)
        assertEquals("B", model.channelListFlow.value.current()?.name)
        awaitPlaying("B")

        model.zapToIndex(-1)
        assertEquals("C", model.channelListFlow.value.current()?.name)
        awaitPlaying("C")
    }

    @Test
    fun numberEntryPicksAChannel() {
        awaitPlaying("A")
        assertNull(runBlocking { model.resolveChannel(103) })
        awaitPlaying("C")

        assignments.prefs.edit { putString("n7", "$id:B") }
        assignments.state.value = assignments.readAll()
        assertNull(runBlocking { model.resolveChannel(7) })
        awaitPlaying("B")

        assertEquals("", runBlocking { model.resolveChannel(999) })
        assertEquals("B", model.channelListFlow.value.current()?.name)
    }
}
