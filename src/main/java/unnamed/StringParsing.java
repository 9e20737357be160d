/*
 * Small static helper that the app's Java calls, a line on the Kotlin runtime: text to a Long, or
 * null when it is not a number.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringParsing {
    private StringParsing() {
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
