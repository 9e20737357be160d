/*
 * Opens a movie's details from the running app: with an Xtream source on the stand-in server
 * (stubs/xtream) stored, home shows its new movies; the remote control moves to a movie's card and
 * picks it, and the details screen (MovieDetailScreen over DispatchLambda's movie details case)
 * shows the title and the plot, director and cast the server's details give. The play button has
 * the focus; picking it opens the movie in the on-demand player.
 */
package unnamed

import app.fenrivan.Launcher
import app.fenrivan.LumenApp
import app.fenrivan.core.model.SourceType
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import xtream.XtreamStub

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h2400dp-television")
class MovieDetailScreenTest {
    private val stub = XtreamStub.start(0, Path.of("stubs/xtream/data.json"))
    private val db = ((RuntimeEnvironment.getApplication() as LumenApp).generatedComponent() as AppComponentImpl).databaseProvider.get()

    @After
    fun close() = stub.stop()

    @Test
    fun homeOpensAMovieWhosePlayButtonPlaysIt() {
        runBlocking {
            val id = db.sourceDao.insert(SourceEntity(name = "Stub", type = SourceType.XTREAM, url = "http://127.0.0.1:${stub.port()}", username = "demo", password = "demo123", createdAt = 1L))
            // The row the app's own sync of the source writes, stored before it runs.
            db.movieDao.insertAll(listOf(MovieEntity("$id:m:201", id, "201", "The Long Road", "http://127.0.0.1:9/201.mp4", null, "10", 7.4, 2021, 1L, null, 0, Long.MAX_VALUE)))
            SettingsStore(RuntimeEnvironment.getApplication()).setActiveSourceId(id)
        }
        val activity = Launcher.start()
        var screen = LocalStream.until(activity) { "text=[The Long Road]" in it }
        // Down goes from row to row, right along the new movies, until the movie's card has the focus.
        for (i in 0 until 15) {
            val focused = screen.lines().let { lines -> lines.indexOfFirst { "focused=true" in it }.let { lines.getOrNull(it + 1) ?: "" } }
            if ("The Long Road" in focused) break
            Launcher.perform(activity, if ("Laugh Track" in focused) "right" else "down")
            Launcher.settle(300)
            screen = Launcher.dump(activity)
        }
        Launcher.perform(activity, "enter")
        screen = LocalStream.until(activity) { "A driver crosses the country." in it }
        for (text in listOf("text=[The Long Road]", "text=[Direção: C. Director]", "text=[Elenco: A. Actor, B. Actor]", "text=[Assistir]")) {
            assertTrue("$text missing from\n$screen", text in screen)
        }
        Launcher.perform(activity, "enter")
        val route = LocalStream.await { LocalStream.navController(activity)?.currentDestination?.route?.takeIf { "VodPlayerRoute" in it } }
        assertTrue(route, "VodPlayerRoute" in route)
    }
}
