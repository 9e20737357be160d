/*
 * Implements Density by passing every density, font scale and layout direction call on to the
 * wrapped instance, without caching, so it always reports the wrapped instance's current values.
 */
package unnamed;

public final class DensityDelegate implements Density {

    public final Density delegate;

    public DensityDelegate(Density density) {
        this.delegate = density;
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }
}
