/*
 * Platform EdgeEffect subclass that resets accumulatedPull to zero before each pull, absorb or
 * release is delegated to the superclass, so the field is zero after any of these calls.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;
import androidx.compose.ui.unit.AndroidDensity_androidKt;
import androidx.compose.ui.unit.Density;

public final class TrackingEdgeEffect extends EdgeEffect {
   public final float density;
   public float accumulatedPull;

   public TrackingEdgeEffect(Context context) {
      super(context);
      Density v = AndroidDensity_androidKt.Density(context);
      // Multiplying by 1.0 leaves the context's density unchanged.
      density = v.getDensity() * 1.0F;

   }

   @Override
   public final void onAbsorb(int velocity) {
      this.accumulatedPull = 0.0F;
      super.onAbsorb(velocity);
   }

   @Override
   public final void onPull(float deltaDistance, float displacement) {
      this.accumulatedPull = 0.0F;
      super.onPull(deltaDistance, displacement);
   }

   @Override
   public final void onRelease() {
      this.accumulatedPull = 0.0F;
      super.onRelease();
   }

   @Override
   public final void onPull(float deltaDistance) {
      this.accumulatedPull = 0.0F;
      super.onPull(deltaDistance);
   }
}
