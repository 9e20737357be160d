package unnamed;

/**
 * Pairs an owner with a long key and compares by both; owner must be non-null, since equals and
 * hashCode call it directly.
 */
public final class PredictiveBackHandlerInfo extends JsonFields {

    public final Object owner;
    public final long compositeKey;

    public PredictiveBackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PredictiveBackHandlerInfo)) {
            return false;
        }
        PredictiveBackHandlerInfo other = (PredictiveBackHandlerInfo) o;
        // Owner is compared first, so other's owner is only used through this owner's equals.
        return this.owner.equals(other.owner) && this.compositeKey == other.compositeKey;
    }

    @Override
    public final int hashCode() {
        int h = this.owner.hashCode();
        // Computed as owner hash times 31 plus the key hash, so equal objects give equal hashes.
        return Long.hashCode(this.compositeKey) + (h * 31);
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PredictiveBackHandlerInfo(owner=");
        sb.append(this.owner);
        sb.append(", compositeKey=");
        sb.append(this.compositeKey);
        sb.append(")");
        return sb.toString();
    }
}
