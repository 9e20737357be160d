/*
 * Implements Density by passing every density, font scale and layout direction call on to the
 * wrapped instance, without caching, so it always reports the wrapped instance's current values.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

public final class DensityDelegate implements IntrinsicMeasureScope {

    public final IntrinsicMeasureScope delegate;

    public DensityDelegate(IntrinsicMeasureScope density) {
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
