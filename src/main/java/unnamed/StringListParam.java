/*
 * Describes a parameter whose value is a list of enum entries and defaults to an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.navigation.CollectionNavType;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class StringListParam extends CollectionNavType {
    public Object emptyCollection() {
        return EmptyList.INSTANCE;
    }

    public List serializeAsValues(Object value) {
        Iterable values = (List) value;
        // A null value gives the empty list; otherwise each element, cast to Enum, becomes its
        // toString() text in the same order.
        if (values != null) {
            ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
            for (Enum entry : (Iterable<Enum>) values) {
                result.add(entry.toString());
            }
            return result;
        }
        return EmptyList.INSTANCE;
    }

    public StringListParam(boolean flag) {
        super(flag);
    }
}
