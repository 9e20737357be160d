/*
 * Parts of the movie details list that no one movie fills: the progress ring shown while the
 * details load (loadingContent), and a titled line, a label and its text, as the details show the
 * director and the cast (labelled).
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MovieScreenParts {
    public static final Function3 loadingContent = new ComposableLambdaImpl(-1777088739, false,
            (Function3<LazyItemScope, Composer, Integer, Unit>) (item, composer, changed) -> {
                LayoutHelper.progressIndicator(CoroutineHelper.fillMaxWidth(Modifier.Companion, 1f), composer, 0);
                return Unit.INSTANCE;
            });

    private MovieScreenParts() {
    }

    public static void labelled(String label, String text, Composer composer, int changed) {
        // 131068 leaves out every argument but the text, modifier and style.
        TextView.text(label + ": " + text, BaseScope.paddingEach(Modifier.Companion, 0f, 4f, 0f, 4f, 0), 0L, 0L, null, 0L, null, 0L, 0, false,
                0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), composer, 0, 0, 131068);
    }
}
