/*
 * Opens the live player from the running app: MainActivity's navigation host shows PlayerRoute,
 * whose screen (DpadKeyHandler.PlayerContent) gets ChannelListViewModel from the DI graph and
 * plays the route's channel from a stream served on this machine. The remote's channel-down key
 * zaps to the next channel, typed digits pick the channel that carries the number, and Back
 * leaves the player.
 */
package unnamed

import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.room.Room
import app.fenrivan.MainActivity
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import app.fenrivan.navigation.PlayerRoute
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val stream = LocalStream()

    @After
    fun close() = stream.close()

    @Test
    fun playsZapsTakesANumberAndLeaves() {
        // Channels A, B and C numbered 101 to 103, each on its own stream.
        val id = runBlocking {
            val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
            val id = db.sourceDao.insert(SourceEntity(name = "Home", type = SourceType.M3U_URL, url = "${stream.base}/tv.m3u", createdAt = 1L))
            db.categoryDao.insertAll(listOf(CategoryEntity(id, ContentType.LIVE, "news", "News", 0, 1L)))
            db.channelDao.insertAll(listOf("A", "B", "C").mapIndexed { i, name ->
                ChannelEntity("$id:$name", id, name, "${stream.base}/live/$name.ts", null, "news", null, 101 + i, null, null, null, null, null, i, 1L)
            })
            SettingsStore(app).setActiveSourceId(id)
            db.close()
            id
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val controller = LocalStream.await { navController(activity)?.takeIf { it.currentDestination != null } }
        controller.navigate(PlayerRoute("$id:A", "news"))
        val entry = LocalStream.await { controller.currentBackStackEntry?.takeIf { it.destination.route?.contains("PlayerRoute") == true } }
        val model = ViewModelProvider(entry.viewModelStore, activity.defaultViewModelProviderFactory, entry.defaultViewModelCreationExtras)[ChannelListViewModel::class.java]
        LocalStream.await { LocalStream.playing(model.currentPlayer.value, "${stream.base}/live/A.ts") }

        press(activity, KeyEvent.KEYCODE_CHANNEL_DOWN)
        LocalStream.await { LocalStream.playing(model.currentPlayer.value, "${stream.base}/live/B.ts") }

        press(activity, KeyEvent.KEYCODE_1)
        press(activity, KeyEvent.KEYCODE_0)
        press(activity, KeyEvent.KEYCODE_3)
        LocalStream.await { LocalStream.playing(model.currentPlayer.value, "${stream.base}/live/C.ts") }

        press(activity, KeyEvent.KEYCODE_BACK)
        LocalStream.await { controller.currentDestination?.takeIf { it.route?.contains("PlayerRoute") == false } }
    }

    private fun press(activity: MainActivity, code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    private fun navController(activity: MainActivity): NavHostController? {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return null
        val wrapped = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(root) ?: return null
        val original = wrapped.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(wrapped)
        return find((original.javaClass.getMethod("getSlotTable\$runtime").invoke(original) as CompositionData).compositionGroups)
    }

    private fun find(groups: Iterable<CompositionGroup>): NavHostController? {
        for (group in groups) {
            group.data.firstOrNull { it is NavHostController }?.let { return it as NavHostController }
            find(group.compositionGroups)?.let { return it }
        }
        return null
    }
}
