/*
 * The sources list's view model: the stored sources as Source models, the id of the active one,
 * and the list's actions. switchTo makes a source the active one; refresh (through ChannelRefresher)
 * has a sync read the source whole again, catalogue and guide; rename stores a new name through RenameSourceCoroutine;
 * delete cancels the source's sync, removes its content and its row, and for a file source the
 * local copy of the playlist; addFreeSource adds the free source (or finds it) and hands its id
 * to the screen, which takes it back once it has moved on. renameField holds the name being typed.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.Source
import app.fenrivan.core.model.SourceType
import app.fenrivan.core.model.XtreamAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.File

class SourceOwner(
    @JvmField val repository: SourceRepository,
    private val database: LumenDatabase,
    private val settingsStore: SettingsStore,
    private val tracker: Tracker,
    private val workManager: WorkManager,
) : ViewModel() {

    /**
     * The stored sources in the order the table gives them, as Source models (SourceOperationHandler's
     * opcode 19); an Xtream source carries its account.
     */
    @JvmField val sources: StateFlow<List<Source>> = flow<List<Source>> {
        repository.sources.collect(SourceOperationHandler(this as FlowCollector<Any?>, 19))
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @JvmField val activeSourceId: StateFlow<Long?> =
        repository.activeSourceId.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField val renameField = TextFieldState()

    @JvmField val freeSourceId = MutableStateFlow<Long?>(null)

    fun addFreeSource() {
        viewModelScope.launch { freeSourceId.value = repository.ensureFreeSourceId() }
    }

    fun switchTo(id: Long) {
        viewModelScope.launch { settingsStore.setActiveSourceId(id) }
    }

    fun refresh(id: Long) {
        viewModelScope.launch(block = ChannelRefresher(this, id, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    fun rename(id: Long, name: String) {
        viewModelScope.launch { RenameSourceCoroutine(this@SourceOwner, id, name).run() }
    }

    fun delete(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val source = database.sourceDao.getById(id) ?: return@launch
            workManager.cancelUniqueWork("sync-$id")
            database.deleteBySourceId(id)
            database.sourceDao.deleteById(id)
            // A file source's url is the path of the playlist copied into the app's files.
            if (source.type == SourceType.M3U_FILE) File(source.url).delete()
        }
    }
}
