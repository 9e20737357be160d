/*
 * The live TV destination from the start: with an imported source stored, MainActivity's navigation
 * host opens ChannelsRoute, whose list draws ChannelCardsKt's channel cards: the initials of a
 * channel without a logo (quality tags and bracketed parts left out) and, with no guide, the
 * no-programme line; the channel of the hidden category is left out. The first card has the focus:
 * holding the centre key marks it a favorite, and pressing it opens its channel.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.room.Room
import app.fenrivan.Launcher
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.navigation.ChannelsRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveChannelCardsTest {

    @Test
    fun liveTvDrawsChannelCards() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
        runBlocking {
            val id = db.storeLiveSource(listOf("Generalistas" to "RTP 1 HD", "Escondida" to "SIC", "Info" to "France 24 (Backup)"))
            app.settingsDataStore.edit { it[stringSetPreferencesKey(SettingsStore.groupKey(id, "hidden", "LIVE"))] = setOf("c1") }
            SettingsStore(app).setActiveSourceId(id)
        }
        db.close()
        val activity = Launcher.start()
        val controller = LocalStream.await { LocalStream.navController(activity) }
        controller.navigate(ChannelsRoute)
        val text = LocalStream.until(activity) { it.contains("Sem programação") }
        assertTrue(text, text.contains("RTP 1 HD") && text.contains("[R1]") && text.contains("[F2]") && text.contains("Sem programação"))
        assertFalse(text, text.contains("[SIC]"))
        // The first card has the focus: holding the remote's centre key marks it a favorite, and
        // pressing it opens its channel in the player.
        Launcher.perform(activity, "hold:enter")
        val held = LocalStream.until(activity) { it.contains("[Favoritos]\ntext=[1 canais]") }
        assertTrue(held, held.contains("[Favoritos]\ntext=[1 canais]"))
        Launcher.perform(activity, "enter")
        LocalStream.await { controller.currentDestination?.route?.takeIf { "PlayerRoute" in it } }
    }
}
