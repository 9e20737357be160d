/*
 * Holds the add-source form for the kind of source the route names: one text field state per
 * field, and the form's state. submit checks the fields of that kind first: a required field left
 * empty, or an address that is not an http(s) URL, puts the field's key with its message into
 * fieldErrors and nothing is added. Otherwise the form turns to loading and SourceCheckCoroutine
 * (its case 0) hands the fields to the repository (an Xtream login, a playlist address, or a
 * picked file copied in), storing the new id, or the message of the failure through error: a rejected login, an expired account, an
 * unreadable file or unreachable server, an unusable address, or any other failure. A picked file
 * is kept with its name until the submit.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.fenrivan.R
import app.fenrivan.core.model.SourceType
import app.fenrivan.navigation.AddSourceRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SourceViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val repository: SourceRepository,
) : ViewModel() {

    @JvmField val sourceType: SourceType = savedStateHandle.toRoute<AddSourceRoute>().type
    @JvmField val nameField = TextFieldState()
    @JvmField val urlField = TextFieldState()
    @JvmField val epgUrlField = TextFieldState()
    @JvmField val serverField = TextFieldState()
    @JvmField val usernameField = TextFieldState()
    @JvmField val passwordField = TextFieldState()
    @JvmField val uiState = MutableStateFlow(FormState())

    /** Checks the fields and, when they pass, adds the source; a second submit while loading is ignored. */
    fun submit() {
        if (uiState.value.isLoading) return
        val errors = fieldErrors()
        uiState.update { it.copy(fieldErrors = errors, errorMessage = null, isLoading = errors.isEmpty()) }
        if (errors.isEmpty()) viewModelScope.launch(block = SourceCheckCoroutine(0, null, this) as suspend CoroutineScope.() -> Unit)
    }

    /** Ends the loading with the message [message] (a string resource) under the form. */
    fun error(message: Int) {
        uiState.update { it.copy(isLoading = false, errorMessage = message) }
    }

    /** Keeps the file the document picker returned; a null uri (the picker was closed) keeps the old one. */
    fun onFilePicked(uri: Uri?, name: String?) {
        if (uri == null) return
        uiState.update { it.copy(fileUri = uri, fileName = name ?: uri.lastPathSegment, fieldErrors = it.fieldErrors - "file") }
    }

    private fun fieldErrors(): Map<String, Int> = buildMap {
        when (sourceType) {
            SourceType.M3U_URL -> urlError(urlField, true)?.let { put("m3u", it) }
            SourceType.M3U_FILE -> if (uiState.value.fileUri == null) put("file", R.string.error_file_required)
            SourceType.XTREAM -> {
                urlError(serverField, true)?.let { put("server", it) }
                if (usernameField.text.isBlank()) put("username", R.string.error_field_required)
                if (passwordField.text.isEmpty()) put("password", R.string.error_field_required)
            }
        }
        if (sourceType != SourceType.XTREAM) urlError(epgUrlField, false)?.let { put("epg", it) }
    }

    private fun urlError(field: TextFieldState, required: Boolean): Int? {
        val text = field.text.toString().trim()
        return when {
            text.isEmpty() -> if (required) R.string.error_field_required else null
            text.toHttpUrlOrNull() == null -> R.string.error_invalid_url
            else -> null
        }
    }
}
