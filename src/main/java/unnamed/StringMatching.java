/*
 * Small static helper that the app's Java calls, a line on the Kotlin runtime: a suffix test that
 * may ignore case.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringMatching {
    private StringMatching() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
