/*
 * Keeps state for a suspended PendingOperation.execute call: invokeSuspend stores the resumed
 * result in callback, flags label and re-enters execute with itself.
 */
package unnamed;

public final class BareContinuation extends ContinuationBase {
   public final PendingOperation owner;
   public Object callback;
   public int label;

   public BareContinuation(PendingOperation owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.callback = result;
      // Sign bit flags a resumed call
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
