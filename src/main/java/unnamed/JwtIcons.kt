/*
 * The cache that the compiled form's inlined key icon is built into once.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object JwtIcons {
    @JvmField var keyIcon: ImageVector? = null
}
