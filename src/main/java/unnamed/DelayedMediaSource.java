/*
 * Wraps another source and shifts its time axis by offsetUs: durations grow by the offset, and
 * sync-point lookups are moved into the inner source's own time before being delegated.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public final class DelayedMediaSource implements VectorizedAnimationSpec {
    public final VectorizedAnimationSpec inner;
    public final long offsetUs;

    public DelayedMediaSource(VectorizedAnimationSpec inner, long offsetUs) {
        this.inner = inner;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean isInfinite() {
        return this.inner.isInfinite();
    }

    @Override
    public final long getDurationNanos(AnimationVector timelineGroup, AnimationVector periodGroup, AnimationVector manifestGroup) {
        // For example an inner duration of 2000 with offset 500 gives 2500.
        return this.inner.getDurationNanos(timelineGroup, periodGroup, manifestGroup) + this.offsetUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DelayedMediaSource)) {
            return false;
        }
        DelayedMediaSource that = (DelayedMediaSource) other;
        return that.offsetUs == this.offsetUs && UiHelpers.safeEquals(that.inner, this.inner);
    }

    @Override
    public final int hashCode() {
        int result = this.inner.hashCode();
        return Long.hashCode(this.offsetUs) + (result * 31);
    }

    @Override
    public final AnimationVector getVelocityFromNanos(long timeUs, AnimationVector timelineGroup, AnimationVector periodGroup, AnimationVector manifestGroup) {
        long offset = this.offsetUs;
        // Times before the offset have no inner point and return manifestGroup; at offset 500,
        // time 800 asks the inner source for time 300.
        if (timeUs < offset) {
            return manifestGroup;
        }
        return this.inner.getVelocityFromNanos(timeUs - offset, timelineGroup, periodGroup, manifestGroup);
    }

    @Override
    public final AnimationVector getValueFromNanos(long timeUs, AnimationVector timelineGroup, AnimationVector periodGroup, AnimationVector manifestGroup) {
        long offset = this.offsetUs;
        // Before the offset the next point returns timelineGroup, unlike getVelocityFromNanos,
        // which returns manifestGroup.
        if (timeUs < offset) {
            return timelineGroup;
        }
        return this.inner.getValueFromNanos(timeUs - offset, timelineGroup, periodGroup, manifestGroup);
    }
}
