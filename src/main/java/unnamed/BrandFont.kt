/*
 * Text colours of the app's screens, as packed colour values taken from the app's colour scheme:
 * the colour of a hint, of an error and of secondary text, and of a dialog's surface and the text on
 * it; the highlight of a mark and the font family of the channel cards.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily

object BrandFont {
    @JvmField val errorColor: Long = AppColors.scheme().error.value.toLong()

    @JvmStatic fun hintColor(): Long = AppColors.scheme().onSurfaceVariant.value.toLong()

    @JvmStatic fun surface(): Long = AppColors.scheme().surfaceContainerHigh.value.toLong()

    @JvmStatic fun onSurface(): Long = AppColors.scheme().onSurface.value.toLong()

    /** The colour of a mark beside a name (a channel card's favorite star). */
    @JvmField val highlight: Long = AppColors.scheme().primary.value.toLong()

    /** The family of the channel cards' texts: the platform's. */
    @JvmField val fontFamily: FontFamily = FontFamily.Default
}
