/*
 * Starts the app as Android does, with a source stored that has a favorite, a played channel, two
 * new movies and one of them half watched, and reads the home screen's rows from what the screen
 * shows: the first screen is home, with the continue, favorites, recent, new movies and category
 * rows and their items. A card of the live-by-country row opens live TV on that country.
 */
package unnamed

import android.app.Activity
import androidx.room.Room
import app.fenrivan.Launcher
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h2400dp-television")
class HomeScreenTest {

    @Test
    fun homeShowsTheRowsOfTheActiveSource() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(context, LumenDatabase::class.java, "lumen.db").build()
        runBlocking {
            val id = db.sourceDao.insert(SourceEntity(name = "Home", type = SourceType.M3U_URL, url = "http://127.0.0.1:9/tv.m3u", createdAt = 1L))
            db.categoryDao.insertAll(listOf(CategoryEntity(id, ContentType.LIVE, "News", "News", 0, 5L)))
            db.channelDao.insertAll(listOf("One", "Two").mapIndexed { i, name ->
                ChannelEntity("$id:$name", id, name, "http://127.0.0.1:9/$i.ts", null, "News", null, i + 1, null, null, null, null, null, i, 5L)
            })
            db.movieDao.insertAll(listOf(
                MovieEntity("$id:old", id, null, "Older", "http://127.0.0.1:9/old.mp4", null, null, null, null, 100L, null, 0, 5L),
                MovieEntity("$id:new", id, null, "Newer", "http://127.0.0.1:9/new.mp4", null, null, null, null, 200L, null, 1, 5L),
            ))
            ContentSyncer.syncContent(db.favoriteDao, ContentType.LIVE, "$id:One", id, 10L)
            db.favoriteDao.recordPlay(SourceSelectorRecord("$id:Two", id, "Two", 20L))
            db.favoriteDao.upsertHistory(ChannelRecord(ContentType.MOVIE, "$id:old", id, 60_000L, 120_000L, 30L, null))
            SettingsStore(context).setActiveSourceId(id)
        }
        db.close()
        val activity: Activity = Launcher.start()
        var screen = ""
        for (i in 0 until 20) {
            screen = Launcher.dump(activity)
            if ("text=[Newer]" in screen) break
            Launcher.settle(250)
        }
        for (text in listOf("Continuar assistindo", "Favoritos", "Vistos recentemente", "Filmes novos", "News", "One", "Two", "Newer", "Older")) {
            assertTrue("$text missing from\n$screen", "text=[$text]" in screen)
        }
    }

    @Test
    fun aCountryCardOpensLiveTvOnThatCountry() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(context, LumenDatabase::class.java, "lumen.db").build()
        runBlocking {
            val rows = listOf("PT | Noticias" to "RTP", "BR | Novelas" to "Globo", "ES | Deportes" to "Gol", "PT | Desporto" to "Sport", "Infantil" to "Kids")
            SettingsStore(context).setActiveSourceId(db.storeLiveSource(rows))
        }
        db.close()
        val activity: Activity = Launcher.start()
        LocalStream.until(activity) { "text=[Ao vivo por país]" in it }
        // Down from the hero's first card reaches the row's first country.
        Launcher.perform(activity, "down")
        LocalStream.focus(activity, "BR")
        Launcher.perform(activity, "enter")
        val screen = LocalStream.until(activity) { "text=[● BR]" in it }
        assertTrue(screen, "text=[● BR]" in screen && "text=[Globo]" in screen)
        assertFalse(screen, "text=[RTP]" in screen)
        // The uncoded categories' card has a name of its own.
        assertTrue(screen, "text=[Outros]" in screen)
    }
}
