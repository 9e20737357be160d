/*
 * The add-source form's state: the chosen playlist file (its name and address), the message of a
 * failed add, the loading flag while the add runs, the field errors of the last submit (a field key
 * to a message) and the id of the source once it is added. The form's Java reads the fields
 * directly.
 */
package unnamed

import android.net.Uri

data class FormState(
    @JvmField val fileName: String? = null,
    @JvmField val fileUri: Uri? = null,
    @JvmField val errorMessage: Int? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val fieldErrors: Map<String, Int> = emptyMap(),
    @JvmField val createdSourceId: Long? = null,
)
