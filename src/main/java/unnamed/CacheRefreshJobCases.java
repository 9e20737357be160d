/*
 * The kinds of CacheRefreshJob that cannot be built, moved here from CacheRefreshJob.java and
 * kept out of the build: the parts of create (u) and invokeSuspend (w) of each, and the kind-4
 * constructor. Per kind:
 * - kind 0: an app body over ActionState (pendingValue, copyOf) and a Store with a state flow,
 *   which no file holds.
 * - kind 2: navigation's NavHost lambda that adds the back stack's entries to the navigator state
 *   (ComposeNavigator's internal state, ou0, kf4, rv2), private to navigation-compose.
 * - kind 3: compose-foundation's text field lambda launching two CollectJob bodies, private
 *   lambda classes of foundation 1.9.0 (DataFlow, Emitter).
 * - kind 4: an app body over a Reporter (a job and its cancel) that no file holds.
 * - kinds 7 and 8: settings bodies over SettingsStore.knownKeys, SettingsStore.encodeValue and
 *   SettingKeys.current, which SettingsStore does not have, and MutablePreferences' internal map.
 * - kinds 9 and 10: compose-foundation's text input session lambdas launching TextSyncJob,
 *   SessionJob and BufferJob, private lambda classes of foundation 1.9.0.
 * - the default (kind 11): the update check cached for six hours (UpdateRepository is
 *   UpdateManager); it builds kotlin.Result values (new ru3(...), ru3.a(...)): Result's
 *   constructor is private and its members are mangled (box-impl, exceptionOrNull-impl), which Java
 *   cannot call. UpdateManager.checkForUpdate holds the same body in Kotlin.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.fenrivan.core.update.UpdateInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;

final class CacheRefreshJobCases {
   public final byte kind;
   public Object subject;
   public final Object first;
   public final Object second;

   /**
    * Builds a kind-4 job, storing the reporter in second and the transformer in first, the reverse
    * of the parameter order; u and w both rely on that placement.
    */
   public CacheRefreshJobCases(FlagFlow flow, Reporter reporter, Transformer transformer, mh0 continuation) {
      super(2, continuation);
      this.kind = 4;
      this.subject = flow;
      this.second = reporter;
      this.first = transformer;
   }

   public final mh0 u(mh0 continuation, Object receiver) {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0:
         return new CacheRefreshJob((FlagFlow)this.subject, (Transformer)first, (Store)second, continuation, (byte)0);
      case 2:
         return new CacheRefreshJob((FlagFlow)this.subject, (ou0)first, (kf4)second, continuation, (byte)2);
      case 3: {
         CacheRefreshJob job = new CacheRefreshJob((DataFlow)first, (Emitter)second, continuation, (byte)3);
         job.subject = receiver;
         return job;
      }
      case 4:
         // The kind-4 constructor swaps its arguments back into second and first, so the copy ends
         // up with the same field layout as this one.
         return new CacheRefreshJob((FlagFlow)this.subject, (Reporter)second, (Transformer)first, continuation);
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
      }
   }

   public final Object w(Object result) {
      byte kind = this.kind;
      aj0 start = aj0.UNDISPATCHED;
      String encoded = null;
      Object found = null;
      j45 unit = j45.a;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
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
      }
   }
}
