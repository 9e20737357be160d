/*
 * The state of a details screen: loading until the repository answers, then loaded with what it
 * read, or not found when the item has no stored row.
 */
package unnamed

sealed interface ContentState {
    data object Loading : ContentState

    data object NotFound : ContentState

    data class Loaded(val data: Any) : ContentState
}
