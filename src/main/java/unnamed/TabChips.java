/*
 * One tab of the category screens' content-type row (ComposableSwitch case 3): a Material 3 filter
 * chip with its label, marked while its type is the one shown; a click runs the tab's action.
 */
package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabChips {
    private TabChips() {
    }

    public static void tab(String label, boolean selected, Modifier modifier, Function0 onClick, Composer composer, int changed) {
        composer.startReplaceGroup(-2090543078);
        ChipKt.FilterChip(selected, onClick, (Function2<Composer, Integer, Unit>) (c, flags) -> {
            TextView.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(c, 6).getLabelLarge(),
                    c, 0, 0, 131070);
            return Unit.INSTANCE;
        }, modifier, false, null, null, null, null, null, null, null, composer, 0, 0, 4080);
        composer.endReplaceGroup();
    }
}
