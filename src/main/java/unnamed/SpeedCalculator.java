/*
 * Contract computing a float from a long value and screen density.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface SpeedCalculator {

   float calculate(long value, Density density);
}
