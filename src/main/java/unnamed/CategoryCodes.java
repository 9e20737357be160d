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

public abstract class CategoryCodes {
    /**
     * Region codes that are not countries; several aliases resolve to them, and toFlagEmoji
     * returns null for them.
     */
    public static final Set nonCountryRegions = ArrayUtils.setOf(new String[] {"ARAB", "LATAM", "EXYU", "AFRICA", "KURD"});
    /**
     * Two-letter codes that toCountryCode accepts as they are when the input matches no alias.
     * "AR" is not listed, so a bare "AR" reaches only the alias entry and resolves to "ARAB".
     */
    public static final Set countryCodes = ArrayUtils.setOf(new String[] {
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
        KeyValuePair[] aliasPairs = {
            new KeyValuePair("UK", "GB"), new KeyValuePair("EN", "GB"), new KeyValuePair("ENG", "GB"),
            new KeyValuePair("GBR", "GB"), new KeyValuePair("ENGLAND", "GB"), new KeyValuePair("UNITED KINGDOM", "GB"),
            new KeyValuePair("AR", "ARAB"), new KeyValuePair("ARAB", "ARAB"), new KeyValuePair("ARABIC", "ARAB"),
            new KeyValuePair("ARABIA", "ARAB"), new KeyValuePair("\u0639\u0631\u0628\u064a", "ARAB"),
            new KeyValuePair("LAT", "LATAM"), new KeyValuePair("LATAM", "LATAM"), new KeyValuePair("LATINO", "LATAM"), new KeyValuePair("LATIN", "LATAM"),
            new KeyValuePair("EXYU", "EXYU"), new KeyValuePair("EX-YU", "EXYU"), new KeyValuePair("YU", "EXYU"), new KeyValuePair("BALKAN", "EXYU"),
            new KeyValuePair("AFR", "AFRICA"), new KeyValuePair("AFRICA", "AFRICA"),
            new KeyValuePair("KU", "KURD"), new KeyValuePair("KURD", "KURD"), new KeyValuePair("KURDISH", "KURD"),
            new KeyValuePair("POR", "PT"), new KeyValuePair("PORTUGAL", "PT"),
            new KeyValuePair("ESP", "ES"), new KeyValuePair("SPA", "ES"), new KeyValuePair("SPAIN", "ES"), new KeyValuePair("ESPA\u00d1A", "ES"), new KeyValuePair("ESPANA", "ES"), new KeyValuePair("ESPANHA", "ES"),
            new KeyValuePair("FRA", "FR"), new KeyValuePair("FRANCE", "FR"), new KeyValuePair("FRAN\u00c7A", "FR"),
            new KeyValuePair("ITA", "IT"), new KeyValuePair("ITALIA", "IT"), new KeyValuePair("ITALY", "IT"),
            new KeyValuePair("GER", "DE"), new KeyValuePair("DEU", "DE"), new KeyValuePair("GERMANY", "DE"), new KeyValuePair("DEUTSCHLAND", "DE"), new KeyValuePair("ALEMANHA", "DE"),
            new KeyValuePair("NLD", "NL"), new KeyValuePair("NETHERLANDS", "NL"), new KeyValuePair("HOLLAND", "NL"),
            new KeyValuePair("BEL", "BE"), new KeyValuePair("BELGIUM", "BE"),
            new KeyValuePair("SUI", "CH"), new KeyValuePair("SWITZERLAND", "CH"),
            new KeyValuePair("AUT", "AT"), new KeyValuePair("AUSTRIA", "AT"),
            new KeyValuePair("POL", "PL"), new KeyValuePair("POLAND", "PL"),
            new KeyValuePair("ROU", "RO"), new KeyValuePair("ROMANIA", "RO"),
            new KeyValuePair("TUR", "TR"), new KeyValuePair("TURKEY", "TR"), new KeyValuePair("TURKIYE", "TR"),
            new KeyValuePair("GRE", "GR"), new KeyValuePair("GREECE", "GR"), new KeyValuePair("HELLAS", "GR"),
            new KeyValuePair("ALB", "AL"), new KeyValuePair("ALBANIA", "AL"),
            new KeyValuePair("RUS", "RU"), new KeyValuePair("RUSSIA", "RU"),
            new KeyValuePair("UKR", "UA"), new KeyValuePair("UKRAINE", "UA"),
            new KeyValuePair("SWE", "SE"), new KeyValuePair("SWEDEN", "SE"),
            new KeyValuePair("NOR", "NO"), new KeyValuePair("NORWAY", "NO"),
            new KeyValuePair("DEN", "DK"), new KeyValuePair("DNK", "DK"), new KeyValuePair("DENMARK", "DK"),
            new KeyValuePair("FIN", "FI"), new KeyValuePair("FINLAND", "FI"),
            new KeyValuePair("IRL", "IE"), new KeyValuePair("IRELAND", "IE"),
            new KeyValuePair("USA", "US"),
            new KeyValuePair("CAN", "CA"), new KeyValuePair("CANADA", "CA"),
            new KeyValuePair("MEX", "MX"), new KeyValuePair("MEXICO", "MX"),
            new KeyValuePair("BRA", "BR"), new KeyValuePair("BRASIL", "BR"), new KeyValuePair("BRAZIL", "BR"),
            new KeyValuePair("ARG", "AR_COUNTRY"), new KeyValuePair("ARGENTINA", "AR_COUNTRY"),
            new KeyValuePair("CHI", "CL"), new KeyValuePair("CHILE", "CL"),
            new KeyValuePair("COL", "CO"), new KeyValuePair("COLOMBIA", "CO"),
            new KeyValuePair("PER", "PE"), new KeyValuePair("PERU", "PE"),
            new KeyValuePair("IND", "IN"), new KeyValuePair("INDIA", "IN"),
            new KeyValuePair("PAK", "PK"), new KeyValuePair("PAKISTAN", "PK"),
            new KeyValuePair("IRN", "IR"), new KeyValuePair("IRAN", "IR"),
            new KeyValuePair("AFG", "AF"), new KeyValuePair("AFGHANISTAN", "AF"),
            new KeyValuePair("KSA", "SA"), new KeyValuePair("UAE", "AE"),
            new KeyValuePair("EGY", "EG"), new KeyValuePair("MAR", "MA"), new KeyValuePair("MAROC", "MA"),
            new KeyValuePair("ALG", "DZ"), new KeyValuePair("TUN", "TN"),
            new KeyValuePair("NGA", "NG"), new KeyValuePair("RSA", "ZA"),
            new KeyValuePair("CHN", "CN"), new KeyValuePair("CHINA", "CN"),
            new KeyValuePair("JPN", "JP"), new KeyValuePair("JAPAN", "JP"),
            new KeyValuePair("KOR", "KR"), new KeyValuePair("KOREA", "KR"),
            new KeyValuePair("THA", "TH"), new KeyValuePair("VNM", "VN"),
            new KeyValuePair("PHI", "PH"), new KeyValuePair("PHL", "PH"),
            new KeyValuePair("IDN", "ID"),
            new KeyValuePair("AUS", "AU"), new KeyValuePair("AUSTRALIA", "AU"),
            new KeyValuePair("NZL", "NZ"),
            new KeyValuePair("CZE", "CZ"), new KeyValuePair("CZECH", "CZ"),
            new KeyValuePair("SVK", "SK"),
            new KeyValuePair("HUN", "HU"), new KeyValuePair("HUNGARY", "HU"),
            new KeyValuePair("BUL", "BG"), new KeyValuePair("BGR", "BG"),
            new KeyValuePair("SRB", "RS"), new KeyValuePair("SERBIA", "RS"),
            new KeyValuePair("CRO", "HR"), new KeyValuePair("HRV", "HR"), new KeyValuePair("CROATIA", "HR"),
            new KeyValuePair("BIH", "BA"),
            new KeyValuePair("SLO", "SI"),
            new KeyValuePair("MKD", "MK"),
            new KeyValuePair("MNE", "ME"),
            new KeyValuePair("ISR", "IL"), new KeyValuePair("ISRAEL", "IL"),
            new KeyValuePair("LIB", "LB"), new KeyValuePair("LBN", "LB"),
            new KeyValuePair("CPV", "CV"), new KeyValuePair("CABO VERDE", "CV"),
            new KeyValuePair("ANGOLA", "AO"), new KeyValuePair("AGO", "AO"),
            new KeyValuePair("MOZ", "MZ"), new KeyValuePair("MO\u00c7AMBIQUE", "MZ"),
            new KeyValuePair("LUX", "LU"),
            new KeyValuePair("ISL", "IS"),
            new KeyValuePair("MLT", "MT"),
            new KeyValuePair("CYP", "CY"),
            new KeyValuePair("BAN", "BD"),
            new KeyValuePair("ARM", "AM"),
            new KeyValuePair("GEO", "GE"),
            new KeyValuePair("AZE", "AZ"),
            new KeyValuePair("KAZ", "KZ"),
            new KeyValuePair("BULGARIA", "BG"),
            new KeyValuePair("POLSKA", "PL"),
            new KeyValuePair("HUNGARIA", "HU"),
            new KeyValuePair("BOSNA", "BA"), new KeyValuePair("BOSNIA", "BA"),
            new KeyValuePair("COLUMBIA", "CO"),
            new KeyValuePair("URUGUAY", "UY"),
            new KeyValuePair("ECUADOR", "EC"),
            new KeyValuePair("BOLIVIA", "BO"),
            new KeyValuePair("VENEZUELA", "VE"),
            new KeyValuePair("PARAGUAY", "PY"),
            new KeyValuePair("COSTA RICA", "CR"),
            new KeyValuePair("REPUBLICA DOMINICANA", "DO"), new KeyValuePair("DOMINICANA", "DO"),
            new KeyValuePair("SOUTH AFRICA", "ZA"),
            new KeyValuePair("SOUTH KOREA", "KR"),
            new KeyValuePair("PAKISTANI", "PK"),
            new KeyValuePair("INDIAN", "IN"),
            new KeyValuePair("CZECHIA", "CZ"),
            new KeyValuePair("SLOVAKIA", "SK"),
            new KeyValuePair("SLOVENIA", "SI"),
            new KeyValuePair("MACEDONIA", "MK"),
            new KeyValuePair("MONTENEGRO", "ME"),
            new KeyValuePair("LITHUANIA", "LT"),
            new KeyValuePair("LATVIA", "LV"),
            new KeyValuePair("ESTONIA", "EE"),
            new KeyValuePair("SCOTLAND", "GB"), new KeyValuePair("WALES", "GB"),
            new KeyValuePair("USA/CA", "US"), new KeyValuePair("US/CA", "US"),
            new KeyValuePair("UK/IE", "GB"),
            new KeyValuePair("QUEBEC", "CA"),
            new KeyValuePair("GUATEMALA", "GT"),
            new KeyValuePair("HONDURAS", "HN"),
            new KeyValuePair("EL SALVADOR", "SV"),
            new KeyValuePair("NICARAGUA", "NI"),
            new KeyValuePair("PANAMA", "PA"),
            new KeyValuePair("PUERTO RICO", "PR")};
        // A LinkedHashMap keeps the aliases in the order listed above, with its initial size taken
        // from MapUtils.mapCapacity.
        LinkedHashMap map = new LinkedHashMap<>(MapUtils.mapCapacity(199));
        MapUtils.putAll(map, aliasPairs);
        countryAliases = map;
    }

    /**
     * Channel tags kept apart from the country tables; membership here does not affect
     * toCountryCode or parseTitle, so "USA" and "UK" still resolve as countries through the alias
     * map.
     */
    public static final Set channelTags = ArrayUtils.setOf(new String[] {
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
                    !CharUtils.isBlankChar(charAt)) {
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
                if (IntParser.startsWithIgnoreCase(prefix, "EX", true) && title.length() > 5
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
