/*
 * Immutable record of one VOD series from a source, with cover and backdrop artwork, category,
 * plot, genre, rating, year and a favorite flag. It has no stream address of its own. Only id and
 * name are required non-null. equals, hashCode and toString all cover the eleven fields. No getter
 * is declared for categoryKey, plot or isFavorite.
 */
package app.fenrivan.core.model;

import unnamed.SpacerRow;
import unnamed.Strings;
import unnamed.UiHelpers;

/** Série VOD. */
public final class Series {
    public Series(String id, long sourceId, String name, String cover, String backdrop, String categoryKey, String plot, String genre, Double rating, Integer year, boolean isFavorite) {
        // getClass() throws NullPointerException on null, so these two lines make id and name
        // mandatory. Every other reference field may be null.
        id.getClass();
        name.getClass();
        this.id = id;
        this.sourceId = sourceId;
        this.name = name;
        this.cover = cover;
        this.backdrop = backdrop;
        this.categoryKey = categoryKey;
        this.plot = plot;
        this.genre = genre;
        this.rating = rating;
        this.year = year;
        this.isFavorite = isFavorite;
    }

    private final String id;
    private final long sourceId;
    private final String name;
    private final String cover;
    private final String backdrop;
    private final String categoryKey;
    private final String plot;
    private final String genre;
    /**
     * rating and year are boxed so they can be absent. A null value compares equal only to null
     * and hashes as 0.
     */
    private final Double rating;
    private final Integer year;
    private final boolean isFavorite;

    /**
     * Compares all fields, with sourceId and isFavorite using == and the rest going through
     * UiHelpers.safeEquals. A favorite toggle alone makes two otherwise identical series unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Series)) return false;
        Series that = (Series) other;
        if (!UiHelpers.safeEquals(this.id, that.id)) return false;
        if (this.sourceId != that.sourceId) return false;
        if (!UiHelpers.safeEquals(this.name, that.name)) return false;
        if (!UiHelpers.safeEquals(this.cover, that.cover)) return false;
        if (!UiHelpers.safeEquals(this.backdrop, that.backdrop)) return false;
        if (!UiHelpers.safeEquals(this.categoryKey, that.categoryKey)) return false;
        if (!UiHelpers.safeEquals(this.plot, that.plot)) return false;
        if (!UiHelpers.safeEquals(this.genre, that.genre)) return false;
        if (!UiHelpers.safeEquals(this.rating, that.rating)) return false;
        if (!UiHelpers.safeEquals(this.year, that.year)) return false;
        if (this.isFavorite != that.isFavorite) return false;
        return true;
    }

    public final String getBackdrop() {
        return this.backdrop;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getGenre() {
        return this.genre;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Double getRating() {
        return this.rating;
    }

    public final long getSourceId() {
        return this.sourceId;
    }

    public final Integer getYear() {
        return this.year;
    }

    /**
     * Stays consistent with equals by folding in the same fields. id.hashCode() is safe to call
     * without a check only because the constructor rejects a null id.
     */
    @Override
    public int hashCode() {
        int result = Strings.hashWithString(Strings.hashWithLong(this.id.hashCode() * 31, 31, this.sourceId), 31, this.name);
        // Each optional field adds its hash, or 0 when null, and the total is then multiplied by
        // 31. Reordering these lines changes the hash values produced.
        result = (result + (this.cover == null ? 0 : this.cover.hashCode())) * 31;
        result = (result + (this.backdrop == null ? 0 : this.backdrop.hashCode())) * 31;
        result = (result + (this.categoryKey == null ? 0 : this.categoryKey.hashCode())) * 31;
        result = (result + (this.plot == null ? 0 : this.plot.hashCode())) * 31;
        result = (result + (this.genre == null ? 0 : this.genre.hashCode())) * 31;
        result = (result + (this.rating == null ? 0 : this.rating.hashCode())) * 31;
        result = (result + (this.year == null ? 0 : this.year.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false. It is added last with no
        // multiply, so the favorite flag moves the hash by 6.
        return Boolean.hashCode(this.isFavorite) + result;
    }

    /**
     * Text form is Series(id=…, sourceId=…, name=…, cover=…, backdrop=…, categoryKey=…, plot=…,
     * genre=…, rating=…, year=…, isFavorite=…), in declaration order.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Series(id=");
        builder.append(this.id);
        builder.append(", sourceId=");
        builder.append(this.sourceId);
        SpacerRow.appendAll(builder, ", name=", this.name, ", cover=", this.cover);
        SpacerRow.appendAll(builder, ", backdrop=", this.backdrop, ", categoryKey=", this.categoryKey);
        SpacerRow.appendAll(builder, ", plot=", this.plot, ", genre=", this.genre);
        return builder.append(", rating=").append(this.rating).append(", year=").append(this.year).append(", isFavorite=")
                .append(this.isFavorite).append(")").toString();
    }
}
