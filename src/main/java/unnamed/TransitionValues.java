/*
 * animation-core's UpdateInitialAndTargetValues, the composable that keeps a transition
 * animation's initial and target values and spec up to date, for the restart lambda
 * SwitchableComposable's type 7 holds. The function is private to animation-core, so it is called
 * through a method handle.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class TransitionValues {
    private static final MethodHandle UPDATE;

    static {
        try {
            UPDATE = MethodHandles.privateLookupIn(TransitionKt.class, MethodHandles.lookup()).findStatic(TransitionKt.class,
                    "UpdateInitialAndTargetValues", MethodType.methodType(void.class, Transition.class,
                            Transition.TransitionAnimationState.class, Object.class, Object.class, FiniteAnimationSpec.class,
                            Composer.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private TransitionValues() {
    }

    public static void update(Transition transition, Transition.TransitionAnimationState state, Object initialValue, Object targetValue,
                              FiniteAnimationSpec spec, Composer composer, int changed) {
        try {
            UPDATE.invoke(transition, state, initialValue, targetValue, spec, composer, changed);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
