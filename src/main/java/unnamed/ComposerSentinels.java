/*
 * Shared constants of the compiled composables: empty is the value the composer hands back for a
 * remembered slot that holds nothing yet (Composer.Empty).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerSentinels {
    public static final Object empty = Composer.Companion.getEmpty();

    private ComposerSentinels() {
    }
}
