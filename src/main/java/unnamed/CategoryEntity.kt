/*
 * One row of the categories table: a live, movie or series group of a source, keyed by source,
 * type and key, with its shown name, its place in the server's or playlist's order and the time of
 * the sync that last wrote it.
 */
package unnamed

import app.fenrivan.core.model.ContentType

data class CategoryEntity(
    val sourceId: Long,
    val type: ContentType,
    val key: String,
    val name: String,
    val position: Int,
    val updatedAt: Long,
)
