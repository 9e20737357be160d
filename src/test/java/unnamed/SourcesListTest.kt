/*
 * The sources list's handlers over the real repository and database, as the rows run them: a row's
 * click makes its source the active one, its refresh button queues the source's sync again, its
 * rename button opens the rename panel on the source whose Save (ChannelActionLambda kind 8) stores
 * the typed name and closes the panel, and delete removes the source.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.Source
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Like the import test, this runs under a plain Application with its own database and settings, so
 * the handlers act on data this test alone creates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["androidx.work"])
class SourcesListTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
    private val settings = SettingsStore(app)
    /**
     * WorkManager.initialize throws if it is called twice in one process, so it runs only when no
     * instance exists yet. Its default configuration means queued syncs run real workers.
     */
    private val workManager = app.let {
        if (!WorkManager.isInitialized()) WorkManager.initialize(it, Configuration.Builder().build())
        WorkManager.getInstance(it)
    }
    private val tracker = Tracker(workManager)
    private val repository = SourceRepository(app, db, settings, RemoteApi(OkHttpClient(), settings), tracker)
    /**
     * The owner holds the handlers that the row lambdas call.
     */
    private val owner = SourceOwner(repository, db, settings, tracker, workManager)

    @After
    fun close() = db.close()

    /**
     * The helper returns the first non-null read. It tries 500 times, 10 ms apart, idling the main
     * looper in between, reads once more, and then fails.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            read()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read() ?: throw AssertionError("never came")
    }

    /**
     * This lists the ids of every work entry under the source's unique sync name. A refresh shows
     * up as an id that was not there before.
     */
    private fun syncIds(source: Source) = workManager.getWorkInfosForUniqueWork("sync-${source.id}").get().map { it.id }

    @Test
    fun rowsSwitchRefreshRenameAndDelete() {
        runBlocking {
            repository.addM3uSource("Sala", "http://127.0.0.1:9/sala.m3u", null)
            repository.addM3uSource("Quarto", "http://127.0.0.1:9/quarto.m3u", null)
        }
        // The two sources are taken in the order the owner lists them.
        val (first, second) = await { owner.sources.value.takeIf { it.size == 2 } }

        SourceRowAction(owner, first, 0).invoke()
        await { owner.activeSourceId.value?.takeIf { it == first.id } }

        val queued = syncIds(first)
        // The refresh button must queue a new sync entry for the source.
        SourceRowAction(owner, first, 1).invoke()
        assertTrue(syncIds(first).any { it !in queued })

        val renaming = mutableStateOf<Any?>(null)
        // Putting the source into renaming is what opens the panel; Save later clears it back to
        // null.
        SourceDialogAction(first, renaming, 0).invoke()
        assertEquals(first, renaming.value)
        // The typed name has spaces around it, and the stored name comes out trimmed.
        owner.renameField.setTextAndPlaceCursorAtEnd(" Sala de estar ")
        ChannelActionLambda(owner, first, owner.renameField, renaming, 8.toByte()).invoke()
        assertEquals(null, renaming.value)
        await { owner.sources.value.takeIf { it.first().name == "Sala de estar" } }

        // Only Sala de estar remains after the delete.
        owner.delete(second.id)
        assertEquals(listOf("Sala de estar"), await { owner.sources.value.takeIf { it.size == 1 } }.map { it.name })
    }
}
