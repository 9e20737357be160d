/*
 * Lists the three kinds of source, with an entries list built once from values().
 */
package app.fenrivan.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SourceType {
    M3U_URL,
    M3U_FILE,
    XTREAM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
