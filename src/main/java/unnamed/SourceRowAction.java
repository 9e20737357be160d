/*
 * The actions of a row of the sources list on its source, chosen by the kind byte: kind 0 makes the
 * source the active one, kind 1 has it read again by a sync.
 */
package unnamed;

import app.fenrivan.core.model.Source;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SourceRowAction implements Function0 {
    public final SourceOwner owner;
    public final Source source;
    public final byte kind;

    public SourceRowAction(SourceOwner owner, Source source, byte kind) {
        this.owner = owner;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.switchTo(this.source.getId());
                return Unit.INSTANCE;
            default:
                this.owner.refresh(this.source.getId());
                return Unit.INSTANCE;
        }
    }
}
