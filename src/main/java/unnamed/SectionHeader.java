/*
 * A titled section of the home screen: the title in the section style, then the content, which
 * draws itself on the composer it is handed.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SectionHeader {
    private SectionHeader() {
    }

    public static void title(String title, Transformer content, Composer composer, int changed) {
        HomeRows.title(title, composer);
        content.transform(composer);
    }
}
