/*
 * The app's colours: scheme is Material's dark colour scheme, which the theme of MainContent is
 * built on.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme

object AppColors {
    @JvmStatic
    fun scheme(): ColorScheme = darkColorScheme()
}
