/*
 * The live channels screen's state over a source with two Portuguese categories (one of them
 * hidden), two French ones and a radio one: the menu FavoritesMenuBuilder makes is grouped by
 * country with counts that leave out the hidden and radio categories, and choosing Portugal lists
 * its channels without the hidden category.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.room.Room
import app.fenrivan.core.database.LumenDatabase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDependenciesTest {

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        for (i in 0 until 300) {
            if (done(read())) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return read()
    }

    @Test
    fun menuGroupsCountriesWithoutHiddenOrRadioCategories() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
        val settings = SettingsStore(app)
        runBlocking {
            val id = db.storeLiveSource(listOf("PT | RTP" to "RTP 1", "PT | SIC" to "SIC", "FR: Cinéma" to "Ciné+", "FR: Info" to "Info", "Radio" to "Antena 1"))
            app.settingsDataStore.edit { it[stringSetPreferencesKey(SettingsStore.groupKey(id, "hidden", "LIVE"))] = setOf("c1") }
            settings.setActiveSourceId(id)
        }
        val model = LiveDependencies(ChannelRepository(db, settings), settings)
        var menu = await({ model.menu.value }) { it != null }!!
        assertEquals(listOf(CountryCount("PT", 1), CountryCount("FR", 2)), menu.countryCounts)
        assertEquals(3, menu.total)
        assertEquals(listOf(null to false, null to false, "PT" to false, "PT" to true, "FR" to false, "FR" to false), menu.entries.map { it.groupLabel to it.hidden })

        model.chooseCountry("PT")
        menu = await({ model.menu.value!! }) { it.selectedCountry == "PT" }
        assertEquals(listOf("__favorites__", "__country__:PT", "c0", "c1"), menu.entries.map { it.key })
        assertEquals(listOf("RTP 1"), await({ model.channels.value }) { it.size == 1 }.map { it.name })
        db.close()
    }
}
