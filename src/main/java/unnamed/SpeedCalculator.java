/*
 * Contract computing a float from a long value and screen density.
 */
package unnamed;

public interface SpeedCalculator {

   float calculate(long value, ScreenDensity density);
}
