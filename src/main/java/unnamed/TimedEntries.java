/*
 * Pairs an array of Metadata.Entry with a presentation time in microseconds. append and concat
 * return new instances and leave this one as it was, while equals, hashCode and toString use both
 * fields.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.Util;

import com.google.common.primitives.Longs;

import java.util.Arrays;
import java.util.List;

public final class TimedEntries {
   public final Metadata.Entry[] entries;
   public final long presentationTimeUs;

   public TimedEntries(List list) {
      // A list becomes an array and takes the unset presentation time from the varargs
      // constructor.
      this((Metadata.Entry[])list.toArray(new Metadata.Entry[0]));
   }

   public TimedEntries(Metadata.Entry... entries) {
      // Long.MIN_VALUE + 1 marks an unset presentation time
      this(-9223372036854775807L, entries);
   }

   public TimedEntries(long presentationTimeUs, Metadata.Entry... entries) {
      this.presentationTimeUs = presentationTimeUs;
      this.entries = entries;
   }

   public final TimedEntries append(Metadata.Entry... added) {
      if (added.length == 0) {
         // With nothing to add, the same instance is returned and no array is copied.
         return this;
      } else {
         String tag = Util.DEVICE;
         Metadata.Entry[] current = this.entries;
         // copyOf widens the array to the combined length: 2 current plus 3 added gives length 5,
         // and arraycopy then fills indices 2 to 4.
         Object[] combined = Arrays.copyOf(current, current.length + added.length);
         System.arraycopy(added, 0, combined, current.length, added.length);
         Metadata.Entry[] merged = (Metadata.Entry[])combined;
         return new TimedEntries(this.presentationTimeUs, merged);
      }
   }

   public final TimedEntries concat(TimedEntries other) {
      // A null other returns this unchanged. Otherwise only its entries are appended, and this
      // instance's presentation time is kept.
      return other == null ? this : this.append(other.entries);
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (other != null && TimedEntries.class == other.getClass()) {
            TimedEntries that = (TimedEntries)other;
            // Arrays.equals compares element by element, so two instances with separate but equal
            // arrays and the same time are equal.
            if (!Arrays.equals(this.entries, that.entries) || this.presentationTimeUs != that.presentationTimeUs) {
               same = false;
            }

            return same;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int entriesHash = Arrays.hashCode(this.entries);
      int timeHash = Longs.hashCode(this.presentationTimeUs);
      return entriesHash * 31 + timeHash;
   }

   @Override
   public final String toString() {
      StringBuilder prefix = new StringBuilder("entries=");
      String entriesText = Arrays.toString(this.entries);
      StringBuilder builder = prefix.append(entriesText);
      long time = this.presentationTimeUs;
      String timeText;
      // An unset time is left out of the text entirely.
      if (time == -9223372036854775807L) {
         timeText = "";
      } else {
         timeText = SpacerRow.withLabel(time, ", presentationTimeUs=");
      }

      return builder.append(timeText).toString();
   }
}
