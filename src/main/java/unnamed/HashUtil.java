/*
 * Small static helper for a data class's hashCode: combine folds one field into the running hash
 * and multiplies by the factor, the step Kotlin's generated hashCode repeats per field.
 */
package unnamed;

import java.util.List;

public final class HashUtil {
    private HashUtil() {
    }

    public static int combine(int hash, int factor, List value) {
        return (hash + value.hashCode()) * factor;
    }
}
