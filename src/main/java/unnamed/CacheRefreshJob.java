/*
 * Runs one of the small suspendable bodies, chosen by kind, over up to three captured objects:
 * subject, first and second. create makes a per-call copy that carries the same kind and captures.
 * invoke calls create and then runs invokeSuspend on that copy. invokeSuspend holds the work for
 * the kinds kept here: writing text through a content resolver (1), showing the player's controls
 * when the channel list has a focused channel (5) and writing a setting's default (6). The other
 * kinds (library lambdas of navigation and text input, app bodies over names not yet written,
 * and the update check cached for six hours, which builds kotlin.Result values) are in
 * CacheRefreshJobCases.java. Kinds 3, 10 and the default return what invokeSuspend produced, and
 * every other kind returns the unit value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CacheRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
   // selects which of the bundled coroutine bodies this instance runs
   public final byte kind;
   /**
    * Set by the five-argument constructor, or by create from the receiver for kinds 3 and 6 to 11;
    * the four-argument constructor leaves it null until create assigns it.
    */
   public Object subject;
   public final Object first;
   public final Object second;

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0: {
         CoroutineScope scope = (CoroutineScope)receiver;
         ((CacheRefreshJob)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         return unit;
      }
      case 1: {
         CoroutineScope scope = (CoroutineScope)receiver;
         ((CacheRefreshJob)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         return unit;
      }
      case 2: {
         CoroutineScope scope = (CoroutineScope)receiver;
         ((CacheRefreshJob)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         return unit;
      }
      case 3: {
         CoroutineScope scope = (CoroutineScope)receiver;
         return ((CacheRefreshJob)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
      }
      case 4: {
         CoroutineScope scope = (CoroutineScope)receiver;
         ((CacheRefreshJob)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         return unit;
      }
      case 5: {
         CoroutineScope scope = (CoroutineScope)receiver;
         ((CacheRefreshJob)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         return unit;
      }
      case 6: {
         MutablePreferences preferences = (MutablePreferences)receiver;
         ((CacheRefreshJob)this.create(preferences, (Continuation)continuation)).invokeSuspend(unit);
         return unit;
      }
      case 7: {
         MutablePreferences preferences = (MutablePreferences)receiver;
         ((CacheRefreshJob)this.create(preferences, (Continuation)continuation)).invokeSuspend(unit);
         return unit;
      }
      case 8: {
         MutablePreferences preferences = (MutablePreferences)receiver;
         ((CacheRefreshJob)this.create(preferences, (Continuation)continuation)).invokeSuspend(unit);
         return unit;
      }
      case 9: {
         CoroutineScope scope = (CoroutineScope)receiver;
         ((CacheRefreshJob)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         return unit;
      }
      case 10: {
         CoroutineScope scope = (CoroutineScope)receiver;
         return ((CacheRefreshJob)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
      }
      default: {
         CoroutineScope scope = (CoroutineScope)receiver;
         return ((CacheRefreshJob)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
      }
      }
   }

   @Override
   public final Continuation create(Object receiver, Continuation continuation) {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 1:
         return new CacheRefreshJob((Exporter)this.subject, (Uri)first, (String)second, continuation, (byte)1);
      case 5:
         return new CacheRefreshJob((State)this.subject, (MutableState)first, (MutableIntState)second, continuation, (byte)5);
      case 6: {
         CacheRefreshJob job = new CacheRefreshJob((Preferences.Key)first, (String)second, continuation, (byte)6);
         job.subject = receiver;
         return job;
      }
      default:
         throw new IllegalArgumentException("CacheRefreshJob kind " + kind);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte kind = this.kind;
         CoroutineStart start = CoroutineStart.UNDISPATCHED;
         String encoded = null;
         Object found = null;
         Unit unit = Unit.INSTANCE;
         Object second = this.second;
         Object first = this.first;
         switch(kind) {
         case 1: {
            ResultKt.throwOnFailure(result);
            // Mode "wt" truncates the target, so the written text replaces earlier content instead
            // of extending it.
            OutputStream stream = ((Exporter)this.subject).context.getContentResolver().openOutputStream((Uri)first, "wt");
            String text = (String)second;
            try {
               if (stream == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }
               // The UTF-8 charset used here is the same one used to read the update response
               // (CacheRefreshJobCases.java).
               byte[] bytes = text.getBytes(Charsets.UTF_8);
               stream.write(bytes);
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  CloseableKt.closeFinally(stream, e);
               }
            }
            stream.close();
            return unit;
         }
         case 5: {
            ResultKt.throwOnFailure(result);
            State state = (State)this.subject;
            // A negative index such as -1 skips this; an index of 0 or more shows the controls
            // and bumps the given counter, which restarts their auto-hide.
            if (((ChannelListState)state.getValue()).currentIndex >= 0) {
               DpadKeyHandler.markShownAndIncrement((MutableState)first, (MutableIntState)second);
            }
            return unit;
         }
         case 6: {
            MutablePreferences preferences = (MutablePreferences)this.subject;
            ResultKt.throwOnFailure(result);
            Preferences.Key key = (Preferences.Key)first;
            // Writes second only when nothing is stored for the key, so an existing value is never
            // overwritten by this default.
            if (preferences.get(key) == null) {
               preferences.set(key, (String)second);
            }
            return unit;
         }
         default:
            throw new IllegalArgumentException("CacheRefreshJob kind " + kind);
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Leaves subject null; create assigns the receiver to it for the kinds built through this
    * constructor.
    */
   public CacheRefreshJob(Object first, Object second, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public CacheRefreshJob(Object subject, Object first, Object second, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.subject = subject;
      this.first = first;
      this.second = second;
   }

   /**
    * The unchecked cast to the type parameter lets a checked throwable leave invokeSuspend without being
    * wrapped or declared; the RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
