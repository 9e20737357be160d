/*
 * Immutable value object for one live channel. The constructor rejects a null id, name or
 * streamUrl and stores every other argument as given. Getters expose the fields. equals, hashCode
 * and toString all cover the same fifteen fields. Two channels are equal only when every field
 * matches, so a copy that differs only in isFavorite or logo is not equal to the original.
 */
package app.fenrivan.core.model;

import unnamed.SpacerRow;
import unnamed.Strings;
import unnamed.UiHelpers;

/** Canal ao vivo IPTV. */
public final class Channel {
    public Channel(String id, long sourceId, String name, String streamUrl, String logo, String categoryKey, String epgChannelId, Integer number, String catchupType, Integer catchupDays, String catchupSource, String userAgent, String referrer, boolean isFavorite, String country) {
        // Calling getClass() on a null reference throws NullPointerException, so these three lines
        // are the constructor's null checks. logo, categoryKey, epgChannelId, the catchup fields,
        // userAgent, referrer and country may all stay null.
        id.getClass();
        name.getClass();
        streamUrl.getClass();
        this.id = id;
        this.sourceId = sourceId;
        this.name = name;
        this.streamUrl = streamUrl;
        this.logo = logo;
        this.categoryKey = categoryKey;
        this.epgChannelId = epgChannelId;
        this.number = number;
        this.catchupType = catchupType;
        this.catchupDays = catchupDays;
        this.catchupSource = catchupSource;
        this.userAgent = userAgent;
        this.referrer = referrer;
        this.isFavorite = isFavorite;
        this.country = country;
    }

    private final String id;
    private final long sourceId;
    private final String name;
    private final String streamUrl;
    private final String logo;
    private final String categoryKey;
    private final String epgChannelId;
    /**
     * number and catchupDays are boxed, so they can be null as well as any int value. equals and
     * hashCode treat null as its own value, different from 0.
     */
    private final Integer number;
    private final String catchupType;
    private final Integer catchupDays;
    private final String catchupSource;
    private final String userAgent;
    private final String referrer;
    private final boolean isFavorite;
    private final String country;

    /**
     * Compares every field in declaration order. sourceId and isFavorite use ==, and every
     * reference field goes through UiHelpers.safeEquals, which covers the nullable ones.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Channel)) return false;
        Channel that = (Channel) other;
        if (!UiHelpers.safeEquals(this.id, that.id)) return false;
        if (this.sourceId != that.sourceId) return false;
        if (!UiHelpers.safeEquals(this.name, that.name)) return false;
        if (!UiHelpers.safeEquals(this.streamUrl, that.streamUrl)) return false;
        if (!UiHelpers.safeEquals(this.logo, that.logo)) return false;
        if (!UiHelpers.safeEquals(this.categoryKey, that.categoryKey)) return false;
        if (!UiHelpers.safeEquals(this.epgChannelId, that.epgChannelId)) return false;
        if (!UiHelpers.safeEquals(this.number, that.number)) return false;
        if (!UiHelpers.safeEquals(this.catchupType, that.catchupType)) return false;
        if (!UiHelpers.safeEquals(this.catchupDays, that.catchupDays)) return false;
        if (!UiHelpers.safeEquals(this.catchupSource, that.catchupSource)) return false;
        if (!UiHelpers.safeEquals(this.userAgent, that.userAgent)) return false;
        if (!UiHelpers.safeEquals(this.referrer, that.referrer)) return false;
        if (this.isFavorite != that.isFavorite) return false;
        if (!UiHelpers.safeEquals(this.country, that.country)) return false;
        return true;
    }

    public final String getId() {
        return this.id;
    }

    public final long getSourceId() {
        return this.sourceId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStreamUrl() {
        return this.streamUrl;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getCategoryKey() {
        return this.categoryKey;
    }

    public final String getEpgChannelId() {
        return this.epgChannelId;
    }

    public final Integer getNumber() {
        return this.number;
    }

    public final String getCatchupType() {
        return this.catchupType;
    }

    public final Integer getCatchupDays() {
        return this.catchupDays;
    }

    public final String getCatchupSource() {
        return this.catchupSource;
    }

    public final String getUserAgent() {
        return this.userAgent;
    }

    public final String getReferrer() {
        return this.referrer;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    /**
     * Must stay in step with equals: each field compared there is also folded in here, so a new
     * field has to be added to both. id.hashCode() is called directly because the constructor
     * guarantees id is non-null.
     */
    @Override
    public int hashCode() {
        int result = Strings.hashWithString(Strings.hashWithString(Strings.hashWithLong(this.id.hashCode() * 31, 31, this.sourceId), 31, this.name), 31, this.streamUrl);
        // Each nullable field adds its hash, or 0 when null, and the total is then multiplied by
        // 31. Field order therefore matters: swapping the logo and categoryKey values changes the
        // result.
        result = (result + (this.logo == null ? 0 : this.logo.hashCode())) * 31;
        result = (result + (this.categoryKey == null ? 0 : this.categoryKey.hashCode())) * 31;
        result = (result + (this.epgChannelId == null ? 0 : this.epgChannelId.hashCode())) * 31;
        result = (result + (this.number == null ? 0 : this.number.hashCode())) * 31;
        result = (result + (this.catchupType == null ? 0 : this.catchupType.hashCode())) * 31;
        result = (result + (this.catchupDays == null ? 0 : this.catchupDays.hashCode())) * 31;
        result = (result + (this.catchupSource == null ? 0 : this.catchupSource.hashCode())) * 31;
        result = (result + (this.userAgent == null ? 0 : this.userAgent.hashCode())) * 31;
        // isFavorite is folded in through SpacerRow.hashWithBoolean. country is added last with no
        // trailing multiply by 31.
        result = SpacerRow.hashWithBoolean((result + (this.referrer == null ? 0 : this.referrer.hashCode())) * 31, 31, this.isFavorite);
        return result + (this.country == null ? 0 : this.country.hashCode());
    }

    /**
     * Produces text in the form Channel(id=…, sourceId=…, name=…, … , country=…) with fields in
     * declaration order. Nullable fields appended straight to the StringBuilder print as the text
     * null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Channel(id=");
        builder.append(this.id);
        builder.append(", sourceId=");
        builder.append(this.sourceId);
        SpacerRow.appendAll(builder, ", name=", this.name, ", streamUrl=", this.streamUrl);
        SpacerRow.appendAll(builder, ", logo=", this.logo, ", categoryKey=", this.categoryKey);
        builder.append(", epgChannelId=");
        builder.append(this.epgChannelId);
        builder.append(", number=");
        builder.append(this.number);
        builder.append(", catchupType=");
        builder.append(this.catchupType);
        builder.append(", catchupDays=");
        builder.append(this.catchupDays);
        SpacerRow.appendAll(builder, ", catchupSource=", this.catchupSource, ", userAgent=", this.userAgent);
        return builder.append(", referrer=").append(this.referrer).append(", isFavorite=").append(this.isFavorite)
                .append(", country=").append(this.country).append(")").toString();
    }
}
