/*
 * Iterator with no elements: hasNext is always false and next always returns null.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterator extends BaseIterator implements Iterator {
   @Override
   public final boolean hasNext() {
      return false;
   }

   @Override
   public final Object next() {
      return null;
   }
}
