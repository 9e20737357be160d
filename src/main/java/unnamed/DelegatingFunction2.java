/*
 * Packages the arguments of one of three render calls so they can run later through fg1.i with a
 * composer as first argument. kind picks the call: 0 goes to BaseScope.render, 1 to
 * SyncDriver.render, and anything else to CommonComposables.render. Each branch casts target and
 * strict back to the types its constructor stored and returns j45.a.
 */
package unnamed;

public final class DelegatingFunction2 implements fg1 {
    public final byte kind;
    public final int mode;
    public final Object strict;
    public final Object target;
    public final boolean extra;

    /**
     * Stores the boolean in extra and the ContentSlot in strict, the layout that branches 0 and 1
     * read back.
     */
    public DelegatingFunction2(ItemModel target, boolean strict, ContentSlot extra, int mode, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = strict;
        this.strict = extra;
        this.mode = mode;
    }

    public DelegatingFunction2(String target, int mode, boolean extra, Modifier2 strict, int kind) {
        // kind is always 2 here whatever the int argument is, so objects built this way always
        // take the default branch of i.
        this.kind = 2;
        this.target = target;
        this.mode = mode;
        this.extra = extra;
        this.strict = strict;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        byte kind = this.kind;
        int mode = this.mode;
        boolean extra = this.extra;
        j45 unit = j45.a;
        Object strict = this.strict;
        Object target = this.target;
        switch (kind) {
            case (byte) 0: {
                ItemModel item = (ItemModel) target;
                ContentSlot content = (ContentSlot) strict;
                ah1 composer = (ah1) p0;
                // The low bit of mode is forced on before ChangedFlags.update; for mode 6 the call
                // receives 7. p1 is never read.
                BaseScope.render(item, extra, content, composer, ChangedFlags.update(mode | 1));
                return unit;
            }
            case (byte) 1: {
                ItemModel item = (ItemModel) target;
                ContentSlot content = (ContentSlot) strict;
                ah1 composer = (ah1) p0;
                SyncDriver.render(item, extra, content, composer, ChangedFlags.update(mode | 1));
                return unit;
            }
            default: {
                String text = (String) target;
                Modifier2 modifier = (Modifier2) strict;
                ah1 composer = (ah1) p0;
                // Here mode goes to render unchanged, and only the literal 1 passes through
                // update.
                int changed = ChangedFlags.update(1);
                CommonComposables.render(text, mode, extra, modifier, composer, changed);
                return unit;
            }
        }
    }
}
