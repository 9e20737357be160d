/*
 * The tracks the player holder publishes for the track dialog: the audio and subtitle entries of
 * the current item, and whether a subtitle track is on. A new item starts with none.
 */
package unnamed

data class PlaylistState(
    val audioTracks: List<TrackInfo> = emptyList(),
    val subtitleTracks: List<TrackInfo> = emptyList(),
    val subtitlesOn: Boolean = false,
)
