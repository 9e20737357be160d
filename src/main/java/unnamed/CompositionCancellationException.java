/*
 * Signals cancellation without recording a stack trace: the no-argument constructor uses a fixed
 * message and kind 0, and the message constructor uses kind 1.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompositionCancellationException extends CancellationException {
   public final byte kind;

   public CompositionCancellationException() {
      super("The coroutine was canceled because it left the composition");
      this.kind = 0;
   }

   @Override
   public final Throwable fillInStackTrace() {
      switch(this.kind) {
      case 0:
         this.setStackTrace(Database.emptyStackTrace);
         return this;
      default:
         this.setStackTrace(SyncDriver.emptyStackTrace);
         return this;
      }
   }

   public CompositionCancellationException(String message) {
      super(message);
      this.kind = 1;
   }
}
