/*
 * Builds one function object whose behavior is fixed by the kind byte given at construction.
 * invoke switches on kind, casts the stored target and the argument to the types that branch
 * needs, and performs one small action: kind 23 joins an element's name and its descriptor's
 * serial name, as kotlinx.serialization's descriptor toString does. A kind without a branch here
 * throws IllegalArgumentException. The other kinds (navigation, compose, serialization and
 * Recomposer library lambdas Java cannot reach, and app cases whose classes the first commit does
 * not hold) are in the marked left-out lines, out of the build.
 */
package unnamed;

// Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputConnection;

import app.fenrivan.core.model.Channel;
import app.fenrivan.core.model.Region;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
// End of the left-out lines.
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SwitchLambda implements Function1 {
    /**
     * Selects the branch that invoke runs; it is final, so an instance always runs the same branch.
     */
    public final byte kind;
    /**
     * Receiver for the chosen branch; its real type depends on kind and each branch casts it
     * unchecked, so a target that does not match its kind fails with ClassCastException on the
     * first call.
     */
    public final Object target;

    public SwitchLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
        // Stays 0 unless a scroll branch sets it; the shared return at the end negates it.
        float consumed = 0.0F;
        // Only kind 20 assigns this, so it stays null when the entry has no destination or the
        // navigator maps it to null.
        rv2 result = null;
        float delta;
        // End of the left-out lines.
        switch (kind) {
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 0:
                {
                    y64 callback = (uw) this.target;
                    j45 unit = j45.a;
                    // Only the first invocation is forwarded.
                    if (ki1.b.compareAndSet(false, true)) {
                        callback.c(unit);
                    }
                    return unit;
                }
            case 1:
                {
                    si1 layer = (si1) this.target;
                    xy0 scope = (xy0) arg;
                    ub clip = layer.l;
                    // Clipping is applied only when flags n and A are both set and a clip exists;
                    // otherwise the layer draws unclipped.
                    if (layer.n && layer.A && clip != null) {
                        pf3 drawContext = scope.M();
                        // The value from A is saved before l pushes canvas state and is handed
                        // back to q43.q in finally, so the restore runs even when layer.c throws.
                        long saved = drawContext.A();
                        drawContext.r().l();
                        try {
                            ((pf3) ((e3) drawContext.l).l).r().s(clip);
                            layer.c(scope);
                        } finally {
                            q43.q(drawContext, saved);
                        }
                    } else {
                        layer.c(scope);
                    }
                    return j45.a;
                }
            case 2:
                {
                    vi1 owner = (vi1) this.target;
                    xy0 scope = (xy0) arg;
                    y00 canvas = scope.M().r();
                    fg1 drawBlock = owner.n;
                    // With no draw block set, nothing is drawn.
                    if (drawBlock != null) {
                        drawBlock.i(canvas, (si1) scope.M().m);
                    }
                    return j45.a;
                }
            case 3:
                {
                    ij1 owner = (ij1) this.target;
                    i65 value = (i65) arg;
                    // The owner is updated through g before the optional listener i is called, so
                    // the listener runs after g has taken the value.
                    owner.g(value);
                    rf1 listener = owner.i;
                    if (listener != null) {
                        listener.c(value);
                    }
                    return j45.a;
                }
            case 4:
                {
                    vk1 owner = (vk1) this.target;
                    String text = (String) arg;
                    owner.j.k(text);
                    return j45.a;
                }
            case 5:
                {
                    mr3 owner = (mr3) this.target;
                    k05 action;
                    // A node whose A flag is set clears the owner's k flag and stops the traversal
                    // there; any other node lets it continue.
                    if (((yq1) arg).A) {
                        owner.k = false;
                        action = k05.CancelTraversal;
                    } else {
                        action = k05.ContinueTraversal;
                    }
                    return action;
                }
            case 6:
                {
                    fy1 owner = (fy1) this.target;
                    i03 session = (i03) arg;
                    // The input connection is closed and detached before the session is removed,
                    // so a removed session no longer holds an open connection.
                    InputConnection connection = session.b;
                    if (connection != null) {
                        connection.closeConnection();
                        session.b = null;
                    }
                    qu2 sessions = owner.d;
                    Object[] items = sessions.k;
                    int size = sessions.m;
                    // Linear search for the first item that s02.q matches to the session; index
                    // ends at -1 when none matches, and then nothing is removed.
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            index = -1;
                            break;
                        }
                        if (s02.q((jc5) items[index], session)) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        sessions.k(index);
                    }
                    // owner.b.a() runs whenever the list is empty after this step, including when
                    // it was already empty before the call.
                    if (sessions.m == 0) {
                        owner.b.a();
                    }
                    return j45.a;
                }
            case 7:
                return ((n72) this.target).c((Integer) arg);
            case 8:
                {
                    s72 state = (s72) this.target;
                    n62 layoutInfo = state.n;
                    boolean notify = state.h;
                    // The drag amount is negated here and consumed is negated again on return, so
                    // the result has the same sign as the argument.
                    delta = -(Float) arg;
                    // A drag toward a side the state cannot scroll to (c() false for negative
                    // delta, a() false for positive) breaks with consumed still 0.
                    if (delta < 0.0F && !state.c() || delta > 0.0F && !state.a()) {
                        break;
                    }
                    // Pending scroll f is expected to be within half a pixel on entry; a larger
                    // value is reported through ux1.c but processing continues.
                    if (!(Math.abs(state.f) <= 0.5F)) {
                        ux1.c("entered drag with non-zero pending scroll");
                    }
                    // The drag builds up in f, and a move is tried only once the total passes half
                    // a pixel. Example: f of 0.2 plus delta 0.4 gives 0.6, so hl2.N(0.6) steps are
                    // tried.
                    if (Math.abs(state.f += delta) > 0.5F) {
                        float pending = state.f;
                        int steps = hl2.N(pending);
                        // h derives a shifted g72 from the current value; when an approach value b
                        // exists it must shift as well, otherwise next is set to null and no move
                        // happens.
                        g72 next = ((g72) state.d.getValue()).h(steps, !state.a);
                        if (next != null) {
                            g72 approach = state.b;
                            if (approach != null) {
                                g72 approachNext = approach.h(steps, true);
                                if (approachNext != null) {
                                    state.b = approachNext;
                                } else {
                                    next = null;
                                }
                            }
                        }
                        if (next != null) {
                            state.f(next, state.a, true);
                            state.p.setValue(j45.a);
                            // scrolled is the part of pending that f no longer holds after f(next,
                            // ...) has updated it.
                            float scrolled = pending - state.f;
                            r62 observer = state.i();
                            if (observer != null && notify) {
                                observer.f((o72) layoutInfo.getValue(), scrolled, next);
                            }
                        } else {
                            // When no move was possible, the remeasurement k runs if one is set,
                            // and the observer is still told, using the current value from h().
                            u52 remeasurement = state.i;
                            if (remeasurement != null) {
                                remeasurement.k();
                            }
                            float scrolled = pending - state.f;
                            g72 current = state.h();
                            r62 observer = state.i();
                            if (observer != null && notify) {
                                observer.f((o72) layoutInfo.getValue(), scrolled, current);
                            }
                        }
                    }
                    // If what is left in f is within half a pixel, the whole delta counts as
                    // consumed. Otherwise the leftover is taken off delta and f is cleared.
                    // Example: an argument of -10 gives delta 10; if f is left at 3, consumed is 7
                    // and c returns -7.
                    if (Math.abs(state.f) <= 0.5F) {
                        consumed = delta;
                        break;
                    }
                    delta -= state.f;
                    state.f = 0.0F;
                    consumed = delta;
                    break;
                }
            case 9:
                {
                    g82 owner = (g82) this.target;
                    return new g4(owner, (byte) 9);
                }
            case 10:
                {
                    o82 owner = (o82) this.target;
                    return new g4(owner, (byte) 11);
                }
            case 11:
                {
                    i92 owner = (i92) this.target;
                    return owner.z((Integer) arg, owner.d);
                }
            case 12:
                {
                    q92 state = (q92) this.target;
                    fn1 layoutInfo = state.p;
                    boolean notify = state.j;
                    delta = -(Float) arg;
                    if (delta < 0.0F && !state.c() || delta > 0.0F && !state.a()) {
                        break;
                    }
                    if (!(Math.abs(state.g) <= 0.5F)) {
                        ux1.c("entered drag with non-zero pending scroll");
                    }
                    // Unlike kind 8, this branch sets c to true before accumulating and rounds
                    // with Math.round, so a pending 2.6 moves 3 steps and a pending -0.6 moves -1.
                    state.c = true;
                    if (Math.abs(state.g += delta) > 0.5F) {
                        float pending = state.g;
                        int round = Math.round(pending);
                        k92 next = ((k92) state.e.getValue()).h(round, !state.a);
                        if (next != null) {
                            k92 approach = state.b;
                            if (approach != null) {
                                k92 approachNext = approach.h(round, true);
                                if (approachNext != null) {
                                    state.b = approachNext;
                                } else {
                                    next = null;
                                }
                            }
                        }
                        if (next != null) {
                            state.g(next, state.a, true);
                            state.u.setValue(j45.a);
                            float scrolled = pending - state.g;
                            d92 observer = state.k();
                            if (observer != null && notify) {
                                // The observer receives the layoutInfo object itself, where kind 8
                                // passes the value it holds.
                                observer.f(layoutInfo, scrolled, next);
                            }
                        } else {
                            u52 remeasurement = state.k;
                            if (remeasurement != null) {
                                remeasurement.k();
                            }
                            float scrolled = pending - state.g;
                            k92 current = state.j();
                            d92 observer = state.k();
                            if (observer != null && notify) {
                                observer.f(layoutInfo, scrolled, current);
                            }
                        }
                    }
                    // The leftover is handled as in kind 8: the remainder in f is taken off delta
                    // and f is cleared, otherwise delta is consumed whole.
                    if (!(Math.abs(state.g) <= 0.5F)) {
                        delta -= state.g;
                        state.g = 0.0F;
                    }
                    consumed = delta;
                    break;
                }
            case 13:
                {
                    u04 predicate = (u04) this.target;
                    // A null predicate accepts every argument.
                    return predicate != null ? predicate.d(arg) : true;
                }
            case 14:
                {
                    TextInputModel model = (TextInputModel) this.target;
                    String text = (String) arg;
                    Number selected = (Long) model.selectedId.k.getValue();
                    // Nothing is submitted while no item is selected; otherwise a TextSubmission
                    // of the selected id, the current input value and the entered text is passed
                    // to submissions.l.
                    if (selected != null) {
                        long selectedValue = selected.longValue();
                        zj4 submissions = model.submissions;
                        TextSubmission submission = new TextSubmission(selectedValue,
                                ((InputState) model.uiState.k.getValue()).value, text);
                        submissions.l(null, submission);
                    }
                    return j45.a;
                }
            case 15:
                {
                    ChannelNumbering numbering = (ChannelNumbering) this.target;
                    Channel channel = (Channel) arg;
                    ChannelNumberAssignments assignments = numbering.assignments;
                    // A custom number assigned to this channel wins over everything else.
                    Iterator entries = ((Map) assignments.customNumbers.getValue()).entrySet().iterator();
                    Object found;
                    // Linear scan for the first custom entry whose value equals the channel id.
                    // The key is the number, so if two numbers map to one channel, the first in
                    // iteration order wins.
                    do {
                        if (!entries.hasNext()) {
                            found = null;
                            break;
                        }
                        found = entries.next();
                    } while (!s02.q(((Map.Entry) found).getValue(), channel.getId()));
                    Map.Entry entry = (Map.Entry) found;
                    Integer number;
                    if (entry != null) {
                        number = ((Number) entry.getKey()).intValue();
                    } else {
                        Integer presetNumber;
                        // Preset lookup runs only when the region flag is set: the name is
                        // normalized with ra3.J and the first preset whose names contain it gives
                        // the number.
                        if (Region.INSTANCE.getUsesPortugueseNumbers()) {
                            String name = channel.getName();
                            String normalized = ra3.J(name);
                            Iterator presets = ChannelNumberAssignments.presetChannels.iterator();
                            Object match;
                            do {
                                if (!presets.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = presets.next();
                            } while (!((PresetChannel) match).names.contains(normalized));
                            PresetChannel preset = (PresetChannel) match;
                            if (preset != null) {
                                presetNumber = (int) preset.number;
                            } else {
                                presetNumber = null;
                            }
                        } else {
                            presetNumber = null;
                        }
                        // With no custom entry and no preset match, the channel's own number is
                        // returned.
                        number = presetNumber == null ? channel.getNumber() : presetNumber;
                    }
                    return number;
                }
            case 16:
                return ((cl2) this.target).b((Integer) arg);
            case 17:
                {
                    Dialog dialog = (dq2) this.target;
                    // The dialog is shown at once, and the returned g4 wraps that same dialog with
                    // kind 13.
                    dialog.show();
                    return new g4(dialog, (byte) 13);
                }
            case 18:
                {
                    bv2 owner = (bv2) this.target;
                    owner.g(null);
                    return j45.a;
                }
            case 19:
                {
                    // Restores the navigation controller state from the saved bundle.
                    Context context = (Context) this.target;
                    Bundle bundle = (Bundle) arg;
                    mw2 controller = nq1.k(context);
                    if (bundle != null) {
                        // The class loader is set before any value is read, so stored objects are
                        // read with the loader of controller.a.
                        bundle.setClassLoader(controller.a.getClassLoader());
                    }
                    yv2 impl = controller.b;
                    LinkedHashMap backStackStates = impl.m;
                    if (bundle != null) {
                        Bundle navigatorState;
                        // A missing key leaves navigatorState null, but a key that is present with
                        // a null bundle leads to dt1.H and a throw.
                        if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                            navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState");
                            if (navigatorState == null) {
                                dt1.H("android-support-nav:controller:navigatorState");
                                throw null;
                            }
                        } else {
                            navigatorState = null;
                        }
                        impl.d = navigatorState;
                        impl.e = bundle.containsKey("android-support-nav:controller:backStack")
                                ? (Bundle[]) rs1.O("android-support-nav:controller:backStack", bundle)
                                .toArray(new Bundle[0]) : null;
                        // The saved back-stack states are cleared before reloading, even when the
                        // keys below are absent.
                        backStackStates.clear();
                        // Destination ids are paired with string ids by position, and an empty
                        // string id is stored as null. The map l is filled only when both keys are
                        // present.
                        if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                                && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                            int[] destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                            if (destIds == null) {
                                dt1.H("android-support-nav:controller:backStackDestIds");
                                throw null;
                            }
                            List ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                            if (ids == null) {
                                dt1.H("android-support-nav:controller:backStackIds");
                                throw null;
                            }
                            int index = 0;
                            for (int destId : destIds) {
                                int nextIndex = index + 1;
                                impl.l.put(destId, !s02.q(ids.get(index), "") ? (String) ids.get(index) : null);
                                index = nextIndex;
                            }
                        }
                        if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                            ArrayList<String> stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                            if (stateIds == null) {
                                dt1.H("android-support-nav:controller:backStackStates");
                                throw null;
                            }
                            int size = stateIds.size();
                            int index = 0;
                            while (index < size) {
                                Object item = stateIds.get(index);
                                index++;
                                String id = (String) item;
                                // Each listed id has its own key with the id appended, and ids
                                // without such a key are skipped. Its saved bundles become uv2
                                // entries in a deque, in stored order.
                                if (bundle.containsKey("android-support-nav:controller:backStackStates:" + id)) {
                                    ArrayList savedStates = rs1.O("android-support-nav:controller:backStackStates:" + id,
                                            bundle);
                                    ni deque = new ni(savedStates.size());
                                    int stateCount = savedStates.size();
                                    int stateIndex = 0;
                                    while (stateIndex < stateCount) {
                                        Object savedItem = savedStates.get(stateIndex);
                                        stateIndex++;
                                        Bundle savedState = (Bundle) savedItem;
                                        deque.addLast(new uv2(savedState));
                                    }
                                    backStackStates.put(id, deque);
                                }
                            }
                        }
                    }
                    if (bundle != null) {
                        // The flag is read twice with opposite defaults. false from the first read
                        // and true from the second means the key is absent, which gives null and
                        // so e = false. Otherwise e takes the stored value.
                        boolean handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                        Boolean deepLinkHandled;
                        if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            deepLinkHandled = null;
                        } else {
                            deepLinkHandled = handled;
                        }
                        controller.e = deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
                    }
                    return controller;
                }
            case 20:
                {
                    nx2 navigator = (nx2) this.target;
                    rv2 entry = (rv2) arg;
                    ew2 destination = entry.l;
                    if (destination == null) {
                        destination = null;
                    }
                    // navigator.c maps the destination. null leaves result null, the same
                    // destination keeps the original entry, and a different one builds a new entry
                    // through navigator.b().b with arguments from navigated.a(entry.a()).
                    if (destination != null) {
                        entry.a();
                        ew2 navigated = navigator.c(destination);
                        if (navigated != null) {
                            result = navigated.equals(destination)
                                    ? entry : navigator.b().b(navigated, navigated.a(entry.a()));
                        }
                    }
                    return result;
                }
            case 21:
                ((au2) this.target).a((lq2) arg);
                // Always returns TRUE after a has run.
                return Boolean.TRUE;
            case 22:
                {
                    a13 owner = (a13) this.target;
                    u40 builder = (u40) arg;
                    List annotations = owner.b;
                    // The builder receives the owner's annotation list by reference.
                    builder.b = annotations;
                    return j45.a;
                }
            // End of the left-out lines.
            case 23:
                {
                    SerialDescriptor descriptor = (SerialDescriptor) this.target;
                    int index = (Integer) arg;
                    // Joins getElementName(index) and getSerialName() of the element descriptor
                    // getElementDescriptor(index) with a colon and a space.
                    return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
                }
            default:
                throw new IllegalArgumentException("SwitchLambda kind " + kind);
        }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 25:
                {
                    mj3 owner = (mj3) this.target;
                    u40 builder = (u40) arg;
                    // Describes two elements, "type" and "value". The value descriptor is named
                    // after owner.a.c() inside the Polymorphic wrapper, and the builder's
                    // annotations are then set to f21.k.
                    u40.a(builder, "type", ol4.b);
                    u40.a(builder, "value",
                            jr1.k("kotlinx.serialization.Polymorphic<" + owner.a.c() + ">", k74.f, new SerialDescriptor[0]));
                    builder.b = f21.k;
                    return j45.a;
                }
            case 26:
                ((ub0) this.target).z(arg);
                return j45.a;
            case 27:
                {
                    gq3 recomposer = (gq3) this.target;
                    Throwable cause = (Throwable) arg;
                    // The cause of the finished effect job is wrapped, so whoever receives the
                    // cancellation can still reach the original throwable.
                    CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                    cancellation.initCause(cause);
                    // Under lock c: with a job d, the state becomes ShuttingDown, the job is
                    // cancelled, r is cleared and a zp3 handler is registered through D. Without a
                    // job, the cancellation is kept in e and the state goes straight to ShutDown.
                    synchronized (recomposer.c) {
                        r12 job = recomposer.d;
                        if (job != null) {
                            zj4 stateFlow = recomposer.u;
                            bq3 newState = bq3.ShuttingDown;
                            stateFlow.l(null, newState);
                            job.f(cancellation);
                            recomposer.r = null;
                            job.D(new zp3(recomposer, cause, (byte) 1));
                        } else {
                            recomposer.e = cancellation;
                            zj4 stateFlow = recomposer.u;
                            bq3 newState = bq3.ShutDown;
                            stateFlow.l(null, newState);
                        }
                    }
                    return j45.a;
                }
            case 28:
                ((jq3) this.target).a((e11) arg);
                return j45.a;
            default:
                {
                    // Keeps the unexpired records other than this one and adds this record,
                    // its fields joined by the unit separator.
                    ExpiringRecord record = (ExpiringRecord) this.target;
                    Set stored = (Set) arg;
                    // Items that are unparsable (z returns null), expire at or before now, or
                    // share the record's identity are dropped, so adding the record replaces its
                    // older copy.
                    long currentTimeMillis = System.currentTimeMillis();
                    ArrayList kept = new ArrayList<>();
                    for (Object item : stored) {
                        ExpiringRecord parsed = rs1.z((String) item);
                        if (parsed != null && parsed.expiresAt > currentTimeMillis
                                && !parsed.identity().equals(record.identity())) {
                            kept.add(item);
                        }
                    }
                    // The result is the kept items plus the new record, encoded as id, label,
                    // payload, version and expiresAt in that order.
                    return l84.d0(e60.B0(kept),
                            e60.i0(r02.C(new String[]{record.id, record.label, record.payload,
                                    String.valueOf(record.version), String.valueOf(record.expiresAt)}),
                            "\u001f", null, null, null, 62));
                }
        }
        return -consumed;
            // End of the left-out lines.
    }

    /**
     * The middle argument is ignored; this behaves the same as the two-argument constructor.
     */
    public SwitchLambda(Object target, Object unused, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
