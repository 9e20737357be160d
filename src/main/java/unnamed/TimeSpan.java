/*
 * Immutable span with a flag. Merge returns a new span with the later end, a start from
 * OffsetMath.combine, and the flag set if either span had it.
 */
package unnamed;

public final class TimeSpan {
    public final long start;
    public final long end;
    public final boolean flagged;

    public TimeSpan(long startMs, long endMs, boolean flagged) {
        this.start = startMs;
        this.end = endMs;
        this.flagged = flagged;
    }

    public final TimeSpan merge(TimeSpan other) {
        return new TimeSpan(
                OffsetMath.combine(this.start, other.start),
                Math.max(this.end, other.end),
                this.flagged || other.flagged
        );
    }
}
