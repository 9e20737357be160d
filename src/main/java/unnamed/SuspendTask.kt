/*
 * Runs one of thirty coroutine bodies, numbered 0 to 29 and selected by kind, inside a single
 * resumable class. A caller calls i. It uses u to build a fresh copy that carries the captured
 * first and second values, and for some kinds the receiver as well, then starts that copy through
 * w with Unit. Inside w each kind is a two-step machine. On the first pass enabled is false, so
 * the branch reads its inputs, sets enabled and makes one suspending call. When that call
 * suspends, the same object is resumed later with enabled already true and runs only the tail.
 * Anything needed after the suspension must be kept in first, second or enabled, because locals of
 * w do not survive it. The class is named BrowseSuspendTask because SuspendTask.java holds another
 * merged class under the name SuspendTask.
 */
package unnamed

import android.content.Context
import app.fenrivan.core.model.Category
import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.ContentType
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several suspend blocks folded into one class; [kind] selects the block that runs.
 */
class BrowseSuspendTask : do4, fg1 {
    /**
     * Selects the branch in i, u and w. Values 0 to 28 have their own branches, and any other
     * value falls to the last branch, which u rebuilds with kind 29.
     */
    val kind: Byte

    // Captured value of the block, or the receiver handed over when the task is created.
    var first: Any? = null

    /**
     * Used by u for most kinds: the captured value goes to first and the other captured object to
     * second. enabled stays false, so the copy starts at its first pass.
     */
    constructor(first: Any?, source: Any?, `continue`: mh0?, kind: Byte) : super(2, `continue`) {
        this.kind = kind
        this.first = first
        this.second = source
    }

    /**
     * Second captured object, set once by each constructor. u reads it to carry it into the copy,
     * and w casts it as the branch's main input; a value of the wrong type throws
     * ClassCastException at that cast.
     */
    val second: Any?

    constructor(enabled: Boolean, source: String, `continue`: mh0?) : super(2, `continue`) {
        this.kind = 27
        this.enabled = enabled
        this.second = source
    }

    // For kind 27 it chooses between adding and removing; for the other kinds it marks that the block already ran up to its suspension point.
    var enabled: Boolean = false

    /**
     * Used when the second object is all that has to be captured. first stays null until u or w
     * fills it, as kinds 5, 6, 11, 20, 23, 24 and 26 do.
     */
    constructor(kind: Byte, `continue`: mh0?, second: Any?) : super(2, `continue`) {
        this.kind = kind
        this.second = second
    }

    /**
     * Starts the block. The receiver and completion are cast to the types the kind expects, u
     * makes a fresh copy, and w runs that copy from its first pass with Unit. A receiver of the
     * wrong type throws ClassCastException before any branch body runs.
     */
    override fun i(receiver: Any?, completion: Any?): Any? {
        return when (kind.toInt()) {
            // These kinds report COROUTINE_SUSPENDED to the caller whatever the copy's w returned,
            // so a value the branch finished with straight away is not passed back from here.
            1, 4, 28 -> {
                (u(completion as mh0, receiver as xi0) as BrowseSuspendTask).w(Unit)
                COROUTINE_SUSPENDED
            }
            6 -> (u(completion as mh0, receiver as py2) as BrowseSuspendTask).w(Unit)
            11 -> (u(completion as mh0, receiver as pc4) as BrowseSuspendTask).w(Unit)
            // Kind 27 finishes in its single pass, so Unit is returned after the copy has run.
            27 -> {
                (u(completion as mh0, receiver as eu2) as BrowseSuspendTask).w(Unit)
                Unit
            }
            else -> (u(completion as mh0, receiver as xi0) as BrowseSuspendTask).w(Unit)
        }
    }

    /**
     * Makes the copy that i runs, so each start gets its own enabled flag and first field instead
     * of sharing this instance's state. first and second are cast to the kind's expected types,
     * and a mismatch throws ClassCastException. Kind 28 and the fallback both capture a wa4, but
     * the fallback is always rebuilt as kind 29.
     */
    override fun u(`continue`: mh0, value: Any?): mh0 {
        val source = second
        return when (kind.toInt()) {
            0 -> BrowseSuspendTask(first as v92?, source as q92?, `continue`, 0)
            1 -> BrowseSuspendTask(first as xf2?, source as Context?, `continue`, 1)
            2 -> BrowseSuspendTask(first as xf2?, source as Channel?, `continue`, 2)
            3 -> BrowseSuspendTask(first as u03?, source as fg1?, `continue`, 3)
            4 -> BrowseSuspendTask(first as xj4?, source as wq2?, `continue`, 4)
            // Kind 5 keeps only second. Its first is filled inside w just before the branch
            // suspends.
            5 -> BrowseSuspendTask(5, `continue`, source as tr2?)
            // In this and the other receiver-taking kinds, the value handed in by i becomes first,
            // and the branch in w reads its receiver from there.
            6 -> {
                val task = BrowseSuspendTask(6, `continue`, source as iy2?)
                task.first = value
                task
            }
            7 -> BrowseSuspendTask(first as oy2?, source as im3?, `continue`, 7)
            8 -> BrowseSuspendTask(first as pz2?, source as fg1?, `continue`, 8)
            9 -> BrowseSuspendTask(first as String?, source as ou2?, `continue`, 9)
            10 -> BrowseSuspendTask(first as i53?, source as j53?, `continue`, 10)
            11 -> {
                val task = BrowseSuspendTask(11, `continue`, source as e73?)
                task.first = value
                task
            }
            12 -> BrowseSuspendTask(first as u73?, source as pc4?, `continue`, 12)
            13 -> BrowseSuspendTask(first as u73?, source as uw?, `continue`, 13)
            14 -> BrowseSuspendTask(first as ia3?, source as kh2?, `continue`, 14)
            15 -> BrowseSuspendTask(first as fg1?, source as eb3?, `continue`, 15)
            16 -> BrowseSuspendTask(first as pf1?, source as kc1?, `continue`, 16)
            17 -> BrowseSuspendTask(first as ni3?, source as zi?, `continue`, 17)
            18 -> BrowseSuspendTask(first as ni3?, source as Channel?, `continue`, 18)
            19 -> BrowseSuspendTask(first as vs3?, source as ss3?, `continue`, 19)
            20 -> {
                val task = BrowseSuspendTask(20, `continue`, source as o7?)
                task.first = value
                task
            }
            21 -> BrowseSuspendTask(first as String?, source as kc1?, `continue`, 21)
            22 -> BrowseSuspendTask(first as rc?, source as w15?, `continue`, 22)
            23 -> {
                val task = BrowseSuspendTask(23, `continue`, source as rc?)
                task.first = value
                task
            }
            24 -> {
                val task = BrowseSuspendTask(24, `continue`, source as rf1?)
                task.first = value
                task
            }
            25 -> BrowseSuspendTask(first as vx0?, source as i34?, `continue`, 25)
            26 -> {
                val task = BrowseSuspendTask(26, `continue`, source as kc1?)
                task.first = value
                task
            }
            27 -> {
                // Copies the add-or-remove choice too, so a copied kind-27 task changes the same
                // entry in the same direction.
                val task = BrowseSuspendTask(enabled, source as String, `continue`)
                task.first = value
                task
            }
            28 -> BrowseSuspendTask(first as wa4?, source as Context?, `continue`, 28)
            else -> BrowseSuspendTask(first as wa4?, source as String?, `continue`, 29)
        }
    }

    /**
     * Runs one step of the selected block. result is the value the suspending call resumed with,
     * or Unit on the first pass from i. Each branch sets enabled before its suspending call, so a
     * resume lands in the finishing part instead of starting over, and the branch returns
     * COROUTINE_SUSPENDED whenever that call does.
     */
    override fun w(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val listState = second as q92
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    // When no channel is pending, the branch returns Unit without looking at the
                    // list.
                    val channelId = PendingChannel.id.value as String?
                    if (channelId != null) {
                        // Position of the pending channel in the loaded items, -1 when absent.
                        val items = (first as v92).c.value as k12
                        // Walks the items from position 0. For items A, B, C with B pending, the
                        // loop stops at index 1; if nothing matches, it ends at -1. A null item
                        // never matches, because channelId is known to be non-null here.
                        val iterator = n0(items, 0)
                        var index = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1
                                break
                            }
                            val channel = iterator.next() as Channel?
                            if (channel?.id == channelId) {
                                break
                            }
                            index++
                        }
                        // An index of -1 skips both the visibility check and the q92.l call.
                        if (index >= 0) {
                            // No scrolling when the channel is already on screen.
                            val visibleItems = listState.j().n
                            for (item in visibleItems) {
                                if ((item as l92).i == channelId) {
                                    return Unit
                                }
                            }
                            // Set before q92.l, so a resume after a suspension goes through the
                            // first branch and ends with Unit.
                            enabled = true
                            if (q92.l(listState, index, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        return Unit
                    }
                }
                return Unit
            }
            1 -> {
                // On resume the branch calls ko0.d and returns null. This path is reached only
                // through a resume, because the first pass always ends with COROUTINE_SUSPENDED.
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        mn1.S(result)
                        ko0.d()
                    }
                    return null
                } else {
                    // Hands the events from xf2.p and a collector built from the Context with 1 to
                    // kb4.l. The branch then reports COROUTINE_SUSPENDED whether or not kb4.l
                    // suspended.
                    mn1.S(result)
                    val events = (first as xf2).p
                    val collector = mo(second as Context, 1)
                    enabled = true
                    kb4.l(events, collector, this)
                }
                return COROUTINE_SUSPENDED
            }
            2 -> {
                val channel = second as Channel
                val viewModel = first as xf2
                val updated: Any?
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                    updated = result
                } else {
                    mn1.S(result)
                    // The channel's id and sourceId, ContentType.LIVE and the current wall-clock
                    // time in milliseconds go into q55, which lu.w runs against dao.a. The Boolean
                    // it yields is handed to viewModel.o.p below.
                    val repository = viewModel.c
                    val type = ContentType.LIVE
                    val id = channel.id
                    val sourceId = channel.sourceId
                    enabled = true
                    val dao = repository.a.A()
                    val now = System.currentTimeMillis()
                    updated = lu.w(dao.a, q55(dao, type, id, sourceId, now, null), this)
                    if (updated === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached both directly and after a resume. A result that is not a Boolean throws
                // ClassCastException here.
                val state = updated as Boolean
                viewModel.o.p(state)
                return Unit
            }
            3 -> {
                val loaded: Any?
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                    loaded = result
                } else {
                    mn1.S(result)
                    val provider = first as u03
                    enabled = true
                    loaded = provider.e(this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null text leaves the fg1 block in second uncalled, and the branch still ends
                // with Unit.
                val text = loaded as String?
                if (text != null) {
                    (second as fg1).i(text, null)
                }
                return Unit
            }
            4 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val flow: p91 = first as xj4
                    val collector = bb(second as wq2, 13)
                    enabled = true
                    if (flow.b(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                ko0.d()
                return null
            }
            5 -> {
                val target: zj4
                val loaded: Any?
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, target is read back from first, because the local set on the
                    // first pass did not survive the suspension.
                    target = first as zj4
                    mn1.S(result)
                    loaded = result
                } else {
                    mn1.S(result)
                    val holder = second as tr2
                    target = holder.d
                    val loader = holder.b
                    val key = holder.c
                    // Saved here so that the resume path can still reach target.
                    first = target
                    enabled = true
                    loaded = loader.a(key, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A found item is wrapped in cu0, and a null result becomes bu0.a, so target.l
                // receives a state in both cases.
                val item = loaded as ur2?
                val state: Any = if (item != null) cu0(item) else bu0.a
                target.l(null, state)
                return Unit
            }
            6 -> {
                val fetcher = second as iy2
                val response = first as py2
                val decoded: Any?
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                    decoded = result
                } else {
                    mn1.S(result)
                    val body = response.e
                    // A missing body ends the block at once through oz0.m with the message, before
                    // enabled is set or anything is decoded.
                    if (body == null) {
                        oz0.m("body == null")
                        return null
                    }
                    first = response
                    enabled = true
                    decoded = fetcher.h(body, this)
                    if (decoded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val source = decoded as tu1
                // The MIME type is derived from fetcher.a and response.d.a(), and the result is
                // tagged wl0.NETWORK. Both paths reach this line, which is why response is kept in
                // first.
                val mimeType = iy2.d(fetcher.a, response.d.a())
                return gg4(source, mimeType, wl0.NETWORK)
            }
            7 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    enabled = true
                    // z15.A receives 1000L and this task. The log line and the xd0(7) handed to
                    // im3.c come only after it has returned or resumed.
                    if (z15.A(1000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The message names the 1000 ms figure passed to z15.A above, so changing one of
                // the two values makes the log text disagree with the code.
                mh2.e().a(
                    pf5.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (second as im3).c(xd0(7))
                return Unit
            }
            8 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val state = (first as pz2).a
                    val block = second as fg1
                    enabled = true
                    // Hands the fg1 block to state.g together with su2.UserInput. Unit follows
                    // once that call returns or resumes.
                    if (state.g(su2.UserInput, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            9 -> {
                val visible = second as ou2
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    // A null first ends the block before visible is ever set to true.
                    mn1.S(result)
                    if ((first as String?) == null) {
                        return Unit
                    }
                    // Shown for three seconds, then hidden again.
                    visible.value = true
                    enabled = true
                    if (z15.A(3000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Also reached after a resume, so visible is reset whether or not the wait
                // suspended.
                visible.value = false
                return Unit
            }
            10 -> {
                val toggle = second as j53
                val viewModel = first as i53
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    // Nothing is written when no source is selected; the branch then returns Unit
                    // without setting enabled.
                    val selectedSource = viewModel.f.k.value as Long?
                    if (selectedSource != null) {
                        val sourceId: Long = selectedSource
                        val store = viewModel.c
                        val type = (viewModel.d.value as ContentType).name
                        val key = toggle.a.key
                        // The written value is the opposite of toggle.b, so each run flips it:
                        // true becomes false and false becomes true. The content type name, the
                        // source id and toggle.a.key go into ke0 with it.
                        val enable = !toggle.b
                        enabled = true
                        if (bv1.w(store.a, ke0(store, type, sourceId, enable, key, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            11 -> {
                val owner = second as e73
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val producer = first as pc4
                    val upstream = owner.c.m as lc0
                    // Each wrapper takes the previous stage as its input. Values therefore pass
                    // through i5 and da1 first, then b73, oz with 10, pf0 and the k7 handler,
                    // before they reach c73 and the producer.
                    val step = i5(2, null)
                    val filtered = da1(step, upstream)
                    val transform = b73(owner, null)
                    val mapped = jy0(filtered, transform, null, 1)
                    val wrapped = oz(mapped, 10)
                    val flow: p91 = z3.z(pf0(wrapped, 1))
                    val handler = k7(4, null, owner)
                    val combined: p91 = jr1.P(u91(flow, handler, null, 1))
                    val collector = c73(producer)
                    enabled = true
                    if (combined.b(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            12 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    // The flow derived from u73.h through cg5.F is collected with bb built from
                    // the producer with 15. Unit follows once the collection returns or resumes.
                    val flow = cg5.F((first as u73).h)
                    val collector = bb(second as pc4, 15)
                    enabled = true
                    if (flow.b(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            13 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                    return Unit
                } else {
                    mn1.S(result)
                    val flow = (first as u73).d
                    val collector = bb(second as uw, 16)
                    enabled = true
                    // Like kinds 1 and 28, the branch returns COROUTINE_SUSPENDED whatever flow.b
                    // returned, and only a resume returns Unit.
                    flow.b(collector, this)
                    return COROUTINE_SUSPENDED
                }
            }
            14 -> {
                val request = second as kh2
                val category: Category = request.b
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val store = (first as ia3).b
                    val type: ContentType = request.a
                    val sourceId = category.sourceId
                    val key = category.key
                    // Entry of the form "TYPE:sourceId:key".
                    val entry = (type.name + ":" + sourceId + ":") + key
                    // The entry joins type name, sourceId and key with colons: ContentType.LIVE,
                    // sourceId 3 and key news give LIVE:3:news. enable is the opposite of
                    // request.c, so the kind-27 task adds the entry when request.c is false and
                    // removes it when it is true.
                    val enable = !request.c
                    enabled = true
                    // The kind-27 task built here is given to bv1.w with store.a, and its own
                    // single pass changes the stored set.
                    if (bv1.w(store.a, BrowseSuspendTask(enable, entry, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            15 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                    // On resume, the block's result is passed through unchanged as this task's
                    // result.
                    return result
                }
                mn1.S(result)
                val block = first as fg1
                val argument = second as eb3
                enabled = true
                // Returns whatever block.i returns, either its value at once or
                // COROUTINE_SUSPENDED.
                return block.i(argument, this)
            }
            16 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    (first as pf1).a()
                    // pf1.a has already run at this point, and it runs only on the first pass; a
                    // resume goes straight to Unit.
                    val job = second as kc1
                    enabled = true
                    if (so3.O0(job, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            17 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val store = (first as ni3).c
                    val item = second as zi
                    // gi3 wraps the item with 0, and store.j runs the result with this task as
                    // continuation.
                    val block = gi3(item, 0)
                    enabled = true
                    if (store.j(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            18 -> {
                val channel = second as Channel
                val viewModel = first as ni3
                val updated: Any?
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                    updated = result
                } else {
                    mn1.S(result)
                    val repository = viewModel.b
                    val type = ContentType.LIVE
                    val id = channel.id
                    val sourceId = channel.sourceId
                    enabled = true
                    val dao = repository.a.A()
                    val now = System.currentTimeMillis()
                    updated = lu.w(dao.a, q55(dao, type, id, sourceId, now, null), this)
                    if (updated === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val state = updated as Boolean
                val uiState = viewModel.j
                // Retry until the copied state is stored.
                while (true) {
                    // Each round builds its copy from the value read in that same round, so a
                    // retry never stores a copy made from an older value.
                    val current = uiState.value
                    // Only the Boolean from the write is put into the copy; the other arguments
                    // passed to ye2.a are fixed.
                    if (uiState.j(current, ye2.a(current as ye2, null, 0, null, state, null, 23))) {
                        break
                    }
                }
                return Unit
            }
            19 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val repository = (first as vs3).b
                    // The id from ss3.a() is wrapped with k6 and 14, then with wk0, and bv1.w runs
                    // it against store.a.
                    val id = (second as ss3).a()
                    enabled = true
                    val store = repository.a
                    val block = k6(id, 14)
                    if (bv1.w(store.a, wk0(block, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            20 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val scope = first as xi0
                    val block = second as o7
                    enabled = true
                    // The xi0 receiver from first is handed to the o7 block, and Unit follows once
                    // the block returns or resumes.
                    if (block.i(scope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            21 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val channelId = first as String
                    val pending = PendingChannel.id
                    // Clears the pending channel only while it is still this one.
                    if ((pending.value as String?) == channelId) {
                        // When the ids differ, nothing else happens: the job is not handed to
                        // so3.O0, and the block ends with Unit.
                        pending.value = null
                        val job = second as kc1
                        enabled = true
                        if (so3.O0(job, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            22 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val animatable = (first as rc).E
                    val spec = second as w15
                    enabled = true
                    // Hands the animatable from rc.E, 0.0f and the w15 spec to ef.a, with 12 as
                    // the last argument. Unit follows once that call returns or resumes.
                    if (ef.a(animatable, 0.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            23 -> {
                val scope = first as xi0?
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                    return Unit
                } else {
                    mn1.S(result)
                    // The list and both refs are created fresh on each start and are shared only
                    // with the sv3 collector, which also receives the scope and owner.
                    val list = ArrayList<Any?>()
                    val valueRef = qr3()
                    val stateRef = mr3()
                    val owner = second as rc
                    val flow = owner.y.a
                    val collector = sv3(stateRef, owner, list, valueRef, scope)
                    // first is cleared once the scope has been handed to the collector, so this
                    // task no longer holds it.
                    first = null
                    enabled = true
                    // The branch returns COROUTINE_SUSPENDED whatever flow.b returned, and only a
                    // resume ends it with Unit.
                    flow.b(collector, this)
                    return COROUTINE_SUSPENDED
                }
            }
            24 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                    return result
                }
                mn1.S(result)
                // The rf1 block runs only when the context of the xi0 in first holds an element
                // for mz4.l. Otherwise oz0.m is called with the message and null is returned
                // before enabled is set.
                if ((first as xi0).l().s(mz4.l) != null) {
                    val block = second as rf1
                    enabled = true
                    return block.c(this)
                } else {
                    oz0.m("Expected a TransactionElement in the CoroutineContext but none was found.")
                    return null
                }
            }
            25 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val request = first as vx0
                    // request.b set to true gives a sign of -1.0f, and false gives 1.0f. The sign
                    // and request.a go into h75.f, and state.c takes the result with false.
                    val sign = if (request.b) -1.0f else 1.0f
                    val state = (second as i34).b0
                    val offset = h75.f(sign, request.a)
                    enabled = true
                    if (state.c(offset, false, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            26 -> {
                val scope = first as xi0?
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    // Kept in first across the suspension, in the same way kind 5 keeps its
                    // target.
                    first = scope
                    enabled = true
                    if (z15.A(50L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val job = second as kc1
                try {
                    // kc1.a runs only after z15.A with 50L has returned or resumed.
                    kc1.a(job)
                } catch (e: Throwable) {
                    // Failures here are ignored.
                }
                return Unit
            }
            27 -> {
                // Adds the entry to the stored set or removes it from there.
                val preferences = first as eu2
                // Runs in one pass with no suspending call. Here enabled is the add-or-remove
                // choice given to the constructor, not a marker for a resume.
                mn1.S(result)
                val key = PreferenceKeys.activeSource
                // A missing set reads as empty, so removing an entry from nothing stores an empty
                // set.
                val current = (preferences.c(key) as Set<String>?) ?: emptySet()
                val entry = second as String
                // Kotlin sets ignore duplicates, so adding an entry that is already there or
                // removing one that is absent stores the same contents. Starting from {LIVE:1:a},
                // adding LIVE:3:news gives two entries, and removing LIVE:3:news leaves
                // {LIVE:1:a}.
                preferences.f(key, if (enabled) current + entry else current - entry)
                return Unit
            }
            28 -> {
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        mn1.S(result)
                        ko0.d()
                    }
                    return null
                } else {
                    mn1.S(result)
                    // Same shape as kind 1, but with the events from wa4.m and a collector built
                    // from the Context with 2.
                    val events = (first as wa4).m
                    val collector = mo(second as Context, 2)
                    enabled = true
                    kb4.l(events, collector, this)
                }
                return COROUTINE_SUSPENDED
            }
            else -> {
                // The PIN string and the store go into c5 with 8, and bv1.w runs it on store.a.
                // After that call returns or resumes, the two updates below run in order.
                val viewModel = first as wa4
                if (enabled) {
                    if (!enabled) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val store = viewModel.c
                    val pin = second as String
                    enabled = true
                    if (bv1.w(store.a, c5(pin, store, null, 8), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Only reached once the bv1.w call has finished. viewModel.f.b.l receives false
                // first, and then viewModel.l gets o84.PIN_SAVED.
                viewModel.f.b.l(null, false)
                viewModel.l.p(o84.PIN_SAVED)
                return Unit
            }
        }
    }
}
