/*
 * The composition local of the app's accent colours. Its default is taken from the app's colour
 * scheme, primary and onPrimary, so a screen reads them without a provider above it.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object LocalHostProvider {
    @JvmField val colors: ProvidableCompositionLocal<Host> = staticCompositionLocalOf {
        val scheme = AppColors.scheme()
        Host(scheme.primary.value.toLong(), scheme.onPrimary.value.toLong())
    }
}
