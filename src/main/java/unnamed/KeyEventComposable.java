/*
 * Composable lambda that turns its stored inputs into a key-event modifier. A
 * KeyInputSelectionState and a KeyInputCombiner are created only when their composer slot holds
 * the EMPTY marker, so the same instances are reused across calls. A fresh KeyEventProcessor is
 * built on every call from the fields plus those two objects. A function reference to the
 * processor's process method is then cached in a third slot and passed with kq2.k to
 * applyPointerLongPress, whose result is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class KeyEventComposable implements gg1 {
    public final InputScope scope;
    public final InputState state;
    public final InputEvents events;
    public final boolean enabled;
    public final boolean focusable;
    public final InputNavigator navigator;
    public final InputClock clock;
    public final InputResources resources;
    public final int flags;

    public KeyEventComposable(InputScope scope, InputState viewModel, InputEvents navigator, boolean focusable, boolean focusFlag, InputNavigator onScrollFocus, InputClock onScrollFocusEvent, InputResources refreshFocus, int zAxis) {
        this.scope = scope;
        this.state = viewModel;
        this.events = navigator;
        this.enabled = focusable;
        this.focusable = focusFlag;
        this.navigator = onScrollFocus;
        this.clock = onScrollFocusEvent;
        this.resources = refreshFocus;
        this.flags = zAxis;
    }

    @Override
    public final Object h(Object receiver, Object composer, Object changed) {
        ah1 composer3 = (ah1) composer;
        composer3.a0(851809892);
        Object value = composer3.P();
        Object empty = Composer.Companion.getEmpty();
        if (value == empty) {
            value = new KeyInputSelectionState();
            composer3.j0(value);
        }
        KeyInputSelectionState selectionState = (KeyInputSelectionState) value;
        Object combinerValue = composer3.P();
        if (combinerValue == empty) {
            combinerValue = new KeyInputCombiner();
            composer3.j0(combinerValue);
        }
        KeyInputCombiner combiner = (KeyInputCombiner) combinerValue;
        KeyEventProcessor processor = new KeyEventProcessor(this.scope, this.state, this.events, this.enabled, this.focusable, selectionState, this.navigator, this.clock, combiner, this.resources, this.flags);
        // The reference to the processor's key handler is recreated whenever the processor changes
        boolean processorChanged = composer3.h(processor);
        Object reference = composer3.P();
        // On the first call the slot is EMPTY, so the reference is built even when h reports no
        // change. After that it is rebuilt only when h returns true for the new processor.
        if (processorChanged || reference == empty) {
            BrowseFunction function = new BrowseFunction(1, processor, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, (byte) 13);
            composer3.j0(function);
            reference = function;
        }
        Transformer onKeyEvent = (Transformer) reference;
        Modifier2 result = PlayerUtilsKt.applyPointerLongPress(kq2.k, onKeyEvent);
        composer3.p(false);
        return result;
    }
}
