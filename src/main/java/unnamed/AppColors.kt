/*
 * The app's colours: scheme is Material's dark colour scheme, which the theme of MainContent is
 * built on (with a HostConfig, its primary is the chosen accent and, under AMOLED, its background
 * and surface are black), and content is the colour that MainContent gives texts and icons drawn
 * straight on the background, as a Surface would. WARNING marks what needs the user's eye (an
 * account that expires soon or has expired, a trial) and NORMAL is the colour of plain details, as
 * packed colour values.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

object AppColors {
    @JvmField val WARNING: Long = Color(0xFFFFB74D).value.toLong()

    @JvmField val NORMAL: Long = scheme().onSurfaceVariant.value.toLong()

    @JvmStatic
    fun scheme(): ColorScheme = darkColorScheme()

    @JvmStatic
    fun scheme(config: HostConfig): ColorScheme {
        val scheme = darkColorScheme(primary = Color(config.host.accent.toULong()), onPrimary = Color(config.host.onAccent.toULong()))
        return if (config.amoled) scheme.copy(background = Color.Black, surface = Color.Black) else scheme
    }

    @JvmStatic
    fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()

    @JvmStatic
    fun content(scheme: ColorScheme): ProvidedValue<Color> = LocalContentColor provides scheme.onBackground
}
