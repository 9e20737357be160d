/*
 * The settings screen's view model over SettingsStore: the settings it shows (accent, AMOLED, the
 * guide and playlist refresh intervals) as a state flow, the active source and the number of
 * sources for the sources row, and the setters the screen's controls call, each a job in the view
 * model's scope. The refresh intervals are read by the hourly refresh run that SyncScheduler
 * enqueues, so a new interval applies from its next run; refreshEpg has the active source's guide
 * read again now. The accent and the AMOLED switch are written by SuspendTask type 11 and
 * SettingsUpdater kind 1. The backup rows export a backup (SuspendTask type 2 writes it to
 * Downloads) and read a picked file (type 1), which waits in pendingRestore, with its counts, until
 * it is confirmed; a file that is not a backup sets backupFailed. The player section shows the
 * stored player settings (playerConfig, read once from the store) and stores a changed one whole
 * through SuspendTask type 13; players built afterwards start from it.
 */
package unnamed

import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fenrivan.core.model.Source
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(
    @JvmField val settings: SettingsStore,
    private val repository: SourceRepository,
    private val scheduler: SyncScheduler,
    private val exporter: Exporter,
) : ViewModel() {

    // Until the store answers, the defaults that Settings gives an empty store.
    @JvmField val settingsState: StateFlow<SettingsState> =
        settings.settingsState.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsState(PlayerEngine.AURORA, false, 12, 24))

    /** The stored sources as Source models, as the sources list maps them. */
    private val sources = flow<List<Source>> { repository.sources.collect(SourceOperationHandler(this as FlowCollector<Any?>, 19)) }

    @JvmField val activeSource: StateFlow<Source?> = combine(sources, repository.activeSourceId) { list, id -> list.firstOrNull { it.id == id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField val sourceCount: StateFlow<Int> = sources.map { it.size }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /** Where the last export was written; null before one. */
    @JvmField val exportedPath = MutableStateFlow<String?>(null)

    /** The picked backup's file name and counts, while it waits to be confirmed. */
    @JvmField val pendingRestore = MutableStateFlow<Pair<String, BackupCounts>?>(null)

    @JvmField val backupFailed = MutableStateFlow(false)

    private var pendingJson: String? = null

    /** The stored player settings; null until the store answers. */
    @JvmField val playerConfig = MutableStateFlow<PlayerConfig?>(null)

    init {
        viewModelScope.launch { playerConfig.value = settings.getPlayerConfig() }
    }

    @Suppress("UNCHECKED_CAST")
    fun setAccent(accent: PlayerEngine): Job = viewModelScope.launch {
        settings.dataStore.edit(SuspendTask(11.toByte(), null, accent) as suspend (MutablePreferences) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun setAmoled(amoled: Boolean): Job = viewModelScope.launch {
        settings.dataStore.edit(SettingsUpdater(amoled, null, 1) as suspend (MutablePreferences) -> Unit)
    }

    // SuspendTask type 13 writes every option under its own key, the way getPlayerConfig reads them.
    @Suppress("UNCHECKED_CAST")
    fun setPlayerConfig(config: PlayerConfig): Job = viewModelScope.launch {
        playerConfig.value = config
        settings.dataStore.edit(SuspendTask(13.toByte(), null, config) as suspend (MutablePreferences) -> Unit)
    }

    fun setEpgHours(hours: Int): Job = viewModelScope.launch { settings.updateState { it.copy(epgHours = hours) } }

    fun setPlaylistHours(hours: Int): Job = viewModelScope.launch { settings.updateState { it.copy(playlistHours = hours) } }

    fun refreshEpg() {
        viewModelScope.launch { repository.activeSourceId.first()?.let { scheduler.scheduleSync(it, true) } }
    }

    @Suppress("UNCHECKED_CAST")
    fun exportBackup(): Job = viewModelScope.launch {
        val json = exporter.exportJson()
        exportedPath.value = withContext(Dispatchers.IO, SuspendTask(exporter, json, null, 2) as suspend CoroutineScope.() -> String?)
    }

    @Suppress("UNCHECKED_CAST")
    fun readBackup(uri: Uri, name: String): Job = viewModelScope.launch {
        backupFailed.value = false
        try {
            val json = withContext(Dispatchers.IO, SuspendTask(exporter, uri, null, 1) as suspend CoroutineScope.() -> String)
            val counts = exporter.counts(json)
            pendingJson = json
            pendingRestore.value = name to counts
        } catch (e: InvalidBackupException) {
            backupFailed.value = true
        }
    }

    fun cancelRestore() {
        pendingRestore.value = null
        pendingJson = null
    }

    fun confirmRestore(): Job = viewModelScope.launch {
        val json = pendingJson ?: return@launch
        cancelRestore()
        try {
            exporter.restore(json)
        } catch (e: InvalidBackupException) {
            backupFailed.value = true
        }
    }
}
