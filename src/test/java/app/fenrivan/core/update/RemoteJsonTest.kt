/*
 * Checks that the update and ad configs decode from JSON text with optional fields left out, which
 * take their defaults, and that a key the class does not declare is refused.
 */
package app.fenrivan.core.update

import app.fenrivan.ui.ads.Ad
import app.fenrivan.ui.ads.AdConfig
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class RemoteJsonTest {
    @Test
    fun updateInfoDecodes() {
        // The default Json does not ignore unknown keys, so an undeclared key such as "channel"
        // throws SerializationException.
        val serializer = UpdateInfo.Companion.serializer()
        // versionCode is a JSON number that decodes to the Long 7. notes and mandatory are absent,
        // so they take their defaults, null and false.
        val info = Json.decodeFromString(serializer, """{"versionCode":7,"versionName":"1.2","url":"https://h/a.apk"}""") as UpdateInfo
        assertEquals(7L, info.versionCode)
        assertEquals("https://h/a.apk", info.url)
        assertNull(info.notes)
        assertFalse(info.mandatory)
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(serializer, """{"versionCode":7,"versionName":"1.2","url":"u","channel":"beta"}""")
        }
    }

    @Test
    fun adConfigDecodes() {
        val serializer = AdConfig.Companion.serializer()
        val text = """{"intervalMinutes":30,"ads":[{"id":"a1","image":"https://h/i.png","countries":["PT"]}]}"""
        val config = Json.decodeFromString(serializer, text) as AdConfig
        // Only intervalMinutes comes from the text (30). version and firstDelayMinutes are absent
        // and take their defaults, 1 and 10.
        assertEquals(listOf(1, 30, 10), listOf(config.version, config.intervalMinutes, config.firstDelayMinutes))
        val ad = config.ads.single() as Ad
        // The JSON key "id" fills the property adId. duration and weight are absent, so they fall
        // back to 12 and 1.
        assertEquals(listOf("a1", 12, 1, listOf("PT")), listOf(ad.adId, ad.duration, ad.weight, ad.countries))
        assertThrows(SerializationException::class.java) { Json.decodeFromString(serializer, """{"ads":[],"extra":1}""") }
    }
}
