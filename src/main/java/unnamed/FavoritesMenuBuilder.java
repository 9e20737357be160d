/*
 * Turns a category list into the browse menu state, in TV or radio mode as chosen by the owner's
 * isRadio flag. invoke receives five inputs plus a continuation, copies them into a fresh instance
 * and runs invokeSuspend, which does all the work in one pass: it applies the hidden keys, splits
 * and groups the categories, computes totals and builds the entry list. The result is a MenuState
 * that is either flat, with no country grouping, or country-grouped with a resolved selected
 * country and per-country counts.
 */
package unnamed;

import app.fenrivan.core.model.Category;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

/**
 * Builds the browse menu from the categories, the hidden keys and the selected country.
 */
public final class FavoritesMenuBuilder extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * These inputs are copied in by invoke before invokeSuspend runs, which reads them all once at
     * its start.
     */
    public List categories;
    public TotalCount totalCount;
    public int favoritesCount;
    public List hiddenKeys;
    public String selectedCountry;
    public final LiveDependencies owner;

    public FavoritesMenuBuilder(LiveDependencies liveDependencies, Continuation continuation) {
        super(6, continuation);
        this.owner = liveDependencies;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        List list = (List) obj;
        TotalCount totalCount = (TotalCount) obj2;
        int intValue = ((Number) obj3).intValue();
        // A new instance per call keeps the inputs of separate invocations apart; the sixth
        // argument is the continuation handed to that instance.
        FavoritesMenuBuilder favoritesMenuBuilder = new FavoritesMenuBuilder(this.owner, (Continuation) obj6);
        favoritesMenuBuilder.categories = list;
        favoritesMenuBuilder.totalCount = totalCount;
        favoritesMenuBuilder.favoritesCount = intValue;
        favoritesMenuBuilder.hiddenKeys = (List) obj4;
        favoritesMenuBuilder.selectedCountry = (String) obj5;
        return favoritesMenuBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean radio = this.owner.isRadio;
        Iterable categories = this.categories;
        TotalCount totalCount = this.totalCount;
        int favoritesCount = this.favoritesCount;
        List hiddenKeys = this.hiddenKeys;
        String selectedCountry = this.selectedCountry;
        ResultKt.throwOnFailure(obj);
        // hidden holds the keys the user hid; it is used below both for each entry's hidden flag
        // and to leave counts out of totals.
        HashSet hidden = CollectionUtils.toHashSet(hiddenKeys);
        ArrayList matching = new ArrayList<>();
        ArrayList remaining = new ArrayList<>();
        // Radio categories (their original name says radio) go to matching, and all others go to
        // remaining.
        for (Object item : categories) {
            if (EntityModelsKt.isRadio((Category) item)) {
                matching.add(item);
                continue;
            }
            remaining.add(item);
        }
        // Radio mode shows only the matching categories, and the other mode shows only the rest.
        if (radio) {
            remaining = matching;
        }
        GroupingResult grouping = CategoryGrouper.groupCategories(remaining);
        // Radio results are always treated as ungrouped, even when the grouping found countries.
        if (radio) {
            List groups = grouping.groups;
            List entries = grouping.entries;
            grouping = new GroupingResult(groups, entries, false);
        }
        Iterable entries = grouping.entries;
        Iterable groups = grouping.groups;
        int total;
        // The radio total sums the item counts of visible matching categories. The other mode
        // subtracts the counts of categories that are hidden or matching from totalCount.total.
        // Example: an overall 100, a hidden category of 10 and a matching one of 5 give 85; a
        // category that is both hidden and matching is subtracted only once.
        if (radio) {
            ArrayList visible = new ArrayList<>();
            int size = remaining.size();
            int index = 0;
            while (index < size) {
                Object item = remaining.get(index);
                index++;
                if (!hidden.contains(((Category) item).getKey())) {
                    visible.add(item);
                }
            }
            int visibleSize = visible.size();
            total = 0;
            int position = 0;
            while (position < visibleSize) {
                Object item = visible.get(position);
                position++;
                total += ((Category) item).getItemCount();
            }
        } else {
            int overall = totalCount.total;
            ArrayList excluded = new ArrayList<>();
            for (Object item : categories) {
                Category category = (Category) item;
                if (!hidden.contains(category.getKey()) && !matching.contains(category)) {
                    continue;
                }
                excluded.add(item);
            }
            int size = excluded.size();
            int excludedCount = 0;
            int index = 0;
            while (index < size) {
                Object item = excluded.get(index);
                index++;
                excludedCount += ((Category) item).getItemCount();
            }
            total = overall - excludedCount;
        }
        MenuEntry favorites = new MenuEntry(radio ? "__radio_favorites__" : "__favorites__", null, favoritesCount, EntryType.FAVORITES, false, null);
        boolean grouped = grouping.grouped;
        EntryType normal = EntryType.NORMAL;
        EntryType all = EntryType.ALL;
        String allKey = null;
        // The flat menu holds favorites, then the all entry (key "__radio__" in radio mode, null
        // otherwise), then every category entry with no group label.
        if (!grouped) {
            List builder = CollectionsKt.createListBuilder();
            builder.add(favorites);
            builder.add(new MenuEntry(radio ? "__radio__" : allKey, null, total, all, false, null));
            for (CategoryEntry entry : (Iterable<CategoryEntry>) entries) {
                boolean isHidden = hidden.contains(entry.category.getKey());
                Category category;
                builder.add(new MenuEntry((category = entry.category).getKey(), entry.title, category.getItemCount(), normal, isHidden, null));
            }
            List menu = CollectionsKt.build(builder);
            return new MenuState(false, null, null, null, total, menu, null);
        }
        // Per-country totals leave out hidden categories and follow the order of groups.
        ArrayList countryCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (CategoryGroup group : (Iterable<CategoryGroup>) groups) {
            String code = group.name;
            Iterable groupEntries = group.entries;
            ArrayList visible = new ArrayList<>();
            for (Object item : groupEntries) {
                if (!hidden.contains(((CategoryEntry) item).category.getKey())) {
                    visible.add(item);
                }
            }
            int size = visible.size();
            int count = 0;
            int index = 0;
            while (index < size) {
                Object item = visible.get(index);
                index++;
                count += ((CategoryEntry) item).category.getItemCount();
            }
            countryCounts.add(new CountryCount(code, count));
        }
        HashSet codes = new HashSet<>();
        int countSize = countryCounts.size();
        int index = 0;
        while (index < countSize) {
            Object item = countryCounts.get(index);
            index++;
            codes.add(((CountryCount) item).countryCode);
        }
        // An empty selection means all countries and is kept as it is; a null selection, or a code
        // with no group, is replaced. Example: a selection of "FR" with groups DE and US becomes
        // "US" on a US device, and becomes empty on any other device.
        String country = Locale.getDefault().getCountry();
        // Fall back to the device country, or to all countries, when the selection is unknown
        if (selectedCountry == null || selectedCountry.length() != 0 && !codes.contains(selectedCountry)) {
            if (codes.contains(country)) {
                selectedCountry = country;
            } else {
                selectedCountry = "";
            }
        }
        List builder = CollectionsKt.createListBuilder();
        builder.add(favorites);
        // In the all-countries view, the all entry carries the overall total and each entry keeps
        // its group label.
        if (selectedCountry.length() == 0) {
            builder.add(new MenuEntry(null, null, total, all, false, null));
            for (CategoryEntry entry : (Iterable<CategoryEntry>) entries) {
                boolean isHidden = hidden.contains(entry.category.getKey());
                Category category;
                builder.add(new MenuEntry((category = entry.category).getKey(), entry.title, category.getItemCount(), normal, isHidden, entry.code));
            }
        } else {
            // In the country view, the code finds the selected country's group and its count; if
            // either search finds nothing, Errors.fail throws.
            Iterator iterator = groups.iterator();
            CategoryGroup group;
            do {
                if (!iterator.hasNext()) {
                    Errors.fail("Collection contains no element matching the predicate.");
                    return null;
                }
                group = (CategoryGroup) iterator.next();
            } while (!UiHelpers.safeEquals(group.name, selectedCountry));
            String countryKey = "__country__:".concat(selectedCountry);
            int countryCountsSize = countryCounts.size();
            int position = 0;
            CountryCount countryCount;
            do {
                if (position >= countryCountsSize) {
                    Errors.fail("Collection contains no element matching the predicate.");
                    return null;
                }
                Object item = countryCounts.get(position);
                position++;
                countryCount = (CountryCount) item;
            } while (!UiHelpers.safeEquals(countryCount.countryCode, selectedCountry));
            int countryTotal = countryCount.count;
            // The country entry's key is "__country__:" followed by the code, and its count leaves
            // out hidden categories.
            builder.add(new MenuEntry(countryKey, null, countryTotal, all, false, null));
            for (CategoryEntry entry : (List<CategoryEntry>) group.entries) {
                boolean isHidden = hidden.contains(entry.category.getKey());
                Category category;
                builder.add(new MenuEntry((category = entry.category).getKey(), entry.title, category.getItemCount(), normal, isHidden, null));
            }
        }
        List menu = CollectionsKt.build(builder);
        String singleKey;
        // singleKey is set only when a country is selected, its group has exactly one entry, and
        // that entry's key is non-null and not hidden; otherwise it stays null.
        if (selectedCountry.length() != 0) {
            Iterator iterator = groups.iterator();
            CategoryGroup group;
            do {
                if (!iterator.hasNext()) {
                    Errors.fail("Collection contains no element matching the predicate.");
                    return null;
                }
                group = (CategoryGroup) iterator.next();
            } while (!UiHelpers.safeEquals(group.name, selectedCountry));
            List groupEntries = group.entries;
            CategoryEntry only = (CategoryEntry) (groupEntries.size() == 1 ? groupEntries.get(0) : null);
            if (only != null) {
                singleKey = only.category.getKey();
                if (singleKey == null || hidden.contains(singleKey)) {
                    singleKey = null;
                }
            } else {
                singleKey = null;
            }
        } else {
            singleKey = null;
        }
        return new MenuState(true, true, countryCounts, selectedCountry, total, menu, singleKey);
    }
}
