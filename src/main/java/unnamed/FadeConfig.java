/*
 * Value type pairing an alpha with a FiniteAnimationSpec, compared field by field.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.internal.Intrinsics;

public final class FadeConfig {
    public final float alpha;
    public final FiniteAnimationSpec animationSpec;

    public FadeConfig(float f, FiniteAnimationSpec baseFactory) {
        this.alpha = f;
        this.animationSpec = baseFactory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeConfig)) {
            return false;
        }
        FadeConfig fadeConfig = (FadeConfig) obj;
        // Float == treats 0.0 and -0.0 as equal and NaN as never equal, so a NaN alpha makes even
        // two identical-looking configs unequal.
        return this.alpha == fadeConfig.alpha && Intrinsics.areEqual(this.animationSpec, fadeConfig.animationSpec);
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes as 31 times the alpha hash plus the spec hash.
        return this.animationSpec.hashCode() + (Float.hashCode(this.alpha) * 31);
    }

    @Override
    public final String toString() {
        return "FadeConfig(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}
