/*
 * Runs ChannelRepository over the app database filled through the DAOs the sync uses: a source with
 * two Portuguese categories, a French one and a radio one. Checks a category, a country group and
 * the all-channels list with a hidden category left out, a live favorite toggled on and off, and a
 * search that needs two characters.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.room.Room
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
    private val repository = ChannelRepository(db, SettingsStore(app))

    @After
    fun close() = db.close()

    // Categories c0 "PT | RTP", c1 "PT | SIC", c2 "FR: Cinéma" and c3 "Radio", one channel each.
    private fun source(): Long = runBlocking {
        val id = db.storeLiveSource(listOf("PT | RTP" to "RTP 1", "PT | SIC" to "SIC", "FR: Cinéma" to "Ciné+", "Radio" to "Antena 1"))
        id
    }

    private fun names(id: Long, group: String?, hidden: List<String> = emptyList()) =
        runBlocking { repository.getChannels(id, group, hidden).map { it.name } }

    @Test
    fun listsCategoriesAndCountriesWithoutHiddenOnes() = runBlocking {
        val id = source()
        app.settingsDataStore.edit { it[stringSetPreferencesKey(SettingsStore.groupKey(id, "hidden", "LIVE"))] = setOf("c1") }
        assertEquals(listOf("c0", "c2", "c3"), repository.observeVisibleCategories(id, ContentType.LIVE).first().map { it.key })
        assertEquals(listOf("RTP 1"), names(id, "c0"))
        assertEquals(listOf("RTP 1"), names(id, "__country__:PT"))
        assertEquals(listOf("RTP 1", "Ciné+"), names(id, null, listOf("c1")))
        assertEquals(listOf("Antena 1"), names(id, "__radio__"))
    }

    @Test
    fun togglesALiveFavorite() = runBlocking {
        val id = source()
        assertEquals(true, ContentSyncer.syncContent(db.favoriteDao, ContentType.LIVE, "$id:2", id, 5L))
        assertEquals(true, repository.getChannel("$id:2")?.isFavorite)
        assertEquals(listOf("Ciné+"), names(id, "__favorites__"))
        assertEquals(false, ContentSyncer.syncContent(db.favoriteDao, ContentType.LIVE, "$id:2", id, 6L))
        assertEquals(false, repository.getChannel("$id:2")?.isFavorite)
        assertEquals(emptySet<String>(), repository.observeFavorites(ContentType.LIVE).first())
    }

    @Test
    fun searchNeedsTwoCharacters() = runBlocking {
        val id = source()
        assertEquals(SearchResults(), repository.searchAll(id, " r ", LinkedHashMap(), 10))
        assertEquals(listOf("RTP 1"), repository.searchAll(id, "rt", LinkedHashMap(), 10).channels.map { it.name })
        assertEquals(listOf("Antena 1"), repository.searchChannels(id, "an", true, emptyList(), 10).map { it.name })
    }
}
