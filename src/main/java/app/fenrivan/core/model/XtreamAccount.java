/*
 * Holds the account details reported for an Xtream source as an immutable value: status, expiry,
 * trial flag, connection counts and creation time. Every field except isTrial is nullable. equals,
 * hashCode and toString cover all six fields, so a Source that embeds this record compares and
 * hashes by the record's contents.
 */
package app.fenrivan.core.model;

import unnamed.SpacerRow;
import unnamed.UiHelpers;

public final class XtreamAccount {
    private final String status;
    /**
     * Boxed so that it can be null; a null expiry contributes 0 to hashCode.
     */
    private final Long expiresAt;
    private final boolean isTrial;
    /**
     * The boxed counts are returned as they are by their getters, so callers must handle null
     * before unboxing.
     */
    private final Integer activeConnections;
    private final Integer maxConnections;
    private final Long createdAt;

    /**
     * Stores the arguments unchanged and does not check that activeConnections stays within
     * maxConnections.
     */
    public XtreamAccount(String status,
                         Long expiresAt,
                         boolean isTrial,
                         Integer activeConnections,
                         Integer maxConnections,
                         Long createdAt) {
        this.status = status;
        this.expiresAt = expiresAt;
        this.isTrial = isTrial;
        this.activeConnections = activeConnections;
        this.maxConnections = maxConnections;
        this.createdAt = createdAt;
    }

    public final Long getExpiresAt() {
        return this.expiresAt;
    }

    public final boolean isTrial() {
        return this.isTrial;
    }

    public final Integer getActiveConnections() {
        return this.activeConnections;
    }

    public final Integer getMaxConnections() {
        return this.maxConnections;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof XtreamAccount)) return false;
        XtreamAccount o = (XtreamAccount) other;
        return UiHelpers.safeEquals(this.status, o.status)
            && UiHelpers.safeEquals(this.expiresAt, o.expiresAt)
            && this.isTrial == o.isTrial
            && UiHelpers.safeEquals(this.activeConnections, o.activeConnections)
            && UiHelpers.safeEquals(this.maxConnections, o.maxConnections)
            && UiHelpers.safeEquals(this.createdAt, o.createdAt);
    }

    @Override
    public int hashCode() {
        // Starts from the status hash times 31, then folds in the expiry, the trial flag, both
        // counts and createdAt in declaration order, each null adding 0. These are the same fields
        // equals compares.
        int n1 = (this.status == null ? 0 : this.status.hashCode()) * 31;
        int n2 = n1 + (this.expiresAt == null ? 0 : this.expiresAt.hashCode());
        int n3 = SpacerRow.hashBoolean(n2 * 31, 31, this.isTrial);
        int n4 = (n3 + (this.activeConnections == null ? 0 : this.activeConnections.hashCode())) * 31;
        int n5 = (n4 + (this.maxConnections == null ? 0 : this.maxConnections.hashCode())) * 31;
        return n5 + (this.createdAt == null ? 0 : this.createdAt.hashCode());
    }

    @Override
    public String toString() {
        String status = this.status;
        Long expiresAt = this.expiresAt;
        boolean isTrial = this.isTrial;
        Integer activeConnections = this.activeConnections;
        Integer maxConnections = this.maxConnections;
        Long createdAt = this.createdAt;
        // Prints all six fields in declaration order; null values appear as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("XtreamAccount(status=");
        sb.append(status);
        sb.append(", expiresAt=");
        sb.append(expiresAt);
        sb.append(", isTrial=");
        sb.append(isTrial);
        sb.append(", activeConnections=");
        sb.append(activeConnections);
        sb.append(", maxConnections=");
        sb.append(maxConnections);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(")");
        return sb.toString();
    }
}
