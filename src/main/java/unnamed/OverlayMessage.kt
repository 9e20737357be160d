/*
 * A short message the player shows over the video after a gesture (the new volume, brightness or
 * seek position).
 */
package unnamed

data class OverlayMessage(@JvmField val text: String)
