/*
 * How long an ad stays on screen: the effect of the shown ad waits the ad's seconds and then
 * clears shownState, which lets the ad loop pick the next one once its gates allow.
 */
package unnamed

import androidx.compose.runtime.MutableState
import app.fenrivan.ui.ads.Ad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdTimeout(
    private val shownState: MutableState<Ad?>,
    private val ad: Ad,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(ad.duration * 1000L)
        shownState.value = null
    }
}
