/*
 * Holds one country bucket of CategoryGrouper: its code ("__other__" for entries without one) and
 * its entries in input order.
 */
package unnamed;

import java.util.List;

public final class CategoryGroup {
    public final String name;
    public final List<CategoryEntry> entries;

    public CategoryGroup(String name, List<CategoryEntry> entries) {
        this.name = name;
        this.entries = entries;
    }
}
