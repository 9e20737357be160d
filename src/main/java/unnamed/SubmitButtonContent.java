/*
 * Supplies the content of a scrolling column for composition. When the composer reports nothing to
 * redo, it skips the group. Otherwise it builds the inset and padding settings, checks each
 * captured input against the composer's stored values, and passes a remembered SubmitButtonAction
 * to ResultFactory.lazyColumn as the item content. The constructor sets the nine fields once, and
 * they are only read afterwards.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SubmitButtonContent implements SuspendFunction3 {
    public final SourcesState state;
    public final ClickAction onClick;
    public final float width;
    public final ComposeAction onValueChange;
    public final FlagFlow focusRequester;
    public final Transformer onFocusChange;
    public final Transformer onSubmit;
    public final Transformer onBrowse;
    public final Delayable onDismiss;

    public SubmitButtonContent(float width, Delayable onDismiss,
                               ComposeAction onValueChange, Transformer onFocusChange,
                               Transformer onSubmit, Transformer onBrowse,
                               SourcesState state, FlagFlow focusRequester,
                               ClickAction onClick) {
        this.state = state;
        this.onClick = onClick;
        this.width = width;
        this.onValueChange = onValueChange;
        this.focusRequester = focusRequester;
        this.onFocusChange = onFocusChange;
        this.onSubmit = onSubmit;
        this.onBrowse = onBrowse;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Scope column = (Scope) scope;
        Composer comp = (Composer) composer;
        int flags = (Integer) changed;
        // Throws NullPointerException at once when scope is null; the value is not used further.
        column.getClass();
        // Bits 0 and 4 of flags decide the second argument. For example, flags 16 gives 16 & 0x11
        // = 16, so false, while 0, 1 or 17 give true. When shouldExecute returns false, the group
        // is skipped and nothing below runs.
        if (!comp.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            comp.skipToGroupEnd();
            return Unit.instance;
        }
        Modifier2 flex = Database.withInsets(CoroutineHelper.fillModifier, Database.systemInsets);
        SourcesState state = this.state;
        // The second padding value is 32 in wide layout and 8 otherwise; the other three values
        // are fixed.
        Padding pad = BaseScope.paddingValues(0.0f, state.wideLayout ? 32.0f : 8.0f, 0.0f, 48.0f, 5);
        SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(18.0f, new CoroutineErrors((byte) 6));
        float width = this.width;
        // The non-short-circuit | makes every changed call run on each pass. Each input is
        // therefore compared in the same order every time, and none is left unchecked after an
        // earlier one already differs.
        boolean changedWidth = comp.changedFloat(width) | comp.changed(state);
        ComposeAction onValueChange = this.onValueChange;
        boolean changedValue = changedWidth | comp.changed(onValueChange);
        ClickAction onClick = this.onClick;
        boolean changedClick = changedValue | comp.changedInstance(onClick);
        FlagFlow focusRequester = this.focusRequester;
        boolean changedFocus = changedClick | comp.changed(focusRequester);
        Transformer onFocusChange = this.onFocusChange;
        boolean changedFocusChange = changedFocus | comp.changed(onFocusChange);
        Transformer onSubmit = this.onSubmit;
        boolean changedSubmit = changedFocusChange | comp.changed(onSubmit);
        Transformer onBrowse = this.onBrowse;
        boolean key = changedSubmit | comp.changed(onBrowse) | comp.changedInstance(onDismiss);
        // Rebuild the list content only when one of its inputs changed
        Object cached = comp.rememberedValue();
        // empty marks a slot that holds nothing yet, so the first pass always builds the action.
        if (key || cached == Composer.Companion.getEmpty()) {
            cached = new SubmitButtonAction(width, onDismiss, onValueChange,
                    onFocusChange, onSubmit, onBrowse, state, focusRequester, onClick);
            comp.updateRememberedValue(cached);
        }
        ResultFactory.lazyColumn(flex, null, pad, arrangement,
                null, null, false, null, null,
                (Transformer) cached, comp, 24576, 0, 1002);
        return Unit.instance;
    }
}
