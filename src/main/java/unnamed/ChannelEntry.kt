/*
 * Collects what the directive lines before a stream URL say about it while the M3U parser reads
 * them: the #EXTINF title, duration and attributes, the #EXTGRP group, and the user agent and
 * referrer from #EXTVLCOPT. A duration of -1 means none was given.
 */
package unnamed

class ChannelEntry {
    var title: String? = null
    var duration: Long = -1L
    var attrs: Map<String, String> = emptyMap()
    var group: String? = null
    var userAgent: String? = null
    var referrer: String? = null
}
