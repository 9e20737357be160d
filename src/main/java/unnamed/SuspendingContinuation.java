/*
 * Continuation frame for AsyncFontListLoader.load: the saved fields keep its locals across a
 * suspension. invokeSuspend stores the resume value, sets the top bit of label and calls
 * owner.load again with this frame.
 */
package unnamed;

import androidx.compose.ui.text.font.AsyncFontListLoader;
import androidx.compose.ui.text.font.Font;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public List savedList;
    public Font savedState;
    public int savedIndex;
    public int savedCount;
    public Object result;
    public int label;
    public final AsyncFontListLoader owner;

    public SuspendingContinuation(AsyncFontListLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        label |= 0x80000000;
        return owner.load(this);
    }
}
