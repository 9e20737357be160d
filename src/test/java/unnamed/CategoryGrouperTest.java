/*
 * Checks that CategoryGrouper reads the country tag off category titles, shows the rest of the
 * title, and groups the categories by country once enough of them carry a tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.fenrivan.core.model.Category;
import app.fenrivan.core.model.ContentType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class CategoryGrouperTest {
    @Test
    public void groupsByCountryTagInTitle() {
        List<Category> categories = new ArrayList<>();
        for (String name : new String[] {"PT | RTP", "[ES] DEPORTES DE MADRID", "FR: Cinéma", "News"}) {
            categories.add(new Category(1L, ContentType.LIVE, name, name, 0, 0, name));
        }
        GroupingResult result = CategoryGrouper.groupCategories(categories);
        List<String> shown = new ArrayList<>();
        for (Object entry : result.entries) {
            shown.add(((CategoryEntry) entry).code + ":" + ((CategoryEntry) entry).title);
        }
        List<String> groups = new ArrayList<>();
        for (Object group : result.groups) {
            groups.add(((CategoryGroup) group).name);
        }
        assertTrue(result.grouped);
        assertEquals(Arrays.asList("PT:RTP", "ES:Deportes de Madrid", "FR:Cinéma", "null:News"), shown);
        assertEquals(Arrays.asList("PT", "ES", "FR", "__other__"), groups);
    }
}
