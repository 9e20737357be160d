/*
 * The root view model of MainActivity: whether any playlist source is stored, which picks the
 * first screen (home when there are sources, the sources screen when there are none). It is null
 * until the database has answered, and the splash screen stays up until then. hostConfig is the
 * theme the settings choose (SourceOperationHandler opcode 2), null until the store has answered.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class MainViewModel(sourceRepository: SourceRepository, settingsStore: SettingsStore) : ViewModel() {

    val hasSources: StateFlow<Boolean?> =
        sourceRepository.hasSources.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val hostConfig: StateFlow<HostConfig?> =
        flow<HostConfig> { settingsStore.settings.collect(SourceOperationHandler(this as FlowCollector<Any?>, 2)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
