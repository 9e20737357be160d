/*
 * One class for several small jobs: by its kind byte, a lazily made serializer for a list field
 * (kind 2, Ad's countries; kind 3, AdConfig's ads); its static helpers build the text form of the
 * data classes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SpacerRow implements Function0 {
    private final byte kind;

    public SpacerRow(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                throw new IllegalStateException("SpacerRow kind " + this.kind);
        }
    }
}
