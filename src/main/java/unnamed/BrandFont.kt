/*
 * Text colours of the app's screens, as packed colour values taken from the app's colour scheme:
 * the colour of a hint, of an error and of secondary text.
 */
package unnamed

object BrandFont {
    @JvmField val errorColor: Long = AppColors.scheme().error.value.toLong()

    @JvmStatic fun hintColor(): Long = AppColors.scheme().onSurfaceVariant.value.toLong()
}
