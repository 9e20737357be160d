/*
 * Browses the movie catalog from the start: with a source's movies in three categories stored (one
 * hidden), home's Filmes card opens MoviesRoute, which lists the favorites, every category and the
 * visible categories with their counts, and every movie outside the hidden category. Choosing a
 * category keeps its movies alone, a search finds movies of any category, and a movie's card opens
 * its details.
 */
package unnamed

import android.app.Activity
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.navigation.toRoute
import app.fenrivan.Launcher
import app.fenrivan.LumenApp
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import app.fenrivan.navigation.MovieDetailRoute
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
class CatalogScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = ((app as LumenApp).generatedComponent() as AppComponentImpl).databaseProvider.get()

    @Test
    fun homeOpensTheMovieCatalogByCategory() {
        runBlocking {
            val id = db.sourceDao.insert(SourceEntity(name = "Stub", type = SourceType.XTREAM, url = "http://127.0.0.1:9", username = "demo", password = "demo", createdAt = 1L))
            db.categoryDao.insertAll(listOf(CategoryEntity(id, ContentType.MOVIE, "10", "Drama", 0, 1L), CategoryEntity(id, ContentType.MOVIE, "20", "Comédia", 1, 1L),
                CategoryEntity(id, ContentType.MOVIE, "30", "Adulto", 2, 1L)))
            db.movieDao.insertAll(listOf("The Long Road" to "10", "Quiet Water" to "10", "Laugh Track" to "20", "Locked Out" to "30").mapIndexed { i, (name, key) ->
                MovieEntity("$id:m:$i", id, "$i", name, "http://127.0.0.1:9/$i.mp4", null, key, null, 2020 + i, i.toLong(), null, i, Long.MAX_VALUE)
            })
            app.settingsDataStore.edit { it[stringSetPreferencesKey(SettingsStore.groupKey(id, "hidden", "MOVIE"))] = setOf("30") }
            SettingsStore(app).setActiveSourceId(id)
        }
        val activity = Launcher.start()
        LocalStream.until(activity) { "text=[Filmes]" in it }
        LocalStream.focus(activity, "Filmes")
        Launcher.perform(activity, "enter")
        var screen = LocalStream.until(activity) { "text=[Quiet Water]" in it }
        for (text in listOf("text=[Favoritos]", "text=[Todos]", "text=[Drama]", "text=[2]", "text=[Comédia]", "text=[The Long Road]", "text=[Laugh Track]")) {
            assertTrue("$text missing from\n$screen", text in screen)
        }
        assertFalse(screen, "Locked Out" in screen || "Adulto" in screen)
        LocalStream.focus(activity, "Comédia")
        Launcher.perform(activity, "enter")
        screen = LocalStream.until(activity) { "text=[Quiet Water]" !in it }
        assertTrue(screen, "text=[Laugh Track]" in screen && "text=[The Long Road]" !in screen)
        // Up reaches the search field: "Long" finds the movie of another category.
        Launcher.perform(activity, "up")
        Launcher.perform(activity, "text:Long")
        screen = LocalStream.until(activity) { "text=[The Long Road]" in it }
        assertTrue(screen, "text=[Laugh Track]" !in screen.substringAfter("text=[Long]"))
        Launcher.perform(activity, "down")
        LocalStream.focus(activity, "The Long Road")
        Launcher.perform(activity, "enter")
        val entry = LocalStream.await { LocalStream.navController(activity)?.currentBackStackEntry?.takeIf { "MovieDetailRoute" in it.destination.route.orEmpty() } }
        assertTrue(entry.arguments.toString(), entry.toRoute<MovieDetailRoute>().id.endsWith(":m:0"))
    }
}
