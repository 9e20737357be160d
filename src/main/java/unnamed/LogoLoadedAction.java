/*
 * The error callback of a channel logo's image (kind 5): the image failed, so the flag it holds
 * turns true and the avatar draws the initials instead.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogoLoadedAction implements Function1 {
    public final byte kind;
    public final MutableState flag;

    public LogoLoadedAction(MutableState flag, byte kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object error) {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
