/*
 * Small static helper that the app's Java calls, a line on the Kotlin runtime: a prefix test that
 * may ignore case.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class IntParser {
    private IntParser() {
    }

    public static boolean startsWithIgnoreCase(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
