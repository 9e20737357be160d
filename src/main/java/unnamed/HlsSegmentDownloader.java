/*
 * Small static helpers of the compiled screens, each a line on Compose's animation library: content
 * that appears and leaves with the column's default animation (fading while it grows or shrinks
 * vertically).
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class HlsSegmentDownloader {
    private HlsSegmentDownloader() {
    }

    /** A null modifier, transition or label is left to AnimatedVisibility's default. */
    public static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
                                          String label, Function3 content, Composer composer, int changed) {
        AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, visible, modifier, enter, exit, label, content,
                composer, changed, (modifier == null ? 2 : 0) | (enter == null ? 4 : 0) | (exit == null ? 8 : 0) | (label == null ? 16 : 0));
    }
}
