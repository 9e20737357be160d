/*
 * Shows the live channels screen in a test activity; a Kotlin test cannot spell a composable
 * lambda without the Compose compiler, so the screen's content is handed over from Java.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelsScreenHost {
    public static void show(ComponentActivity activity, LiveDependencies model) {
        ComponentActivityKt.setContent(activity, null, (Function2) new ComposableLambdaImpl(1, true, (Function2<Composer, Integer, Unit>) (c, changed) -> {
            ChannelsScreen.content(model, channel -> Unit.INSTANCE, c, 0);
            return Unit.INSTANCE;
        }));
    }
}
