/*
 * Changes settings through SettingsStore and reads them back through a new SettingsStore over the
 * same context, as after a restart; an unset interval reads as its default and a removed ping as 0.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {

    @Test
    fun settingsReadBackAfterRestart() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = SettingsStore(context)
        store.updateState { it.copy(accent = PlayerEngine.EMERALD, amoled = true, epgHours = 6) }
        store.setStatsLastPing(42L)
        val id = store.getOrCreateInstallId()

        val reopened = SettingsStore(context)
        val state = reopened.settingsState.first()
        assertEquals(SettingsState(PlayerEngine.EMERALD, true, 6, 24), state)
        assertEquals(42L, reopened.getStatsLastPing())
        assertEquals(id, reopened.getOrCreateInstallId())
        reopened.setStatsLastPing(null)
        assertEquals(0L, store.getStatsLastPing())
    }
}
