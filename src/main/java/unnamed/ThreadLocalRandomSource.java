/*
 * Draws ints from the current thread's ThreadLocalRandom, with from inclusive and until exclusive.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends m1 {
   @Override
   public final int c(int from, int until) {
      return ThreadLocalRandom.current().nextInt(from, until);
   }
}
