/*
 * Fills the database of a source through the DAOs (a live category with two channels, one of them a
 * favorite and the other just played, two movies, one of them stopped half-way), makes it the
 * active source and reads the home rows the home view model builds from them.
 */
package unnamed

import android.os.Looper
import androidx.room.Room
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @Test
    fun homeRowsShowFavoritesHistoryAndNewMovies() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(context, LumenDatabase::class.java, "lumen.db").build()
        val settings = SettingsStore(context)
        val id = runBlocking {
            val id = db.sourceDao.insert(SourceEntity(name = "Home", type = SourceType.M3U_URL, url = "http://127.0.0.1/tv.m3u", createdAt = 1L))
            db.categoryDao.insertAll(listOf(CategoryEntity(id, ContentType.LIVE, "News", "News", 0, 5L)))
            db.channelDao.insertAll(listOf("One", "Two").mapIndexed { i, name ->
                ChannelEntity("$id:$name", id, name, "http://127.0.0.1/$i.ts", null, "News", null, i + 1, null, null, null, null, null, i, 5L)
            })
            // Newer's 200L against Older's 100L goes with the expected order Newer, Older below.
            // Only Older has the poster "old.png".
            db.movieDao.insertAll(listOf(
                MovieEntity("$id:old", id, null, "Older", "http://127.0.0.1/old.mp4", "old.png", null, null, null, 100L, null, 0, 5L),
                MovieEntity("$id:new", id, null, "Newer", "http://127.0.0.1/new.mp4", null, null, null, null, 200L, null, 1, 5L),
            ))
            // Marks One as a live favorite, which feeds the favorites row.
            ContentSyncer.syncContent(db.favoriteDao, ContentType.LIVE, "$id:One", id, 10L)
            // A play of Two, which feeds the recent row.
            db.favoriteDao.recordPlay(SourceSelectorRecord("$id:Two", id, "Two", 20L))
            // 60_000 of 120_000 gives the 0.5f progress expected for Older in the continue row.
            db.favoriteDao.upsertHistory(ChannelRecord(ContentType.MOVIE, "$id:old", id, 60_000L, 120_000L, 30L, null))
            settings.setActiveSourceId(id)
            id
        }
        // Built directly from its repositories rather than through DI. RemoteApi gets a plain
        // OkHttpClient.
        val model = HomeViewModel(ChannelRepository(db, settings), MediaRepository(db, RemoteApi(OkHttpClient(), settings)), settings)
        var state = model.state.value
        // The recent and continue rows can fill after loaded turns true, so the loop waits for all
        // three. It runs up to 300 rounds of 10 ms on the main looper plus a 10 ms sleep. If the
        // loop runs out, the assertions check the last state read.
        for (i in 0 until 300) {
            state = model.state.value
            if (state.loaded && state.recentItems.isNotEmpty() && state.continueItems.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals(listOf("One"), state.favoriteItems.map { it.name })
        assertEquals(listOf("Two"), state.recentItems.map { it.name })
        assertEquals(listOf("Newer", "Older"), state.newMovies.map { it.name })
        // The continue item carries the movie's poster, "old.png".
        assertEquals(listOf(ContinueItem(ContentType.MOVIE, "$id:old", "Older", "old.png", 0.5f)), state.continueItems)
        // Both channels sit in the one News category.
        assertEquals(listOf("News" to 2), state.categories.map { it.group.key to it.channels.size })
        // The data holds no radio favorite, no country-coded category and no series, so the sum of
        // zero checks that all three are empty.
        assertEquals(0, state.radioFavoriteItems.size + state.liveCountries.size + state.newSeries.size)
        db.close()
    }
}
