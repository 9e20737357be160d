/*
 * The start with no source stored, as the app runs it (LumenApp and MainActivity): the sources
 * screen shows the chooser that SourceTypePicker draws, and choosing the playlist address opens the
 * add-source form of that kind; once a source is stored, the screen lists it in a row that
 * SourceListItemLambda draws.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.fenrivan.LumenApp
import app.fenrivan.MainActivity
import app.fenrivan.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SourcesScreenTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun chooserOpensThePlaylistAddressForm() {
        val urlType = activity.getString(R.string.source_type_m3u_url)
        await { urlType in screen() && activity.getString(R.string.source_type_free) in screen() }
        press(urlType)
        await { activity.getString(R.string.import_action) in screen() }
        assertTrue(activity.getString(R.string.source_type_xtream) !in screen())
    }

    @Test
    fun storedSourceIsListed() {
        await { activity.getString(R.string.source_type_free) in screen() }
        val graph = (activity.application as LumenApp).generatedComponent() as AppComponentImpl
        runBlocking { graph.sourceRepositoryProvider.get().addM3uSource("Sala", "http://127.0.0.1:9/sala.m3u", null) }
        await { "Sala" in screen() && activity.getString(R.string.sources_title) in screen() }
    }

    private fun await(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
        }
        throw AssertionError(screen())
    }

    private fun press(text: String) {
        val node = nodes(root().semanticsOwner.rootSemanticsNode).first {
            SemanticsActions.OnClick in it.config && text in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString()
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun screen(): String = nodes(root().semanticsOwner.unmergedRootSemanticsNode)
        .joinToString("\n") { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View = activity.window.decorView): RootForTest = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }
}
