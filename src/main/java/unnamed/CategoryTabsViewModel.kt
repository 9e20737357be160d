/*
 * The organise-categories screen's view model (OrganizeCategoriesRoute): the content type whose
 * categories are shown (live, movies or series, chosen by the tabs), the categories of the active
 * source for that type in the order and under the names the user gave them, and the keys the user
 * hid. toggleHidden, move and rename change the group entries SettingsStore keeps for the source
 * and type (setGroupPrefs), which the live lists and the search read back; reset clears them. A
 * category being renamed waits in renaming, its new name in renameField, until it is saved.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fenrivan.core.model.Category
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class CategoryTabsViewModel(
    private val channelRepository: ChannelRepository,
    private val settingsStore: SettingsStore,
) : ViewModel() {

    private val sourceId = settingsStore.activeSourceIdFlow.filterNotNull()

    @JvmField val selectedType = MutableStateFlow(ContentType.LIVE)

    /** The categories of the chosen type, each with whether the user hid it. */
    @JvmField val categories: StateFlow<List<Pair<Category, Boolean>>> = combine(sourceId, selectedType) { id, type -> id to type }
        .flatMapLatest { (id, type) ->
            combine(channelRepository.observeCounts(id, type), settingsStore.getFlow(type.name, id)) { categories, groups ->
                categories.map { it to (it.key in groups.hidden) }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun selectType(type: ContentType) {
        selectedType.value = type
    }

    /** Shows every category of the chosen type again, in the source's order, under its own name. */
    fun reset(): Job = edit { GroupPrefs(emptySet(), emptyList(), emptyMap()) }

    fun toggleHidden(key: String): Job = edit { groups ->
        GroupPrefs(if (key in groups.hidden) groups.hidden - key else groups.hidden + key, groups.order, groups.names)
    }

    /** Moves the category one place up (by -1) or down (by 1) in the list as shown. */
    fun move(key: String, by: Int): Job = edit { groups ->
        val keys = categories.value.map { it.first.key }.toMutableList()
        val from = keys.indexOf(key)
        val to = from + by
        if (from >= 0 && to in keys.indices) keys.add(to, keys.removeAt(from))
        GroupPrefs(groups.hidden, keys, groups.names)
    }

    /** The category whose name is being changed (null while none is), and the field with its new name. */
    @JvmField val renaming = MutableStateFlow<Category?>(null)
    @JvmField val renameField = TextFieldState()

    fun startRename(category: Category?) {
        renaming.value = category
        if (category != null) renameField.setTextAndPlaceCursorAtEnd(category.name)
    }

    fun saveRename() {
        renaming.value?.let { rename(it.key, renameField.text.toString()) }
        renaming.value = null
    }

    /** A blank name gives the category back its own name. */
    fun rename(key: String, name: String): Job = edit { groups ->
        GroupPrefs(groups.hidden, groups.order, if (name.isBlank()) groups.names - key else groups.names + (key to name.trim()))
    }

    private fun edit(change: (GroupPrefs) -> GroupPrefs): Job = viewModelScope.launch {
        val id = sourceId.first()
        val type = selectedType.value
        settingsStore.setGroupPrefs(type.name, id, change(settingsStore.getFlow(type.name, id).first()))
    }
}
