package unnamed;

/**
 * Describes an atom whose declared size is below the minimum header size, for reporting as a parse
 * issue.
 */
public final class AtomSizeTooSmallError implements ParseIssue {

    public final int type;

    public final long size;

    public final byte minHeaderSize;

    /**
     * minHeaderSize is narrowed to a byte, so values above 127 wrap to negative numbers.
     */
    public AtomSizeTooSmallError(int atomType, int minHeaderSize, long atomSize) {
        this.type = atomType;
        this.size = atomSize;
        this.minHeaderSize = (byte) minHeaderSize;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AtomSizeTooSmall{type=");
        sb.append(Util.V(this.type));
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", minHeaderSize=");
        return TextBuilders.finish(sb, this.minHeaderSize, "}");
    }
}
