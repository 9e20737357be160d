/*
 * Captured restart function that calls TextKt.ProvideTextStyle again with the saved arguments and
 * the given composer.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateInvoker
implements Function2 {
    public final TextStyle $state;
    public final Function2 $fallbackContent;
    public final byte changed;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Bit 0 is forced on in the stored changed flags before they are updated; the second
        // argument is only cast-checked as an Integer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TextKt.ProvideTextStyle(this.$state, this.$fallbackContent, composer, flags);
        return Unit.INSTANCE;
    }

    public StateInvoker(TextStyle textStyle, Function2 content, int changed) {
        this.$state = textStyle;
        this.$fallbackContent = content;
        this.changed = (byte)changed;
    }
}
