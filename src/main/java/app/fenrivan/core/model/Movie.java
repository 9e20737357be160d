/*
 * Immutable record of one VOD film from a source. It holds the stream address, artwork, category,
 * rating, year, an addedAt value, the plot and a favorite flag. Only id, name and streamUrl are
 * required non-null. equals, hashCode and toString cover all eleven fields. Getters are declared
 * only for id, name, poster, rating, sourceId and year.
 */
package app.fenrivan.core.model;

import unnamed.SpacerRow;
import unnamed.Strings;
import unnamed.UiHelpers;

/** Filme VOD. */
public final class Movie {
    public Movie(String id, long sourceId, String name, String streamUrl, String poster, String categoryKey, Double rating, Integer year, Long addedAt, String plot, boolean isFavorite) {
        // Each getClass() call throws NullPointerException on a null argument, which makes id,
        // name and streamUrl mandatory.
        id.getClass();
        name.getClass();
        streamUrl.getClass();
        this.id = id;
        this.sourceId = sourceId;
        this.name = name;
        this.streamUrl = streamUrl;
        this.poster = poster;
        this.categoryKey = categoryKey;
        this.rating = rating;
        this.year = year;
        this.addedAt = addedAt;
        this.plot = plot;
        this.isFavorite = isFavorite;
    }

    private final String id;
    private final long sourceId;
    private final String name;
    private final String streamUrl;
    private final String poster;
    private final String categoryKey;
    /**
     * rating, year and addedAt are boxed and may be null. equals compares them through
     * UiHelpers.safeEquals, and hashCode maps null to 0.
     */
    private final Double rating;
    private final Integer year;
    private final Long addedAt;
    private final String plot;
    private final boolean isFavorite;

    /**
     * Every field takes part, including plot and isFavorite. Changing only the favorite flag
     * therefore produces an unequal Movie.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Movie)) return false;
        Movie that = (Movie) other;
        if (!UiHelpers.safeEquals(this.id, that.id)) return false;
        if (this.sourceId != that.sourceId) return false;
        if (!UiHelpers.safeEquals(this.name, that.name)) return false;
        if (!UiHelpers.safeEquals(this.streamUrl, that.streamUrl)) return false;
        if (!UiHelpers.safeEquals(this.poster, that.poster)) return false;
        if (!UiHelpers.safeEquals(this.categoryKey, that.categoryKey)) return false;
        if (!UiHelpers.safeEquals(this.rating, that.rating)) return false;
        if (!UiHelpers.safeEquals(this.year, that.year)) return false;
        if (!UiHelpers.safeEquals(this.addedAt, that.addedAt)) return false;
        if (!UiHelpers.safeEquals(this.plot, that.plot)) return false;
        if (this.isFavorite != that.isFavorite) return false;
        return true;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPoster() {
        return this.poster;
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
     * Kept consistent with equals over the same fields. id.hashCode() needs no null check because
     * the constructor guarantees id is non-null.
     */
    @Override
    public int hashCode() {
        int result = Strings.hashWithString(Strings.hashWithString(Strings.hashWithLong(this.id.hashCode() * 31, 31, this.sourceId), 31, this.name), 31, this.streamUrl);
        // Each optional field adds its hash, or 0 when null, and the total is then multiplied by
        // 31, so the order of these lines affects the result.
        result = (result + (this.poster == null ? 0 : this.poster.hashCode())) * 31;
        result = (result + (this.categoryKey == null ? 0 : this.categoryKey.hashCode())) * 31;
        result = (result + (this.rating == null ? 0 : this.rating.hashCode())) * 31;
        result = (result + (this.year == null ? 0 : this.year.hashCode())) * 31;
        result = (result + (this.addedAt == null ? 0 : this.addedAt.hashCode())) * 31;
        result = (result + (this.plot == null ? 0 : this.plot.hashCode())) * 31;
        // Boolean.hashCode returns 1231 for true and 1237 for false, so two otherwise identical
        // movies hash 6 apart depending on isFavorite. It is added last without a multiply.
        return Boolean.hashCode(this.isFavorite) + result;
    }

    /**
     * Text form is Movie(id=…, sourceId=…, name=…, …, isFavorite=…), with fields in declaration
     * order and null values printed as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Movie(id=");
        builder.append(this.id);
        builder.append(", sourceId=");
        builder.append(this.sourceId);
        SpacerRow.appendAll(builder, ", name=", this.name, ", streamUrl=", this.streamUrl);
        SpacerRow.appendAll(builder, ", poster=", this.poster, ", categoryKey=", this.categoryKey);
        return builder.append(", rating=").append(this.rating).append(", year=").append(this.year).append(", addedAt=")
                .append(this.addedAt).append(", plot=").append(this.plot).append(", isFavorite=").append(this.isFavorite).append(")")
                .toString();
    }
}
