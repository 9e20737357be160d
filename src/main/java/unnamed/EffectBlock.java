/*
 * A focus effect: each time its key changes, the focus moves through a focus requester to one
 * element (the update dialog's action button on each download status, the series' play button,
 * the first channel card), so the remote's centre key presses it.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class EffectBlock implements Function2<Object, Object, Object> {
    public final FocusRequester focus;

    /** continuation is the compiled block's completion, null when the block is built. */
    public EffectBlock(FocusRequester focus, Continuation continuation, byte kind) {
        this.focus = focus;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineHelper.requestFocus(this.focus);
        return Unit.INSTANCE;
    }
}
