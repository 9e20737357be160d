/*
 * Opens a panel of the sources screen on a row's source by storing the source in the panel's
 * state, chosen by the kind byte: kind 0 the rename panel, kind 1 the delete confirmation; both
 * store it the same way, into the state they were given.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import app.fenrivan.core.model.Source;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SourceDialogAction implements Function0 {
    public final Source source;
    public final MutableState state;
    public final byte kind;

    public SourceDialogAction(Source source, MutableState state, byte kind) {
        this.source = source;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.source);
        return Unit.INSTANCE;
    }
}
