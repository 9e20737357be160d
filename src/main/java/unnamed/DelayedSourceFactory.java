/*
 * Wraps each source made by a delegate factory in a DelayedMediaSource carrying a fixed offsetMs.
 * Two factories are equal when both the delegate and the offset match, and hashCode combines those
 * same two fields.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public final class DelayedSourceFactory implements AnimationSpec {
    public final AnimationSpec delegateFactory;
    public final long offsetMs;

    public DelayedSourceFactory(AnimationSpec delegate, long offset) {
        this.delegateFactory = delegate;
        this.offsetMs = offset;
    }

    @Override
    public final VectorizedAnimationSpec vectorize(TwoWayConverter item) {
        VectorizedAnimationSpec mediaSource = this.delegateFactory.vectorize(item);
        long delay = this.offsetMs;
        return new DelayedMediaSource(mediaSource, delay);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DelayedSourceFactory)) {
            return false;
        }
        DelayedSourceFactory otherFactory = (DelayedSourceFactory) other;
        return otherFactory.offsetMs == this.offsetMs && UiHelpers.safeEquals(otherFactory.delegateFactory, this.delegateFactory);
    }

    @Override
    public final int hashCode() {
        int result = this.delegateFactory.hashCode();
        // Standard 31-multiplier mix, kept consistent with equals.
        return Long.hashCode(this.offsetMs) + (result * 31);
    }
}
