/*
 * A lifecycle observer that acts on a single event. With kind 0, on ON_CREATE it copies the
 * activity's OnBackInvokedDispatcher into an OnBackPressedDispatcher. Otherwise it runs the
 * Function0 held in a MutableState when the event equals a stored Lifecycle.Event.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleCallbackObserver implements LifecycleEventObserver {
    public final byte kind;
    public final Object payload;
    public final Object host;

    public LifecycleCallbackObserver(Object payload, Object host, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        byte kind = this.kind;
        // The locals swap the field names: host holds the constructor's payload argument and
        // payload its host argument. So for kind 0 the OnBackPressedDispatcher is passed first and the
        // Activity second.
        Object payload = this.host;
        Object host = this.payload;
        switch (kind) {
            case (byte) 0:
                OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher) host;
                Activity activity = (Activity) payload;
                boolean isTarget = event == Lifecycle.Event.ON_CREATE;
                if (!isTarget) {
                    return;
                }
                OnBackInvokedDispatcher cached = activity.getOnBackInvokedDispatcher();
                backDispatcher.setOnBackInvokedDispatcher(cached);
                return;
            default:
        }
        Lifecycle.Event targetEvent = (Lifecycle.Event) host;
        State holder = (MutableState) payload;
        boolean isTarget1 = event == targetEvent;
        if (!isTarget1) {
            return;
        }
        // The action is read when the event arrives, so whatever value the holder has then is the
        // one that runs.
        Function0 obj = (Function0) holder.getValue();
        obj.invoke();
    }
}
