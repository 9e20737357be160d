/*
 * Runs one of the suspend bodies held in a single class, chosen by the type byte. A caller
 * invokes invoke with a receiver and a continuation. invoke calls create to build a fresh instance
 * with the same type and captured value (this$0), then runs invokeSuspend on that copy. The copy's
 * L$0 comes either from the incoming receiver or from the current instance. invokeSuspend switches
 * on type and does the work: loading cached ad settings, reading and exporting backup text,
 * registering a lifecycle scope and writing preferences. The types that cannot be built yet are in
 * the marked left-out lines. Every throwable from invokeSuspend passes through sneakyThrow unchanged.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.fenrivan.navigation.PlayerRoute;
import app.fenrivan.ui.ads.AdConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.serialization.json.Json;

public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invoke, create and invokeSuspend: 0, 1, 2, 6, 11, 12, 13 and 16 have
     * their branch here; the others are in the marked left-out lines, and here they throw.
     */
    public final byte type;
    /**
     * Value captured when the task was built, cast per type in create and invokeSuspend: a Context, Uri, String,
     * holder, state or options object.
     */
    public final Object this$0;
    /**
     * Per-run input. It is the receiver scope or preferences passed to create, or, for types 1, 2
     * and 16, a value copied from the creating instance.
     */
    public Object L$0;

    /**
     * Used by create for types whose L$0 comes from the instance being copied rather than from the
     * receiver.
     */
    public SuspendTask(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.type = b;
        this.L$0 = obj;
        this.this$0 = obj2;
    }

    /**
     * Leaves L$0 null; create assigns the receiver to it right after construction.
     */
    public SuspendTask(byte b, Continuation continuation, Object obj) {
        super(2, continuation);
        this.type = b;
        this.this$0 = obj;
    }

    /**
     * Entry point with the receiver first and the continuation second: builds a fresh task through
     * create and runs its body with Unit.INSTANCE as input. Types 6, 11 to 13 and 16 drop what
     * invokeSuspend returns and return Unit.INSTANCE; the rest return invokeSuspend's own result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 3:
                return ((SuspendTask) u((mh0) obj2, (xi0) obj)).w(unit);
            case 4:
                // Type 4 is the only branch whose receiver is a Bound; types 11 to 13 take eu2
                // receivers.
                return ((SuspendTask) u((mh0) obj2, (Bound) obj)).w(unit);
            case 5:
                return ((SuspendTask) u((mh0) obj2, (xi0) obj)).w(unit);
            // End of the left-out lines.
            case 6:
                SuspendTask suspendTask = (SuspendTask) create((CoroutineScope) obj, (Continuation) obj2);
                unit = Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 7:
                SuspendTask suspendTask2 = (SuspendTask) u((mh0) obj2, (xi0) obj);
                unit = j45.a;
                suspendTask2.w(unit);
                return unit;
            case 8:
                SuspendTask suspendTask3 = (SuspendTask) u((mh0) obj2, (xi0) obj);
                unit = j45.a;
                suspendTask3.w(unit);
                return unit;
            case 9:
                SuspendTask suspendTask4 = (SuspendTask) u((mh0) obj2, (xi0) obj);
                unit = j45.a;
                suspendTask4.w(unit);
                return unit;
            case 10:
                return ((SuspendTask) u((mh0) obj2, (xi0) obj)).w(unit);
            // End of the left-out lines.
            case 11:
                SuspendTask suspendTask5 = (SuspendTask) create((MutablePreferences) obj, (Continuation) obj2);
                unit = Unit.INSTANCE;
                suspendTask5.invokeSuspend(unit);
                return unit;
            case 12:
                SuspendTask suspendTask6 = (SuspendTask) create((MutablePreferences) obj, (Continuation) obj2);
                unit = Unit.INSTANCE;
                suspendTask6.invokeSuspend(unit);
                return unit;
            case 13:
                SuspendTask suspendTask7 = (SuspendTask) create((MutablePreferences) obj, (Continuation) obj2);
                unit = Unit.INSTANCE;
                suspendTask7.invokeSuspend(unit);
                return unit;
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 14:
                return ((SuspendTask) u((mh0) obj2, (xi0) obj)).w(unit);
            case 15:
                SuspendTask suspendTask8 = (SuspendTask) u((mh0) obj2, (xi0) obj);
                unit = j45.a;
                suspendTask8.w(unit);
                return unit;
            // End of the left-out lines.
            case 16:
                SuspendTask suspendTask9 = (SuspendTask) create((CoroutineScope) obj, (Continuation) obj2);
                unit = Unit.INSTANCE;
                suspendTask9.invokeSuspend(unit);
                return unit;
            default:
                throw new IllegalArgumentException("SuspendTask kind " + b);
        }
    }

    /**
     * Copies this task for one run. For types 0, 6 and 11 to 13, the receiver obj becomes L$0. For
     * types 1, 2 and 16 obj is ignored and the current L$0
     * is carried over, so it must already be set. Casting this$0 here makes a mismatched captured
     * value fail before any body runs.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.this$0;
        byte b = this.type;
        switch (b) {
            case 0:
                SuspendTask suspendTask = new SuspendTask((byte) 0, continuation, (Context) obj2);
                suspendTask.L$0 = obj;
                return suspendTask;
            case 1:
                return new SuspendTask((Exporter) this.L$0, (Uri) obj2, continuation, (byte) 1);
            case 2:
                return new SuspendTask((Exporter) this.L$0, (String) obj2, continuation, (byte) 2);
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 3:
                SuspendTask suspendTask2 = new SuspendTask((byte) 3, continuation, (JobHolder) obj2);
                suspendTask2.L$0 = obj;
                return suspendTask2;
            case 4:
                SuspendTask suspendTask3 = new SuspendTask((byte) 4, continuation, (ClosedBound) obj2);
                suspendTask3.L$0 = obj;
                return suspendTask3;
            case 5:
                SuspendTask suspendTask4 = new SuspendTask((byte) 5, continuation, (pf1) obj2);
                suspendTask4.L$0 = obj;
                return suspendTask4;
            // End of the left-out lines.
            case 6:
                SuspendTask suspendTask5 = new SuspendTask((byte) 6, continuation, (LifecycleCoroutineScopeImpl) obj2);
                // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                suspendTask5.L$0 = obj;
                return suspendTask5;
            case 7:
                return new SuspendTask((LiveDependencies) this.L$0, (String) obj2, continuation, (byte) 7);
            case 8:
                return new SuspendTask((ou2) this.L$0, (RouteNavigator) obj2, continuation, (byte) 8);
            case 9:
                return new SuspendTask((ou2) this.L$0, (ou2) obj2, continuation, (byte) 9);
            case 10:
                SuspendTask suspendTask6 = new SuspendTask((byte) 10, continuation, (fg1) obj2);
                // End of the left-out lines.
                suspendTask5.L$0 = obj;
                return suspendTask5;
            case 11:
                SuspendTask suspendTask7 = new SuspendTask((byte) 11, continuation, (PlayerEngine) obj2);
                suspendTask7.L$0 = obj;
                return suspendTask7;
            case 12:
                SuspendTask suspendTask8 = new SuspendTask((byte) 12, continuation, (Long) obj2);
                suspendTask8.L$0 = obj;
                return suspendTask8;
            case 13:
                SuspendTask suspendTask9 = new SuspendTask((byte) 13, continuation, (PlayerConfig) obj2);
                suspendTask9.L$0 = obj;
                return suspendTask9;
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 14:
                SuspendTask suspendTask10 = new SuspendTask((byte) 14, continuation, (SyncUseCaseHolder) obj2);
                suspendTask10.L$0 = obj;
                return suspendTask10;
            case 15:
                SuspendTask suspendTask11 = new SuspendTask((byte) 15, continuation, (PanelController) obj2);
                suspendTask11.L$0 = obj;
                return suspendTask11;
            // End of the left-out lines.
            case 16:
                return new SuspendTask((Function0) this.L$0, (MutableState) obj2, continuation, (byte) 16);
            default:
                throw new IllegalArgumentException("SuspendTask kind " + b);
        }
    }

    /**
     * Runs the body for type; obj is the input passed by invoke, and each branch hands it to
     * ResultKt.throwOnFailure before doing its work.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object obj2 = this.this$0;
            Object obj3 = null;
            boolean z = false;
            switch (this.type) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    // The file in the app cache directory survives restarts and seeds the
                    // in-memory copy.
                    File file = new File(((Context) obj2).getCacheDir(), "ads.json");
                    // The file is read only when nothing is loaded yet; a config already in memory
                    // skips the disk entirely.
                    if (AdsCache.cachedConfig == null && file.exists()) {
                        Object cached;
                        try {
                            Json json = AdsCache.json;
                            String text = FilesKt.readText(file, Charsets.UTF_8);
                            cached = (AdConfig) json.decodeFromString(AdConfig.Companion.serializer(), text);
                        } catch (Throwable th) {
                            // A read or parse failure is wrapped here, so the next line turns it
                            // into a null config instead of throwing.
                            cached = new Result.Failure(th);
                        }
                        AdsCache.cachedConfig = (AdConfig) (!(cached instanceof Result.Failure) ? cached : null);
                        // Using the file time as the last fetch holds off the network while the
                        // file is fresh. A file written two hours ago delays the next fetch by
                        // about four more hours, while one seven hours old triggers a fetch now.
                        AdsCache.lastFetch = file.lastModified();
                    }
                    // refresh at most every six hours
                    if (System.currentTimeMillis() - AdsCache.lastFetch > 21600000) {
                        try {
                            // Any failure in this block, including a non-HTTP connection or bad
                            // JSON, is swallowed and leaves the previous config in place.
                            URLConnection openConnection = new URL(System.getProperty("fenrivan.ads.url", "https://ads.example/ads/ads.json")).openConnection();
                            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                            // Eight-second connect and read timeouts bound how long this body can
                            // block.
                            httpURLConnection.setConnectTimeout(8000);
                            httpURLConnection.setReadTimeout(8000);
                            httpURLConnection.setRequestProperty("Accept", "application/json");
                            try {
                                // Only a 200 response replaces the config; any other status keeps
                                // the current one and still counts as a fetch below.
                                if (httpURLConnection.getResponseCode() == 200) {
                                    InputStream inputStream = httpURLConnection.getInputStream();
                                    Charset charset = Charsets.UTF_8;
                                    String readText = TextStreamsKt.readText(new BufferedReader(new InputStreamReader(inputStream, charset), 8192));
                                    Json json2 = AdsCache.json;
                                    AdsCache.cachedConfig = (AdConfig) json2.decodeFromString(AdConfig.Companion.serializer(), readText);
                                    // The body is written to the file only after it parsed, so the
                                    // file never receives text that failed to decode here.
                                    FilesKt.writeText(file, readText, Charsets.UTF_8);
                                }
                            } finally {
                                httpURLConnection.disconnect();
                            }
                        } catch (Throwable th) {
                        }
                        Json json3 = AdsCache.json;
                        // Stamped even when the request failed, so a failed attempt also waits the
                        // full interval before the next try.
                        AdsCache.lastFetch = System.currentTimeMillis();
                    }
                    // May be null when neither the file nor the network produced a config.
                    return AdsCache.cachedConfig;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    Exporter exporter = (Exporter) this.L$0;
                    // Reads the whole document behind the captured Uri as text, using charset
                    // Charsets.UTF_8.
                    InputStream openInputStream = exporter.context.getContentResolver().openInputStream((Uri) obj2);
                    String content;
                    try {
                        // A null stream from the resolver becomes an IllegalArgumentException here
                        // rather than a NullPointerException later.
                        if (openInputStream == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        content = TextStreamsKt.readText(new BufferedReader(new InputStreamReader(openInputStream, Charsets.UTF_8), 8192));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            // On failure, closeFinally receives both the stream and the error before the
                            // error propagates; the success path closes the stream directly below.
                            CloseableKt.closeFinally(openInputStream, th);
                        }
                    }
                    openInputStream.close();
                    return content;
                case 2:
                    ResultKt.throwOnFailure(obj);
                    Exporter exporter2 = (Exporter) this.L$0;
                    // The name comes from Exporter.fileName and the text written is the captured
                    // string.
                    String fileName = Exporter.fileName();
                    String str = (String) obj2;
                    Context context = exporter2.context;
                    // From API 29 the file goes through MediaStore into the shared Downloads
                    // collection; older versions write to the app's external files directory
                    // instead.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", fileName);
                        contentValues.put("mime_type", "application/json");
                        contentValues.put("relative_path", "Download");
                        // insert returns the new row's Uri, or null when the resolver declines;
                        // the null case goes to illegalState.
                        Uri insert = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                        if (insert != null) {
                            OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
                            try {
                                if (openOutputStream == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                openOutputStream.write(str.getBytes(Charsets.UTF_8));
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(openOutputStream, th);
                                }
                            }
                            openOutputStream.close();
                            // Returns the downloads directory name, a slash and the file name, not
                            // an absolute filesystem path as the older branch does.
                            obj3 = Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
                        } else {
                            CoroutineErrors.illegalState("Required value was null.");
                        }
                    } else {
                        // Null when that storage is unavailable; the null case goes to illegalState.
                        File externalFilesDir = context.getExternalFilesDir(null);
                        if (externalFilesDir != null) {
                            File file2 = new File(externalFilesDir, fileName);
                            FilesKt.writeText(file2, str, Charsets.UTF_8);
                            obj3 = file2.getAbsolutePath();
                        } else {
                            CoroutineErrors.illegalState("Required value was null.");
                        }
                    }
                    // Null if either null check took the illegalState path and that call returned.
                    return obj3;
                // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                case 3:
                    mn1.S(obj);
                    xi0 coroutineScope2 = (xi0) this.L$0;
                    JobHolder jobHolder = (JobHolder) obj2;
                    AtomicReference ref = jobHolder.ref;
                    // The old job is taken out of the reference before anything else, so the close
                    // job receives it once and no concurrent caller can also take it.
                    r12 previous = (r12) ref.getAndSet(null);
                    // The new job is launched before it is installed; CloseStageJob gets the
                    // previous value, which may be null.
                    hj4 job = el.F(coroutineScope2, null, null, new CloseStageJob(previous, jobHolder, null, (byte) 5), 3);
                    while (true) {
                        // Installs the new job only if the slot is still empty, and then returns
                        // true. If another caller stored a job in the meantime, it returns false
                        // and leaves theirs in place, while the new job keeps running. The loop
                        // repeats only when the slot reads empty again after a failed swap.
                        if (ref.compareAndSet(null, job)) {
                            z = true;
                        } else if (ref.get() == null) {
                            continue;
                        }
                        return z;
                    }
                case 4:
                    mn1.S(obj);
                    Bound bound = (Bound) this.L$0;
                    // True only when the receiver is a ClosedBound whose value is at most the
                    // captured bound's value. For example, 3 against 5 gives true and 5 against 3
                    // gives false; any other Bound also gives false.
                    if ((bound instanceof ClosedBound) && ((ClosedBound) bound).value <= ((ClosedBound) obj2).value) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                case 5:
                    mn1.S(obj);
                    xi0 coroutineScope3 = (xi0) this.L$0;
                    oi0 coroutineContext = coroutineScope3.l();
                    pf1 block = (pf1) obj2;
                    try {
                        // lets the compiler accept the InterruptedException handler below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // Runs block on the calling thread while threadState is tied to the job in
                        // the scope's context; an interrupt during the block surfaces as the
                        // CancellationException below.
                        hx4 threadState = new hx4();
                        threadState.p = rs1.T(rs1.K(coroutineContext), true, threadState);
                        while (true) {
                            Unsafe unsafe = yi.a;
                            long j = hx4.q;
                            // States 0, 2 and 3 let the block run. State 0 is confirmed with a
                            // compare-and-swap and rechecked if it changed; any other state goes
                            // to hx4.p and then throws.
                            int intVolatile = unsafe.getIntVolatile(threadState, j);
                            if (intVolatile != 0) {
                                if (intVolatile != 2 && intVolatile != 3) {
                                    hx4.p(intVolatile);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(threadState, j, intVolatile, 0)) {
                                continue;
                            }
                            try {
                                return block.a();
                            } finally {
                                // threadState.o always runs after the block, whether it returned
                                // or threw.
                                threadState.o();
                            }
                        }
                    } catch (InterruptedException e) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                    }
                // End of the left-out lines.
                case 6:
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.L$0;
                    LifecycleCoroutineScopeImpl scopeImpl = (LifecycleCoroutineScopeImpl) obj2;
                    Lifecycle registry = scopeImpl.getLifecycle$lifecycle_common();
                    // The scope is registered only once the lifecycle's current state is at least
                    // INITIALIZED; before that, the scope's context is cancelled with null
                    // instead.
                    if (registry.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        registry.addObserver(scopeImpl);
                    } else {
                        JobKt.cancel(coroutineScope4.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                case 7:
                    j45 unit = j45.a;
                    mn1.S(obj);
                    LiveDependencies liveDependencies = (LiveDependencies) this.L$0;
                    // No selection is stored while the position is null. Otherwise the position,
                    // the current source id and the captured string form one PlaybackSelection,
                    // passed to stateRef.l with a null first argument.
                    Long l = (Long) liveDependencies.positionState.state.getValue();
                    if (l != null) {
                        liveDependencies.stateRef.l(null, new PlaybackSelection(l.longValue(), ((SourceConfig) liveDependencies.sourceState.state.getValue()).sourceId, (String) obj2));
                    }
                    return unit;
                case 8:
                    mn1.S(obj);
                    // Navigates only when the state holds a non-null route string, calling
                    // Tracker.instance.track(null) first.
                    String str2 = (String) ((ou2) this.L$0).getValue();
                    if (str2 != null) {
                        RouteNavigator routeNavigator = (RouteNavigator) obj2;
                        Tracker.instance.track(null);
                        RouteNavigator.navigate(routeNavigator, new PlayerRoute(str2, null));
                    }
                    return j45.a;
                case 9:
                    mn1.S(obj);
                    ou2 mutableState = (ou2) this.L$0;
                    Set set2 = DpadKeyHandler.navigationKeyCodes;
                    // When the first state reads false, the captured state is forced false too; a
                    // true value leaves it untouched.
                    if (!((Boolean) mutableState.getValue()).booleanValue()) {
                        DpadKeyHandler.setBooleanState((ou2) obj2, false);
                    }
                    return j45.a;
                case 10:
                    mn1.S(obj);
                    // Looks up the o6.Y element of the scope's context and uses it as the
                    // dispatcher for both the launch and the wait.
                    mi0 element = ((xi0) this.L$0).l().s(o6.Y);
                    qi0 dispatcher = (qi0) element;
                    z12 deferred = l9.b();
                    // Starts SuspendBlock in UNDISPATCHED mode, handing it the captured block and
                    // the deferred it completes.
                    el.E(gi1.k, dispatcher, aj0.UNDISPATCHED, new SuspendBlock(deferred, (fg1) obj2, null, (byte) 9));
                    // If the block did not finish during that start, waits on deferred through
                    // bo.K on the dispatcher and returns that result; an interrupt only restarts
                    // the wait.
                    while (!deferred.W()) {
                        try {
                            // lets the compiler accept the InterruptedException handler below
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            obj3 = bo.K(dispatcher, new DeferredWaiter((byte) 15, null, deferred));
                        } catch (InterruptedException unused) {
                            continue;
                        }
                        return obj3;
                    }
                    // Already complete. An aw1 state means not finished and goes to oz0.m, an l80
                    // state rethrows its stored throwable, and anything else is unwrapped by
                    // z3.j0.
                    Object result = deferred.Q();
                    if (!(result instanceof aw1)) {
                        if (result instanceof l80) {
                            throw ((l80) result).a;
                        }
                        obj3 = z3.j0(result);
                    } else {
                        oz0.m("This job has not completed yet");
                    }
                    return obj3;
                // End of the left-out lines.
                case 11:
                    // Saves the engine's enum name under PreferenceKeys.accent, so reading it back depends
                    // on the constant names staying the same.
                    ResultKt.throwOnFailure(obj);
                    ((MutablePreferences) this.L$0).set(PreferenceKeys.accent, ((PlayerEngine) obj2).name());
                    return Unit.INSTANCE;
                case 12:
                    ResultKt.throwOnFailure(obj);
                    MutablePreferences preferences = (MutablePreferences) this.L$0;
                    Long l2 = (Long) obj2;
                    // A null id removes the key instead of storing null; any other value is
                    // written as is.
                    if (l2 == null) {
                        preferences.remove(PreferenceKeys.activeSource);
                    } else {
                        preferences.set(PreferenceKeys.activeSource, l2);
                    }
                    return Unit.INSTANCE;
                case 13:
                    ResultKt.throwOnFailure(obj);
                    MutablePreferences preferences2 = (MutablePreferences) this.L$0;
                    Preferences.Key prefKey = PreferenceKeys.playerBuffer;
                    PlayerConfig playerOptions = (PlayerConfig) obj2;
                    // Each option is written under its own key. Enum fields are stored by name,
                    // and a null audio language removes its key rather than storing null.
                    Integer num = new Integer(playerOptions.buffer);
                    preferences2.set(prefKey, num);
                    preferences2.set(PreferenceKeys.playerDecoder, playerOptions.decoder.name());
                    preferences2.set(PreferenceKeys.playerVolumeBoost, playerOptions.volumeBoost.name());
                    preferences2.set(PreferenceKeys.playerTuning, playerOptions.tuning.name());
                    preferences2.set(PreferenceKeys.playerAspect, playerOptions.aspect.name());
                    preferences2.set(PreferenceKeys.playerReconnect, playerOptions.autoReconnect);
                    String str3 = playerOptions.preferredAudioLanguage;
                    if (str3 == null) {
                        preferences2.remove(PreferenceKeys.playerAudioLang);
                    } else {
                        preferences2.set(PreferenceKeys.playerAudioLang, str3);
                    }
                    preferences2.set(PreferenceKeys.playerSubtitles, playerOptions.subtitlesEnabled);
                    preferences2.set(PreferenceKeys.playerAutoFrameRate, playerOptions.autoFrameRate);
                    return Unit.INSTANCE;
                // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                case 14:
                    mn1.S(obj);
                    xi0 coroutineScope5 = (xi0) this.L$0;
                    // Opens a session for the holder's source and closes its handle right away if
                    // one exists.
                    Session connect = ConnectionFactory.connect(((SyncUseCaseHolder) obj2).source);
                    Handle handle = connect.handle();
                    if (handle != null) {
                        handle.close();
                    }
                    SessionState sessionState = (SessionState) connect.state.current.getValue();
                    if (sessionState != null) {
                        Store store = sessionState.store;
                        // Under the store lock: flush, remove every entry, then clear the dirty
                        // flag, so no other holder of the lock sees a half-cleared store.
                        synchronized (store.lock) {
                            store.flush();
                            // Iterates over an array copy of the values so that remove does not
                            // change the collection being walked.
                            for (YouTubeResult youTubeResult : (YouTubeResult[]) store.entries.values().toArray(new YouTubeResult[0])) {
                                store.remove(youTubeResult);
                            }
                            store.dirty = false;
                        }
                    }
                    SyncUseCaseHolder syncUseCaseHolder = (SyncUseCaseHolder) obj2;
                    // The result is wrapped in ru3. It holds j45.a when a closer existed and
                    // closed, a qu3 with the error when close threw, and null when there was no
                    // closer.
                    try {
                        Closer closer = syncUseCaseHolder.syncer.closer;
                        if (closer != null) {
                            closer.close();
                            obj3 = j45.a;
                        }
                    } catch (Throwable th) {
                        obj3 = new qu3(th);
                    }
                    return new ru3(obj3);
                case 15:
                    mn1.S(obj);
                    xi0 coroutineScope6 = (xi0) this.L$0;
                    PanelController panelController = (PanelController) obj2;
                    PanelFlags flags = panelController.flags;
                    // Each flag is checked on its own and launches its own PanelJob, types 0 to 3
                    // in this order. Several jobs may start in one run, and none is awaited.
                    if (flags.needsReload()) {
                        el.F(coroutineScope6, null, null, new PanelJob(panelController, null, (byte) 0), 3);
                    }
                    if (flags.isInitializing()) {
                        el.F(coroutineScope6, null, null, new PanelJob(panelController, null, (byte) 1), 3);
                    }
                    if (flags.isDirty()) {
                        el.F(coroutineScope6, null, null, new PanelJob(panelController, null, (byte) 2), 3);
                    }
                    if (((Boolean) ((w93) flags.prepareState).getValue()).booleanValue()) {
                        el.F(coroutineScope6, null, null, new PanelJob(panelController, null, (byte) 3), 3);
                    }
                    return j45.a;
                // End of the left-out lines.
                case 16:
                    ResultKt.throwOnFailure(obj);
                    List list = (List) ((MutableState) obj2).getValue();
                    // Calls the callback only for a present but empty list; a null list does
                    // nothing.
                    if (list != null && list.isEmpty()) {
                        ((Function0) this.L$0).invoke();
                    }
                    return Unit.INSTANCE;
                default:
                    throw new IllegalArgumentException("SuspendTask kind " + this.type);
                    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                    mn1.S(obj);
                    xi0 coroutineScope7 = (xi0) this.L$0;
                    SyncTarget syncTarget = (SyncTarget) obj2;
                    // Launches SyncStep 1 and 2 as sibling jobs in the receiver scope without
                    // waiting, and returns what the second launch returns.
                    el.F(coroutineScope7, null, null, new SyncStep(syncTarget, null, (byte) 1), 3);
                    return el.F(coroutineScope7, null, null, new SyncStep(syncTarget, null, (byte) 2), 3);
                    // End of the left-out lines.
            }
        } catch (Throwable th) {
            // Any throwable, checked ones included, leaves invokeSuspend as it is rather than wrapped.
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
