/*
 * The settings screen's view model from the DI graph: an accent and the AMOLED switch chosen there
 * are stored (SuspendTask type 11, SettingsUpdater kind 1) and read back by a new store, as after a
 * restart. A backup is exported (SuspendTask type 2, into Downloads, whose document the test's
 * resolver keeps); picked again (read by type 1), it waits with its counts until it is confirmed
 * and then restores into an emptied install; a picked file that is not a backup is refused.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.SavedStateHandle
import app.fenrivan.LumenApp
import app.fenrivan.core.model.SourceType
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
}
