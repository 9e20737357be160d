/*
 * Wraps each downstream collector in a SettingsLoader carrying the settings store and two
 * extra values; nothing runs until collect subscribes upstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContentFlowMapper(
    private val upstream: Flow<Any?>,
    private val factory: SettingsStore,
    private val alphaStart: String,
    private val baseUrlAttempt: Long,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SettingsLoader(collector, factory, alphaStart, baseUrlAttempt))
    }
}
