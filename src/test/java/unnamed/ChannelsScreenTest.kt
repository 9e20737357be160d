/*
 * Draws the live channels screen of a source with two categories: the menu lists them with their
 * counts beside the channels, and picking a channel's star card makes it a favorite, which the
 * menu's favorites count and the star then show.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class ChannelsScreenTest {

    @Test
    fun listsCategoriesAndMarksAFavorite() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
        val settings = SettingsStore(app)
        runBlocking {
            val id = db.sourceDao.insert(SourceEntity(name = "Home", type = SourceType.M3U_URL, url = "http://127.0.0.1/tv.m3u", createdAt = 1L))
            db.categoryDao.insertAll(listOf("News", "Sport").mapIndexed { i, name -> CategoryEntity(id, ContentType.LIVE, "c$i", name, i, 1L) })
            db.channelDao.insertAll(listOf("One", "Two").mapIndexed { i, name ->
                ChannelEntity("$id:$i", id, name, "http://127.0.0.1/$i.ts", null, "c$i", null, i + 1, null, null, null, null, null, i, 1L)
            })
            settings.setActiveSourceId(id)
        }
        val model = LiveDependencies(ChannelRepository(db, settings), settings)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        ChannelsScreenHost.show(activity, model)
        val nodes = await(activity) { texts -> "Two" in texts }
        assertTrue(nodes.map(::text).toString(), listOf("News", "Sport", "One", "Two", "☆").all { it in nodes.map(::text) })

        // The first star card is One's; the favorites entry counts it.
        nodes.first { text(it) == "☆" }.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        val texts = await(activity) { texts -> "★" in texts }.map(::text)
        assertTrue(texts.toString(), "★" in texts && texts[texts.indexOf("Favoritos") + 1] == "1 canais")
        db.close()
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""

    /** The semantics nodes on screen once done holds for their texts (or after about 6 s). */
    private fun await(activity: ComponentActivity, done: (List<String>) -> Boolean): List<SemanticsNode> {
        var nodes = emptyList<SemanticsNode>()
        for (i in 0 until 200) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
            nodes = ArrayList<SemanticsNode>().also { collect(activity.window.decorView, it) }
            if (done(nodes.map(::text))) break
        }
        return nodes
    }

    private fun collect(view: View, out: MutableList<SemanticsNode>) {
        if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun walk(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        out.add(node)
        node.children.forEach { walk(it, out) }
    }
}
