/*
 * Immutable value holder for group preferences with field-by-field equality. Two instances are
 * equal when their hidden set, order list and names map are all equal, and hashCode mixes the same
 * three fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GroupPrefs {
   public final Set<String> hidden;
   public final List<String> order;
   public final Map<String, String> names;

   public GroupPrefs(Set<String> hidden, List<String> order, Map<String, String> names) {
      this.hidden = hidden;
      this.order = order;
      this.names = names;
   }

   @Override
   public final boolean equals(Object other) {
      // All three fields must be non-null, because equals calls their equals directly; the
      // identity check makes an instance always equal to itself.
      if (this != other) {
         if (other instanceof GroupPrefs) {
            GroupPrefs prefs = (GroupPrefs) other;
            if (this.hidden.equals(prefs.hidden) && this.order.equals(prefs.order) && this.names.equals(prefs.names)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hidden set's hash times 31 and the order list go through DataClassHelpers.addListHash, and the
      // names map's hash is then added.
      int combined = DataClassHelpers.addListHash(this.hidden.hashCode() * 31, 31, this.order);
      return this.names.hashCode() + combined;
   }

   @Override
   public final String toString() {
      return "GroupPrefs(hidden=" + this.hidden + ", order=" + this.order + ", names=" + this.names + ")";
   }
}
