/*
 * Places children along one axis with a fixed gap between them, then shifts the whole group within
 * any leftover space by alignmentMode. arrange fills outPosition in one pass, walking from the
 * right edge in right-to-left layouts, and arrangeLtr forces left-to-right.
 */
package unnamed;

public final class SpacedAlignedArrangement implements HorizontalArrangement, VerticalArrangement {
    
    public final float spacing;
    
    public final CoroutineErrors alignmentMode;
    
    /**
     * Set equal to spacing; getSpacing reports this copy.
     */
    public final float cachedSpacing;
    
    public SpacedAlignedArrangement(float initSpacing, CoroutineErrors alignmentMode) {
        super();
        this.spacing = initSpacing;
        this.alignmentMode = alignmentMode;
        this.cachedSpacing = initSpacing;
    }
    
    @Override 
    public final float getSpacing() {
        return this.cachedSpacing;
    }
    
    @Override 
    public final boolean equals(Object other) {
        boolean equal;
        if (this != other) {
            if (other instanceof SpacedAlignedArrangement && DpUtil.areEqual(this.spacing, ((SpacedAlignedArrangement) other).spacing) && this.alignmentMode.equals(((SpacedAlignedArrangement) other).alignmentMode)) {
                equal = true;
            } else {
                equal = false;
            }
        } else {
            equal = true;
        }
        return equal;
    }
    
    @Override 
    public final void arrange(DensityScope density, int totalSize, int[] size, LayoutDir layoutDirection, int[] outPosition) {
        // With no children outPosition is left untouched.
        if (size.length == 0) {
            return;
        }
        int spacePx = density.roundToPx(this.spacing);
        int shiftIndex = 0;
        boolean reversed = layoutDirection == LayoutDir.Rtl;
        int remaining;
        if (reversed) {
            int length = size.length;
            int sizeIndex = 0;
            int lastSpace = 0;
            int position = 0;
            while (sizeIndex < length) {
                // Right-to-left: each item ends where the previous one's gap began, clamped at 0.
                // Sizes [20, 30] in 100 px with a 10 px gap give 80 then 40, leaving 40 px.
                lastSpace = Math.min(spacePx, outPosition[position] = Math.max(0, totalSize - size[sizeIndex]));
                totalSize = outPosition[position] - lastSpace;
                sizeIndex++;
                position++;
            }
            remaining = totalSize + lastSpace;
        } else {
            int occupied = 0;
            int lastSpace = 0;
            int position = 0;
            for (int itemSize : size) {
                // Left-to-right: each item starts after the previous item and gap but is pulled
                // back so it ends by totalSize, and the gap shrinks to the space left behind it.
                // Sizes [20, 30] in 100 px with a 10 px gap give 0 then 30.
                lastSpace = Math.min(spacePx, totalSize - (outPosition[position] = Math.min(occupied, totalSize - itemSize)) - itemSize);
                occupied = outPosition[position] + itemSize + lastSpace;
                position++;
            }
            // The trailing gap is not counted: the example above leaves 100 - 60 = 40 px.
            remaining = totalSize - (occupied - lastSpace);
        }
        if (remaining > 0) {
            // Shift every item by the share of the leftover space that the alignment asks for
            byte kind = this.alignmentMode.kind;
            float towardStart = -1.0f;
            LayoutDir ltr = LayoutDir.Ltr;
            int offset;
            switch (kind) {
                case 5:
                    // Kind 5 puts the group at the end: in left-to-right the 40 px example gives
                    // offset 40, in right-to-left 0, which the reversal below turns into -40.
                    offset = Math.round((1.0f + (layoutDirection == ltr ? 1.0f : -1.0f * 1.0f)) * ((remaining + 0) / 2.0f));
                    break;
                default:
                    // Other kinds keep the group at the start: offset 0 in left-to-right, and 40
                    // minus 40 in right-to-left.
                    offset = Math.round((1.0f + (layoutDirection != ltr ? 1.0f : towardStart)) * (remaining / 2.0f));
                    break;
            }
            if (reversed) {
                offset -= remaining;
            }
            if (offset != 0) {
                int length = outPosition.length;
                for (; shiftIndex < length; shiftIndex++) {
                    outPosition[shiftIndex] += offset;
                }
            }
        }
    }
    
    @Override 
    public final int hashCode() {
        return this.alignmentMode.hashCode() + ((Float.hashCode(this.spacing) * 31 + 1231) * 31);
    }
    
    @Override 
    public final void arrangeLtr(DensityScope density, int totalSize, int[] size, int[] outPosition) {
        this.arrange(density, totalSize, size, LayoutDir.Ltr, outPosition);
    }
    
    @Override 
    public final String toString() {
        return "Arrangement#spacedAligned(" + DpUtil.format(this.spacing) + ", " + this.alignmentMode + ")";
    }
}
