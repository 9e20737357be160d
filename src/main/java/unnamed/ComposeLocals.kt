/*
 * The composition local of the screens' layout (SourcesState): by default the layout of the screen
 * the composition is shown on, as the sources screens compute it from the configuration, so a
 * screen reads it without a provider above it.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalConfiguration

object ComposeLocals {
    @JvmField val LocalSources: ProvidableCompositionLocal<SourcesState> =
        compositionLocalWithComputedDefaultOf { AddSourceScreen.layout(LocalConfiguration.currentValue) }
}
