/*
 * The accent colours of the app's screens, as packed colour values: accent fills a highlighted
 * surface (such as the icon box of a form's header) and onAccent is drawn on it.
 */
package unnamed

class Host(@JvmField val accent: Long, @JvmField val onAccent: Long)
