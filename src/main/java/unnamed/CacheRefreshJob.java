/*
 * Runs one of the small suspendable bodies, chosen by kind, over up to three captured objects:
 * subject, first and second. create makes a per-call copy that carries the same kind and captures.
 * invoke calls create and then runs invokeSuspend on that copy. invokeSuspend holds the work for
 * the kinds kept here: writing text through a content resolver (1), showing the player's controls
 * when the channel list has a focused channel (5) and writing a setting's default (6). The other
 * kinds (library lambdas of navigation and text input, app bodies over names not yet written,
 * and the update check cached for six hours, which builds kotlin.Result values) are in
 * the marked left-out lines. Kinds 3, 10 and the default return what invokeSuspend produced, and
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
// Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
import java.util.Map;
import java.util.Set;
// End of the left-out lines.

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
   // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.

   /**
    * Builds a kind-4 job, storing the reporter in second and the transformer in first, the reverse
    * of the parameter order; u and w both rely on that placement.
    */
   public CacheRefreshJob(FlagFlow flow, Reporter reporter, Transformer transformer, mh0 continuation) {
      super(2, continuation);
      this.kind = 4;
      this.subject = flow;
      this.second = reporter;
      this.first = transformer;
   }
   // End of the left-out lines.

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
      // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
      case 0:
         return new CacheRefreshJob((FlagFlow)this.subject, (Transformer)first, (Store)second, continuation, (byte)0);
      // End of the left-out lines.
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
      // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
      case 4:
         // The kind-4 constructor swaps its arguments back into second and first, so the copy ends
         // up with the same field layout as this one.
         return new CacheRefreshJob((FlagFlow)this.subject, (Reporter)second, (Transformer)first, continuation);
      case 5:
         return new CacheRefreshJob((FlagFlow)this.subject, (FlagFlow)first, (RepeatCounter)second, continuation, (byte)5);
      case 6: {
         CacheRefreshJob job = new CacheRefreshJob((SettingKey)first, (String)second, continuation, (byte)6);
         job.subject = receiver;
         return job;
      }
      case 7: {
         CacheRefreshJob job = new CacheRefreshJob((Map)first, (SettingsStore)second, continuation, (byte)7);
         job.subject = receiver;
         return job;
      }
      case 8: {
         CacheRefreshJob job = new CacheRefreshJob((String)first, (SettingsStore)second, continuation, (byte)8);
         job.subject = receiver;
         return job;
      }
      case 9: {
         CacheRefreshJob job = new CacheRefreshJob((TextInputSession)first, (DataFlow)second, continuation, (byte)9);
         job.subject = receiver;
         return job;
      }
      case 10: {
         CacheRefreshJob job = new CacheRefreshJob((TextBuffer)first, (DataFlow)second, continuation, (byte)10);
         job.subject = receiver;
         return job;
      }
      default: {
         // The default branch stamps kind 11, so any kind above 10 becomes 11 in the copy.
         CacheRefreshJob job = new CacheRefreshJob((Context)first, (String)second, continuation, (byte)11);
         job.subject = receiver;
         return job;
      }
      // End of the left-out lines.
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
         // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
         case 0: {
            mn1.S(result);
            Number pendingValue = ((ActionState)((FlagFlow)this.subject).getValue()).pendingValue;
            if (pendingValue != null) {
               Transformer transformer = (Transformer)first;
               Store store = (Store)second;
               long longValue = pendingValue.longValue();
               // The pending value is boxed and handed to the transformer before the store state
               // is replaced.
               transformer.transform(new Long(longValue));
               zj4 state = store.state;
               Object value;
               // Reads the current state and tries to swap in a copy built from it, repeating
               // while state.j reports failure, so an update landing between the read and the swap
               // is retried on the newer value rather than overwritten.
               while (!state.j(value = state.getValue(),
                     ActionState.copyOf((ActionState)value, false, null, null, null, null, null, 31))) {
               }
            }
            return unit;
         }
         // End of the left-out lines.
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
               // the marked left-out lines.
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
         // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
         case 2: {
            mn1.S(result);
            Iterable value = (Iterable)(Set)((FlagFlow)this.subject).getValue();
            nx2 navigator = (ou0)first;
            kf4 pending = (kf4)second;
            // Adds each entry of the set to navigator.b() unless it already appears in that list
            // or in pending, so running again with the same set adds nothing twice.
            for (rv2 entry : (Iterable<rv2>)value) {
               if (!((List)navigator.b().e.k.getValue()).contains(entry) && !pending.contains(entry)) {
                  navigator.b().c(entry);
               }
            }
            return unit;
         }
         case 3: {
            xi0 scope = (xi0)this.subject;
            mn1.S(result);
            DataFlow flow = (DataFlow)first;
            Emitter emitter = (Emitter)second;
            // Both CollectJob bodies get the same flow and emitter and differ only in their kind;
            // the result of the second launch becomes this body's result.
            el.F(scope, null, start, new CollectJob(flow, emitter, null, (byte)1), 1);
            return el.F(scope, null, start, new CollectJob(flow, emitter, null, (byte)2), 1);
         }
         case 4: {
            mn1.S(result);
            Number value = (Long)((FlagFlow)this.subject).getValue();
            if (value != null) {
               Reporter reporter = (Reporter)second;
               Transformer transformer = (Transformer)first;
               long longValue = value.longValue();
               // reporter.job.k(null) is called before the transformer receives the value; when
               // the flow value is null, neither call happens.
               reporter.job.k(null);
               transformer.transform(new Long(longValue));
            }
            return unit;
         }
         // End of the left-out lines.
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
         // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
         case 7: {
            eu2 preferences = (eu2)this.subject;
            mn1.S(result);
            // Snapshots the current entries before they are wiped, so the known ones can be
            // written back.
            Map current = preferences.a();
            SettingsStore store = (SettingsStore)second;
            LinkedHashMap kept = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>)current.entrySet()) {
               SettingKey key = (SettingKey)entry.getKey();
               // Only entries whose key name is in store.knownKeys survive; for example, with
               // known names a and b and stored keys a and c, only a is rewritten.
               if (store.knownKeys.contains(key.name)) {
                  kept.put(entry.getKey(), entry.getValue());
               }
            }
            // Calls b() and then empties the backing map a, so anything not re-added below is
            // gone.
            preferences.b();
            preferences.a.clear();
            for (Map.Entry entry : (Set<Map.Entry>)kept.entrySet()) {
               SettingKey key = (SettingKey)entry.getKey();
               Object value = entry.getValue();
               preferences.f(key, value);
            }
            // copies entries that are not yet known, keeping only supported value types
            for (Map.Entry entry : (Set<Map.Entry>)((Map)first).entrySet()) {
               String name = (String)entry.getKey();
               Object value = entry.getValue();
               // Known names are skipped because their kept values were already written back
               // above; an unknown name whose value has any type other than those listed below is
               // dropped.
               if (!store.knownKeys.contains(name)) {
                  if (value instanceof String) {
                     preferences.f(new SettingKey(name), value);
                     continue;
                  }
                  if (value instanceof Integer) {
                     preferences.f(new SettingKey(name), value);
                     continue;
                  }
                  if (value instanceof Long) {
                     preferences.f(new SettingKey(name), value);
                     continue;
                  }
                  if (value instanceof Boolean) {
                     preferences.f(new SettingKey(name), value);
                     continue;
                  }
                  if (value instanceof Float) {
                     preferences.f(new SettingKey(name), value);
                     continue;
                  }
                  if (value instanceof Double) {
                     preferences.f(new SettingKey(name), value);
                     continue;
                  }
                  if (value instanceof Set) {
                     SettingKey key = new SettingKey(name);
                     Iterable items = (Iterable)value;
                     ArrayList strings = new ArrayList<>();
                     // Non-string elements are discarded, so a set holding "x" and 5 reaches
                     // e60.B0 as a list with just "x".
                     for (Object item : items) {
                        if (item instanceof String) {
                           strings.add(item);
                        }
                     }
                     preferences.f(key, e60.B0(strings));
                  }
               }
            }
            return unit;
         }
         case 8: {
            eu2 preferences = (eu2)this.subject;
            mn1.S(result);
            String text = (String)first;
            // Null and empty text both clear SettingKeys.current through d; any other text is
            // stored in encoded form through e.
            if (text != null && text.length() != 0) {
               preferences.e(SettingKeys.current, SettingsStore.encodeValue(text));
            } else {
               preferences.d(SettingKeys.current);
            }
            return unit;
         }
         case 9: {
            xi0 scope = (xi0)this.subject;
            mn1.S(result);
            TextInputSession session = (TextInputSession)first;
            TextBuffer buffer = session.buffer;
            DataFlow flow = (DataFlow)second;
            // One SharedCallback over the buffer and session is handed to both SessionJob and
            // BufferJob, so they work against the same instance.
            SharedCallback callback = new SharedCallback(buffer, session, (byte)28);
            // The three child bodies are launched in this order into the same scope, all with the
            // UNDISPATCHED start mode.
            el.F(scope, null, start, new TextSyncJob(buffer, flow, null, (byte)0), 1);
            el.F(scope, null, start, new SessionJob(session, buffer, flow, callback, null, (byte)12), 1);
            el.F(scope, null, start, new BufferJob(buffer, flow, callback, null, (byte)15), 1);
            return unit;
         }
         case 10: {
            xi0 scope = (xi0)this.subject;
            mn1.S(result);
            TextBuffer buffer = (TextBuffer)first;
            DataFlow flow = (DataFlow)second;
            el.F(scope, null, start, new TextSyncJob(buffer, flow, null, (byte)1), 1);
            el.F(scope, null, start, new TextSyncJob(buffer, flow, null, (byte)2), 1);
            // The third TextSyncJob takes the flow and buffer in the opposite order, which selects
            // its other constructor; the result of its launch is returned.
            return el.F(scope, null, start, new TextSyncJob(flow, buffer, null), 1);
         }
         default: {
            xi0 scope = (xi0)this.subject;
            mn1.S(result);
            Context context = (Context)first;
            // In the "updates" preferences, last_check holds the time of the last successful fetch
            // in milliseconds, and pending holds the serialized update that passed the checks, if
            // any.
            SharedPreferences preferences = context.getSharedPreferences("updates", 0);
            long now = System.currentTimeMillis();
            long lastCheck = preferences.getLong("last_check", 0L);
            ru3 outcome;
            // a check made less than six hours ago reuses the stored pending update
            if (now - 21599999L <= lastCheck && lastCheck <= now) {
               String stored = preferences.getString("pending", null);
               UpdateInfo info;
               if (stored != null) {
                  Object decoded;
                  try {
                     d22 json = UpdateRepository.json;
                     // A stored string that fails to decode is wrapped in qu3 and then treated
                     // like a missing value.
                     decoded = (UpdateInfo)json.a(stored, (KSerializer)UpdateInfo.Companion.serializer());
                  } catch (Throwable e) {
                     decoded = new qu3(e);
                  }
                  info = (UpdateInfo)(decoded instanceof qu3 ? null : decoded);
               } else {
                  info = null;
               }
               // The cached update is offered only if it is still enabled and newer than the
               // installed version, so an update installed since the last check is not reported
               // again.
               if (info != null && info.enabled) {
                  long versionCode = info.versionCode;
                  if (versionCode > UpdateRepository.installedVersion(context)) {
                     found = info;
                  }
               }
               // found stays null when nothing qualifies, giving a result that holds null rather
               // than a failure.
               outcome = new ru3(found);
            } else {
               String key = (String)second;
               Object fetched;
               try {
                  URLConnection connection = new URL("https://updates.example/updates.json").openConnection();
                  HttpURLConnection http = (HttpURLConnection)connection;
                  // The connect and read timeouts are both 8000 ms, which bounds how long this
                  // body can block on the network.
                  http.setConnectTimeout(8000);
                  http.setReadTimeout(8000);
                  http.setRequestProperty("Accept", "application/json");
                  try {
                     // Any status other than 200 throws an exception with the message "HTTP " plus
                     // the code, and the outer catch turns it into a failure result.
                     if (http.getResponseCode() != 200) {
                        String message = "HTTP " + http.getResponseCode();
                        throw new IllegalStateException(message.toString());
                     }
                     d22 json = UpdateRepository.json;
                     InputStream inputStream = http.getInputStream();
                     Charset charset = e40.a;
                     InputStreamReader reader = new InputStreamReader(inputStream, charset);
                     String body = bv1.Q(new BufferedReader(reader, 8192));
                     // The body is parsed as a map from string names to update entries, and the
                     // entry for key is taken; a missing key yields null, which is handled as no
                     // update.
                     fetched = (UpdateInfo)((Map)json.a(body,
                           new bm1(ol4.a, UpdateInfo.Companion.serializer(), (byte)1))).get(key);
                  } finally {
                     // Disconnects whether parsing succeeded or threw.
                     http.disconnect();
                  }
               } catch (Throwable e) {
                  fetched = new qu3(e);
               }
               Throwable failure = ru3.a(fetched);
               if (failure == null) {
                  UpdateInfo info = (UpdateInfo)fetched;
                  // last_check is written only after a successful fetch, so a failed request
                  // leaves the cache window unchanged and the next call tries the network again.
                  preferences.edit().putLong("last_check", now).apply();
                  if (info != null) {
                     long versionCode = info.versionCode;
                     if (versionCode <= UpdateRepository.installedVersion(context) || !xl4.g0(info.url, "https://", false)) {
                        info = null;
                     }
                  } else {
                     info = null;
                  }
                  SharedPreferences.Editor editor = preferences.edit();
                  if (info != null) {
                     encoded = UpdateRepository.json.b((KSerializer)UpdateInfo.Companion.serializer(), info);
                     found = encoded;
                  }
                  // When nothing qualifies, a null string is written, which removes the stored
                  // pending value, so a stale update does not outlive a successful check.
                  editor.putString("pending", encoded).apply();
                  outcome = new ru3(info);
               } else {
                  qu3 failed = new qu3(failure);
                  // On failure the preferences are left untouched, and the throwable is returned
                  // wrapped in the result.
                  outcome = new ru3(failed);
               }
            }
            return outcome;
         }
         // End of the left-out lines.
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
