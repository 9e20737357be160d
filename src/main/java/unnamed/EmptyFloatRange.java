/*
 * Stands for an empty float range: all instances are equal, hash to zero and print as 0.0..0.0.
 */
package unnamed;

public final class EmptyFloatRange {
	
	@Override
	public final boolean equals(Object obj) {
		
		return obj instanceof EmptyFloatRange;
	}

	@Override
	public final int hashCode() {
		
		return 0;
	}

	@Override
	public final String toString() {
		
		return "0.0..0.0";
	}
    
    /**
     * Both arguments must be Numbers, or the cast throws; 2 and 2.0f compare as floats, so the
     * result is true.
     */
    public static boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {

		return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
	}
}
