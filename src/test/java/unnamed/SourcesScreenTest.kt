/*
 * The start with no source stored, as the app runs it (LumenApp and MainActivity): the sources
 * screen shows the chooser that SourceTypePicker draws, and choosing the playlist address opens the
 * add-source form of that kind; once a source is stored, the screen lists it in a row that
 * SourceListItemLambda draws, whose buttons the remote reaches with right from the row; a panel that
 * opens or closes gives the focus to its first item; an Xtream source's row shows its account
 * (ScreenContent kind 8).
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.fenrivan.LumenApp
import app.fenrivan.MainActivity
import app.fenrivan.Launcher
import app.fenrivan.R
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.SourceType
import app.fenrivan.navigation.SourcesRoute
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.DateFormat
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking

/**
 * This qualifier gives a 960 by 540 dp landscape screen in television UI mode.
 */
private const val TELEVISION = "w960dp-h540dp-land-television"

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SourcesScreenTest {
    /**
     * The activity is created only on first use, so tests that start through Launcher never create
     * this one. setup() takes it through create, start and resume.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun chooserOpensThePlaylistAddressForm() {
        val urlType = activity.getString(R.string.source_type_m3u_url)
        // The chooser is showing once both the playlist-address and the free-source labels are on
        // screen.
        await { urlType in screen() && activity.getString(R.string.source_type_free) in screen() }
        press(urlType)
        await { activity.getString(R.string.import_action) in screen() }
        // The Xtream label is gone, so the form has replaced the chooser.
        assertTrue(activity.getString(R.string.source_type_xtream) !in screen())
    }

    @Test
    fun storedSourceIsListed() {
        await { activity.getString(R.string.source_type_free) in screen() }
        val graph = (activity.application as LumenApp).generatedComponent() as AppComponentImpl
        // The source is added through the app's own repository, so the open screen switches from
        // the chooser to the titled list.
        runBlocking { graph.sourceRepositoryProvider.get().addM3uSource("Sala", "http://127.0.0.1:9/sala.m3u", null) }
        await { "Sala" in screen() && activity.getString(R.string.sources_title) in screen() }
    }

    @Test
    @Config(qualifiers = TELEVISION)
    fun rightReachesTheRowButtons() {
        val tv = listOnTelevision()
        // The right key is pressed on the row, which listOnTelevision waits to have focus. The
        // dump must then show the refresh button's description as the focused node.
        Launcher.perform(tv, "right")
        val dump = LocalStream.until(tv) { "focused=true\n  desc=[${tv.getString(R.string.sources_refresh)}]" in it }
        assertTrue(dump, "focused=true\n  desc=[${tv.getString(R.string.sources_refresh)}]" in dump)
    }

    @Test
    @Config(qualifiers = TELEVISION)
    fun panelsTakeTheFocus() {
        val tv = listOnTelevision()
        // Up followed by enter opens the chooser, whose Xtream option must take the focus. Back
        // closes the chooser and returns the focus to the Sala row.
        Launcher.perform(tv, "up")
        Launcher.perform(tv, "enter")
        val chooser = LocalStream.until(tv) { "focused=true\n  text=[${tv.getString(R.string.source_type_xtream)}]" in it }
        assertTrue(chooser, "focused=true\n  text=[${tv.getString(R.string.source_type_xtream)}]" in chooser)
        Launcher.perform(tv, "back")
        val list = LocalStream.until(tv) { "focused=true\n  text=[Sala]" in it }
        assertTrue(list, "focused=true\n  text=[Sala]" in list)
    }

    /** The sources screen with one playlist stored, opened from home as on a television (the Launcher's start). */
    private fun listOnTelevision(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The row is written through a separate Room instance on lumen.db, which is closed before
        // the app starts, so the app finds the source at launch.
        val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
        runBlocking { db.getSourceDao().insert(SourceEntity(name = "Sala", type = SourceType.M3U_URL, url = "http://127.0.0.1:9/sala.m3u", createdAt = 0L)) }
        db.close()
        val tv = Launcher.start()
        // Navigation waits until the app's nav controller exists, and the helper returns only once
        // the Sala row has the focus.
        LocalStream.await { LocalStream.navController(tv) }.navigate(SourcesRoute)
        LocalStream.until(tv) { "focused=true\n  text=[Sala]" in it }
        return tv
    }

    @Test
    fun xtreamRowShowsItsAccount() {
        await { activity.getString(R.string.source_type_free) in screen() }
        val graph = (activity.application as LumenApp).generatedComponent() as AppComponentImpl
        // The value is stored as expiresAt and shown through the default date format. The
        // connections label is checked with the arguments 0 and 1, against the maxConnections of
        // 1.
        val expired = 1609459200000L
        runBlocking {
            graph.databaseProvider.get().getSourceDao().insert(SourceEntity(name = "Conta", type = SourceType.XTREAM,
                url = "http://127.0.0.1:9", createdAt = 0L, expiresAt = expired, isTrial = true, maxConnections = 1))
        }
        await { activity.getString(R.string.source_trial) in screen() }
        val expiry = activity.getString(R.string.source_expires, DateFormat.getDateInstance().format(Date(expired)))
        assertTrue(expiry in screen() && activity.getString(R.string.source_connections, 0, 1) in screen())
    }

    /**
     * Each of the 100 rounds advances the main looper's clock by 50 ms before testing the
     * condition, about 5 s in all. On failure the error carries the screen's text.
     */
    private fun await(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
        }
        throw AssertionError(screen())
    }

    private fun press(text: String) {
        // The helper clicks the first clickable node whose joined text contains the label, and it
        // calls the semantics action rather than sending a touch.
        val node = nodes(root().semanticsOwner.rootSemanticsNode).first {
            SemanticsActions.OnClick in it.config && text in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString()
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The unmerged tree gives each node's text its own line. Nodes with no text add empty lines.
     */
    private fun screen(): String = nodes(root().semanticsOwner.unmergedRootSemanticsNode)
        .joinToString("\n") { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * The search is depth-first and returns the first view that is a compose root. Leaves throw,
     * runCatching turns those throws into nulls, and firstNotNullOf throws if no child has a root.
     */
    private fun root(view: View = activity.window.decorView): RootForTest = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }
}
