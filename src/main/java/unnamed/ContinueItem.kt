/*
 * One entry of the home screen's continue row: a movie, or the series of an episode, that was
 * stopped part-way, with its title, its poster or cover, and how far playback got (0 to 1).
 */
package unnamed

import app.fenrivan.core.model.ContentType

data class ContinueItem(val type: ContentType, val id: String, val title: String, val image: String?, val progress: Float)
