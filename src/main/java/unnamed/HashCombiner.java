/*
 * Small static helpers for the data classes' hashCode: each folds one field into the running hash
 * and multiplies by the factor, the step Kotlin's generated hashCode repeats per field.
 */
package unnamed;

public final class HashCombiner {
    private HashCombiner() {
    }

    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int hashString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
