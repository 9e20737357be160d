/*
 * Turns a list of categories into display entries and decides whether they should be grouped by
 * country code. Each category gets a display name and an optional code. The code comes from a
 * parsed title override, from a country alias table, or from its original name when that name is a
 * known two-letter code. Grouping switches on only when enough entries carry codes; entries are
 * then bucketed per code in first-seen order, with uncoded ones under "__other__".
 * selectCategoryKeys reruns the whole process and filters to one bucket.
 */
package unnamed;

import app.fenrivan.core.model.Category;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class CategoryGrouper {

    public static GroupingResult groupCategories(List<? extends Category> categories) {
        String name;
        List<CategoryEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (Category category : categories) {
            // The override parsed from the original name supplies both a replacement display name
            // and the country code, so it is parsed even for renamed categories.
            NameOverride override = CategoryCodes.parseTitle(category.getOriginalName(), true);
            // Only categories still carrying their original name are reformatted; a renamed
            // category keeps its name untouched.
            if (UiHelpers.safeEquals(category.getName(), category.getOriginalName())) {
                String base = (override == null || (name = override.name) == null) ? category.getName() : name;
                StringBuilder sb = new StringBuilder();
                // Only letters are kept for the case test, so digits and symbols never count: "HBO
                // 2" yields "HBO", which is all uppercase.
                for (int i = 0; i < base.length(); i++) {
                    char ch = base.charAt(i);
                    if (Character.isLetter(ch)) {
                        sb.append(ch);
                    }
                }
                String onlyLetters = sb.toString();
                // Names without any lowercase letter are title-cased word by word.
                boolean allCapsOrNums = false;
                // A base with no letters at all leaves allCapsOrNums false, so names made only of
                // digits or symbols are just trimmed.
                if (onlyLetters.length() != 0) {
                    allCapsOrNums = true;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= onlyLetters.length()) {
                            break;
                        }
                        if (Character.isLowerCase(onlyLetters.charAt(i2))) {
                            allCapsOrNums = false;
                            break;
                        }
                        i2++;
                    }
                }
                if (allCapsOrNums) {
                    // Splitting on single spaces leaves empty pieces where spaces repeat; those
                    // are dropped below so they do not produce double spaces.
                    Iterable parts = StringUtils.split(StringUtils.trim(base).toString(), new char[]{' '});
                    List<String> words = new ArrayList<>();
                    for (Object element : parts) {
                        if (((String) element).length() > 0) {
                            words.add((String) element);
                        }
                    }
                    List<String> titled = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));
                    int index = 0;
                    for (String item : words) {
                        // i3 is the word's position in the name; the negative check catches int
                        // overflow of the counter.
                        int i3 = index;
                        index = i3 + 1;
                        if (i3 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String word = item;
                        // Words listed in channelTags, compared in uppercase, and words containing
                        // any digit are kept exactly as written.
                        if (!CategoryCodes.channelTags.contains(word.toUpperCase(Locale.ROOT))) {
                            boolean hasDigit = false;
                            int i5 = 0;
                            while (true) {
                                if (i5 >= word.length()) {
                                    break;
                                }
                                if (Character.isDigit(word.charAt(i5))) {
                                    hasDigit = true;
                                    break;
                                }
                                i5++;
                            }
                            if (!hasDigit) {
                                // Short words after the first are lowercased. Assuming no word is
                                // a channel tag, "SPORTS DE MEXICO" becomes "Sports de Mexico",
                                // while a leading "DE" would become "De".
                                if (i3 > 0 && word.length() <= 2) {
                                    word = word.toLowerCase(Locale.ROOT);
                                } else {
                                    String lower = word.toLowerCase(Locale.ROOT);
                                    if (lower.length() > 0) {
                                        StringBuilder builder = new StringBuilder();
                                        char first = lower.charAt(0);
                                        String upperCase = String.valueOf(first).toUpperCase(Locale.ROOT);
                                        // When the uppercase form of the first character is longer
                                        // than one character, its first character is kept and the
                                        // rest lowercased, except for one specific character whose
                                        // full uppercase form is kept. Otherwise
                                        // Character.toTitleCase is used, and the rest of the word
                                        // stays lowercase.
                                        String title = upperCase.length() > 1 ? (first == 329 ? upperCase : upperCase.charAt(0) + upperCase.substring(1).toLowerCase(Locale.ROOT)) : String.valueOf(Character.toTitleCase(first));
                                        word = builder.append(title).append(lower.substring(1)).toString();
                                    }
                                }
                            }
                        }
                        titled.add(word);
                    }
                    name = CollectionUtils.joinToString(titled, " ", null, null, null, 62);
                } else {
                    // Names that already contain a lowercase letter are only trimmed.
                    name = StringUtils.trim(base).toString();
                }
            } else {
                name = category.getName();
            }
            String code;
            // A non-null override decides the code even when its code is null; the alias table is
            // then not consulted.
            if (override != null) {
                code = override.code;
            } else {
                // The alias lookup uses the trimmed, uppercased original name, so " de " and "DE"
                // match the same key.
                String upper = StringUtils.trim(category.getOriginalName()).toString().toUpperCase(Locale.ROOT);
                code = (String) CategoryCodes.countryAliases.get(upper);
                if (code != null) {
                    // The alias value "AR_COUNTRY" is stored as the plain code "AR".
                    if (code.equals("AR_COUNTRY")) {
                        code = "AR";
                    }
                } else if (upper.length() == 2 && CategoryCodes.countryCodes.contains(upper)) {
                    code = upper;
                }
            }
            entries.add(new CategoryEntry(category, code, name));
        }
        // Counts entries that received a code; this feeds the half-of-all test below.
        int countryCount = 0;
        if (!entries.isEmpty()) {
            for (CategoryEntry categoryEntry : entries) {
                if (categoryEntry.code != null && ++countryCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        Set<String> codes = new HashSet<>();
        for (CategoryEntry entry : entries) {
            String code = entry.code;
            if (code != null) {
                codes.add(code);
            }
        }
        // Group only when at least half of the categories carry one of two or more country codes.
        boolean shouldShow = !(categories.size() < 4) && countryCount * 2 >= categories.size() && codes.size() >= 2;
        if (!shouldShow) {
            // When not grouped, the caller still gets every entry in input order, with an empty
            // group list and a false flag.
            return new GroupingResult(EmptyList.INSTANCE, entries, false);
        }
        // LinkedHashMap keeps groups in the order their code first appears, so "__other__" is
        // placed wherever the first uncoded entry sits.
        Map<String, List<CategoryEntry>> groupMap = new LinkedHashMap<>();
        for (CategoryEntry entry2 : entries) {
            String code2 = entry2.code;
            if (code2 == null) {
                code2 = "__other__";
            }
            List<CategoryEntry> group = groupMap.get(code2);
            if (group == null) {
                group = new ArrayList<>();
                groupMap.put(code2, group);
            }
            group.add(entry2);
        }
        List<CategoryGroup> groups = new ArrayList<>(groupMap.size());
        for (Map.Entry<String, List<CategoryEntry>> item : groupMap.entrySet()) {
            groups.add(new CategoryGroup(item.getKey(), item.getValue()));
        }
        return new GroupingResult(groups, entries, true);
    }

    /**
     * Returns, in entry order, the keys of categories whose code equals the given code, with null
     * codes matched as "__other__", skipping keys listed in already. It uses the entries even when
     * grouping is off, and the whole grouping is recomputed on each call.
     */
    public static ArrayList<String> selectCategoryKeys(List<? extends Category> categories, String code, List<String> already) {
        Set seen = CollectionUtils.toHashSet(already);
        Iterable allEntries = groupCategories(categories).entries;
        List<CategoryEntry> matching = new ArrayList<>();
        for (Object element : allEntries) {
            CategoryEntry categoryEntry = (CategoryEntry) element;
            String entryCode = categoryEntry.code;
            if (entryCode == null) {
                entryCode = "__other__";
            }
            if (entryCode.equals(code) && !seen.contains(categoryEntry.category.getKey())) {
                matching.add(categoryEntry);
            }
        }
        ArrayList<String> keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
        for (CategoryEntry item : matching) {
            keys.add(item.category.getKey());
        }
        return keys;
    }
}
