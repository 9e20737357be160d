/*
 * Splits a leading country or region tag off a channel or category title and returns the code
 * together with the remaining name. parseTitle is the entry point. It removes byte order marks and
 * then tries three prefix shapes: a bracketed or bar-enclosed code, a code ended by a separator
 * character, or a bare two-letter code followed by a space. Each candidate is resolved through
 * toCountryCode, which checks the countryAliases map before the two-letter countryCodes set. The
 * leftover text goes through stripLeadingSeparators before both parts are wrapped in a
 * NameOverride. All lookup tables are static and filled at class initialisation, and no method
 * here changes them.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class CategoryCodes {
    /**
     * Region codes that are not countries; several aliases resolve to them, and toFlagEmoji
     * returns null for them.
     */
    public static final Set nonCountryRegions = SetsKt.setOf(new String[] {"ARAB", "LATAM", "EXYU", "AFRICA", "KURD"});
    /**
     * Two-letter codes that toCountryCode accepts as they are when the input matches no alias.
     * "AR" is not listed, so a bare "AR" reaches only the alias entry and resolves to "ARAB".
     */
    public static final Set countryCodes = SetsKt.setOf(new String[] {
            "PT", "ES", "FR", "IT", "DE", "NL", "BE", "CH", "AT", "PL", "RO", "TR", "GR", "AL", "RU", "UA",
            "SE", "NO", "DK", "FI", "IE", "US", "CA", "MX", "BR", "CL", "CO", "PE", "VE", "EC", "UY", "PY", "BO",
            "DO", "CU", "PR", "IN", "PK", "AF", "IR", "IQ", "SA", "AE", "QA", "EG", "MA", "DZ", "TN", "NG", "ZA",
            "CN", "JP", "KR", "TH", "VN", "PH", "ID", "MY", "SG", "AU", "NZ", "CZ", "SK", "HU", "BG", "RS",
            "HR", "BA", "SI", "MK", "ME", "LT", "LV", "EE", "IL", "LB", "SY", "JO", "KW", "CV", "AO", "MZ", "LU",
            "IS", "MT", "CY", "BD", "LK", "NP", "AM", "GE", "AZ", "KZ", "BY", "MD", "HK", "TW", "GB", "CR", "GT", "HN", "SV", "NI", "PA"});

    /**
     * Upper-case alias to code; keys are upper case because toCountryCode upper-cases its input
     * with Locale.ROOT before the lookup. Values are entries of countryCodes, entries of
     * nonCountryRegions, or the marker "AR_COUNTRY".
     */
    public static final Map countryAliases;

    static {
        // "AR_COUNTRY" keeps Argentina apart from the "AR" alias for Arabic
        Pair[] aliasPairs = {
            new Pair("UK", "GB"), new Pair("EN", "GB"), new Pair("ENG", "GB"),
            new Pair("GBR", "GB"), new Pair("ENGLAND", "GB"), new Pair("UNITED KINGDOM", "GB"),
            new Pair("AR", "ARAB"), new Pair("ARAB", "ARAB"), new Pair("ARABIC", "ARAB"),
            new Pair("ARABIA", "ARAB"), new Pair("\u0639\u0631\u0628\u064a", "ARAB"),
            new Pair("LAT", "LATAM"), new Pair("LATAM", "LATAM"), new Pair("LATINO", "LATAM"), new Pair("LATIN", "LATAM"),
            new Pair("EXYU", "EXYU"), new Pair("EX-YU", "EXYU"), new Pair("YU", "EXYU"), new Pair("BALKAN", "EXYU"),
            new Pair("AFR", "AFRICA"), new Pair("AFRICA", "AFRICA"),
            new Pair("KU", "KURD"), new Pair("KURD", "KURD"), new Pair("KURDISH", "KURD"),
            new Pair("POR", "PT"), new Pair("PORTUGAL", "PT"),
            new Pair("ESP", "ES"), new Pair("SPA", "ES"), new Pair("SPAIN", "ES"), new Pair("ESPA\u00d1A", "ES"), new Pair("ESPANA", "ES"), new Pair("ESPANHA", "ES"),
            new Pair("FRA", "FR"), new Pair("FRANCE", "FR"), new Pair("FRAN\u00c7A", "FR"),
            new Pair("ITA", "IT"), new Pair("ITALIA", "IT"), new Pair("ITALY", "IT"),
            new Pair("GER", "DE"), new Pair("DEU", "DE"), new Pair("GERMANY", "DE"), new Pair("DEUTSCHLAND", "DE"), new Pair("ALEMANHA", "DE"),
            new Pair("NLD", "NL"), new Pair("NETHERLANDS", "NL"), new Pair("HOLLAND", "NL"),
            new Pair("BEL", "BE"), new Pair("BELGIUM", "BE"),
            new Pair("SUI", "CH"), new Pair("SWITZERLAND", "CH"),
            new Pair("AUT", "AT"), new Pair("AUSTRIA", "AT"),
            new Pair("POL", "PL"), new Pair("POLAND", "PL"),
            new Pair("ROU", "RO"), new Pair("ROMANIA", "RO"),
            new Pair("TUR", "TR"), new Pair("TURKEY", "TR"), new Pair("TURKIYE", "TR"),
            new Pair("GRE", "GR"), new Pair("GREECE", "GR"), new Pair("HELLAS", "GR"),
            new Pair("ALB", "AL"), new Pair("ALBANIA", "AL"),
            new Pair("RUS", "RU"), new Pair("RUSSIA", "RU"),
            new Pair("UKR", "UA"), new Pair("UKRAINE", "UA"),
            new Pair("SWE", "SE"), new Pair("SWEDEN", "SE"),
            new Pair("NOR", "NO"), new Pair("NORWAY", "NO"),
            new Pair("DEN", "DK"), new Pair("DNK", "DK"), new Pair("DENMARK", "DK"),
            new Pair("FIN", "FI"), new Pair("FINLAND", "FI"),
            new Pair("IRL", "IE"), new Pair("IRELAND", "IE"),
            new Pair("USA", "US"),
            new Pair("CAN", "CA"), new Pair("CANADA", "CA"),
            new Pair("MEX", "MX"), new Pair("MEXICO", "MX"),
            new Pair("BRA", "BR"), new Pair("BRASIL", "BR"), new Pair("BRAZIL", "BR"),
            new Pair("ARG", "AR_COUNTRY"), new Pair("ARGENTINA", "AR_COUNTRY"),
            new Pair("CHI", "CL"), new Pair("CHILE", "CL"),
            new Pair("COL", "CO"), new Pair("COLOMBIA", "CO"),
            new Pair("PER", "PE"), new Pair("PERU", "PE"),
            new Pair("IND", "IN"), new Pair("INDIA", "IN"),
            new Pair("PAK", "PK"), new Pair("PAKISTAN", "PK"),
            new Pair("IRN", "IR"), new Pair("IRAN", "IR"),
            new Pair("AFG", "AF"), new Pair("AFGHANISTAN", "AF"),
            new Pair("KSA", "SA"), new Pair("UAE", "AE"),
            new Pair("EGY", "EG"), new Pair("MAR", "MA"), new Pair("MAROC", "MA"),
            new Pair("ALG", "DZ"), new Pair("TUN", "TN"),
            new Pair("NGA", "NG"), new Pair("RSA", "ZA"),
            new Pair("CHN", "CN"), new Pair("CHINA", "CN"),
            new Pair("JPN", "JP"), new Pair("JAPAN", "JP"),
            new Pair("KOR", "KR"), new Pair("KOREA", "KR"),
            new Pair("THA", "TH"), new Pair("VNM", "VN"),
            new Pair("PHI", "PH"), new Pair("PHL", "PH"),
            new Pair("IDN", "ID"),
            new Pair("AUS", "AU"), new Pair("AUSTRALIA", "AU"),
            new Pair("NZL", "NZ"),
            new Pair("CZE", "CZ"), new Pair("CZECH", "CZ"),
            new Pair("SVK", "SK"),
            new Pair("HUN", "HU"), new Pair("HUNGARY", "HU"),
            new Pair("BUL", "BG"), new Pair("BGR", "BG"),
            new Pair("SRB", "RS"), new Pair("SERBIA", "RS"),
            new Pair("CRO", "HR"), new Pair("HRV", "HR"), new Pair("CROATIA", "HR"),
            new Pair("BIH", "BA"),
            new Pair("SLO", "SI"),
            new Pair("MKD", "MK"),
            new Pair("MNE", "ME"),
            new Pair("ISR", "IL"), new Pair("ISRAEL", "IL"),
            new Pair("LIB", "LB"), new Pair("LBN", "LB"),
            new Pair("CPV", "CV"), new Pair("CABO VERDE", "CV"),
            new Pair("ANGOLA", "AO"), new Pair("AGO", "AO"),
            new Pair("MOZ", "MZ"), new Pair("MO\u00c7AMBIQUE", "MZ"),
            new Pair("LUX", "LU"),
            new Pair("ISL", "IS"),
            new Pair("MLT", "MT"),
            new Pair("CYP", "CY"),
            new Pair("BAN", "BD"),
            new Pair("ARM", "AM"),
            new Pair("GEO", "GE"),
            new Pair("AZE", "AZ"),
            new Pair("KAZ", "KZ"),
            new Pair("BULGARIA", "BG"),
            new Pair("POLSKA", "PL"),
            new Pair("HUNGARIA", "HU"),
            new Pair("BOSNA", "BA"), new Pair("BOSNIA", "BA"),
            new Pair("COLUMBIA", "CO"),
            new Pair("URUGUAY", "UY"),
            new Pair("ECUADOR", "EC"),
            new Pair("BOLIVIA", "BO"),
            new Pair("VENEZUELA", "VE"),
            new Pair("PARAGUAY", "PY"),
            new Pair("COSTA RICA", "CR"),
            new Pair("REPUBLICA DOMINICANA", "DO"), new Pair("DOMINICANA", "DO"),
            new Pair("SOUTH AFRICA", "ZA"),
            new Pair("SOUTH KOREA", "KR"),
            new Pair("PAKISTANI", "PK"),
            new Pair("INDIAN", "IN"),
            new Pair("CZECHIA", "CZ"),
            new Pair("SLOVAKIA", "SK"),
            new Pair("SLOVENIA", "SI"),
            new Pair("MACEDONIA", "MK"),
            new Pair("MONTENEGRO", "ME"),
            new Pair("LITHUANIA", "LT"),
            new Pair("LATVIA", "LV"),
            new Pair("ESTONIA", "EE"),
            new Pair("SCOTLAND", "GB"), new Pair("WALES", "GB"),
            new Pair("USA/CA", "US"), new Pair("US/CA", "US"),
            new Pair("UK/IE", "GB"),
            new Pair("QUEBEC", "CA"),
            new Pair("GUATEMALA", "GT"),
            new Pair("HONDURAS", "HN"),
            new Pair("EL SALVADOR", "SV"),
            new Pair("NICARAGUA", "NI"),
            new Pair("PANAMA", "PA"),
            new Pair("PUERTO RICO", "PR")};
        // A LinkedHashMap keeps the aliases in the order listed above, with its initial size taken
        // from MapsKt.mapCapacity.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(199));
        MapsKt.putAll(map, aliasPairs);
        countryAliases = map;
    }

    /**
     * Channel tags kept apart from the country tables; membership here does not affect
     * toCountryCode or parseTitle, so "USA" and "UK" still resolve as countries through the alias
     * map.
     */
    public static final Set channelTags = SetsKt.setOf(new String[] {
            "HD", "FHD", "UHD", "SD", "4K", "8K", "TV", "NBA", "NFL", "NHL", "MLB", "UFC", "WWE", "PPV", "VIP",
            "F1", "MOTOGP", "BBC", "ITV", "HBO", "AMC", "ESPN", "DAZN", "RTP", "SIC", "TVI", "CNN", "MTV", "BT",
            "TNT", "XXX", "24/7", "VOD", "4K+", "USA", "UK", "EPL",
            "NCAA", "LALIGA", "DTT", "IPTV", "M+", "TDT", "RAI", "ARD",
            "ZDF", "ORF", "SRF", "RTL", "BFM", "TF1", "M6", "W9", "C8", "TMC", "CNEWS", "LCI", "NOS", "MEO"});

    /**
     * Trims the input, then skips every leading separator or blank character and trims what is
     * left. For example, " | - News " becomes "News". Input made only of separators yields an
     * empty string.
     */
    public static String stripLeadingSeparators(String s) {
        String sTrimmed = StringUtils.trim(s).toString();
        int start = 0;
        int length = sTrimmed.length();
        while (true) {
            // Every character was a separator or blank, so nothing remains to return.
            if (start >= length) {
                CharSequence charSequence = "";
                return StringUtils.trim(charSequence.toString()).toString();
            }
            char charAt = sTrimmed.charAt(start);
            // This is the same separator set that parseTitle searches. Text cut just after a tag
            // therefore loses any doubled separators here, so "PT :: RTP" ends as "RTP".
            if (!StringUtils.containsChar("|:-–—•·▎┃/»>★✦*", charAt) &&
                    !CharsKt.isWhitespace(charAt)) {
                CharSequence charSequence = sTrimmed.subSequence(start, sTrimmed.length());
                return StringUtils.trim(charSequence.toString()).toString();
            }
            start++;
        }
    }

    /**
     * Builds a flag from exactly two characters by shifting each one into the regional indicator
     * block. The input is not upper-cased, so it must already be upper-case letters. Any other
     * length returns null.
     */
    public static String toFlagEmoji(String s) {
        String upper2 = s;
        // The nonCountryRegions entries are all longer than two characters, so here the length
        // test alone decides.
        if (upper2.length() == 2 && !nonCountryRegions.contains(upper2)) {
            // 127397 shifts 'A'..'Z' onto the regional indicator symbols
            char[] charArray = Character.toChars(127397 + upper2.charAt(0));
            String firstLetter = new String(charArray);
            // For "PT", 'P' (80) becomes 127477 and 'T' (84) becomes 127481. Each is a
            // supplementary code point, so the result is four chars long.
            char[] charArray2 = Character.toChars(127397 + upper2.charAt(1));
            return firstLetter + new String(charArray2);
        }
        return null;
    }

    /**
     * Resolves free text to a code: the alias map is checked first, then the two-letter set, and
     * null is returned when neither matches. "ar" gives "ARAB", "Argentina" gives "AR", and "pt"
     * gives "PT" through the set.
     */
    public static String toCountryCode(String s) {
        String upper = s.toUpperCase(Locale.ROOT);
        String country = (String) countryAliases.get(upper);
        if (country != null) {
            // The marker exists only to tell Argentina apart from the Arabic "AR" alias inside the
            // map; callers always receive "AR".
            return country.equals("AR_COUNTRY") ? "AR" : country;
        }
        // Only codes listed in countryCodes pass, so any other two-letter text such as "ZZ"
        // returns null.
        return (upper.length() == 2 && countryCodes.contains(upper)) ? upper : null;
    }

    /**
     * Returns null when no recognised tag with a non-empty remainder is found, and also for titles
     * shorter than three characters after trimming. The requestFiltered flag enables an extra bare
     * "XX name" form.
     */
    public static NameOverride parseTitle(String s, boolean requestFiltered) {
        String trimmed = StringUtils.trim(s).toString();
        // Skip leading byte order marks
        char[] leadingChars = new char[] {'\ufeff'};
        int start = 0;
        int trimmedLength = trimmed.length();
        CharSequence withoutLeading = "";
        while (start < trimmedLength) {
            char current = trimmed.charAt(start);
            boolean isLeadingChar = false;
            for (char leadingChar : leadingChars) {
                if (current == leadingChar) {
                    isLeadingChar = true;
                    break;
                }
            }
            if (!isLeadingChar) {
                withoutLeading = trimmed.subSequence(start, trimmedLength);
                break;
            }
            start++;
        }
        String title = withoutLeading.toString();
        if (title.length() < 3) {
            return null;
        }
        char charAt = title.charAt(0);
        // Maps an opening character to the closing character searched for: '[' to ']', '(' to ')',
        // and '«' to '»'. The bar characters close with themselves. Any other first character
        // leaves c null and takes the separator path.
        Character c = (charAt == '[' || charAt == '(' || charAt == '|' || charAt == '┃' || charAt == '▎' || charAt == '«') ? (char) (charAt == '[' ? 93 : charAt == '(' ? 41 : charAt == '«' ? 187 : charAt) : null;
        if (c == null) {
            // Finds the index of the first separator character, or -1 when there is none.
            int i = -1;
            int i2 = 0;
            int length = title.length();
            while (true) {
                if (i2 >= length) {
                    break;
                }
                if (StringUtils.containsChar("|:-–—•·▎┃/»>★✦*", title.charAt(i2))) {
                    i = i2;
                    break;
                }
                i2++;
            }
            int i3 = i;
            // A prefix of 2 to 16 characters before the separator is treated as a tag candidate;
            // "PT | RTP 1" gives index 3 and prefix "PT".
            if (2 <= i3 && i3 < 17) {
                String prefix = StringUtils.trim(title.substring(0, i3 - 0)).toString();
                // '-' is itself a separator, so "EX-YU: Pink" stops at index 2 with prefix "EX".
                // This check recognises the whole five-character tag instead and strips the rest
                // from index 5.
                if (StringsKt.startsWith(prefix, "EX", true) && title.length() > 5
                        && title.substring(0, 5).equalsIgnoreCase("EX-YU")) {
                    String exYuRest = stripLeadingSeparators(title.substring(5));
                    return new NameOverride("EXYU", exYuRest);
                }
                if (prefix.length() > 0) {
                    // A prefix containing a digit is never looked up, so "24/7 Movies" with prefix
                    // "24" is not read as a tag.
                    int i4 = 0;
                    int length2 = prefix.length();
                    while (true) {
                        if (i4 < length2) {
                            if (Character.isDigit(prefix.charAt(i4))) {
                                break;
                            }
                            i4++;
                        } else {
                            // Full names are accepted here as well as codes, for example "ARABIC:
                            // MBC" gives ("ARAB", "MBC"). A match with nothing after the separator
                            // falls through to the next check.
                            String cc = CategoryCodes.toCountryCode(prefix);
                            if (cc != null) {
                                String rest = stripLeadingSeparators(title.substring((i3 - 0) + 1));
                                if (rest.length() > 0) {
                                    return new NameOverride(cc, rest);
                                }
                            }
                            break;
                        }
                    }
                }
            }
            // Bare form "XX name", used only when requestFiltered is set. It needs two upper-case
            // letters followed by a space at index 2.
            if (requestFiltered && title.length() > 3 && title.charAt(2) == ' ' && Character.isUpperCase(title.charAt(0))) {
                char drop = title.charAt(1);
                if (Character.isUpperCase(drop)) {
                    String possibleCode = title.substring(0, 2);
                    // "UK" is not in countryCodes but is let through here, and toCountryCode then
                    // turns it into "GB"; "UK BBC One" gives ("GB", "BBC One").
                    String matchedCode = (countryCodes.contains(possibleCode) || possibleCode.equals("UK")) ? possibleCode : null;
                    String countryCode = matchedCode != null ? CategoryCodes.toCountryCode(matchedCode) : null;
                    String rest = stripLeadingSeparators(title.substring(3));
                    // The remaining name must be at least two characters long, so "PT X" is
                    // rejected.
                    if (countryCode != null && rest.length() >= 2) {
                        return new NameOverride(countryCode, rest);
                    }
                }
            }
            return null;
        }
        char cClose = c.charValue();
        // Looks for the matching closing character with StringUtils.indexOfChar, starting at index
        // 1.
        int closeIndex = StringUtils.indexOfChar(title, cClose, 1, 4);
        // A closer at index 2 to 16 leaves at least one character between the brackets. "[PT] RTP
        // 1" closes at index 3, giving candidate "PT" and rest "RTP 1", and "|PT| RTP" works the
        // same way. If the candidate does not resolve, null is returned without trying the bar
        // form below.
        if (2 <= closeIndex && closeIndex < 17) {
            String codeCandidate = StringUtils.trim(title.substring(1, closeIndex)).toString();
            String cc2 = CategoryCodes.toCountryCode(codeCandidate);
            if (cc2 != null) {
                String rest = stripLeadingSeparators(title.substring(closeIndex + 1));
                if (rest.length() != 0) {
                    return new NameOverride(cc2, rest);
                }
            }
        } else if (charAt == '|' || charAt == '┃' || charAt == '▎') {
            String afterBar = StringUtils.trimStart(title.substring(1)).toString();
            int spaceIndex = StringUtils.indexOfChar(afterBar, ' ', 0, 6);
            // A space at index 2 or 3 of the text after the bar limits the code to two or three
            // characters, so "POR" resolves to "PT" through the alias map.
            if (2 <= spaceIndex && spaceIndex < 4) {
                String codeCandidate2 = afterBar.substring(0, spaceIndex);
                String cc3 = CategoryCodes.toCountryCode(codeCandidate2);
                if (cc3 != null) {
                    String rest = stripLeadingSeparators(afterBar.substring(spaceIndex + 1));
                    if (rest.length() != 0) {
                        return new NameOverride(cc3, rest);
                    }
                }
            }
        }
        return null;
    }
}
