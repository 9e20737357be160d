/*
 * Runs XtreamRepository against the Xtream stand-in server (stubs/xtream) on a free loopback port,
 * with the stand-in's data file: the account, categories and stream lists a sync reads, the movie
 * and series details the detail screens read, an episode stream at the URL built from
 * credentialPath, and a wrong password and an expired account failing with the exceptions the
 * add-source form and the sync worker catch.
 */
package unnamed

import app.fenrivan.core.network.XtreamApi
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xtream.XtreamStub

@RunWith(RobolectricTestRunner::class)
class XtreamRepositoryTest {

    private val stub = XtreamStub.start(0, Path.of("stubs/xtream/data.json"))
    private val server = "http://127.0.0.1:${stub.port()}"
    private val http = OkHttpClient()

    @After
    fun stop() = stub.stop()

    /**
     * Each call builds a new SettingsStore over the Robolectric application, so the two failing
     * accounts share no repository state.
     */
    private fun repository(username: String, password: String) =
        XtreamRepository(server, XtreamCredentials(server, username, password), XtreamApi(http, server), SettingsStore(RuntimeEnvironment.getApplication()))

    @Test
    fun loadsAccountCatalogueAndDetails() = runBlocking {
        val repo = repository("demo", "demo123")
        assertEquals(
            listOf("Active", 4102444800000L, false, 2, server, "Europe/Lisbon"),
            with(repo.loadAccount()) { listOf(status, expiresAt, isTrial, maxConnections, serverUrl, timezone) }
        )
        assertEquals(listOf(Category2("1", "News", null), Category2("2", "Sports", null)), repo.getCategories("get_live_categories"))
        assertEquals(listOf("Drama", "Comedy"), repo.getCategories("get_vod_categories").map { it.name })
        assertEquals(listOf("Mystery"), repo.getCategories("get_series_categories").map { it.name })

        val names = mutableListOf<String?>()
        // The names collected across all three actions go into one list, so the expected order is
        // live streams first, then movies, then series.
        for (action in listOf("get_live_streams", "get_vod_streams", "get_series")) {
            repo.streamAction(action) { names += (it as JsonObject).stringOrNull("name") }
        }
        assertEquals(listOf("Stub News", "Stub World", "Stub Sports", "The Long Road", "Laugh Track", "Harbour Lights"), names)

        // The two duration fields should agree: 6300 s is 105 min, which is 01:45:00.
        assertEquals(
            listOf("Drama", "C. Director", "2021-03-04", 6300, "01:45:00", 7.4, null, "mp4"),
            with(repo.loadVodInfo("201")) { listOf(genre, director, releaseDate, durationSecs, duration, rating, youtubeTrailer, containerExtension) }
        )
        val series = repo.loadSeriesInfo("301")
        assertEquals(listOf("Harbour Lights", "2020-09-01", 8.1), listOf(series.name, series.releaseDate, series.rating))
        assertEquals(
            listOf("3011 1x1 Arrival mkv", "3012 1x2 The Lamp mp4", "3021 2x1 Return mp4"),
            series.episodes.map { "${it.id} ${it.season}x${it.episodeNum} ${it.title} ${it.containerExtension}" }
        )
        val episodeUrl = "${repo.serverUrl}/series/${repo.credentialPath()}/3011.mkv"
        assertTrue(http.newCall(Request.Builder().url(episodeUrl).build()).execute().use { it.isSuccessful })
    }

    @Test
    fun wrongPasswordAndExpiredAccountAreRejected() {
        // runBlocking inside the lambda lets the suspend call's exception reach assertThrows.
        assertThrows(AuthException::class.java) { runBlocking { repository("demo", "wrong").loadAccount() } }
        assertThrows(AccountExpiredException::class.java) { runBlocking { repository("lapsed", "lapsed123").loadAccount() } }
    }
}
