/*
 * Binds a HostValue to its view's ViewHost. onStart fetches the view's host state, attaches the
 * view, recomputes the value through host and notifies only on a change. onStop lowers that
 * state's attach count and clears the view's listeners once the count reaches zero.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public final class AttachedComposeView extends ValueNode {
   public Transformer host;
   public ViewHost hostState;

   @Override
   public final void onStart() {
      View view = NodeViews.requireView(this);
      WeakHashMap instances = ViewHost.instances;
      ViewHost state = ViewHostRegistry.get(view);
      state.attach(view);
      // The value is recomputed on every start, but onValueChanged runs only when it differs from
      // the current one.
      HostValue newValue = (HostValue)this.host.transform(state);
      if (!UiHelpers.safeEquals(newValue, value)) {
         value = newValue;
         this.onValueChanged();
      }

      // The state is kept so that onStop lowers the same ViewHost's count. If no start has
      // happened it is null, and stop releases nothing.
      this.hostState = state;
      super.onStart();
   }

   @Override
   public final void onStop() {
      View view = NodeViews.requireView(this);
      ViewHost state = this.hostState;
      if (state != null) {
         int remaining = state.attachCount;
         // A count of 2 falls to 1 on one stop, so the listeners stay until a second stop brings
         // it to 0.
         remaining += -1;
         state.attachCount = remaining;
         // Last detach releases the view's listeners
         if (remaining == 0) {
            Field listenerField = ViewFields.listenerField;
            ViewListenerSetter.set(view, null);
            ViewCallbackSetter.set(view, null);
            view.removeOnAttachStateChangeListener(state.attachListener);
         }
      }

      super.onStop();
   }

   public AttachedComposeView(HostValue value) {
      super(value);
   }
}
