/*
 * Captured restart function for a list-item card. It holds every argument of a CardHelper.render
 * call plus two flag words, and when invoked with a composer it calls render again with those
 * flags refreshed. The variant byte selects a branch, but all three branches make the same call
 * with the same arguments, so the result does not depend on it.
 */
package unnamed;

public final class RenderStateFunction
implements SuspendFunction {
    public final byte variant;
    public final ListItemState $error;
    public final ListItemColors renderPanel;
    public final Modifier2 $header;
    public final ListItemShape $text;
    public final Transformer $leading;
    public final Transformer $description;
    public final Transformer $trailing;
    public final Transformer $overlineText;
    public final ByteCodec $supportingContentPadding;
    public final ByteCodec $maxWidth;
    public final int $message;
    public final int $channelId;

    /**
     * Stores the captured render arguments as given: changed ends up in $message, defaultFlags in
     * $channelId, and variant picks the branch in invoke.
     */
    public RenderStateFunction(ListItemState state, ListItemColors colors, Modifier2 modifier, ListItemShape shape, Transformer transformer, Transformer transformer2, Transformer transformer3, Transformer transformer4, ByteCodec codec, ByteCodec codec2, int changed, int defaultFlags, byte variant) {
        this.variant = variant;
        this.$error = state;
        this.renderPanel = colors;
        this.$header = modifier;
        this.$text = shape;
        this.$leading = transformer;
        this.$description = transformer2;
        this.$trailing = transformer3;
        this.$overlineText = transformer4;
        this.$supportingContentPadding = codec;
        this.$maxWidth = codec2;
        this.$message = changed;
        this.$channelId = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both flag words are read once here and shared by every branch below.
        byte type = this.variant;
        Unit unit = Unit.INSTANCE;
        int defaultFlags = this.$channelId;
        int changed = this.$message;
        switch (type) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Bit 0 is forced on in the changed flags before updating, while the default flags
                // are updated as stored; the second argument is only cast-checked as an Integer.
                int flags = ComposeFlags.updateChangedFlags(changed | 1);
                int flags2 = ComposeFlags.updateChangedFlags(defaultFlags);
                CardHelper.render(this.$error, this.renderPanel, this.$header, this.$text, this.$leading, this.$description, this.$trailing, this.$overlineText, this.$supportingContentPadding, this.$maxWidth, composer, flags, flags2);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int flags = ComposeFlags.updateChangedFlags(changed | 1);
                int flags2 = ComposeFlags.updateChangedFlags(defaultFlags);
                CardHelper.render(this.$error, this.renderPanel, this.$header, this.$text, this.$leading, this.$description, this.$trailing, this.$overlineText, this.$supportingContentPadding, this.$maxWidth, composer, flags, flags2);
                return unit;
            }
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int flags = ComposeFlags.updateChangedFlags(changed | 1);
                int flags2 = ComposeFlags.updateChangedFlags(defaultFlags);
                CardHelper.render(this.$error, this.renderPanel, this.$header, this.$text, this.$leading, this.$description, this.$trailing, this.$overlineText, this.$supportingContentPadding, this.$maxWidth, composer, flags, flags2);
                return unit;
            }
        }
    }
}
