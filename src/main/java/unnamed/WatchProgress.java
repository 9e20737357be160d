/*
 * Holds a playback position and duration in milliseconds, derives the fraction watched and decides
 * whether playback can resume. Equality, hash and text form all use both fields.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class WatchProgress {
    public final long positionMs;
    public final long durationMs;

    public WatchProgress(long positionMs, long durationMs) {
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    public final float getProgress() {
        long duration = this.durationMs;
        // A zero or negative duration gives 0 instead of dividing by it. Otherwise 90000 of
        // 3600000 gives 0.025, and any result is clamped into [0, 1].
        if (duration <= 0) {
            return 0.0f;
        }
        return RangesKt.coerceIn(((float) this.positionMs) / ((float) duration), 0.0f, 1.0f);
    }

    public final boolean isResumable() {
        // Needs more than 60000 ms watched and less than 0.95 done; for example, 3500000 of
        // 3600000 is about 0.97, so it is not resumable.
        return this.positionMs > 60000 && getProgress() < 0.95f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchProgress)) {
            return false;
        }
        WatchProgress watchProgress = (WatchProgress) obj;
        if (this.positionMs != watchProgress.positionMs || this.durationMs != watchProgress.durationMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.durationMs) + (Long.hashCode(this.positionMs) * 31);
    }

    @Override
    public final String toString() {
        return SpacerRow.appendSuffix(TextBuilders.begin(this.positionMs, "WatchProgress(positionMs=", ", durationMs="), this.durationMs, ")");
    }
}
