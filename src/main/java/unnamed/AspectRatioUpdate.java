/*
 * The restart block of the player's video box (kind 1): composes DpadKeyHandler.AspectRatioBox
 * again with the same player, aspect mode and modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AspectRatioUpdate implements Function2<Composer, Integer, Unit> {
    public final MediaPlayerHolder player;
    public final AspectMode aspectMode;
    public final Modifier modifier;
    public final int changed;
    public final byte kind;

    public AspectRatioUpdate(MediaPlayerHolder player, AspectMode aspectMode, Modifier modifier, int changed, byte kind) {
        this.player = player;
        this.aspectMode = aspectMode;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        DpadKeyHandler.AspectRatioBox(this.player, this.aspectMode, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
