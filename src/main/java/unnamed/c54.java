/*
 * A node in a circular doubly linked list of segments holding up to 8192 bytes each. f and g are
 * the next and previous links, and b and c bound the readable range of a. e marks the owner that
 * may write into the array, and d marks an array shared with another node.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class c54 {
   public c54 f;
   public c54 g;
   public final byte[] a;
   public final boolean e;
   public boolean d;
   public int b;
   public int c;

   public c54(byte[] data, int start, int end, boolean shared) {
      data.getClass();
      this.a = data;
      this.b = start;
      this.c = end;
      this.d = shared;
      this.e = false;
   }

   /**
    * Unlinks this node and returns its successor, or null when it was the only node and f pointed
    * back to itself.
    */
   public final c54 a() {
      c54 next = this.f;
      c54 result = next == this ? null : next;
      c54 previous = this.g;
      previous.getClass();
      previous.f = this.f;
      c54 following = this.f;
      following.getClass();
      following.g = this.g;
      this.f = null;
      this.g = null;
      return result;
   }

   public final void b(c54 added) {
      added.getClass();
      added.g = this;
      added.f = this.f;
      c54 next = this.f;
      next.getClass();
      next.g = added;
      this.f = added;
   }

   /**
    * The copy views the same array and range without copying any bytes, and both nodes are marked
    * shared.
    */
   public final c54 c() {
      this.d = true;
      byte[] data = this.a;
      int start = this.b;
      return new c54(data, start, this.c, true);
   }

   /**
    * Example: target b = 3000, c = 8000 and count = 1000 would end at 9000, but its 6000 bytes fit
    * once shifted to the front, so its range becomes 0 to 5000 and then 0 to 6000.
    */
   public final void d(c54 target, int count) {
      target.getClass();
      byte[] data = target.a;
      if (target.e) {
         int end = target.c;
         int newEnd = end + count;
         if (newEnd > 8192) {
            if (target.d) {
               Intrinsics.throwIllegalArgument();
               return;
            }

            int start = target.b;
            if (newEnd - start > 8192) {
               Intrinsics.throwIllegalArgument();
               return;
            }

            // moves the existing bytes to the front to make room
            ArraysKt.copyInto(data, data, 0, start, end);
            end = target.c - target.b;
            target.c = end;
            target.b = 0;
         }

         int start = this.b;
         ArraysKt.copyInto(this.a, data, end, start, start + count);
         target.c += count;
         this.b += count;
      } else {
         Intrinsics.throwIllegalState("only owner can write");
      }
   }

   public c54() {
      this.a = new byte[8192];
      this.e = true;
      this.d = false;
   }
}
