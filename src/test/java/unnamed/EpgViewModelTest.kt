/*
 * Lists the programme guide of the active source through EpgViewModel over the programs table:
 * the guide's channels are those with a guide id, and a channel's programmes are those of the
 * guide's 48-hour window, in order of start, with one from before the window left out.
 */
package unnamed

import androidx.room.Room
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.Program
import app.fenrivan.core.model.SourceType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EpgViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
    private val store = SettingsStore(app)

    @After
    fun close() = db.close()

    @Test
    fun listsAChannelsProgrammes() {
        val hour = 3_600_000L
        // Integer division then multiplication rounds the clock down to a whole hour, so 10:37
        // becomes 10:00 and every programme below starts and ends on the hour.
        val now = System.currentTimeMillis() / hour * hour
        val id = runBlocking {
            val id = db.sourceDao.insert(SourceEntity(name = "Home", type = SourceType.M3U_URL, url = "http://127.0.0.1/tv.m3u", createdAt = 1L))
            // Only A carries a guide id ("a.tv"), so B is expected to be missing from the guide's
            // channels.
            db.channelDao.insertAll(listOf(
                ChannelEntity("$id:A", id, "A", "http://127.0.0.1/A.ts", null, null, "a.tv", 1, null, null, null, null, null, 0, 1L),
                ChannelEntity("$id:B", id, "B", "http://127.0.0.1/B.ts", null, null, null, 2, null, null, null, null, null, 1, 1L),
            ))
            // Old film runs from 30 to 29 hours before now, so it falls before the window. Morning
            // ends exactly at now but is still expected in the list. Tomorrow starts 20 hours
            // ahead.
            val shows = listOf("Old film" to now - 30 * hour, "Morning" to now - hour, "Noon" to now, "Tomorrow" to now + 20 * hour)
            // Every show is tied to guide id "a.tv" and lasts one hour.
            db.programDao.insertAll(shows.map { (title, start) -> ProgrammeEntity(0L, id, "a.tv", start, start + hour, title, null, null, null, 1L) })
            store.setActiveSourceId(id)
            id
        }
        val model = EpgViewModel(store, ChannelRepository(db, store), ChannelNumberAssignments(app), app)
        // Collects epgState on the main scope for the length of the test, so the value read below
        // has an active subscriber. The job is cancelled at the end.
        val job = MainScope().launch { model.epgState.collect {} }

        // Waits until the state is a non-empty list.
        val channels = LocalStream.await { (model.epgState.value as List<*>).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("A"), channels.map { (it as Channel).name })
        val programmes = runBlocking { model.loadEpgPrograms(channels[0] as Channel) }
        assertEquals(listOf("Morning", "Noon", "Tomorrow"), programmes.map { (it as Program).title })
        job.cancel()
    }
}
