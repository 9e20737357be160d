/*
 * Supplies a layout position read from the owner's scrub state, with the start and both offsets
 * fixed at zero. Two providers are equal when their owners are equal, and the hash follows the
 * owner.
 */
package unnamed;

public final class ScrubberPositionProvider implements PositionSource {
    public final ScrubOwner owner;

    public ScrubberPositionProvider(ScrubOwner owner) {
        this.owner = owner;
    }

    @Override
    public final int getPosition(LayoutScope layoutScope) {
        float current = ((FloatHolder) this.owner.state.value).getCurrent();
        // The float is truncated toward zero, so 12.9 gives 12, while NaN and negative values give
        // 0.
        return (Float.isNaN(current) || current < 0.0f) ? 0 : (int) current;
    }

    @Override
    public final int getStart(LayoutScope layoutScope) {
        return 0;
    }

    @Override
    public final int getStartOffset(LayoutScope layoutScope, Bounds bounds) {
        return 0;
    }

    @Override
    public final int getEndOffset(LayoutScope layoutScope, Bounds bounds) {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScrubberPositionProvider) {
            if (UiHelpers.safeEquals(this.owner, ((ScrubberPositionProvider) obj).owner)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }
}
