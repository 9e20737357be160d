/*
 * Lists the kinds of content the model distinguishes. It builds the entries collection once from
 * values().
 */
package app.fenrivan.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Tipo de conteúdo. */
public enum ContentType {
    LIVE,
    MOVIE,
    SERIES,
    EPISODE;

    /**
     * Built once at class initialisation, so getEntries always returns the same object.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
