/*
 * The base for providers that carry a fixed int index next to an abstract provide call.
 */
package unnamed;

public abstract class IndexedProvider {
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    public abstract Object provide();
}
