/*
 * Wraps each source made by a delegate factory in a DelayedMediaSource carrying a fixed offsetMs.
 * Two factories are equal when both the delegate and the offset match, and hashCode combines those
 * same two fields.
 */
package unnamed;

public final class DelayedSourceFactory implements SourceFactory {
    public final BaseFactory delegateFactory;
    public final long offsetMs;

    public DelayedSourceFactory(BaseFactory delegate, long offset) {
        this.delegateFactory = delegate;
        this.offsetMs = offset;
    }

    @Override
    public final MediaSource2 createSource(MediaItem item) {
        MediaSource2 mediaSource = this.delegateFactory.createSource(item);
        long delay = this.offsetMs;
        return new DelayedMediaSource(mediaSource, delay);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DelayedSourceFactory)) {
            return false;
        }
        DelayedSourceFactory otherFactory = (DelayedSourceFactory) other;
        return otherFactory.offsetMs == this.offsetMs && ObjectHelpers.safeEquals(otherFactory.delegateFactory, this.delegateFactory);
    }

    @Override
    public final int hashCode() {
        int result = this.delegateFactory.hashCode();
        // Standard 31-multiplier mix, kept consistent with equals.
        return Long.hashCode(this.offsetMs) + (result * 31);
    }
}
