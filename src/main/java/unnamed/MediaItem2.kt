/*
 * One item for the player holder to play: the stream URL and title, whether it is live, where a
 * non-live item starts, the user agent and referrer to send with its requests, and whether errors
 * other than network and decoder ones are retried. The holder reads the fields directly.
 */
package unnamed

class MediaItem2(
    @JvmField val url: String?,
    @JvmField val title: String? = null,
    @JvmField val isLive: Boolean = false,
    @JvmField val startPositionMs: Long = 0L,
    @JvmField val userAgent: String? = null,
    @JvmField val referer: String? = null,
    @JvmField val retryOnError: Boolean = false,
)
