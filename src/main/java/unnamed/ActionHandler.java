/*
 * Wraps a Function3 content slot as a two-argument call: invoke casts the first argument to
 * Composer and renders payload through sink with fixed change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionHandler implements Function2 {
   public final byte action;
   public final Function3 sink;
   public final Function0 payload;

   public ActionHandler(Function3 sink, Function0 payload, int flags, byte action) {
      this.action = action;
      this.sink = sink;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      byte action = this.action;
      Unit unit = Unit.INSTANCE;
      Function0 payload = this.payload;
      Function3 sink = this.sink;
      Composer composer = (Composer)composerObject;
      ((Integer)changed).intValue();
      // Every action value, 0 or any other, reaches the same render call with
      // RecomposeScopeImplKt.updateChangedFlags(7).
      switch(action) {
      case 0:
         sink.invoke(payload, composer, RecomposeScopeImplKt.updateChangedFlags(7));
         return unit;
      default:
         sink.invoke(payload, composer, RecomposeScopeImplKt.updateChangedFlags(7));
         return unit;
      }
   }
}
