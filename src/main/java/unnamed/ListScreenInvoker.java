/*
 * Defers a list or grid section call to a composer: kind 0 calls ButtonHelper.listSection and any
 * other kind calls gridSection, each with the same stored items, title, count, transformer and
 * action.
 */
package unnamed;

import java.util.List;

public final class ListScreenInvoker implements Function2 {
    /**
     * Selects the section form: 0 is list, and every other value is grid.
     */
    public final byte kind;
    public final List items;
    public final String title;
    public final int count;
    public final Function1 transformer;
    public final ComposeAction action;

    public ListScreenInvoker(List items, String title, int count, Function1 transformer, ComposeAction action, int flags, byte kind) {
        this.kind = kind;
        this.items = items;
        this.title = title;
        this.count = count;
        this.transformer = transformer;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) composer;
                // Both branches pass the same constant to updateChangedFlags, so the composer's
                // changed argument never affects the call.
                int $force = RecomposeFlags.updateChangedFlags(24577);
                ButtonHelper.listSection(this.items, this.title, this.count, this.transformer, this.action, $composer, $force);
                return unit;
            }
            default: {
                Composer $composer = (Composer) composer;
                int $force = RecomposeFlags.updateChangedFlags(24577);
                ButtonHelper.gridSection(this.items, this.title, this.count, this.transformer, this.action, $composer, $force);
                return unit;
            }
        }
    }
}
