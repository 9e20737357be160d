/*
 * The rules the series catalog chooses its items by (ContentViewModel over ContentLoadCoroutine),
 * on a source whose categories carry country codes and one of them hidden: every category leaves
 * out the hidden one, a country keeps its own categories, the favorites come newest first, and a
 * query of two or more characters searches the names instead. The category list counts the
 * source's favorites and marks the hidden category.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.viewModelScope
import app.fenrivan.LumenApp
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.Series
import app.fenrivan.core.model.SourceType
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogRulesTest {

    @Test
    fun categoriesCountriesFavoritesAndSearchChooseTheSeries() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as LumenApp).generatedComponent() as AppComponentImpl
        val db = component.databaseProvider.get()
        val settings = component.settingsStoreProvider.get()
        val id = runBlocking {
            val id = db.sourceDao.insert(SourceEntity(name = "Series", type = SourceType.XTREAM, url = "http://127.0.0.1:9", username = "u", password = "p", createdAt = 1L))
            db.categoryDao.insertAll(listOf("PT | Drama", "PT | Comédia", "FR: Policier").mapIndexed { i, name -> CategoryEntity(id, ContentType.SERIES, "k$i", name, i, 1L) })
            db.seriesDao.insertAll(listOf("Rua Alta" to "k0", "Riso Solto" to "k1", "Rue Noire" to "k2", "Ruas Dois" to "k0").mapIndexed { i, (name, key) ->
                SeriesEntity("$id:s:$i", id, "$i", name, null, null, key, null, null, null, null, null, i, 1L)
            })
            ContentSyncer.syncContent(db.favoriteDao, ContentType.SERIES, "$id:s:2", id, 10L)
            ContentSyncer.syncContent(db.favoriteDao, ContentType.SERIES, "$id:s:0", id, 20L)
            app.settingsDataStore.edit { it[stringSetPreferencesKey(SettingsStore.groupKey(id, "hidden", "SERIES"))] = setOf("k1") }
            settings.setActiveSourceId(id)
            id
        }
        val model = SeriesViewModel(component.sourceRepositoryProvider.get(), ChannelRepository(db, settings), MediaRepository(db, component.remoteApiProvider.get()), settings)
        model.viewModelScope.launch { model.filterState.collect {} }
        model.viewModelScope.launch { model.searchResults.collect {} }
        fun shown(expected: List<String>) = assertEquals(expected, LocalStream.await { (model.filterState.value as List<*>?)?.map { (it as Series).name }?.takeIf { it == expected } })

        val menu = LocalStream.await { (model.searchResults.value as MenuState).takeIf { it.entries.isNotEmpty() } }
        assertEquals(listOf("__favorites__" to 2, null to 3, "k0" to 2, "k1" to 1, "k2" to 1), menu.entries.map { it.key to it.count })
        assertEquals(listOf(false, false, false, true, false), menu.entries.map { it.hidden })
        shown(listOf("Rua Alta", "Rue Noire", "Ruas Dois"))
        model.queryState.value = "__country__:PT"
        shown(listOf("Rua Alta", "Ruas Dois"))
        model.queryState.value = "__favorites__"
        shown(listOf("Rua Alta", "Rue Noire"))
        model.searchQuery.value = "Rue"
        shown(listOf("Rue Noire"))
    }
}
