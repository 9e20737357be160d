/*
 * The two lambdas of a dialog destination's content that navigation-compose's DialogHost builds,
 * as SwitchableComposable's type 3 uses them: kind 10 is the DisposableEffect that keeps the entry
 * among the dialogs to dispose while it is shown and completes its transition when it leaves;
 * kind 17 draws the destination's content for the entry.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogHostLambda implements Function1, Function2 {
    public final Object first;
    public final NavBackStackEntry entry;
    public final DialogNavigator navigator;
    public final byte kind;

    public DialogHostLambda(Object first, NavBackStackEntry entry, DialogNavigator navigator, byte kind) {
        this.first = first;
        this.entry = entry;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        SnapshotStateList dialogsToDispose = (SnapshotStateList) this.first;
        ((DisposableEffectScope) scope).getClass();
        dialogsToDispose.add(this.entry);
        return (DisposableEffectResult) () -> {
            this.navigator.onTransitionComplete$navigation_compose_release(this.entry);
            dialogsToDispose.remove(this.entry);
        };
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
            ((DialogNavigator.Destination) this.first).getContent$navigation_compose_release().invoke(this.entry, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
