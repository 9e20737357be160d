/*
 * Combines one source's categories, item counts, favorite keys, hidden category keys and chosen
 * country into a MenuState that describes its category list. invoke receives those five values
 * plus a continuation, stores them on a fresh instance and runs invokeSuspend straight away, so
 * each call works on its own copies of the fields. invokeSuspend groups the categories, subtracts
 * hidden items from the source total and counts this source's favorites. It then builds either a
 * flat list or a list narrowed to one country group, and both lists start with a favorites entry.
 */
package unnamed;

import app.fenrivan.core.model.Category;
import app.fenrivan.core.model.ContentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;

public final class CategoryPageFlow extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * These five fields stay null after the constructor; invoke fills them on the new instance
     * before invokeSuspend reads them.
     */
    public List categories;
    public SearchCounts counts;
    public Set favoriteKeys;
    public List hiddenKeys;
    public String selectedCountry;
    public final ContentViewModel source;
    /**
     * Used only as the prefix that marks a favorite key as belonging to this source.
     */
    public final long $sourceId;

    public CategoryPageFlow(ContentViewModel source, long sourceId, Continuation continuation) {
        super(6, continuation);
        this.source = source;
        this.$sourceId = sourceId;
    }

    @Override
    public final Object invoke(Object categoriesArg, Object countsArg, Object favoriteKeysArg, Object hiddenKeysArg, Object selectedCountryArg, Object continuationArg) {
        List list = (List) categoriesArg;
        SearchCounts categoryCounts = (SearchCounts) countsArg;
        Set set = (Set) favoriteKeysArg;
        List hidden = (List) hiddenKeysArg;
        String country = (String) selectedCountryArg;
        Continuation continuation = (Continuation) continuationArg;
        // Building a new instance for each call keeps one call's inputs from overwriting
        // another's.
        CategoryPageFlow categoryPageFlow = new CategoryPageFlow(this.source, this.$sourceId, continuation);
        categoryPageFlow.categories = list;
        categoryPageFlow.counts = categoryCounts;
        categoryPageFlow.favoriteKeys = set;
        categoryPageFlow.hiddenKeys = hidden;
        categoryPageFlow.selectedCountry = country;
        return categoryPageFlow.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List categories = this.categories;
        SearchCounts counts = this.counts;
        Set favoriteKeys = this.favoriteKeys;
        List hiddenKeys = this.hiddenKeys;
        String selectedCountry = this.selectedCountry;
        // A failure passed in as result is rethrown before any work starts.
        ResultKt.throwOnFailure(result);
        // Hidden keys go into a hash set because they are checked once per category and again per
        // entry below.
        HashSet hiddenSet = CollectionUtils.toHashSet(hiddenKeys);
        GroupingResult grouping = CategoryGrouper.groupCategories(categories);
        Iterable groups = grouping.groups;
        Iterable entries = grouping.entries;
        // The source total comes from the movie count for movie sources and from the series count
        // for every other content type.
        int total = this.source.contentType == ContentType.MOVIE ? counts.getMovies() : counts.getSeries();
        ArrayList hiddenCategories = new ArrayList<>();
        Iterator iterator = categories.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (hiddenSet.contains(((Category) next).getKey())) {
                hiddenCategories.add(next);
            }
        }
        int hiddenSize = hiddenCategories.size();
        int hiddenItems = 0;
        int index = 0;
        while (index < hiddenSize) {
            Object next = hiddenCategories.get(index);
            index++;
            hiddenItems += ((Category) next).getItemCount();
        }
        // The source total minus the items in hidden categories; for example, a total of 500 with
        // hidden categories holding 40 and 60 items gives 400.
        int visibleCount = total - hiddenItems;
        // Count the favorites whose keys belong to this source.
        int favoriteCount;
        if (favoriteKeys instanceof Collection && ((Collection) favoriteKeys).isEmpty()) {
            favoriteCount = 0;
        } else {
            favoriteCount = 0;
            for (String key : (Iterable<String>) favoriteKeys) {
                // The prefix includes the colon, so for sourceId 7 the key "7:123" counts and
                // "17:123" does not; the pre-increment check throws once the count wraps past
                // Integer.MAX_VALUE.
                if (StringsKt.startsWith(key, $sourceId + ":", false) && ++favoriteCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Built once and added first to whichever list is produced below.
        MenuEntry favoritesItem = new MenuEntry("__favorites__", null, favoriteCount, EntryType.FAVORITES, false, null);
        // Ungrouped sources get a flat list: favorites, an all-items entry carrying visibleCount,
        // then every category. Hidden categories stay in the list with their hidden flag set
        // rather than being removed.
        if (!grouping.grouped) {
            List items = CollectionsKt.createListBuilder();
            items.add(favoritesItem);
            items.add(new MenuEntry(null, null, visibleCount, EntryType.ALL, false, null));
            for (CategoryEntry entry : (Iterable<CategoryEntry>) entries) {
                boolean hidden = hiddenSet.contains(entry.category.getKey());
                Category category = entry.category;
                items.add(new MenuEntry(category.getKey(), entry.title, category.getItemCount(), EntryType.NORMAL, hidden, null));
            }
            return new MenuState(false, null, null, null, visibleCount, CollectionsKt.build(items), null);
        }
        // Each group's count is the sum of item counts over its entries that are not hidden.
        ArrayList groupCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (CategoryGroup group : (Iterable<CategoryGroup>) groups) {
            String name = group.name;
            Iterable groupEntries = group.entries;
            ArrayList visibleEntries = new ArrayList<>();
            for (Object entry : groupEntries) {
                if (!hiddenSet.contains(((CategoryEntry) entry).category.getKey())) {
                    visibleEntries.add(entry);
                }
            }
            int visibleSize = visibleEntries.size();
            int groupItems = 0;
            int entryIndex = 0;
            while (entryIndex < visibleSize) {
                Object entry = visibleEntries.get(entryIndex);
                entryIndex++;
                groupItems += ((CategoryEntry) entry).category.getItemCount();
            }
            groupCounts.add(new GroupCount(name, groupItems));
        }
        // These names decide below whether the stored country selection is still valid.
        HashSet groupNames = new HashSet<>();
        int countsSize = groupCounts.size();
        int countIndex = 0;
        while (countIndex < countsSize) {
            Object groupCount = groupCounts.get(countIndex);
            countIndex++;
            groupNames.add(((GroupCount) groupCount).name);
        }
        String country = Locale.getDefault().getCountry();
        // A null selection, or a non-empty one that names no group, falls back to the device
        // locale's country if that is a group name and otherwise to the empty string. An explicit
        // empty selection is kept. For example, a stored "FR" with no FR group, on a device in US
        // where a US group exists, resolves to "US".
        if (selectedCountry == null || !(selectedCountry.length() == 0 || groupNames.contains(selectedCountry))) {
            selectedCountry = groupNames.contains(country) ? country : "";
        }
        List items = CollectionsKt.createListBuilder();
        items.add(favoritesItem);
        // An empty selection means no country filter: an all-items entry with visibleCount, then
        // every category carrying its parentKey.
        if (selectedCountry.length() == 0) {
            items.add(new MenuEntry(null, null, visibleCount, EntryType.ALL, false, null));
            for (CategoryEntry entry : (Iterable<CategoryEntry>) entries) {
                boolean hidden = hiddenSet.contains(entry.category.getKey());
                Category category = entry.category;
                items.add(new MenuEntry(category.getKey(), entry.title, category.getItemCount(), EntryType.NORMAL, hidden, entry.code));
            }
        } else {
            // After the resolution above, a non-empty selection always names an element of both
            // groupCounts and groups, so both searches below find their match before running out.
            String countryKey = "__country__:".concat(selectedCountry);
            int searchIndex = 0;
            GroupCount match;
            do {
                if (searchIndex >= countsSize) {
                    Errors.fail("Collection contains no element matching the predicate.");
                    return null;
                }
                Object next = groupCounts.get(searchIndex);
                searchIndex++;
                match = (GroupCount) next;
            } while (!UiHelpers.safeEquals(match.name, selectedCountry));
            // The country's all-items entry is keyed "__country__:" plus the country, and it
            // counts only that group's non-hidden items.
            items.add(new MenuEntry(countryKey, null, match.count, EntryType.ALL, false, null));
            Iterator groupIterator = groups.iterator();
            CategoryGroup selectedGroup;
            do {
                if (!groupIterator.hasNext()) {
                    Errors.fail("Collection contains no element matching the predicate.");
                    return null;
                }
                selectedGroup = (CategoryGroup) groupIterator.next();
            } while (!UiHelpers.safeEquals(selectedGroup.name, selectedCountry));
            for (CategoryEntry entry : (List<CategoryEntry>) selectedGroup.entries) {
                boolean hidden = hiddenSet.contains(entry.category.getKey());
                Category category = entry.category;
                items.add(new MenuEntry(category.getKey(), entry.title, category.getItemCount(), EntryType.NORMAL, hidden, null));
            }
        }
        // Grouped results also return the per-group totals and the country actually used after
        // resolution.
        return new MenuState(true, true, groupCounts, selectedCountry, visibleCount, CollectionsKt.build(items), null);
    }
}
