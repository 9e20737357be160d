/*
 * Checks that each navigation route comes back equal after a trip through its serializer and
 * Json, and that an optional field left null is not written.
 */
package app.fenrivan.navigation

import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class RouteJsonTest {
    /**
     * The route is encoded, decoded back and checked for equality, which needs route types that
     * compare by value. The text is returned so a caller can check its exact form.
     */
    private fun roundTrip(serializer: KSerializer<Any?>, route: Any): String {
        val text = Json.encodeToString(serializer, route)
        assertEquals(route, Json.decodeFromString(serializer, text))
        return text
    }

    @Test
    fun routesRoundTrip() {
        roundTrip(AddSourceRoute.Companion.serializer(), AddSourceRoute(SourceType.XTREAM))
        roundTrip(ImportRoute.Companion.serializer(), ImportRoute(5L))
        roundTrip(MovieDetailRoute.Companion.serializer(), MovieDetailRoute("m1"))
        roundTrip(SeriesDetailRoute.Companion.serializer(), SeriesDetailRoute("s1"))
        val player = PlayerRoute.Companion.serializer()
        // A null second field equals its default, and Json leaves default values out unless
        // encodeDefaults is set, so only channelId is written.
        assertEquals("""{"channelId":"c1"}""", roundTrip(player, PlayerRoute("c1", null)))
        roundTrip(player, PlayerRoute("c1", "news"))
        val vod = VodPlayerRoute.Companion.serializer()
        // The enum is written by its name. The three trailing fields are left out at their
        // defaults, while the EPISODE route below sets all of them.
        assertEquals("""{"type":"MOVIE","id":"m1"}""", roundTrip(vod, VodPlayerRoute(ContentType.MOVIE, "m1")))
        roundTrip(vod, VodPlayerRoute(ContentType.EPISODE, "e1", 10L, 20L, "Pilot"))
    }
}
