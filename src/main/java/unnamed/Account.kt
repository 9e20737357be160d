/*
 * An Xtream account as the server reports it at login: its status ("Active", "Expired", ...), the
 * server's message to the user, expiry and creation time in epoch milliseconds (null when none),
 * trial flag, connection counts, allowed output formats, and the server's time zone and own
 * address.
 */
package unnamed

data class Account(
    val status: String?,
    val message: String?,
    val username: String?,
    val expiresAt: Long?,
    val isTrial: Boolean,
    val activeConnections: Int?,
    val maxConnections: Int?,
    val createdAt: Long?,
    val allowedOutputFormats: List<String>,
    val timezone: String?,
    val serverUrl: String?,
)
