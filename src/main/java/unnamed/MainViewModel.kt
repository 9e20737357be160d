/*
 * The root view model of MainActivity: whether any playlist source is stored, which picks the
 * first screen (home when there are sources, the sources screen when there are none). It is null
 * until the database has answered, and the splash screen stays up until then.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MainViewModel(sourceRepository: SourceRepository) : ViewModel() {

    val hasSources: StateFlow<Boolean?> =
        sourceRepository.hasSources.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
