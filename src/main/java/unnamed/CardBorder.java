/*
 * Small static helpers of the compiled layouts, each a line on Compose: clipping to a shape, and an
 * image loaded by Coil from the model of an image state (Coil's AsyncImage, called through a method
 * handle because its JVM name carries Kotlin's mangling suffix, which Java cannot spell).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import coil3.ImageLoader;
import coil3.compose.AsyncImageKt;
import coil3.compose.internal.AsyncImageState;
import kotlin.jvm.functions.Function1;

public final class CardBorder {
    private static final MethodHandle ASYNC_IMAGE;

    static {
        try {
            ASYNC_IMAGE = MethodHandles.publicLookup().findStatic(AsyncImageKt.class, "AsyncImage-sKDTAoQ", MethodType.methodType(void.class,
                    new Class[]{Object.class, String.class, ImageLoader.class, Modifier.class, Function1.class, Function1.class, Alignment.class,
                            ContentScale.class, float.class, ColorFilter.class, int.class, boolean.class, Composer.class, int.class, int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private CardBorder() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** 3408 leaves the transform, alignment, alpha, filter quality and clipping at their defaults. */
    public static void asyncImage(AsyncImageState state, Modifier modifier, ContentScale contentScale, Function1 onState, ColorFilter colorFilter,
                                  Composer composer, int changed, int defaults) {
        try {
            ASYNC_IMAGE.invoke(state.getModel(), (String) null, state.getImageLoader(), modifier, (Function1) null, onState, (Alignment) null, contentScale,
                    0f, colorFilter, 0, false, composer, 0, 0, 3408);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
