/*
 * Attaches Compose content to a container view and returns its composition. It reuses an existing
 * host view and composition when present, so repeated calls on the same container only replace the
 * content. The first call in the process also creates a channel, launches a job on it in the main
 * scope, and adds an observer over the same channel to GlobalRegistry before advancing it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import app.fenrivan.R;

public abstract class ComposeViewSetup {
   public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(-2, -2);

   public static final WrappedComposition attachCompose(ComposeContainer parent, ComposeViewContext composeContext, ComposableContent content) {
      // One-time registration of the global observer, on first use only
      if (ComposeInit.initialized.compareAndSet(false, true)) {
         ResultCallback backlightDebugChannel = MathUtil.createChannel(1, 6, null);
         FutureHelper.launch(
               CoroutineHelper.createScope((DispatchContext) AppScopes.mainContext.getValue()),
               null, null,
               new CallbackJob(backlightDebugChannel, null, (byte) 20),
               3);

         SwitchLambda observer = new SwitchLambda(backlightDebugChannel, (byte) 0);
         // The read and replace of the observers list happen under the lock, so two registrations
         // cannot overwrite each other.
         synchronized (GlobalRegistry.lock) {
            GlobalRegistry.observers = CollectionUtils.plus(GlobalRegistry.observers, observer);
         }
         GlobalRegistry.advance();
      }

      ComposeHost composeView = null;

      // Only a ComposeHost at index 0 is reused; any other first child leaves composeView null, so
      // a new host is added beside it.
      if (parent.getChildCount() > 0) {
         View child = parent.getChildAt(0);
         if (child instanceof ComposeHost) {
            composeView = (ComposeHost) child;
         }
      } else {
         parent.removeAllViews();
      }

      if (composeView == null) {
         composeView = new ComposeHost(parent.getContext(), composeContext);
         parent.addView(composeView.getView(), defaultLayoutParams);
      }

      composeView.setComposeViewContext(composeContext);

      if (parent.getComposeViewContext$androidx_compose_ui_ui() != null) {
         composeContext.increment();
         composeView.setComposeViewContextIncrementedDuringInit$androidx_compose_ui_ui(true);
      }

      // Get or create WrappedComposition
      WrappedComposition composition = null;
      // The composition is cached in the host's tag, so a second call on the same container finds
      // it and skips building a new CompositionImpl.
      Object tag = composeView.getTag(R.id.wrapped_composition_tag);
      if (tag instanceof WrappedComposition) {
         composition = (WrappedComposition) tag;
      }

      if (composition == null) {
         ComposeNodes root = composeView.getRoot();
         RootWrapper rootWrapper = new RootWrapper(root);
         ParentContext parentContext = composeContext.getParentContext();
         CompositionImpl comp = new CompositionImpl(parentContext, rootWrapper);
         composition = new WrappedComposition(composeView, comp);
         composeView.setTag(R.id.wrapped_composition_tag, composition);
      }

      composition.setContent(content);

      ParentContext parentContext = composeContext.getParentContext();
      // A fresh FrameEndScheduler is installed on every call, even when the host and composition
      // were reused.
      FrameEndScheduler frameEndScheduler = new FrameEndScheduler(parentContext, (byte) 1);
      composeView.setFrameEndScheduler$androidx_compose_ui_ui(frameEndScheduler);

      return composition;
   }
}
