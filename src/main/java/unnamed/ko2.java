/*
 * Wraps a zk2 built from the given source and flag. a returns an Object created once per instance
 * and never replaced, and b exposes the zk2's o field.
 */
package unnamed;

import java.util.ArrayList;

public final class ko2 implements co2 {
   public int d;
   public boolean e;
   public final zk2 a;
   public final ArrayList c;
   public final Object b;

   public ko2(vp source, boolean lazyPreparation) {
      this.a = new zk2(source, lazyPreparation);
      this.c = new ArrayList();
      this.b = new Object();
   }

   @Override
   public final Object a() {
      return this.b;
   }

   @Override
   public final tx4 b() {
      return this.a.o;
   }
}
