/*
 * The settings screen's view model over SettingsStore: the settings it shows (accent, AMOLED, the
 * guide and playlist refresh intervals) as a state flow, the active source and the number of
 * sources for the sources row, and the setters the screen's controls call, each a job in the view
 * model's scope. The refresh intervals are read by the hourly refresh run that SyncScheduler
 * enqueues, so a new interval applies from its next run; refreshEpg has the active source's guide
 * read again now.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fenrivan.core.model.Source
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel(
    @JvmField val settings: SettingsStore,
    private val repository: SourceRepository,
    private val scheduler: SyncScheduler,
) : ViewModel() {

    // Until the store answers, the defaults that Settings gives an empty store.
    @JvmField val settingsState: StateFlow<SettingsState> =
        settings.settingsState.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsState(PlayerEngine.AURORA, false, 12, 24))

    /** The stored sources as Source models, as the sources list maps them. */
    private val sources = repository.sources.map { list -> list.map { it.toSource() } }

    @JvmField val activeSource: StateFlow<Source?> = combine(sources, repository.activeSourceId) { list, id -> list.firstOrNull { it.id == id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField val sourceCount: StateFlow<Int> = sources.map { it.size }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    fun setAccent(accent: PlayerEngine): Job = viewModelScope.launch { settings.updateState { it.copy(accent = accent) } }

    fun setAmoled(amoled: Boolean): Job = viewModelScope.launch { settings.updateState { it.copy(amoled = amoled) } }

    fun setEpgHours(hours: Int): Job = viewModelScope.launch { settings.updateState { it.copy(epgHours = hours) } }

    fun setPlaylistHours(hours: Int): Job = viewModelScope.launch { settings.updateState { it.copy(playlistHours = hours) } }

    fun refreshEpg() {
        viewModelScope.launch { repository.activeSourceId.first()?.let { scheduler.scheduleSync(it, true) } }
    }
}
