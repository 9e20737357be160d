/*
 * The restart blocks of the player's two effects: kind 0 composes DpadKeyHandler.bindViewEffect
 * again with the same arguments, kinds 1 and 2 DpadKeyHandler.bindPipEffect.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for an effect's recompose scope: when the scope is invalidated, Compose calls it
 * to run the same bind call again with the captured values.
 */
public final class EffectUpdate implements Function2<Composer, Integer, Unit> {
    public final ComponentActivity activity;
    public final boolean enabled;
    public final int changed;
    public final byte kind;

    public EffectUpdate(ComponentActivity activity, boolean enabled, int changed, byte kind) {
        this.activity = activity;
        this.enabled = enabled;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Kind 0 restarts the view effect; any other kind, 1 or 2, restarts the picture-in-picture
        // effect.
        if (this.kind == 0) {
            // ORing 1 sets the force bit, so the restarted call runs its body even when its
            // arguments are unchanged.
            DpadKeyHandler.bindViewEffect(this.activity, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        } else {
            DpadKeyHandler.bindPipEffect(this.activity, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }
        return Unit.INSTANCE;
    }
}
