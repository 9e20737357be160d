/*
 * Names the steps a sync reports in declaration order, from connecting through each content kind
 * and the guide to finished or failed.
 */
package app.fenrivan.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncStage {
    CONNECTING,
    LIVE,
    MOVIES,
    SERIES,
    EPG,
    DONE,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
