/*
 * Parental control over SettingsStore (ParentalCategoriesRoute, and the live channels screen when
 * a category is opened): the live categories of the active source, the ones the user locked,
 * whether a PIN is set, and the locked ones that ask for it (SourceOperationHandler opcodes 5 and
 * 7: none while no PIN is set). A locked category is stored as "LIVE:<source id>:<key>". A category
 * that asks for the PIN waits in pinFor until the right PIN, typed in pinField, opens it; a wrong
 * one sets pinRefused.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fenrivan.core.model.Category
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class ParentalViewModel(
    private val channelRepository: ChannelRepository,
    private val settingsStore: SettingsStore,
) : ViewModel() {

    private val sourceId = settingsStore.activeSourceIdFlow.filterNotNull()

    @Suppress("UNCHECKED_CAST")
    private fun lockedKeys(opcode: Int): Flow<Set<String>> = combine(sourceId,
        flow<Set<String>> { settingsStore.settings.collect(SourceOperationHandler(this as FlowCollector<Any?>, opcode.toByte())) }) { id, ids ->
        ids.filter { it.startsWith("LIVE:$id:") }.mapTo(HashSet()) { it.substring("LIVE:$id:".length) }
    }

    @JvmField val categories: StateFlow<List<Category>> = sourceId.flatMapLatest { channelRepository.observeCounts(it, ContentType.LIVE) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The keys of the active source's locked live categories. */
    @JvmField val locked: StateFlow<Set<String>> = lockedKeys(5).stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /** The locked keys that ask for the PIN when opened: none while no PIN is set. */
    @JvmField val askPin: StateFlow<Set<String>> = lockedKeys(7).stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    @JvmField val hasPin: StateFlow<Boolean> = settingsStore.settings.map { it.parentalPin != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The category waiting for the PIN, and whether the last PIN given for it was wrong. */
    @JvmField val pinFor = MutableStateFlow<String?>(null)
    @JvmField val pinRefused = MutableStateFlow(false)

    /** The field the PIN is typed in, to set it or to open a category. */
    @JvmField val pinField = TextFieldState()

    /** Stores the typed PIN; a blank one removes it, which unlocks every locked category. */
    fun savePin(): Job = viewModelScope.launch {
        settingsStore.setParentalPin(pinField.text.toString().trim().ifEmpty { null })
        pinField.clearText()
    }

    fun setLocked(key: String, locked: Boolean): Job = viewModelScope.launch {
        settingsStore.setCategoryLocked("LIVE:${sourceId.first()}:$key", locked)
    }

    /** Opens the category at once unless it asks for the PIN; then it waits in pinFor. */
    fun open(key: String?, onOpen: (String?) -> Unit) {
        if (key != null && key in askPin.value) {
            pinRefused.value = false
            pinField.clearText()
            pinFor.value = key
        } else {
            onOpen(key)
        }
    }

    fun submitPin(onOpen: (String?) -> Unit): Job = viewModelScope.launch {
        val pin = pinField.text.toString().trim()
        pinField.clearText()
        if (settingsStore.matchesStoredHash(pin)) {
            val key = pinFor.value
            pinFor.value = null
            pinRefused.value = false
            onOpen(key)
        } else {
            pinRefused.value = true
        }
    }

    fun cancelPin() {
        pinFor.value = null
        pinRefused.value = false
    }
}
