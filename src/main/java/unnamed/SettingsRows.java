/*
 * The rows the settings screens are built of, drawn full width with the same padding: row is a
 * clickable row with an icon, a title and an optional line under it; toggle a title and a hint with
 * a switch, the whole row toggling it; option a title above one chip per option, the chosen one
 * selected, each labelled by label and choosing its option through onSelect, the D-pad entering the
 * chips at the first; divider the thin
 * line between rows.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsRows {
    private SettingsRows() {
    }

    /** subtitle may be null; the row then shows the title alone. */
    public static void row(ImageVector icon, String title, String subtitle, Function0 onClick, Composer composer, int changed) {
        composer.startReplaceGroup(-1307417610);
        Typography typography = MaterialTheme.INSTANCE.getTypography(composer, 6);
        RowKt.Row(rowModifier(SettingsUi.clickable(Modifier.Companion, onClick)), Alignments.start, ComposeSlots.verticalCenter,
                (Function3<RowScope, Composer, Integer, Unit>) (scope, c, ch) -> {
                    IconButtonHelper.icon(icon, null, null, 0L, c, 0, 12);
                    SpacerHelper.spacer(c, CoroutineHelper.width(Modifier.Companion, 16.0F));
                    lines(scope, title, subtitle, typography, c);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** The switch and the row both call onToggle with the value the switch is to take. */
    public static void toggle(String title, String hint, boolean checked, Function1 onToggle, Composer composer, int changed) {
        composer.startReplaceGroup(1148356711);
        Typography typography = MaterialTheme.INSTANCE.getTypography(composer, 6);
        RowKt.Row(rowModifier(SettingsUi.clickable(Modifier.Companion, () -> {
            onToggle.invoke(!checked);
            return Unit.INSTANCE;
        })), Alignments.start,
                ComposeSlots.verticalCenter, (Function3<RowScope, Composer, Integer, Unit>) (scope, c, ch) -> {
                    lines(scope, title, hint, typography, c);
                    SwitchKt.Switch(checked, onToggle, null, null, false, null, null, c, 0, 124);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** modifier is left out by the compiled callers (defaults bit 5). */
    public static void option(String title, List options, Object selected, Function3 label, Function1 onSelect, Modifier modifier,
                              Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-459532512);
        Typography typography = MaterialTheme.INSTANCE.getTypography(composer, 6);
        ColumnKt.Column(rowModifier(Modifier.Companion), Alignments.top, ComposeSlots.horizontalStart,
                (Function3<ColumnScope, Composer, Integer, Unit>) (scope, c, ch) -> {
                    text(title, typography.getTitleMedium(), 0L, c);
                    SpacerHelper.spacer(c, CoroutineHelper.height(Modifier.Companion, 8.0F));
                    Object remembered = c.rememberedValue();
                    FocusRequester first = remembered == Composer.Companion.getEmpty() ? SpacerRow.create(c) : (FocusRequester) remembered;
                    RowKt.Row(SettingsUi.enterAt(Modifier.Companion, first), SettingsUi.spacedBy(10.0F), ComposeSlots.verticalCenter,
                            (Function3<RowScope, Composer, Integer, Unit>) (rowScope, rc, rch) -> {
                                for (Object option : options) {
                                    rc.startReplaceGroup(option.hashCode());
                                    String optionLabel = (String) label.invoke(option, rc, 0);
                                    ChipKt.FilterChip(option.equals(selected), () -> {
                                                onSelect.invoke(option);
                                                return Unit.INSTANCE;
                                            },
                                            (Function2<Composer, Integer, Unit>) (lc, lch) -> {
                                                text(optionLabel, typography.getLabelLarge(), 0L, lc);
                                                return Unit.INSTANCE;
                                            }, option == options.get(0) ? FocusRequesterModifierKt.focusRequester(Modifier.Companion, first) : Modifier.Companion,
                                            false, null, null, null, null, null, null, null, rc, 0, 0, 4080);
                                    rc.endReplaceGroup();
                                }
                                return Unit.INSTANCE;
                            }, c, 0, 0);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
        composer.endReplaceGroup();
    }

    public static void divider(int changed, Composer composer) {
        SpacerHelper.spacer(composer, Comparators.background(CoroutineHelper.height(CoroutineHelper.fillMaxWidth(Modifier.Companion, 1.0F), 1.0F),
                SettingsUi.dividerColor(), null, 2));
    }

    private static Modifier rowModifier(Modifier modifier) {
        return BaseScope.symmetricPadding(CoroutineHelper.fillMaxWidth(modifier, 1.0F), 20.0F, 14.0F);
    }

    // The title above its second line (when there is one), taking the row's free width.
    private static void lines(RowScope scope, String title, String second, Typography typography, Composer composer) {
        ColumnKt.Column(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), Alignments.top, ComposeSlots.horizontalStart,
                (Function3<ColumnScope, Composer, Integer, Unit>) (scope2, c, ch) -> {
                    text(title, typography.getTitleMedium(), 0L, c);
                    if (second != null) {
                        c.startReplaceGroup(-1015934571);
                        text(second, typography.getBodySmall(), BrandFont.hintColor(), c);
                        c.endReplaceGroup();
                    } else {
                        c.startReplaceGroup(-1015920224);
                        c.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }, composer, 0, 0);
    }

    // A color of 0 is left out, so the style's colour applies.
    private static void text(String text, TextStyle style, long color, Composer composer) {
        TextView.text(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, color == 0L ? 131070 : 131066);
    }
}
