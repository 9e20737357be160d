/*
 * A lifecycle observer that acts on a single event. With kind 0, on ON_CREATE it copies the
 * activity's OnBackInvokedDispatcher into a BackDispatcher. Otherwise it runs the ComposeAction
 * held in a MutableValueHolder when the event equals a stored LifecycleEvent.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class LifecycleCallbackObserver implements ob2 {
    public final byte kind;
    public final Object payload;
    public final Object host;

    public LifecycleCallbackObserver(Object payload, Object host, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.host = host;
    }

    @Override
    public final void f(LifecycleSource source, LifecycleEvent event) {
        byte kind = this.kind;
        // The locals swap the field names: host holds the constructor's payload argument and
        // payload its host argument. So for kind 0 the BackDispatcher is passed first and the
        // HostActivity second.
        Object payload = this.host;
        Object host = this.payload;
        switch (kind) {
            case (byte) 0:
                BackDispatcher backDispatcher = (BackDispatcher) host;
                HostActivity activity = (HostActivity) payload;
                boolean isTarget = event == LifecycleEvent.ON_CREATE;
                if (!isTarget) {
                    return;
                }
                OnBackInvokedDispatcher cached = activity.getOnBackInvokedDispatcher();
                backDispatcher.setInvokedDispatcher(cached);
                return;
            default:
        }
        LifecycleEvent targetEvent = (LifecycleEvent) host;
        ValueHolder holder = (MutableValueHolder) payload;
        boolean isTarget1 = event == targetEvent;
        if (!isTarget1) {
            return;
        }
        // The action is read when the event arrives, so whatever value the holder has then is the
        // one that runs.
        ComposeAction obj = (ComposeAction) holder.getValue();
        obj.run();
    }
}
