/*
 * The player's picture-in-picture effect (kind 3): on API 31 and later the activity's parameters
 * let it enter picture-in-picture by itself while enabled; leaving the composition turns that off
 * again. Failures of the platform call are ignored.
 */
package unnamed

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class PipEffect(
    val kind: Byte,
    val activity: ComponentActivity,
    val enabled: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        setParams(enabled)
        return scope.onDispose { setParams(false) }
    }

    private fun setParams(autoEnter: Boolean) {
        if (Build.VERSION.SDK_INT < 31) return
        runCatching { activity.setPictureInPictureParams(DpadKeyHandler.buildPipParams(autoEnter)) }
    }
}
