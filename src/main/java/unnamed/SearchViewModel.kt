/*
 * The search screen's state (SearchRoute): the text field's state and the channels, movies and
 * series of the active source whose names hold the typed text, outside the categories the user
 * hid. ChannelRepository answers a text shorter than two characters with no results; a new text
 * cancels the search of the previous one.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModel(
    private val channelRepository: ChannelRepository,
    private val settingsStore: SettingsStore,
) : ViewModel() {

    val query = TextFieldState()

    val results: StateFlow<SearchResults> =
        combine(settingsStore.activeSourceIdFlow.filterNotNull(), snapshotFlow { query.text.toString() }.distinctUntilChanged()) { id, text -> id to text }
            .mapLatest { (id, text) ->
                val hidden = LinkedHashMap<ContentType, List<String>>()
                for (type in listOf(ContentType.LIVE, ContentType.MOVIE, ContentType.SERIES)) {
                    hidden[type] = settingsStore.getFlow(type.name, id).first().hidden.toList()
                }
                channelRepository.searchAll(id, text, hidden, LIMIT)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SearchResults())

    companion object {
        const val LIMIT = 30
    }
}
