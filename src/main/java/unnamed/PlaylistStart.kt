/*
 * The attributes of a playlist's #EXTM3U header line, such as its guide URL. The M3U parser hands
 * it to its sink instead of yielding it with the streams.
 */
package unnamed

data class PlaylistStart(val attrs: Map<String, String>)
