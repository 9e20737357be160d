/*
 * State node that takes a boolean initial value and carries the StateMarker tag.
 */
package unnamed;

public final class BoolStateNode extends StateNodeBase implements StateMarker {
    public BoolStateNode(boolean initialValue) {
        super(initialValue);
    }
}
