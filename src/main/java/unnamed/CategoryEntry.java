/*
 * Holds one category as CategoryGrouper prepared it for display: the category itself, the country
 * code it was given (null when none) and the name to show.
 */
package unnamed;

import app.fenrivan.core.model.Category;

public final class CategoryEntry {
    public final Category category;
    public final String code;
    public final String title;

    public CategoryEntry(Category category, String code, String title) {
        this.category = category;
        this.code = code;
        this.title = title;
    }
}
