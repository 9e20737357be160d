/*
 * The composables that four restart lambdas of SwitchableComposable call back into, which the first
 * commit does not hold: a row of two texts, a list, a number and a third text (type 2), a list
 * over an item provider with three callbacks (type 5), a box whose modifier carries a callback on
 * a state (type 4), and a confirmation dialog (type 8). No code of the first commit builds those
 * types, so these are never reached; each throws if it is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AbsentComposables {
    private AbsentComposables() {
    }

    public static void infoRow(String text, String secondText, ArrayList items, Double amount, String thirdText, Composer composer, int changed) {
        throw absent();
    }

    public static void list(Function0 itemProvider, Function1 onSelect, Function1 shouldFetch, Function1 onSearch, Object sortChildren,
                            Composer composer, int changed) {
        throw absent();
    }

    public static Function1 stateCallback(State state, byte kind) {
        throw absent();
    }

    public static Modifier withCallback(Modifier modifier, Function1 callback) {
        throw absent();
    }

    public static void confirmDialog(String title, FocusRequester focusRequester, Function0 onDismiss, String message, Function0 onConfirm,
                                     Composer composer, int changed) {
        throw absent();
    }

    private static IllegalStateException absent() {
        return new IllegalStateException("This composable is not in the first commit");
    }
}
