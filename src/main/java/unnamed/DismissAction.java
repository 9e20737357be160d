/*
 * Closes one of the player's dialogs by clearing its flag (kind 0 the track dialog, kind 5 the
 * channel actions row).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0<Unit> {
    public final MutableState visible;
    public final byte kind;

    public DismissAction(MutableState visible, byte kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
