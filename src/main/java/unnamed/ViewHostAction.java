/*
 * Runs one of five operations against a ComposeHost, chosen by kind. These build a ProgressSink
 * from the host's text input service, run a ComposeAction on the view's thread, move focus by a
 * key's direction, or return the saved state registry or the scroll-capture state. Branches with
 * no value of their own return j45.a.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ViewHostAction implements Transformer {
    public final byte kind;
    public final ComposeHost owner;

    public ViewHostAction(ComposeHost owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object transform(Object element) {
        byte kind = this.kind;
        j45 unit = j45.a;
        ComposeHost host = this.owner;
        switch (kind) {
            case (byte) 0: {
                xi0 scope = (xi0) element;
                return new ProgressSink(host, host.getTextInputService(), scope);
            }
            case (byte) 1: {
                ComposeAction lambda = (ComposeAction) element;
                Handler handler = host.getHandler();
                // A null handler gives a null looper, which equals Looper.myLooper only on a
                // thread without a looper, so the action then runs inline.
                Looper handlerLooper = handler != null ? handler.getLooper() : null;
                Looper currentLooper = Looper.myLooper();
                // Run directly on the view's thread, otherwise post to it.
                if (handlerLooper == currentLooper) {
                    lambda.run();
                } else {
                    Handler postHandler = host.getHandler();
                    // The handler is read again here; if it is null, the action is neither run nor
                    // posted.
                    if (postHandler != null) {
                        postHandler.post(new ActionRunnable(lambda, (byte) 0));
                    }
                }
                return unit;
            }
            case (byte) 2: {
                KeyAction keyAction = (KeyAction) element;
                dc1 focusOwner = host.getFocusOwner();
                byte moveFocus = keyAction.direction;
                // The focus owner must be a NavigationHandler, or the cast throws
                // ClassCastException.
                NavigationHandler navigationHandler = (NavigationHandler) focusOwner;
                navigationHandler.moveFocus(moveFocus, false);
                return unit;
            }
            case (byte) 3: {
                return host.getSavedStateRegistry();
            }
            default:
        }
        // Every kind other than 0 to 3 falls through to here.
        return host.getScrollCaptureInProgress();
    }
}
