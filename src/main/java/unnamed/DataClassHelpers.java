/*
 * Small static helpers for the ad data classes' hashCode and toString: each hash helper folds one
 * field into the running hash and multiplies by the factor, as Kotlin's generated hashCode does
 * per field; builderWithInts starts the text form.
 */
package unnamed;

import java.util.List;

public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static int addStringHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int addIntHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int addListHash(int hash, int factor, List value) {
        return (hash + value.hashCode()) * factor;
    }

    public static StringBuilder builderWithInts(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
