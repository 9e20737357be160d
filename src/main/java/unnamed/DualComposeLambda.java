/*
 * Composable lambda with two render kinds sharing one set of fields: kind 0 calls
 * SpacerHelper.render and every other kind calls TabButton.render. The content, colors and options
 * fields hold different types per kind. Each constructor therefore fixes both the kind and what
 * those slots contain, and i casts them back to match.
 */
package unnamed;

public final class DualComposeLambda implements fg1
{
    public final byte state;
    public final String text;
    public final Object content;
    public final Object colors;
    public final Modifier2 modifier;
    public final float size;
    public final Object options;
    public final int changedBits;
    public final byte defaultFlags;

    /**
     * Kind 1 puts the transformer in content, the string value in colors and the style in options.
     * The int flags are narrowed to a byte, so 256 would be stored as 0.
     */
    public DualComposeLambda(final String text, final Transformer transformer, final String value, final Modifier2 modifier2, final float size, final TabStyle style, final int changedBits, final int defaultFlags) {
        this.state = 1;
        this.text = text;
        this.content = transformer;
        this.colors = value;
        this.modifier = modifier2;
        this.size = size;
        this.options = style;
        this.changedBits = changedBits;
        this.defaultFlags = (byte) defaultFlags;
    }
    
    /**
     * Kind 0 puts the scope in content, the spacer colors in colors and the ComposerEmpty value in
     * options.
     */
    public DualComposeLambda(final SpacerScope scope, final String text, final Modifier2 modifier2, final SpacerColors colors, final ComposerEmpty empty, final float size, final int changedBits, final int defaultFlags) {
        this.state = 0;
        this.content = scope;
        this.text = text;
        this.modifier = modifier2;
        this.colors = colors;
        this.options = empty;
        this.size = size;
        this.changedBits = changedBits;
        this.defaultFlags = (byte) defaultFlags;
    }
    
    @Override
    public final Object i(final Object composerObject, final Object changed) {
        final byte state = this.state;
        final j45 unit = j45.a;
        final int changedBits = this.changedBits;
        final Object options = this.options;
        final Object colors = this.colors;
        final Object content = this.content;
        switch (state) {
            default: {
                final Transformer it = (Transformer)content;
                final String value = (String)colors;
                final TabStyle style = (TabStyle)options;
                final ah1 composer = (ah1)composerObject;
                // The value handed to mn1.V always has its lowest bit set: changedBits 6 becomes
                // 7, while 7 stays 7.
                TabButton.render(this.text, it, value, this.modifier, this.size, style, composer, mn1.V(changedBits | 0x1), this.defaultFlags);
                return unit;
            }
            case 0: {
                final SpacerScope scope = (SpacerScope)content;
                final SpacerColors spacerColors = (SpacerColors)colors;
                final ComposerEmpty empty = (ComposerEmpty)options;
                final ah1 composer2 = (ah1)composerObject;
                SpacerHelper.render(scope, this.text, this.modifier, spacerColors, empty, this.size, composer2, mn1.V(changedBits | 0x1), this.defaultFlags);
                return unit;
            }
        }
    }
}
