/*
 * The series details screen as the program joins it: the app starts with an Xtream source on the
 * stand-in server (stubs/xtream), syncs it, and home's new series row opens the series. The screen
 * (LambdaBlock's series list) shows the series' plot and cast, its season tabs and the episodes of
 * the season last watched with their progress, and its play button, focused, offers the episode
 * after the last one watched to its end; another season's tab shows that season's episodes, and an
 * episode opens the VOD player on it.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.toRoute
import androidx.room.Room
import app.fenrivan.Launcher
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import app.fenrivan.navigation.VodPlayerRoute
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class SeriesDetailScreenTest {
    private val stub = XtreamStub.start(0, Path.of("stubs/xtream/data.json"))

    @After
    fun close() = stub.stop()

    @Test
    fun seasonsEpisodesAndAnEpisodeOpened() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(context, LumenDatabase::class.java, "lumen.db").build()
        val id = runBlocking {
            val id = db.sourceDao.insert(SourceEntity(name = "Stub", type = SourceType.XTREAM, url = "http://127.0.0.1:${stub.port()}", username = "demo", password = "demo123", createdAt = 1L))
            // The second episode of season 1 was watched to its end.
            db.favoriteDao.upsertHistory(ChannelRecord(ContentType.EPISODE, "$id:e:3012", id, 2_640_000L, 2_640_000L, 1L, "$id:s:301"))
            SettingsStore(context).setActiveSourceId(id)
            id
        }
        db.close()
        val activity = Launcher.start()
        click(activity, "Harbour Lights")
        var screen = LocalStream.await { Launcher.dump(activity).takeIf { "text=[100% assistido]" in it } }
        for (text in listOf("Harbour Lights", "Mystery", "A small town keeps a secret.", "Temporada 1", "Temporada 2", "E1  Arrival", "100% assistido")) {
            assertTrue("$text missing from\n$screen", "text=[$text]" in screen)
        }
        // With no episode to resume, the play button offers the one after the last watched.
        assertTrue(screen, "focused=true\n  text=[Próximo: T2 E1]" in screen)

        click(activity, "Temporada 2")
        screen = LocalStream.await { Launcher.dump(activity).takeIf { "text=[E1  Return]" in it } }
        assertFalse(screen, "text=[E1  Arrival]" in screen)

        click(activity, "E1  Return")
        val route = LocalStream.await { LocalStream.navController(activity)?.currentBackStackEntry?.takeIf { it.destination.route?.contains("VodPlayerRoute") == true } }
            .toRoute<VodPlayerRoute>()
        assertEquals(Triple(ContentType.EPISODE, "$id:e:3021", "Return"), Triple(route.type, route.id, route.title))
    }

    /** Clicks the first node on screen whose text is the given one, once it is there. */
    private fun click(activity: Activity, text: String) {
        val node = LocalStream.await { roots(activity).firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode, text) } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && SemanticsActions.OnClick in it.config }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }

    private fun roots(activity: Activity): List<RootForTest> =
        generateSequence(listOf(activity.window.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<RootForTest>().toList()
}
