/*
 * Value type pairing a source id with a required country and an optional key, compared field by
 * field.
 */
package unnamed;

public final class Pick {
    public final long sourceId;
    public final String country;
    public final String key;

    public Pick(final long sourceId, final String country, final String key) {
        // getClass throws NullPointerException for a null country, while key may be null.
        country.getClass();
        this.sourceId = sourceId;
        this.country = country;
        this.key = key;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pick)) {
            return false;
        }
        final Pick pick = (Pick) o;
        if (this.sourceId != pick.sourceId) {
            return false;
        }
        if (!UiHelpers.safeEquals(this.country, pick.country)) {
            return false;
        }
        if (!UiHelpers.safeEquals(this.key, pick.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash mixes sourceId and country, then adds key's hash or 0 for a null key, staying
        // consistent with equals.
        final int hash = DataClassHelpers.addStringHash(Long.hashCode(this.sourceId) * 31, 31, this.country);
        final String key = this.key;
        return hash + ((key == null) ? 0 : key.hashCode());
    }

    @Override
    public final String toString() {
        return "Pick(sourceId=" + this.sourceId + ", country=" + this.country + ", key=" + this.key + ")";
    }
}
