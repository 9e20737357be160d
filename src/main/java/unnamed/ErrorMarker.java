/*
 * The enter and exit transitions of the player routes, chosen by the kind byte: 15 and 17 fade
 * the player in, 16 and 18 fade it out, each on Compose's default fade spring. DispatchFunction's graph case passes one pair to the
 * VodPlayer route and the other to the Player route, each for both the push and the pop.
 */
package unnamed;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;

import kotlin.jvm.functions.Function1;

public final class ErrorMarker implements Function1 {
    public final byte kind;

    public ErrorMarker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 15:
            case 17:
                return EnterExitTransitionKt.fadeIn(AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f);
            default:
                return EnterExitTransitionKt.fadeOut(AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f);
        }
    }
}
