/*
 * Small static helper that the app's Java calls, a line on the Kotlin runtime: whether a character
 * is blank.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class CharUtils {
    private CharUtils() {
    }

    public static boolean isBlankChar(char c) {
        return CharsKt.isWhitespace(c);
    }
}
