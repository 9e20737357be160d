/*
 * Builds its Map once through createMap and caches it in a transient field. Equals, hashCode and
 * toString all delegate to that map, so two views are equal exactly when their maps are equal.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class CachedMapView {
   public transient Set keys;
   public transient Collection valueCollection;
   public transient Map mapView;

   public CachedMapView() {}

   public CachedMapView(int unused) {}

   public final Map getMap() {
      Map<Object, Object> existing = mapView;
      return existing != null ? existing : (mapView = createMap());
   }

   public abstract Map createMap();

   public abstract Set createKeySet();

   public final boolean equals(Object object)
   {
      if (object == this)
      {
         return true;
      }
      else
      {
         if (object instanceof CachedMapView)
         {
            CachedMapView that = (CachedMapView) object;
            return getMap().equals(that.getMap());
         }

         return false;
      }
   }

   public final int hashCode()
   {
      return getMap().hashCode();
   }

   public final String toString()
   {
      return getMap().toString();
   }
}
