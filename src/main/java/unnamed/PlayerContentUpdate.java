/*
 * The restart block of the player screen: composes DpadKeyHandler.PlayerContent again with the
 * same exit callback and view model (kind 0 after the full screen, 1 after the waiting state).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerContentUpdate implements Function2<Composer, Integer, Unit> {
    public final Function0 onExit;
    public final ChannelListViewModel model;
    public final int changed;
    public final byte kind;

    public PlayerContentUpdate(Function0 onExit, ChannelListViewModel model, int changed, byte kind) {
        this.onExit = onExit;
        this.model = model;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        DpadKeyHandler.PlayerContent(this.onExit, this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
