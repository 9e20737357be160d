/*
 * Pairs a Source2 with a byte kind as a Producer and declares no methods of its own.
 */
package unnamed;

public final class ProducerHolder implements Producer {
    public final byte kind;
    public final Source2 source;

    public ProducerHolder(Source2 source, byte kind) {
        this.kind = kind;
        this.source = source;
    }
}
