/*
 * Material's indeterminate progress ring, centred in the space the modifier gives (the modifier's
 * background fills that space). Its JVM name carries Kotlin's mangling suffix, which Java cannot
 * spell, so it is called through a method handle.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;

public final class LayoutHelper {
    private static final MethodHandle RING;

    static {
        try {
            RING = MethodHandles.publicLookup().unreflect(ProgressIndicatorKt.class.getMethod("CircularProgressIndicator-LxG7B9w", Modifier.class,
                    long.class, float.class, long.class, int.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private LayoutHelper() {
    }

    public static void progressIndicator(Modifier modifier, Composer composer, int changed) {
        try {
            // 30 leaves out the colour, stroke width, track colour and cap.
            RING.invoke(SizeKt.wrapContentSize(modifier, ComposeSlots.center, false), 0L, 0f, 0L, 0, composer, 0, 30);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
