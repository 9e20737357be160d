/*
 * How the player fits the video into the screen: fit, fill, zoom, or a fixed 16:9 or 4:3 box. The
 * settings store the constant name, and the player and its labels go by ordinal, so the order is
 * fixed.
 */
package unnamed

enum class AspectMode { FIT, FILL, ZOOM, RATIO_16_9, RATIO_4_3 }
