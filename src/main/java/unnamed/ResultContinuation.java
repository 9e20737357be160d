/*
 * Holds a suspended ResultProducer call's state, with its fields keeping values across the
 * suspension; invokeSuspend saves the resumed result and re-enters coroutine.run with this
 * continuation.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
   public ResultOwner owner;
   public ResultTarget target;
   public ComposeSlots context;
   public Object result;
   public ResultCallback callback;
   public boolean started;
   public int label;
   public final ResultProducer coroutine;

   public ResultContinuation(ResultProducer coroutine, ContinuationBase completion) {
      super(completion);
      this.coroutine = coroutine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit flags a resumed call
      this.label |= Integer.MIN_VALUE;
      return this.coroutine.run(null, 0, this);
   }
}
