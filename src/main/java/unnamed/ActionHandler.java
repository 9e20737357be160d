/*
 * Wraps a ContentSlot as a two-argument call: invoke casts the first argument to Composer and
 * renders payload through sink with fixed change flags.
 */
package unnamed;

public final class ActionHandler implements SuspendFunction {
   public final byte action;
   public final ContentSlot sink;
   public final ComposeAction payload;

   public ActionHandler(ContentSlot sink, ComposeAction payload, int flags, byte action) {
      this.action = action;
      this.sink = sink;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      byte action = this.action;
      Unit unit = Unit.INSTANCE;
      ComposeAction payload = this.payload;
      ContentSlot sink = this.sink;
      Composer composer = (Composer)composerObject;
      ((Integer)changed).intValue();
      // Every action value, 0 or any other, reaches the same render call with
      // ChangeFlags.update(7).
      switch(action) {
      case 0:
         sink.render(payload, composer, ChangeFlags.update(7));
         return unit;
      default:
         sink.render(payload, composer, ChangeFlags.update(7));
         return unit;
      }
   }
}
