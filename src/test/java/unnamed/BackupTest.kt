/*
 * Exports a backup from an install with two sources (one a local playlist), a favorite, a history
 * entry, a hidden channel, a channel number and settings, then restores it into an empty install
 * and reads everything back; and refuses a file that is not a backup, leaving the data as it was.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * JUnit makes a new instance for each test, so these fields are rebuilt per test. Each test opens
 * its own Room database named "lumen.db" on the Robolectric application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupTest {

    private val app = RuntimeEnvironment.getApplication()
    private val config = Configuration.Builder().build()
    /**
     * SyncScheduler gets a TestWorkManagerImpl built from the default Configuration and its task
     * executor, not the app's WorkManager.
     */
    private val scheduler = SyncScheduler(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
    private val settings = SettingsStore(app)

    /**
     * The database is a parameter because the first test swaps in a fresh one before restoring,
     * while the scheduler and settings stay the same.
     */
    private fun exporter(db: LumenDatabase) = Exporter(app, db, scheduler, ChannelNumberAssignments(app), settings)

    @Test
    fun backupRestoredIntoEmptyInstall() = runBlocking {
        // The playlist file is deleted before the restore, yet its text is read back afterwards,
        // so the backup must carry the file's contents and not only its path.
        val playlist = File(app.filesDir, "mine.m3u").apply { writeText("#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1/1.ts\n") }
        var db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
        // Fixed ids 3 and 5 let the restored sources be compared by id. The item ids "3:One" and
        // "5:Two" begin with their source id.
        db.sourceDao.insert(SourceEntity(id = 3, name = "Home", type = SourceType.M3U_URL, url = "http://127.0.0.1/tv.m3u", createdAt = 1L))
        db.sourceDao.insert(SourceEntity(id = 5, name = "File", type = SourceType.M3U_FILE, url = playlist.path, createdAt = 2L))
        db.favoriteDao.insertFavorites(listOf(FavoriteRecord(ContentType.LIVE, "3:One", 3, 10L)))
        // The 5000 passed here is the position the restored history lookup must return.
        db.favoriteDao.upsertHistory(ChannelRecord(ContentType.MOVIE, "3:m1", 3, 5000L, 9000L, 20L, null))
        db.hiddenDao.insertAll(listOf(HiddenRow("5:Two", 5, "Two", 30L)))
        // commit() writes synchronously, so key "n7" is stored before the export reads it. After
        // the restore it comes back as channel number 7.
        ChannelNumberAssignments(app).prefs.edit().putString("n7", "3:One").commit()
        settings.updateState { it.copy(accent = PlayerEngine.GOLD, amoled = true) }
        settings.setActiveSourceId(5)
        val json = exporter(db).exportJson()
        // The counts are read from the exported JSON itself. The 2 is the two sources inserted
        // above.
        assertEquals(BackupCounts(2, 1, 1), exporter(db).counts(json))

        // An empty install: no database, no channel numbers, no settings.
        db.close()
        // The database is closed first, then deleted, so the rebuilt one starts empty.
        app.deleteDatabase("lumen.db")
        playlist.delete()
        ChannelNumberAssignments(app).prefs.edit().clear().commit()
        settings.dataStore.edit { it.clear() }
        db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
        val restorer = exporter(db)
        // The restore writes into the fresh database through this new Exporter, whose
        // ChannelNumberAssignments state is checked below.
        restorer.restore(json)

        val sources = db.sourceDao.getAll()
        assertEquals(listOf(3L to "Home", 5L to "File"), sources.map { it.id to it.name })
        // sources[1] is source 5, given the id order asserted just above. Its url now points into
        // filesDir/playlists.
        assertEquals(File(app.filesDir, "playlists"), File(sources[1].url).parentFile)
        assertEquals("#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1/1.ts\n", File(sources[1].url).readText())
        assertEquals(listOf("3:One"), db.favoriteDao.observeByType(ContentType.LIVE).first().map { it.itemId })
        assertEquals(5000L, db.favoriteDao.lookup(ContentType.MOVIE, "3:m1")?.positionMs)
        assertEquals(listOf("5:Two"), db.hiddenDao.observeHiddenIds().first())
        assertEquals(mapOf(7 to "3:One"), restorer.channelNumbers.state.value)
        val restored = settings.settings.first()
        assertEquals(PlayerEngine.GOLD to true, restored.accent to restored.amoled)
        assertEquals(5L, restored.activeSourceId)
        db.close()
    }

    @Test
    fun malformedBackupRefused() = runBlocking {
        val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
        db.sourceDao.insert(SourceEntity(id = 3, name = "Home", type = SourceType.M3U_URL, url = "http://127.0.0.1/tv.m3u", createdAt = 1L))
        val exporter = exporter(db)
        // assertThrows takes a plain lambda, so the suspending restore runs in a nested
        // runBlocking.
        assertThrows(InvalidBackupException::class.java) { runBlocking { exporter.restore("#EXTM3U\n") } }
        assertThrows(InvalidBackupException::class.java) { runBlocking { exporter.restore("{\"sources\":[{\"id\":1,\"type\":\"FTP\"}]}") } }
        // The Home source is still the only one, so neither refused restore changed the stored
        // sources.
        assertEquals(listOf("Home"), db.sourceDao.getAll().map { it.name })
        db.close()
    }
}
