/*
 * Immutable record of one episode, tied to its series by seriesId and placed by season and number
 * as plain ints. The constructor rejects a null id, seriesId, title or streamUrl. equals, hashCode
 * and toString cover all nine fields. No getter is declared for seriesId or streamUrl.
 */
package app.fenrivan.core.model;

import unnamed.SpacerRow;
import unnamed.Strings;
import unnamed.UiHelpers;

/** Episódio de uma série. */
public final class Episode {
    public Episode(String id, String seriesId, int season, int number, String title, String plot, String image, Integer durationSecs, String streamUrl) {
        // getClass() throws NullPointerException on null, so these lines make id, seriesId, title
        // and streamUrl mandatory. plot, image and durationSecs may be null.
        id.getClass();
        seriesId.getClass();
        title.getClass();
        streamUrl.getClass();
        this.id = id;
        this.seriesId = seriesId;
        this.season = season;
        this.number = number;
        this.title = title;
        this.plot = plot;
        this.image = image;
        this.durationSecs = durationSecs;
        this.streamUrl = streamUrl;
    }

    private final String id;
    private final String seriesId;
    private final int season;
    private final int number;
    private final String title;
    private final String plot;
    private final String image;
    private final Integer durationSecs;
    private final String streamUrl;

    /**
     * season and number are compared with ==, so for example season 1 episode 2 and season 2
     * episode 1 differ even when every other field matches.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Episode)) return false;
        Episode that = (Episode) other;
        if (!UiHelpers.safeEquals(this.id, that.id)) return false;
        if (!UiHelpers.safeEquals(this.seriesId, that.seriesId)) return false;
        if (this.season != that.season) return false;
        if (this.number != that.number) return false;
        if (!UiHelpers.safeEquals(this.title, that.title)) return false;
        if (!UiHelpers.safeEquals(this.plot, that.plot)) return false;
        if (!UiHelpers.safeEquals(this.image, that.image)) return false;
        if (!UiHelpers.safeEquals(this.durationSecs, that.durationSecs)) return false;
        if (!UiHelpers.safeEquals(this.streamUrl, that.streamUrl)) return false;
        return true;
    }

    public final Integer getDurationSecs() {
        return this.durationSecs;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final int getNumber() {
        return this.number;
    }

    public final String getPlot() {
        return this.plot;
    }

    public final int getSeason() {
        return this.season;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Covers the same fields as equals. id.hashCode() and streamUrl.hashCode() are called without
     * null checks, which relies on the constructor having rejected null for both. streamUrl is
     * added last with no multiply by 31.
     */
    @Override
    public int hashCode() {
        int result = Strings.hashWithString(this.id.hashCode() * 31, 31, this.seriesId);
        result = Strings.hashWithInt(this.season, result, 31);
        result = Strings.hashWithString(Strings.hashWithInt(this.number, result, 31), 31, this.title);
        result = (result + (this.plot == null ? 0 : this.plot.hashCode())) * 31;
        result = (result + (this.image == null ? 0 : this.image.hashCode())) * 31;
        // A null durationSecs contributes 0, the same as the other optional fields.
        Integer num = this.durationSecs;
        result = (result + (num == null ? 0 : num.hashCode())) * 31;
        return this.streamUrl.hashCode() + result;
    }

    /**
     * Builds text of the form Episode(id=…, seriesId=…, season=…, number=…, title=…, plot=…,
     * image=…, durationSecs=…, streamUrl=…). The pieces are spread across SpacerRow helpers and
     * direct appends.
     */
    @Override
    public String toString() {
        StringBuilder builder = SpacerRow.builderOf("Episode(id=", this.id, ", seriesId=", this.seriesId, ", season=");
        SpacerRow.appendInts(builder, this.season, ", number=", this.number, ", title=");
        SpacerRow.appendAll(builder, this.title, ", plot=", this.plot, ", image=");
        return SpacerRow.appendAndBuild(builder.append(this.image).append(", durationSecs=").append(this.durationSecs).append(", streamUrl="),
                this.streamUrl, ")");
    }
}
