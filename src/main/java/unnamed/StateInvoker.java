/*
 * Captured restart function that calls StateContent.render again with the saved arguments and the
 * given composer.
 */
package unnamed;

public final class StateInvoker
implements SuspendFunction {
    public final TextStyle $state;
    public final ContentLambda $fallbackContent;
    public final byte changed;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Bit 0 is forced on in the stored changed flags before they are updated; the second
        // argument is only cast-checked as an Integer.
        int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
        StateContent.render(this.$state, this.$fallbackContent, composer, flags);
        return Unit.INSTANCE;
    }

    public StateInvoker(TextStyle textStyle, ContentLambda content, int changed) {
        this.$state = textStyle;
        this.$fallbackContent = content;
        this.changed = (byte)changed;
    }
}
