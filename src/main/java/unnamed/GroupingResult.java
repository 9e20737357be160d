/*
 * Holds the result of CategoryGrouper.groupCategories: the country groups (empty when grouping is
 * off), every entry in input order, and whether grouping is on.
 */
package unnamed;

import java.util.List;

public final class GroupingResult {
    public final List groups;
    public final List entries;
    public final boolean grouped;

    public GroupingResult(List groups, List entries, boolean grouped) {
        this.groups = groups;
        this.entries = entries;
        this.grouped = grouped;
    }
}
