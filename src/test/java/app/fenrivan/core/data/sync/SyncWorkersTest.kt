/*
 * The background sync as WorkManager runs it: RefreshAllWorker syncs the sources that are due by
 * the settings' intervals and leaves a fresh one alone, and SyncWorker turns each kind of failure
 * into the result and error code the app reads (an expired or refused Xtream account, a playlist
 * the server does not have, a guide that is not XML).
 */
package app.fenrivan.core.data.sync

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.SourceType
import java.nio.file.Path
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.LocalFiles
import unnamed.LumenSyncManager
import unnamed.RemoteApi
import unnamed.SettingsStore
import unnamed.SourceEntity
import xtream.XtreamStub

/**
 * A plain Application is used so that LumenApp's onCreate does not run. Instrumenting
 * androidx.work lets Robolectric load WorkManager's classes through its own class loader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["androidx.work"])
class SyncWorkersTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so each test gets its own empty in-memory
     * database; stop closes it together with the local files.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, LumenDatabase::class.java).build()
    private val http = OkHttpClient()
    private val settings = SettingsStore(app)
    private val syncManager = LumenSyncManager(db, http, RemoteApi(http, settings), settings)
    /**
     * Each entry of files is served at base plus its key, so the key "/tv.m3u" is fetched as
     * "$base/tv.m3u". Later writes to the map are seen on the next fetch.
     */
    private val local = LocalFiles()
    private val files = local.files
    private val base = local.base

    @After
    fun stop() {
        local.close()
        db.close()
    }

    /**
     * A future already completed with null; the params use it for the progress and foreground
     * updaters, so any such call from a worker finishes at once.
     */
    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    /**
     * attempt becomes the run attempt count, which decides between retry and failure in the
     * missing-playlist case. The executors run tasks on the calling thread, and the factory
     * returns null for every name.
     */
    private fun params(input: Data = Data.EMPTY, attempt: Int = 0) = WorkerParameters(UUID.randomUUID(), input, emptyList(),
        WorkerParameters.RuntimeExtras(), attempt, 0, Runnable::run, Dispatchers.Default, WorkManagerTaskExecutor(Runnable::run),
        object : WorkerFactory() {
            override fun createWorker(c: Context, name: String, p: WorkerParameters) = null
        }, { _, _, _ -> done() }, { _, _, _ -> done() })

    /**
     * The input names the source by id and sets epg_only to true. doWork suspends, so runBlocking
     * waits for its Result.
     */
    private fun sync(id: Long, attempt: Int = 0): Result = runBlocking {
        SyncWorker(app, params(workDataOf("source" to id, "epg_only" to true), attempt), syncManager).doWork()
    }

    private fun add(url: String, type: SourceType = SourceType.M3U_URL, user: String? = null, password: String? = null) = runBlocking {
        db.sourceDao.insert(SourceEntity(name = "s", type = type, url = url, createdAt = 0L, username = user, password = password))
    }

    private fun names(id: Long) = runBlocking { db.channelDao.getByCategory(id, "News").map { it.name } }

    @Test
    fun refreshSyncsTheDueSourceAndNotTheFreshOne() = runBlocking {
        files["/tv.m3u"] = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\n$base/1.ts\n"
        val due = add("$base/tv.m3u")
        val fresh = add("$base/tv.m3u")
        // Both sources sync once here, so each has a fresh last-synced time and the single channel
        // "One".
        assertEquals(listOf(Result.success(), Result.success()), listOf(sync(due), sync(fresh)))
        // Only due's last-synced time goes back to 0, which puts it past any interval in the
        // settings; fresh keeps the time it has just received.
        db.sourceDao.updateLastSynced(0, due)
        files["/tv.m3u"] += "#EXTINF:-1 group-title=\"News\",Two\n$base/2.ts\n"

        // The playlist has gained "Two", so after the refresh due must list both channels while
        // fresh, which was skipped, still lists only "One".
        assertEquals(Result.success(), RefreshAllWorker(app, params(), db, settings, syncManager).doWork())
        assertEquals(listOf(listOf("One", "Two"), listOf("One")), listOf(names(due), names(fresh)))
    }

    @Test
    fun syncFailuresGiveTheirCodes() {
        // Port 0 takes a free port. The stub's accounts are read from data.json.
        val stub = XtreamStub.start(0, Path.of("stubs/xtream/data.json"))
        try {
            val xtream = "http://127.0.0.1:${stub.port()}"
            // Each refusal is a failure whose output holds its code under the key "error": EXPIRED
            // for the first account and AUTH for the second.
            assertEquals(Result.failure(workDataOf("error" to "EXPIRED")), sync(add(xtream, SourceType.XTREAM, "lapsed", "lapsed123")))
            assertEquals(Result.failure(workDataOf("error" to "AUTH")), sync(add(xtream, SourceType.XTREAM, "demo", "wrong")))
        } finally {
            stub.stop()
        }
        val missing = add("$base/missing.m3u")
        // A playlist that is not served gives retry at attempt 1 and failure with NETWORK at
        // attempt 2, so the worker gives up somewhere between those two attempts.
        assertEquals(Result.retry(), sync(missing, attempt = 1))
        assertEquals(Result.failure(workDataOf("error" to "NETWORK")), sync(missing, attempt = 2))
        // The guide named by x-tvg-url breaks off in the middle of an element; its parse failure
        // is expected to surface as FORMAT.
        files["/bad.m3u"] = "#EXTM3U x-tvg-url=\"$base/bad.xml\"\n#EXTINF:-1 group-title=\"News\",One\n$base/1.ts\n"
        files["/bad.xml"] = "<tv><programme"
        assertEquals("FORMAT", (sync(add("$base/bad.m3u")) as Result.Failure).outputData.getString("error"))
        // Input with no source id gives a plain failure with no output data.
        assertEquals(Result.failure(), runBlocking { SyncWorker(app, params(), syncManager).doWork() })
    }
}
