/*
 * Forwards every future operation to an inner completer and holds its owner only through a weak
 * reference, so the future does not keep the owner reachable. A cancel that succeeds clears the
 * owner's tag and future fields and completes its cancellation future with null, provided the
 * owner is still reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakListenableFuture implements jd2 {
   public final CompleterToString delegate = new CompleterToString(this);
   public final WeakReference ownerRef;

   public WeakListenableFuture(OwnerState owner) {
      this.ownerRef = new WeakReference<>(owner);
   }

   @Override
   public final void a(Runnable listener, Executor executor) {
      this.delegate.a(listener, executor);
   }

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning) {
      OwnerState owner = (OwnerState) ownerRef.get();
      boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
      if (cancelled && owner != null) {
         owner.tag = null;
         owner.future = null;
         owner.cancellationFuture.set(null);
      }
      return cancelled;
   }

   @Override
   public final Object get() throws InterruptedException {
      return this.delegate.get();
   }

   @Override
   public final boolean isCancelled() {
      // Checks the delegate's stored value for the cancelled marker directly instead of asking the
      // delegate.
      return this.delegate.value instanceof CancelledMarker;
   }

   @Override
   public final boolean isDone() {
      return this.delegate.isDone();
   }

   @Override
   public final String toString() {
      return this.delegate.toString();
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }
}
