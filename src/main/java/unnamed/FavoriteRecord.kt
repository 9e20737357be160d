/*
 * One row of the favorites table: a channel, movie or series the user marked, keyed by type and
 * item id, with its source and the time it was added.
 */
package unnamed

import app.fenrivan.core.model.ContentType

data class FavoriteRecord(val type: ContentType, val itemId: String, val sourceId: Long, val addedAt: Long)
