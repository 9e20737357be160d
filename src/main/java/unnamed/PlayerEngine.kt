/*
 * The accent colours the theme offers. The settings store them by constant name, and the settings
 * screen picks each one's label by ordinal, so the order is aurora, ocean, sunset, emerald, gold.
 */
package unnamed

enum class PlayerEngine { AURORA, OCEAN, SUNSET, EMERALD, GOLD }
