/*
 * Holds one configured content source as an immutable value: identity, kind, connection URL and
 * credentials, guide URL, user agent, timestamps and an optional account record, all fixed at
 * construction. Only some fields have getters. equals, hashCode and toString still cover every
 * field, so two instances built from the same data compare equal and hash alike, as hash-based
 * collections require.
 */
package app.fenrivan.core.model;

import unnamed.HashCombiner;
import unnamed.SpacerRow;
import unnamed.UiHelpers;

/**
 * A configured content source.
 */
public final class Source {
    private final long id;
    private final String name;
    private final SourceType type;
    private final String url;
    private final String username;
    private final String password;
    private final String epgUrl;
    private final String userAgent;
    private final long createdAt;
    /**
     * Nullable, unlike createdAt; a null value contributes 0 to hashCode.
     */
    private final Long lastSyncAt;
    private final Long lastEpgSyncAt;
    /**
     * Nullable nested record whose own equals and hashCode feed into this class's, so two sources
     * that differ only in account details are unequal.
     */
    private final XtreamAccount account;

    /**
     * Stores every argument as given with no validation; the caller decides which fields may be
     * null.
     */
    public Source(long id,
                  String name,
                  SourceType type,
                  String url,
                  String username,
                  String password,
                  String epgUrl,
                  String userAgent,
                  long createdAt,
                  Long lastSyncAt,
                  Long lastEpgSyncAt,
                  XtreamAccount account) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.url = url;
        this.username = username;
        this.password = password;
        this.epgUrl = epgUrl;
        this.userAgent = userAgent;
        this.createdAt = createdAt;
        this.lastSyncAt = lastSyncAt;
        this.lastEpgSyncAt = lastEpgSyncAt;
        this.account = account;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final SourceType getType() {
        return this.type;
    }

    public final String getEpgUrl() {
        return this.epgUrl;
    }

    public final Long getLastSyncAt() {
        return this.lastSyncAt;
    }

    public final XtreamAccount getAccount() {
        return this.account;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Source)) return false;
        Source o = (Source) other;
        // Compares all twelve fields, credentials and both sync timestamps included, so a source
        // whose lastSyncAt has changed is not equal to its earlier self.
        return this.id == o.id
            && UiHelpers.safeEquals(this.name, o.name)
            && this.type == o.type
            && UiHelpers.safeEquals(this.url, o.url)
            && UiHelpers.safeEquals(this.username, o.username)
            && UiHelpers.safeEquals(this.password, o.password)
            && UiHelpers.safeEquals(this.epgUrl, o.epgUrl)
            && UiHelpers.safeEquals(this.userAgent, o.userAgent)
            && this.createdAt == o.createdAt
            && UiHelpers.safeEquals(this.lastSyncAt, o.lastSyncAt)
            && UiHelpers.safeEquals(this.lastEpgSyncAt, o.lastEpgSyncAt)
            && UiHelpers.safeEquals(this.account, o.account);
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, in declaration order, multiplying the
        // running value by 31 between fields. For id 1, Long.hashCode(1) is 1, and times 31 that
        // gives n1 = 31, which seeds the name step.
        int n1 = Long.hashCode(this.id) * 31;
        int n2 = HashCombiner.hashString(n1, 31, this.name);
        int n3 = (n2 + this.type.hashCode()) * 31;
        int n4 = HashCombiner.hashString(n3, 31, this.url);
        // Nullable reference fields add 0 when null instead of calling hashCode on them.
        int n5 = (n4 + (this.username == null ? 0 : this.username.hashCode())) * 31;
        int n6 = (n5 + (this.password == null ? 0 : this.password.hashCode())) * 31;
        int n7 = (n6 + (this.epgUrl == null ? 0 : this.epgUrl.hashCode())) * 31;
        int n8 = (n7 + (this.userAgent == null ? 0 : this.userAgent.hashCode())) * 31;
        int n9 = HashCombiner.hashLong(n8, 31, this.createdAt);
        int n10 = (n9 + (this.lastSyncAt == null ? 0 : this.lastSyncAt.hashCode())) * 31;
        int n11 = (n10 + (this.lastEpgSyncAt == null ? 0 : this.lastEpgSyncAt.hashCode())) * 31;
        // The last field is added without a trailing multiply, which ends the chain.
        return n11 + (this.account == null ? 0 : this.account.hashCode());
    }

    @Override
    public String toString() {
        long id = this.id;
        String name = this.name;
        SourceType type = this.type;
        String url = this.url;
        String username = this.username;
        String password = this.password;
        String epgUrl = this.epgUrl;
        String userAgent = this.userAgent;
        long createdAt = this.createdAt;
        Long lastSyncAt = this.lastSyncAt;
        Long lastEpgSyncAt = this.lastEpgSyncAt;
        XtreamAccount account = this.account;
        // Builds a Source(...) line that names every field in declaration order; fields appended
        // directly print null as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("Source(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", type=");
        sb.append(type);
        sb.append(", url=");
        sb.append(url);
        SpacerRow.appendPairs(sb, ", username=", username, ", password=", password);
        SpacerRow.appendPairs(sb, ", epgUrl=", epgUrl, ", userAgent=", userAgent);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", lastSyncAt=");
        sb.append(lastSyncAt);
        sb.append(", lastEpgSyncAt=");
        sb.append(lastEpgSyncAt);
        sb.append(", account=");
        sb.append(account);
        sb.append(")");
        return sb.toString();
    }
}
