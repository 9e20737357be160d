/*
 * Holds a position, an extent and a min and max pair, and tests them against the condition groups
 * packed into flags.
 */
package unnamed;

public final class PositionConstraints {
	public int min;
	public int position;
	public int max;
	public int extent;
	public int flags;

	/**
	 * Compares position and extent against min and max. Each 4-bit group of
	 * flags allows greater (1), equal (2) or less (4); an empty group is not checked.
	 */
	public final boolean isSatisfied() {
		final int flags = this.flags;
		int relation;
		// Group 0, in bits 0 to 2, compares position with min.
		if ((flags & 0x7) != 0) {
			final int position = this.position;
			final int min = this.min;
			if (position > min) {
				relation = 1;
			} else if (position == min) {
				relation = 2;
			} else {
				relation = 4;
			}
			if ((flags & relation) == 0) {
				return false;
			}
		}
		// Group 1 compares position with max; relation is shifted by 4 to test bits 4 to 6.
		// Example: flags 0x21 with position 5, min 3, max 5 gives relation 1 against min, which
		// passes bit 0, and relation 2 against max, which passes bit 5.
		if ((flags & 0x70) != 0) {
			final int position2 = this.position;
			final int max = this.max;
			if (position2 > max) {
				relation = 1;
			} else if (position2 == max) {
				relation = 2;
			} else {
				relation = 4;
			}
			if ((flags & relation << 4) == 0) {
				return false;
			}
		}
		// Group 2 compares extent, not position, with min in bits 8 to 10.
		if ((flags & 0x700) != 0) {
			final int extent = this.extent;
			final int min2 = this.min;
			if (extent > min2) {
				relation = 1;
			} else if (extent == min2) {
				relation = 2;
			} else {
				relation = 4;
			}
			if ((flags & relation << 8) == 0) {
				return false;
			}
		}
		// Group 3 compares extent with max in bits 12 to 14.
		if ((flags & 0x7000) != 0) {
			final int extent2 = this.extent;
			final int max2 = this.max;
			if (extent2 > max2) {
				relation = 1;
			} else if (extent2 == max2) {
				relation = 2;
			} else {
				relation = 4;
			}
			if ((flags & relation << 12) == 0) {
				return false;
			}
		}
		// With flags 0, or only bit 3 of a group set, every group is skipped and the result is
		// true.
		return true;
	}
}
