/*
 * Organises a source's live categories through SettingsStore (one hidden, one renamed, an order)
 * and reads them back with getFlow, the SettingsLoader path the browse code reads; and locks a
 * category under a parental PIN, which the store then checks, refusing a wrong one.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryPrefsTest {

    private val store = SettingsStore(RuntimeEnvironment.getApplication())

    @Test
    fun hiddenCategoryGoneAndRenamedOneShown() = runBlocking {
        store.setGroupPrefs("LIVE", 3, GroupPrefs(setOf("adult"), listOf("news", "sport"), mapOf("news" to "Notícias 24h")))

        val live = store.getFlow("LIVE", 3).first()
        assertEquals(GroupPrefs(setOf("adult"), listOf("news", "sport"), mapOf("news" to "Notícias 24h")), live)
        // Another content type and another source keep their categories as they are.
        assertEquals(GroupPrefs(emptySet<String>(), emptyList<String>(), emptyMap<String, String>()), store.getFlow("MOVIE", 3).first())
        assertEquals(emptySet<String>(), store.getFlow("LIVE", 4).first().hidden)
    }

    @Test
    fun lockedCategoryAsksForPinAndWrongPinRefused() = runBlocking {
        store.setCategoryLocked("LIVE:3:adult", true)
        store.setParentalPin("2580")

        val settings = SettingsStore(RuntimeEnvironment.getApplication()).settings.first()
        assertEquals(setOf("LIVE:3:adult"), settings.lockedCategoryIds)
        assertEquals(SettingsStore.sha256Key("2580"), settings.parentalPin)
        assertFalse(store.matchesStoredHash("1234"))
        assertTrue(store.matchesStoredHash("2580"))

        store.setCategoryLocked("LIVE:3:adult", false)
        store.setParentalPin(null)
        assertEquals(emptySet<String>(), store.settings.first().lockedCategoryIds)
        assertNull(store.settings.first().parentalPin)
    }
}
