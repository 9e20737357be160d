/*
 * A Scale that ignores both sizes and returns one constant packed factor; every instance equals
 * every other and hashes alike.
 */
package unnamed;

public final class FixedScale implements Scale {
    // 1.0f for both axes, packed as two floats.
    @Override
    public final long scaleFactor(long sourceSize, long destinationSize) {
        return 4575657222473777152L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedScale)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the bits of the single float 1.0, not the packed long, so all instances share one
        // hash.
        return Float.floatToIntBits(1.0F);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
