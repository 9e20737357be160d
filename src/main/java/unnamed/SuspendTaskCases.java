/*
 * The types of SuspendTask that cannot be built, moved here from SuspendTask.java and kept out of
 * the build. Each is a library suspend lambda that R8 merged into the app's class and whose
 * library state Java cannot reach or that no served class matches, or an app body whose classes
 * come with a later issue (those types go back into SuspendTask with their issue). Per type:
 * - type 3: an unidentified job swap (JobHolder, CloseStageJob); no class of the build has them.
 * - type 4: an unidentified bound comparison (Bound, ClosedBound); no served class matches.
 * - type 5: kotlinx.coroutines' runInterruptible body (InterruptibleKt), whose ThreadState is
 *   private to kotlinx-coroutines 1.10.2 and read here through Unsafe.
 * - type 7: the live list's playback selection: needs LiveDependencies' positionState, stateRef
 *   and sourceState and PlaybackSelection, which come with the browse and player issues (#6, #7).
 * - type 8: the player navigation: needs Tracker.instance.track, which no class has (the app's
 *   Tracker is the sync tracker), and RouteNavigator; comes with the player issue (#7).
 * - type 9: a key-handler state reset: needs DpadKeyHandler, left out until the player issue (#7).
 * - type 10: an unidentified blocking wait on a launched block (SuspendBlock type 9,
 *   DeferredWaiter); the job states aw1 and l80 are kotlinx.coroutines internals.
 * - type 14: an unidentified store clear (ConnectionFactory, Session, Store, YouTubeResult,
 *   Closer); no served class matches.
 * - type 15: an unidentified panel controller launching PanelJob types 0 to 3 (PanelController,
 *   PanelFlags); no class of the build has them.
 * - type 17 (the default): an unidentified sync target launching SyncStep types 1 and 2; no class
 *   of the build has them.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

final class SuspendTaskCases extends do4 implements fg1 {
    public final byte type;
    public final Object this$0;
    public Object L$0;

    public SuspendTaskCases(byte b, mh0 continuation, Object obj) {
        super(2, continuation);
        this.type = b;
        this.this$0 = obj;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        byte b = this.type;
        j45 unit = j45.a;
        switch (b) {
            case 3:
                return ((SuspendTask) u((mh0) obj2, (xi0) obj)).w(unit);
            case 4:
                // Type 4 is the only branch whose receiver is a Bound; types 11 to 13 take eu2
                // receivers.
                return ((SuspendTask) u((mh0) obj2, (Bound) obj)).w(unit);
            case 5:
                return ((SuspendTask) u((mh0) obj2, (xi0) obj)).w(unit);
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
            case 14:
                return ((SuspendTask) u((mh0) obj2, (xi0) obj)).w(unit);
            case 15:
                SuspendTask suspendTask8 = (SuspendTask) u((mh0) obj2, (xi0) obj);
                unit = j45.a;
                suspendTask8.w(unit);
                return unit;
            default:
                return ((SuspendTask) u((mh0) obj2, (xi0) obj)).w(unit);
        }
    }

    @Override
    public final mh0 u(mh0 continuation, Object obj) {
        Object obj2 = this.this$0;
        byte b = this.type;
        switch (b) {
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
            case 7:
                return new SuspendTask((LiveDependencies) this.L$0, (String) obj2, continuation, (byte) 7);
            case 8:
                return new SuspendTask((ou2) this.L$0, (RouteNavigator) obj2, continuation, (byte) 8);
            case 9:
                return new SuspendTask((ou2) this.L$0, (ou2) obj2, continuation, (byte) 9);
            case 10:
                SuspendTask suspendTask6 = new SuspendTask((byte) 10, continuation, (fg1) obj2);
                suspendTask6.L$0 = obj;
                return suspendTask6;
            case 14:
                SuspendTask suspendTask10 = new SuspendTask((byte) 14, continuation, (SyncUseCaseHolder) obj2);
                suspendTask10.L$0 = obj;
                return suspendTask10;
            case 15:
                SuspendTask suspendTask11 = new SuspendTask((byte) 15, continuation, (PanelController) obj2);
                suspendTask11.L$0 = obj;
                return suspendTask11;
            default:
                // Every unlisted type is rebuilt as 17, so the copy always lands in w's default
                // branch too.
                SuspendTask suspendTask12 = new SuspendTask((byte) 17, continuation, (SyncTarget) obj2);
                suspendTask12.L$0 = obj;
                return suspendTask12;
        }
    }

    @Override
    public final Object w(Object obj) {
        try {
            Object obj2 = this.this$0;
            Object obj3 = null;
            boolean z = false;
            switch (this.type) {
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
                default:
                    mn1.S(obj);
                    xi0 coroutineScope7 = (xi0) this.L$0;
                    SyncTarget syncTarget = (SyncTarget) obj2;
                    // Launches SyncStep 1 and 2 as sibling jobs in the receiver scope without
                    // waiting, and returns what the second launch returns.
                    el.F(coroutineScope7, null, null, new SyncStep(syncTarget, null, (byte) 1), 3);
                    return el.F(coroutineScope7, null, null, new SyncStep(syncTarget, null, (byte) 2), 3);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
}
