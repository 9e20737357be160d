/*
 * Small static helpers of the compiled settings screens, each a line on Compose: a row arrangement
 * with a space in dp between children, a border, a click (plain or as a radio button), a row of
 * choices that the D-pad enters at its first (whichever side it comes from), the colour of the line between rows, the age of a sync time, and the
 * icons of the settings rows (the backup rows' save and restore among them), with the cache the inlined reorder icon is built into once.
 */
package unnamed

import android.text.format.DateUtils
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.LiveTv
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Restore
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.Storage
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

object SettingsUi {
    @JvmField var reorderIcon: ImageVector? = null

    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic fun border(width: Float, color: Long, shape: Shape): Modifier = Modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    @OptIn(ExperimentalComposeUiApi::class)
    @JvmStatic fun enterAt(modifier: Modifier, first: FocusRequester): Modifier = modifier.focusProperties { enter = { first } }.focusGroup()

    @JvmStatic fun radioClickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(role = Role.RadioButton, onClick = onClick)

    /** How long ago a time was, as Android words it ("5 minutes ago"). */
    @JvmStatic fun syncAge(time: Long): String = DateUtils.getRelativeTimeSpanString(time).toString()

    @JvmStatic fun dividerColor(): Long = AppColors.scheme().outlineVariant.value.toLong()

    @JvmStatic fun logoIcon(): ImageVector = Icons.Rounded.LiveTv

    @JvmStatic fun checkIcon(): ImageVector = Icons.Rounded.Check

    @JvmStatic fun refreshIcon(): ImageVector = Icons.Rounded.Refresh

    @JvmStatic fun sourcesIcon(): ImageVector = Icons.Rounded.Storage

    @JvmStatic fun hiddenIcon(): ImageVector = Icons.Rounded.VisibilityOff

    @JvmStatic fun lockIcon(): ImageVector = Icons.Rounded.Lock

    @JvmStatic fun saveIcon(): ImageVector = Icons.Rounded.Save

    @JvmStatic fun restoreIcon(): ImageVector = Icons.Rounded.Restore
}
