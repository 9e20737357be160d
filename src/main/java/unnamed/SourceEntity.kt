/*
 * One row of the sources table: a playlist URL, a local playlist file or an Xtream account, with
 * its credentials, guide URL, user agent, the times of its last catalogue and guide syncs, and the
 * account details the Xtream login reported. The id is 0 until the row is inserted.
 */
package unnamed

import app.fenrivan.core.model.SourceType

data class SourceEntity(
    val id: Long = 0L,
    val name: String,
    val type: SourceType,
    val url: String,
    val username: String? = null,
    val password: String? = null,
    val epgUrl: String? = null,
    val userAgent: String? = null,
    val createdAt: Long,
    val lastSyncedAt: Long? = null,
    val lastEpgSyncedAt: Long? = null,
    val serverUrl: String? = null,
    val status: String? = null,
    val message: String? = null,
    val expiresAt: Long? = null,
    val isTrial: Boolean = false,
    val activeConnections: Int? = null,
    val maxConnections: Int? = null,
    val accountCreatedAt: Long? = null,
    val liveFormat: String? = null,
    val additionalPlaylists: String? = null,
)
