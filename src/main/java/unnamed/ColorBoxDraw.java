/*
 * Draws a color box from the stored density and r90 value, ignoring the incoming changed flags and
 * the constructor flags and always passing mn1.V(385).
 */
package unnamed;

public final class ColorBoxDraw implements fg1 {
   public final float density;
   public final r90 width;

   public ColorBoxDraw(float density, r90 width, int flags) {
      this.density = density;
      this.width = width;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      ah1 composer = (ah1)composerArg;
      ((Integer)changedArg).intValue();
      int flags = mn1.V(385);
      ColorBoxes.colorBox(this.density, this.width, composer, flags);
      return j45.a;
   }
}
