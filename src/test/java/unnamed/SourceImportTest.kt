/*
 * Adds sources through SourceRepository as the add-source form does and lets the sync they
 * schedule run as the app runs it: a SyncWorker under WorkManager (its own test-built instance)
 * calling LumenSyncManager over the app database. An M3U playlist and its XMLTV guide are served
 * on loopback by a JDK HttpServer, a file source is read from a file Uri, and an Xtream account is
 * read from the Xtream stand-in server. Then a source is switched to, renamed, refreshed after its
 * playlist changed, and deleted.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.fenrivan.core.data.sync.SyncWorker
import app.fenrivan.core.database.LumenDatabase
import java.io.File
import java.nio.file.Path
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import xtream.XtreamStub

// A plain Application: the test builds the objects the app's graph would give it. Its own sandbox
// (another instrumented package makes one): the settings DataStore is one per process and stays
// with the first context that opens it, so this test's sources never reach another test's store.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["androidx.work"])
class SourceImportTest {

    /**
     * Each JUnit run builds a new instance of this class, so every test gets fresh copies of these
     * fields and a newly built object graph.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The Room database sits on a file named lumen.db in the test's sandbox; the sync worker
     * writes to it and the assertions read from it, and stop closes it.
     */
    private val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
    private val http = OkHttpClient()
    private val settings = SettingsStore(app)
    /**
     * The sync manager shares the repository's database, client and settings, so whatever the
     * worker stores is what the repository and the DAO queries below return.
     */
    private val syncManager = LumenSyncManager(db, http, RemoteApi(http, settings), settings)
    /**
     * This factory ignores the requested class name and always returns a SyncWorker wired to
     * syncManager, so any work this manager runs syncs into this test's database.
     */
    private val config = Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
            SyncWorker(appContext, workerParameters, syncManager)
    }).build()
    /**
     * The WorkManager is built directly from this configuration instead of through the
     * process-wide initializer, and its task executor comes from the configuration.
     */
    private val workManager = TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor))
    /**
     * The repository schedules syncs through this tracker, which queues unique work named
     * "sync-<id>", the name awaitSync polls.
     */
    private val tracker = Tracker(workManager)
    private val repository = SourceRepository(app, db, settings, RemoteApi(http, settings), tracker)

    /**
     * files maps a request path to the body served, and base is the server's origin. Replacing an
     * entry changes what the next request gets, and the refresh test relies on that.
     */
    private val local = LocalFiles()
    private val files = local.files
    private val base = local.base

    @After
    fun stop() {
        // The server and the database are released after every test, even one that failed.
        local.close()
        db.close()
    }

    /**
     * Each argument has the form "name|group|id". For example, "News One|News|news" becomes
     * #EXTINF:-1 tvg-id="news" group-title="News",News One followed by $base/live/news.ts. The
     * x-tvg-url header points at guide.xml on the same server. An argument with fewer than two '|'
     * throws when it is split into its parts.
     */
    private fun playlist(vararg channels: String) = "#EXTM3U x-tvg-url=\"$base/guide.xml\"\n" + channels.joinToString("") { line ->
        val (name, group, id) = line.split('|')
        "#EXTINF:-1 tvg-id=\"$id\" group-title=\"$group\",$name\n$base/live/$id.ts\n"
    }

    /**
     * The guide times are relative to the current moment in UTC. Headlines on "news" runs from an
     * hour ago to an hour ahead, so it covers the moment queried below. Elsewhere is for channel
     * "gone", which no playlist declares, and the programme count of 1 shows it is not kept.
     */
    private fun guide(): String {
        val stamp = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z")
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        return "<tv><channel id=\"news\"><display-name>News One</display-name></channel>" +
            "<programme start=\"${now.minusHours(1).format(stamp)}\" stop=\"${now.plusHours(1).format(stamp)}\" channel=\"news\"><title>Headlines</title></programme>" +
            "<programme start=\"${now.plusHours(1).format(stamp)}\" stop=\"${now.plusHours(2).format(stamp)}\" channel=\"gone\"><title>Elsewhere</title></programme></tv>"
    }

    // Waits for the sync that adding or refreshing the source scheduled, and checks that it worked.
    private fun awaitSync(id: Long) {
        // The loop polls up to 1000 times with 20 ms sleeps, about 20 s. Each round idles the main
        // looper so work posted there can run. It stops as soon as exactly one work entry has
        // reached a finished state, whether it succeeded, failed or was cancelled.
        for (wait in 1..1000) {
            if (workManager.getWorkInfosForUniqueWork("sync-$id").get().singleOrNull()?.state?.isFinished == true) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() fails unless exactly one entry exists under the name. The assertion message
        // carries the worker's output data, so a failed sync shows what it reported.
        val info = workManager.getWorkInfosForUniqueWork("sync-$id").get().single()
        assertEquals(info.outputData.toString(), WorkInfo.State.SUCCEEDED, info.state)
    }

    private suspend fun channelNames(id: Long, group: String) = db.channelDao.getByCategory(id, group).map { it.name }

    @Test
    fun importsAPlaylistByUrlWithItsGroupsAndGuide() = runBlocking {
        // The Films entry has a /movie/ address, so the import files it as a movie category: it is
        // absent from the channel categories and present in the movie categories.
        files["/tv.m3u"] = playlist("News One|News|news", "Sports One|Sports|sports", "Sports Two|Sports|sports2") +
            "#EXTINF:-1 group-title=\"Films\",A Film\n$base/movie/u/p/9.mp4\n"
        files["/guide.xml"] = guide()
        // The name is empty and the address has a trailing space, yet the sync succeeds and the
        // stored name becomes the host, 127.0.0.1. With no guide address given, the guide comes
        // from the playlist's x-tvg-url.
        val id = repository.addM3uSource("", "$base/tv.m3u ", null)
        awaitSync(id)

        assertEquals(listOf("News", "Sports"), db.categoryDao.observeChannelCategories(id).first().map { it.name })
        assertEquals(listOf("Sports One", "Sports Two"), channelNames(id, "Sports"))
        assertEquals(listOf("Films"), db.categoryDao.observeMovieCategories(id).first().map { it.name })
        assertEquals("$base/live/news.ts", db.channelDao.getByCategory(id, "News").single().streamUrl)
        // The query is given the current time, so it returns only the programme airing now.
        assertEquals(listOf("Headlines"), db.programDao.query(id, "news", System.currentTimeMillis()).map { it.title })
        assertEquals(1, db.programDao.observeCount(id).first())
        assertEquals(listOf("127.0.0.1" to "$base/guide.xml"), db.sourceDao.getAll().map { it.name to it.epgUrl })
    }

    @Test
    fun importsAPlaylistFile() = runBlocking {
        files["/guide.xml"] = guide()
        // The playlist file sits in the cache directory, and a blank guide address is passed along
        // with it.
        val file = File(app.cacheDir, "picked.m3u").apply { writeText(playlist("News One|News|news", "World|News|world")) }
        val id = repository.importFromUri("Picked", Uri.fromFile(file), " ")
        awaitSync(id)

        assertEquals(listOf("News One", "World"), channelNames(id, "News"))
        val source = db.sourceDao.getById(id)!!
        // The stored url is a path under filesDir/playlists, not the picked file in the cache
        // directory.
        assertEquals(listOf("Picked", true), listOf(source.name, File(source.url).parentFile == File(app.filesDir, "playlists")))
    }

    @Test
    fun importsAnXtreamAccount() = runBlocking {
        // The server is started on port 0 and serves stubs/xtream/data.json; its real port is read
        // back below.
        val stub = XtreamStub.start(0, Path.of("stubs/xtream/data.json"))
        try {
            val server = "http://127.0.0.1:${stub.port()}"
            val id = repository.addXtreamSource("", "$server/", " demo", "demo123")
            awaitSync(id)

            val source = db.sourceDao.getById(id)!!
            // Status, expiry, creation time and connection limit are copied onto the source from
            // the account information the server returns.
            assertEquals(
                listOf("127.0.0.1", server, "demo", "Active", 4102444800000L, 1704067200000L, 2),
                with(source) { listOf(name, url, username, status, expiresAt, accountCreatedAt, maxConnections) }
            )
            assertEquals(listOf("News", "Sports"), db.categoryDao.observeChannelCategories(id).first().map { it.name })
            assertEquals(listOf("Drama", "Comedy"), db.categoryDao.observeMovieCategories(id).first().map { it.name })
            assertEquals(listOf("Mystery"), db.categoryDao.observeSeriesCategories(id).first().map { it.name })
            // Xtream channels are looked up by category id "1", whereas playlist channels are
            // looked up by group name.
            val news = db.channelDao.getByCategory(id, "1")
            assertEquals(listOf("Stub News", "Stub World"), news.map { it.name })
            // The stream address has the form server/live/username/password/streamId.ts.
            assertEquals("$server/live/demo/demo123/101.ts", news[0].streamUrl)
            assertEquals(listOf(3, 2, 1, 8), listOf(db.channelDao.observeCount(id).first(), db.movieDao.observeCount(id).first(),
                db.seriesDao.observeCount(id).first(), db.programDao.observeCount(id).first()))
            // The movie key has the form "<sourceId>:m:<streamId>", and the address keeps the .mkv
            // extension.
            assertEquals(listOf("$server/movie/demo/demo123/202.mkv", 6.0), with(db.movieDao.lookup("$id:m:202")!!) { listOf(streamUrl, rating) })
        } finally {
            // The server is stopped even when an assertion above fails.
            stub.stop()
        }
    }

    @Test
    fun switchesRenamesRefreshesAndDeletesSources() = runBlocking {
        files["/tv.m3u"] = playlist("News One|News|news", "Old Channel|News|old")
        files["/guide.xml"] = guide()
        // Both sources use the same playlist address, yet each is its own source with its own sync
        // work.
        val first = repository.addM3uSource("Home", "$base/tv.m3u", "")
        awaitSync(first)
        val second = repository.addM3uSource("Other", "$base/tv.m3u", "")
        awaitSync(second)
        // The most recently added source becomes the active one.
        assertEquals(second, repository.activeSourceId.first())

        // Writing the setting directly is enough, because the repository's activeSourceId follows
        // the stored value.
        settings.setActiveSourceId(first)
        assertEquals(first, repository.activeSourceId.first())

        // The first name is trimmed. The blank rename that follows is ignored, so the name stays
        // "Living room".
        repository.renameSource(first, "  Living room ")
        repository.renameSource(first, " ")
        assertEquals(listOf("Living room", "Other"), repository.sources.first().map { it.name })

        // Once the served playlist is swapped, marking the source changed and flushing queues a
        // full sync. After it, Old Channel is gone and New Channel is present.
        files["/tv.m3u"] = playlist("News One|News|news", "New Channel|News|new")
        tracker.markChanged(first, catalogOnly = false)
        tracker.flush()
        awaitSync(first)
        assertEquals(listOf("News One", "New Channel"), channelNames(first, "News"))

        // The source's catalogue is deleted, then its row. With the active source gone, the active
        // id falls back to the remaining source.
        db.deleteBySourceId(first)
        db.sourceDao.deleteById(first)
        assertEquals(listOf("Other"), repository.sources.first().map { it.name })
        assertEquals(second, repository.activeSourceId.first())
        assertEquals(emptyList<String>(), channelNames(first, "News"))
    }
}
