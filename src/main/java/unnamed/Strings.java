/*
 * Small static helpers for the data classes' hashCode: each folds one field into the running hash
 * and multiplies by the factor, the step Kotlin's generated hashCode repeats per field. The others
 * join the pieces of a data class's text form; stringInGroup reads a string resource inside a
 * replace group of its own, for the compiled screens.
 */
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static int hashWithString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashWithLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int hashWithInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int hashWith(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder builderWithStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void appendStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static void appendInts(StringBuilder builder, int first, String second, int third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String labelFor(String prefix, int number) {
        return prefix + number;
    }

    public static String withId(long id, String prefix) {
        return prefix + id;
    }

    public static String finishWith(StringBuilder builder, String second, String third) {
        return builder.append(second).append(third).toString();
    }

    /** A string resource read inside its own replace group under the given key. */
    public static String stringInGroup(androidx.compose.runtime.Composer composer, int key, int id,
                                       androidx.compose.runtime.Composer reader, boolean node) {
        composer.startReplaceGroup(key);
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(id, reader, 0);
        composer.endReplaceGroup();
        return text;
    }
}
