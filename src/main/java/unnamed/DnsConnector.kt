/*
 * The colours of each accent the settings offer, as the Host the screens draw with: the accent
 * itself and the colour drawn on it.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object DnsConnector {
    @JvmStatic fun lookup(accent: PlayerEngine): Host = when (accent) {
        PlayerEngine.AURORA -> host(0xFF7C4DFF, 0xFFFFFFFF)
        PlayerEngine.OCEAN -> host(0xFF2979FF, 0xFFFFFFFF)
        PlayerEngine.SUNSET -> host(0xFFFF7043, 0xFF000000)
        PlayerEngine.EMERALD -> host(0xFF00C853, 0xFF000000)
        PlayerEngine.GOLD -> host(0xFFFFC107, 0xFF000000)
    }

    private fun host(accent: Long, onAccent: Long) = Host(Color(accent).value.toLong(), Color(onAccent).value.toLong())
}
