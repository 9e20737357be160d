/*
 * Opens the live player from the running app: MainActivity's navigation host shows PlayerRoute,
 * whose screen (DpadKeyHandler.PlayerContent) gets ChannelListViewModel from the DI graph and
 * plays the route's channel from a stream served on this machine. The remote's channel-down key
 * zaps to the next channel, typed digits pick the channel that carries the number, and Back
 * leaves the player. On a television the controls show the channel's programme on now, and the
 * remote's arrows and centre key reach their buttons: a track picked in the audio and subtitle
 * list goes into the player's track selection, the aspect button changes the video view's resize
 * mode, the play/pause button pauses and plays with its label following, and the
 * picture-in-picture button puts the activity in picture-in-picture.
 */
package unnamed

import android.view.KeyEvent
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController
import androidx.room.Room
import app.fenrivan.Launcher
import app.fenrivan.MainActivity
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import app.fenrivan.navigation.PlayerRoute
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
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
        val (activity, model, controller) = open()

        press(activity, KeyEvent.KEYCODE_CHANNEL_DOWN)
        LocalStream.await { LocalStream.playing(model.currentPlayer.value, "${stream.base}/live/B.ts") }

        press(activity, KeyEvent.KEYCODE_1)
        press(activity, KeyEvent.KEYCODE_0)
        press(activity, KeyEvent.KEYCODE_3)
        LocalStream.await { LocalStream.playing(model.currentPlayer.value, "${stream.base}/live/C.ts") }

        press(activity, KeyEvent.KEYCODE_BACK)
        LocalStream.await { controller.currentDestination?.takeIf { it.route?.contains("PlayerRoute") == false } }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun remoteReachesTracksAspectPlayPauseAndPictureInPicture() {
        val (activity, model, _) = open()
        val holder = model.currentPlayer.value!!
        // The controls show with the focus on their first button (the channel list); Info keeps
        // them up with the channel's card and its programme on now.
        keys(activity, "info")
        LocalStream.await { Launcher.dump(activity).takeIf { "Morning News" in it } }

        // The first arrow engages the controls, the next moves to the track button.
        keys(activity, "right", "right", "center")
        val audio = LocalStream.await { (holder.metadataFlow.value as PlaylistState).audioTracks.firstOrNull() }
        keys(activity, "center")
        LocalStream.await { holder.player.trackSelectionParameters.overrides[audio.group.mediaTrackGroup] }

        // Back on the controls: the channel list, the tracks, then the aspect button.
        keys(activity, "right", "right", "right", "center")
        LocalStream.await { model.aspectModeFlow.value.takeIf { it == AspectMode.FILL } }
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, playerView(activity.window.decorView)!!.resizeMode)

        // Past picture-in-picture, play/pause pauses and its label turns to play, then back.
        keys(activity, "right", "right", "center")
        LocalStream.await { Launcher.dump(activity).takeIf { "[Reproduzir]" in it && !(holder.playbackStateFlow.value as PlaybackState).playing } }
        keys(activity, "center")
        LocalStream.await { Launcher.dump(activity).takeIf { "[Pausar]" in it && (holder.playbackStateFlow.value as PlaybackState).playing } }

        keys(activity, "left", "center")
        assertTrue(activity.isInPictureInPictureMode)
    }

    /** Channels A, B and C numbered 101 to 103, each on its own stream, A with a programme on now; the player opened on A. */
    private fun open(): Triple<MainActivity, ChannelListViewModel, NavHostController> {
        val id = runBlocking {
            val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
            val id = db.sourceDao.insert(SourceEntity(name = "Home", type = SourceType.M3U_URL, url = "${stream.base}/tv.m3u", createdAt = 1L))
            db.categoryDao.insertAll(listOf(CategoryEntity(id, ContentType.LIVE, "news", "News", 0, 1L)))
            db.channelDao.insertAll(listOf("A", "B", "C").mapIndexed { i, name ->
                ChannelEntity("$id:$name", id, name, "${stream.base}/live/$name.ts", null, "news", name.lowercase(), 101 + i, null, null, null, null, null, i, 1L)
            })
            val now = System.currentTimeMillis()
            db.getProgramDao().insertAll(listOf(ProgrammeEntity(0, id, "a", now - 600_000, now + 1_800_000, "Morning News", null, null, null, now)))
            SettingsStore(app).setActiveSourceId(id)
            db.close()
            id
        }
        val activity = Launcher.start() as MainActivity
        val controller = LocalStream.await { LocalStream.navController(activity) }
        controller.navigate(PlayerRoute("$id:A", "news"))
        val entry = LocalStream.await { controller.currentBackStackEntry?.takeIf { it.destination.route?.contains("PlayerRoute") == true } }
        val model = ViewModelProvider(entry.viewModelStore, activity.defaultViewModelProviderFactory, entry.defaultViewModelCreationExtras)[ChannelListViewModel::class.java]
        LocalStream.await { LocalStream.playing(model.currentPlayer.value, "${stream.base}/live/A.ts") }
        return Triple(activity, model, controller)
    }

    /** Each key pressed and released as the start command's host does, with time for the screen to follow. */
    private fun keys(activity: MainActivity, vararg steps: String) = steps.forEach {
        Launcher.perform(activity, it)
        Launcher.settle(800)
    }

    private fun playerView(view: android.view.View): PlayerView? = view as? PlayerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { playerView(group.getChildAt(it)) } }

    private fun press(activity: MainActivity, code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }
}
