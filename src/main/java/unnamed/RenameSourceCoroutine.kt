/*
 * Renames the source with the given id through the owner's repository.
 */
package unnamed

class RenameSourceCoroutine(
    private val uiState: SourceOwner,
    private val id: Long,
    private val newName: String,
) {
    suspend fun run() {
        uiState.repository.renameSource(id, newName);
    }
}
