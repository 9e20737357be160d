/*
 * Small static helpers of the compiled screens on strings, each a line on Compose: a string
 * resource read inside its own replace group.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeStrings {
    private ComposeStrings() {
    }

    /** Opens the group under key on composer, reads the string on reader, and closes the group. */
    public static String groupString(Composer composer, int key, int id, Composer reader, boolean node) {
        composer.startReplaceGroup(key);
        String text = StringResources.stringResource(id, reader);
        composer.endReplaceGroup();
        return text;
    }
}
