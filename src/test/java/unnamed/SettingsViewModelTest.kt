/*
 * The settings screen's view model from the DI graph: an accent and the AMOLED switch chosen there
 * are stored (SuspendTask type 11, SettingsUpdater kind 1) and read back by a new store, as after a
 * restart. A backup is exported (SuspendTask type 2, into Downloads, whose document the test's
 * resolver keeps); picked again (read by type 1), it waits with its counts until it is confirmed
 * and then restores into an emptied install; a picked file that is not a backup is refused. An
 * aspect and a buffer chosen in the settings screen's player section, from MainActivity, are stored
 * (type 13), read back by a new store, and the live player built afterwards starts with them. A
 * stored accent and AMOLED are the theme MainActivity starts with (SourceOperationHandler opcode 2).
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.fenrivan.Launcher
import app.fenrivan.LumenApp
import app.fenrivan.MainActivity
import app.fenrivan.core.model.SourceType
import app.fenrivan.navigation.SettingsRoute
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as LumenApp
    private val component = app.generatedComponent() as AppComponentImpl
    private val db = component.databaseProvider.get()

    private fun model() =
        ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap[SettingsViewModel::class.java]!!.get() as SettingsViewModel

    @Test
    fun settingChangedReadBackAfterRestart() {
        val model = model()
        model.setAccent(PlayerEngine.OCEAN)
        model.setAmoled(true)
        val state = LocalStream.await { runBlocking { SettingsStore(app).settingsState.first() }.takeIf { it.amoled && it.accent == PlayerEngine.OCEAN } }
        assertEquals(SettingsState(PlayerEngine.OCEAN, true, 12, 24), state)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun storedAccentAndAmoledAreTheThemeTheAppStartsWith() {
        val model = model()
        model.setAccent(PlayerEngine.OCEAN)
        model.setAmoled(true)
        LocalStream.await { runBlocking { SettingsStore(app).settingsState.first() }.takeIf { it.amoled && it.accent == PlayerEngine.OCEAN } }
        val activity = Launcher.start()
        val theme = LocalStream.await { Launcher.settle(50); ((activity as MainActivity).viewModelFactoryBuilder.value as MainViewModel).hostConfig.value }
        assertEquals(listOf(DnsConnector.lookup(PlayerEngine.OCEAN).accent, true), listOf(theme.host.accent, theme.amoled))
        val bitmap = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888)
        LocalStream.until(activity) { it.contains("text=") }
        activity.window.decorView.draw(Canvas(bitmap))
        assertEquals(Color.BLACK, bitmap.getPixel(4, 4))
    }

    @Test
    fun backupExportedThenRestoredAndMalformedOneRefused() {
        runBlocking { db.sourceDao.insert(SourceEntity(id = 4, name = "Home", type = SourceType.M3U_URL, url = "http://127.0.0.1/tv.m3u", createdAt = 1L)) }
        val document = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), document)
        val model = model()
        model.exportBackup()
        assertTrue(LocalStream.await { model.exportedPath.value }.startsWith("Download/lumen-backup-"))
        val json = document.toString(Charsets.UTF_8)
        val malformed = File(app.filesDir, "notes.json").apply { writeText("#EXTM3U\n") }
        model.readBackup(Uri.fromFile(malformed), "notes.json")
        LocalStream.await { model.backupFailed.value.takeIf { it } }
        assertNull(model.pendingRestore.value)

        runBlocking { db.sourceDao.deleteById(4) }
        val backup = File(app.filesDir, "backup.json").apply { writeText(json) }
        model.readBackup(Uri.fromFile(backup), "backup.json")
        assertEquals("backup.json" to BackupCounts(1, 0, 0), LocalStream.await { model.pendingRestore.value })
        model.confirmRestore()
        assertEquals(listOf("Home"), LocalStream.await { runBlocking { db.sourceDao.getAll() }.takeIf { it.isNotEmpty() } }.map { it.name })
        assertNull(model.pendingRestore.value)
    }

    @Test
    @Config(qualifiers = "w960dp-h2400dp-television")
    fun playerOptionChosenOnTheScreenIsUsedByTheNextPlayer() {
        val activity = Launcher.start()
        val controller = LocalStream.await { Launcher.settle(50); LocalStream.navController(activity) }
        controller.navigate(SettingsRoute)
        val zoom = LocalStream.await { Launcher.settle(50); nodes(activity.window.decorView).lastOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Zoom" } && SemanticsActions.OnClick in node.config } }
        zoom.config[SemanticsActions.OnClick].action!!.invoke()
        LocalStream.await { runBlocking { SettingsStore(app).getPlayerConfig() }.takeIf { it.aspect == AspectMode.ZOOM } }
        val long = LocalStream.await { Launcher.settle(50); nodes(activity.window.decorView).lastOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Longo (30 s)" } && SemanticsActions.OnClick in node.config } }
        long.config[SemanticsActions.OnClick].action!!.invoke()
        val config = LocalStream.await { runBlocking { SettingsStore(app).getPlayerConfig() }.takeIf { it.buffer == 30_000 } }
        assertEquals(listOf(DecoderMode.AUTO, AudioMode.OFF, ChannelRepositoryCall.OFF), listOf(config.decoder, config.volumeBoost, config.tuning))

        val live = ViewModelComponentImpl(component, SavedStateHandle(mapOf("channelId" to "9:none"))).hiltViewModelMap[ChannelListViewModel::class.java]!!.get() as ChannelListViewModel
        val player = LocalStream.await { live.currentPlayer.value }
        assertEquals(listOf(AspectMode.ZOOM, AspectMode.ZOOM, 30_000), listOf(player.playerConfig.aspect, live.aspectModeFlow.value, player.playerConfig.buffer))
        player.release()
    }

    // The semantics nodes under view, merged as the screen reads them.
    private fun nodes(view: View): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        val own = if (view is RootForTest) walk(view.semanticsOwner.rootSemanticsNode) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()
    }
}
