/*
 * The movie catalog's state (MoviesRoute): ContentViewModel over the movies of the active source.
 * Its search (ContentLoadCoroutine's longer queries) goes through the channel repository; the
 * screen's search field writes the query.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.launch

class MoviesViewModel(sourceRepository: SourceRepository, val channels: ChannelRepository, repository: MediaRepository, settingsStore: SettingsStore) :
    ContentViewModel(sourceRepository, channels, repository, settingsStore, ContentType.MOVIE) {

    @JvmField val queryField = searchField()
}

/** A text field whose text becomes the catalog's search query. */
fun ContentViewModel.searchField(): TextFieldState = TextFieldState().also { field ->
    viewModelScope.launch { snapshotFlow { field.text.toString() }.collect { searchQuery.value = it } }
}
