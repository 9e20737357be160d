/*
 * Holds twenty suspend-lambda bodies in one class, chosen by the kind byte that each constructor
 * sets. A caller enters through i, which casts the incoming receiver, has u build a fresh
 * SuspendBlock with the same kind and captures bound to the given continuation, and runs w on that
 * copy with Unit. w is a resumable state machine: on the first call started is false, so the body
 * does its opening work and sets started before a call that may return COROUTINE_SUSPENDED. A
 * later call with started true continues from that call's result. held, tag0 and tag1 are untyped
 * slots whose meaning per kind is fixed only by the casts in u and w. Only kind 2, DataStore's
 * edit body, is built here; the other kinds are in the marked left-out lines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.fenrivan.core.model.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda bodies that share one class; [kind] picks the body that [w] runs.
 */
class SuspendBlock : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch taken in i, u and w. The primary constructor (in the marked left-out lines
     * always sets 16 and the others take it as an argument. u passes the same number on, except
     * that any kind outside 0 to 18 is copied as 19, which w runs through the same else branch, so
     * a copy always runs the same body as its template.
     */
    val kind: Byte
    /**
     * Captured once and never reassigned. Its type depends on kind, for example ChannelListState
     * for kind 1 and an fg1 block for kinds 2, 9, 11 and 13.
     */
    val tag1: Any?
    var held: Any? = null
    /**
     * Mutable because two bodies also use it to carry a value across a suspension: kind 2 stores
     * its map copy here and kind 17 its holder, and each resume branch reads it back.
     */
    var tag0: Any? = null
    /**
     * Stays false until a body has done its opening step. The bodies set it just before the call
     * that may suspend, so the next w call takes the resume path. Kind 16 never reads it that way
     * and instead forwards it to ru4 as a captured flag.
     */
    var started: Boolean = false

    /**
     // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
     * Always yields kind 16, whose started is a captured argument rather than resume state. u
     * rebuilds kind 16 through this constructor so that flag survives the copy.
     */
    constructor(
        tag0: tu4,
        tag1: fj3,
        started: Boolean,
        continuation: mh0?,
    ) : super(2, continuation) {
        this.kind = 16
        this.tag0 = tag0
        this.tag1 = tag1
        this.started = started
    }

    /**
     // End of the left-out lines.
     * Leaves held and tag0 null. u uses it for kind 2, which then sets held to the receiver, and
     * for kind 17, which captures only tag1.
     */
    constructor(
        kind: Byte,
        continuation: Continuation<Any?>?,
        tag1: Any?,
    ) : super(2, continuation) {
        this.kind = kind
        this.tag1 = tag1
    }

    /**
     * Two-capture form that u uses for most kinds, which then store the receiver in held. Kind 8
     * also uses it to build a kind 7 block with a null continuation.
     */
    constructor(
        tag0: Any?,
        tag1: Any?,
        continuation: Continuation<Any?>?,
        kind: Byte,
    ) : super(2, continuation) {
        this.kind = kind
        this.tag0 = tag0
        this.tag1 = tag1
    }

    /**
     * Three-capture form for kinds whose u ignores the receiver and copies held, tag0 and tag1
     * straight across: 1, 5, 8, 14, 15, 18 and 19.
     */
    constructor(
        held: Any?,
        tag0: Any?,
        tag1: Any?,
        continuation: Continuation<Any?>?,
        kind: Byte,
    ) : super(2, continuation) {
        this.kind = kind
        this.held = held
        this.tag0 = tag0
        this.tag1 = tag1
    }

    /**
     * Casts value to the receiver type of the kind: mostly xi0, but eu2 for kind 2, eb3 for 7, n34
     * for 10 and u24 for 11. It then lets u build a new instance bound to continuation and starts
     * that instance with w(Unit). This instance's own started and held are never changed by the
     * call, so it can be invoked again. A receiver of the wrong type fails with
     * ClassCastException.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            1 -> {
                // The receiver is only cast here; kind 1's u ignores it and uses the held value
                // captured earlier.
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val preferences = value as Preferences
                return (create(preferences, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            4 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            5 -> {
                // Kind 5 discards what w returns and always hands COROUTINE_SUSPENDED back to the
                // caller.
                val scope = value as CoroutineScope
                (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            6 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            8 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            9 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
                // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                return (u(continuation as mh0, scope) as SuspendBlock).w(Unit)
            }
            10 -> {
                val receiver = value as n34
                return (u(continuation as mh0, receiver) as SuspendBlock).w(Unit)
            }
            11 -> {
                val receiver = value as u24
                return (u(continuation as mh0, receiver) as SuspendBlock).w(Unit)
                // End of the left-out lines.
            }
            12 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            13 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            14 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            15 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            16 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            17 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            18 -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
            else -> {
                val scope = value as CoroutineScope
                return (create(scope, continuation as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Copies this instance's captures into a new SuspendBlock bound to continuation. Kinds that
     * work on a receiver put value into the copy's held. Kinds 1, 5, 8, 14, 15, 17, 18 and 19
     * ignore value and keep what they captured. The casts fix each slot's type per kind, so a slot
     * holding the wrong type fails here, before any body runs.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        when (kind.toInt()) {
            2 -> {
                val block = SuspendBlock(2, continuation as Continuation<Any?>, tag1 as Function2<*, *, *>)
                block.held = value
                return block as Continuation<Unit>
            }
            else -> error("kind $kind is in the marked left-out lines")
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            1 -> return SuspendBlock(held as ChannelListModel, tag0 as Channel, tag1 as ChannelListState, continuation, 1)
            2 -> {
                val block = SuspendBlock(2, continuation, tag1 as fg1)
                block.held = value
                return block
            }
            3 -> {
                val block = SuspendBlock(tag0 as kp3, tag1 as nu1, continuation, 3)
                block.held = value
                return block
            }
            4 -> {
                val block = SuspendBlock(tag0 as fq3, tag1 as fe, continuation, 4)
                block.held = value
                return block
            }
            5 -> return SuspendBlock(held as ScheduleModel, tag0 as ou2, tag1 as ou2, continuation, 5)
            6 -> {
                val block = SuspendBlock(tag0 as tb2, tag1 as o7, continuation, 6)
                block.held = value
                return block
            }
            7 -> {
                val block = SuspendBlock(tag0 as String, tag1 as ow3, continuation, 7)
                block.held = value
                return block
            }
            8 -> return SuspendBlock(held as lw3, tag0 as String, tag1 as ow3, continuation, 8)
            9 -> {
                val block = SuspendBlock(tag0 as e80, tag1 as fg1, continuation, 9)
                block.held = value
                return block
            }
            10 -> {
                val block = SuspendBlock(tag0 as eb, tag1 as q34, continuation, 10)
                block.held = value
                return block
            }
            11 -> {
                val block = SuspendBlock(tag0 as q34, tag1 as fg1, continuation, 11)
                block.held = value
                return block
            }
            12 -> {
                val block = SuspendBlock(tag0 as wj4, tag1 as ef, continuation, 12)
                block.held = value
                return block
            }
            13 -> {
                val block = SuspendBlock(tag0 as uw, tag1 as fg1, continuation, 13)
                block.held = value
                return block
            }
            14 -> return SuspendBlock(held as gg1, tag0 as jl3, tag1 as bj3, continuation, 14)
            15 -> return SuspendBlock(held as tu4, tag0 as fj3, tag1 as sc1, continuation, 15)
            16 -> {
                // Goes through the primary constructor so the started flag travels with the copy;
                // for every other kind the copy starts with started false.
                val block = SuspendBlock(tag0 as tu4, tag1 as fj3, started, continuation)
                block.held = value
                return block
            }
            // Only tag1 is carried over; the body itself fills tag0 and held before it can
            // suspend.
            17 -> return SuspendBlock(17, continuation, tag1 as sa0)
            18 -> return SuspendBlock(held as ou2, tag0 as ou2, tag1 as ou2, continuation, 18)
            else -> return SuspendBlock(held as oy, tag0 as og5, tag1 as r23, continuation, 19)
            // End of the left-out lines.
        }
    }

    /**
     * Runs one step of the body chosen by kind. outcome starts as Unit, the value a finished body
     * returns. suspended holds COROUTINE_SUSPENDED for identity comparison, and a branch returns
     * it when its callee suspended. Every branch first passes result through mn1.S, on the opening
     * step and on resume alike.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = Unit
        var suspended: Any? = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        mn1.S(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    mn1.S(result)
                    // Calls b on the flow from cg5.F(tag0) with a CollectorBlock of target and
                    // scope, kind 4.
                    val scope = held as xi0
                    val flow = cg5.F(tag0 as uw)
                    val target = tag1 as u73
                    val collector = CollectorBlock(target, scope, 4)
                    // Set before b is called, because if b suspends the next w call must take the
                    // started branch and finish with Unit rather than collect again. Every branch
                    // below follows the same order.
                    this.started = true
                    if (flow.b(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                // Removes channel through the model's repository, then drops every entry with the
                // same id from the state captured at launch. For example, ids 3, 5 and 7 with
                // channel id 5 leave [3, 7]. The opening step and a resume after remove both reach
                // this list building.
                val state = tag1 as ChannelListState
                val channel = tag0 as Channel
                val model = held as ChannelListModel
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val repository = model.repository
                    this.started = true
                    if (repository.remove(channel, this) === suspended) {
                        return suspended
                    }
                }
                // remaining is built from the captured state, and the copy below puts it in place
                // of the channels of the current uiState value.
                val remaining = ArrayList<Channel>()
                for (item in state.channels) {
                    if (item.id != channel.id) {
                        remaining.add(item)
                    }
                }
                // When no channel is left, neither uiState nor the selection is touched.
                if (!remaining.isEmpty()) {
                    val uiState = model.uiState
                    // Re-reads uiState.value on each pass and repeats until uiState.j returns true
                    // for the old value and its copy.
                    while (true) {
                        val value = uiState.value
                        if (uiState.j(value, (value as ChannelListState).copy(remaining, -1))) break
                    }
                    // The emptiness check keeps the upper bound at least 0, which coerceIn
                    // requires. With selectedIndex 2 and two channels left, the index becomes 1; a
                    // negative index becomes 0.
                    model.selectIndex(state.selectedIndex.coerceIn(0, remaining.size - 1))
                }
                return outcome
            }
            // End of the left-out lines.
            2 -> {
                // Hands the tag1 block a copy rather than the receiver. The map from a() is copied
                // into a LinkedHashMap and wrapped as a new eu2 with false, and that copy is what
                // the body returns.
                val preferences = held as Preferences
                val started = this.started
                if (started) {
                    if (started) {
                        suspended = tag0 as MutablePreferences
                        result.getOrThrow()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspended = null
                    }
                } else {
                    result.getOrThrow()
                    val map = preferences.asMap()
                    val copy = LinkedHashMap(map)
                    val mutable = MutablePreferences(copy, false)
                    val transform = tag1 as Function2<Any?, Any?, Any?>
                    // held is cleared and the copy moved to tag0 before the call, because on
                    // resume the body must return that same copy and has no other place to find
                    // it.
                    held = null
                    tag0 = mutable
                    this.started = true
                    // If the block did not suspend, the copy is returned at once. Otherwise
                    // COROUTINE_SUSPENDED goes out and the resume branch returns tag0.
                    if (transform.invoke(mutable, this) !== suspended) {
                        suspended = mutable
                    }
                }
                return suspended
            }
            else -> error("kind $kind is in the marked left-out lines")
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            3 -> {
                // Starts an AsyncBlock for loader and request in scope through el.m, with
                // loader.a.c.value cast to oi0. It passes that result and request to uu1.o and
                // returns what m on its a() gives back, either a value or COROUTINE_SUSPENDED. On
                // resume, result itself is the body's value.
                val request = tag1 as nu1
                val loader = tag0 as kp3
                val scope = held as xi0
                val started = this.started
                val value: Any?
                if (started) {
                    if (started) {
                        mn1.S(result)
                        value = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    mn1.S(result)
                    val deferred = uu1.o(
                        request,
                        el.m(scope, loader.a.c.value as oi0, AsyncBlock(loader, request, null, 1)),
                    ).a()
                    held = null
                    this.started = true
                    value = deferred.m(this)
                }
                return value
            }
            4 -> {
                // Calls runner.h with scope and options and then returns COROUTINE_SUSPENDED,
                // whatever h returned. A later resume ends the body with Unit.
                val scope = held as xi0
                val started = this.started
                if (started) {
                    if (started) {
                        mn1.S(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    mn1.S(result)
                    val runner = tag0 as fq3
                    val options = tag1 as fe
                    held = null
                    this.started = true
                    runner.h(scope, options, this)
                    outcome = suspended
                }
                return outcome
            }
            5 -> {
                // current is the slot this loop fills. tag0 supplies the program list, and held
                // the ScheduleModel used for the launch.
                val current = tag1 as ou2
                val started = this.started
                // This branch runs whether or not started is set, so a resume re-enters the loop
                // from the top instead of continuing after the suspending call.
                if (!started || started) {
                    mn1.S(result)
                    // Every 15 s, pick the first program that started less than ten minutes ago and has not ended.
                    do {
                        // now is read once per pass and shared by every program checked in that
                        // pass.
                        val now = System.currentTimeMillis()
                        // The list is re-read from tag0 on every pass, so changes to it are seen
                        // by the next check.
                        val iterator = ((tag0 as ou2).value as List<*>).iterator()
                        var found: Any? = null
                        do {
                            if (!iterator.hasNext()) {
                                found = null
                                break
                            }
                            found = iterator.next()
                            val program = found as ScheduledProgram
                            val start = program.startTime
                        } while (start > now || now - start >= 600000L || now >= program.endTime)
                        val next = found as ScheduledProgram?
                        if (next != null && current.value as ScheduledProgram? == null) {
                            current.value = next
                            val model = held as ScheduleModel
                            // Both the model and the chosen program are handed to the
                            // CoroutineBlock given to el.F together with m95.a(model).
                            el.F(m95.a(model), null, null, CoroutineBlock(model, next, null, 19), 3)
                        }
                        this.started = true
                    } while (z15.A(15000L, this) !== suspended)
                    return suspended
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            6 -> {
                // Builds a db block from target, scope and action with a null fourth argument and
                // runs it through el.T with xj2.a.p. A resume ends with Unit.
                val started = this.started
                if (started) {
                    if (started) {
                        mn1.S(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    mn1.S(result)
                    val scope = held as xi0
                    val dispatcher = xj2.a.p
                    val target = tag0 as tb2
                    val action = tag1 as o7
                    val block = db(target, scope, action, null)
                    this.started = true
                    if (el.T(dispatcher, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            7 -> {
                // Calls connection.a with the query and a FunctionBlock over owner. What a
                // returns, or on resume the result, is passed back unchanged as the body's value.
                val started = this.started
                val value: Any?
                if (started) {
                    if (started) {
                        mn1.S(result)
                        value = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    mn1.S(result)
                    val connection: nj3 = held as eb3
                    val query = tag0 as String
                    val owner = tag1 as ow3
                    val binder = FunctionBlock(owner, 10)
                    this.started = true
                    value = connection.a(query, binder, this)
                }
                return value
            }
            8 -> {
                val started = this.started
                val value: Any?
                if (started) {
                    if (started) {
                        mn1.S(result)
                        value = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    mn1.S(result)
                    val database = held as lw3
                    val query = tag0 as String
                    val owner = tag1 as ow3
                    // Builds a kind 7 SuspendBlock with the same query and owner and a null
                    // continuation, and hands it to database.r with true. If r invokes it through
                    // i, the value it passes must be an eb3, the type kind 7 casts to.
                    val block = SuspendBlock(query, owner, null, 7)
                    this.started = true
                    value = database.r(true, block, this)
                }
                return value
            }
            9 -> {
                // Runs block in scope and then completes deferred through Y. An exception from
                // block or from mn1.S is caught into qu3. When ru3.a(value) returns null the value
                // goes to Y as is; otherwise the returned error reaches Y wrapped as l80(error,
                // false).
                val started = this.started
                val deferred: z12
                val value: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    deferred = held as e80
                    value = try {
                        mn1.S(result)
                        result
                    } catch (e: Throwable) {
                        qu3(e)
                    }
                } else {
                    mn1.S(result)
                    val scope = held as xi0
                    deferred = tag0 as e80
                    val block = tag1 as fg1
                    value = try {
                        // deferred goes into held before the call, since the scope is no longer
                        // needed there and the resume branch reads deferred back from held.
                        held = deferred
                        this.started = true
                        val returned = block.i(scope, this)
                        // A suspension returns straight away and skips the completion below; the
                        // resume branch performs it instead.
                        if (returned === suspended) {
                            return suspended
                        }
                        returned
                    } catch (e: Throwable) {
                        qu3(e)
                    }
                }
                val error = ru3.a(value)
                if (error == null) {
                    deferred.Y(value)
                } else {
                    deferred.Y(l80(error, false))
                }
                return outcome
            }
            10 -> {
                // Passes an EmitBlock of receiver and owner to source.i. held is cleared before
                // the call, since the receiver is not read after it.
                val receiver = held as n34
                val started = this.started
                if (started) {
                    if (started) {
                        mn1.S(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    mn1.S(result)
                    val source = tag0 as eb
                    val owner = tag1 as q34
                    val collector = EmitBlock(receiver, owner, 3)
                    held = null
                    this.started = true
                    if (source.i(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            11 -> {
                val receiver = held as u24
                val started = this.started
                if (started) {
                    if (started) {
                        mn1.S(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    mn1.S(result)
                    // owner.k is set to the receiver before block runs with owner.l, so that value
                    // is already in place when the block starts.
                    val owner = tag0 as q34
                    owner.k = receiver
                    val block = tag1 as fg1
                    val inner = owner.l
                    held = null
                    this.started = true
                    if (block.i(inner, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            12 -> {
                val scope = held as xi0
                val started = this.started
                if (started) {
                    if (started) {
                        mn1.S(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    mn1.S(result)
                    // Wraps source in ReadBlock kind 1, passes it to vo1.D, and calls b on the
                    // result with a CollectorBlock for target and scope, kind 6.
                    val source = tag0 as wj4
                    val flow = vo1.D(ReadBlock(source, 1))
                    val target = tag1 as ef
                    val collector = CollectorBlock(target, scope, 6)
                    held = null
                    this.started = true
                    if (flow.b(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            13 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        mn1.S(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    mn1.S(result)
                    // Runs block with a pc4 built from scope and channel as its receiver.
                    val scope = held as xi0
                    val channel = tag0 as uw
                    val producer = pc4(scope, channel)
                    val block = tag1 as fg1
                    this.started = true
                    if (block.i(producer, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            14 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        mn1.S(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    mn1.S(result)
                    // Calls handler.h with node and a j13 made from the c field of tag1.
                    val handler = held as gg1
                    val node = tag0 as jl3
                    val c = (tag1 as bj3).c
                    val position = j13(c)
                    this.started = true
                    if (handler.h(node, position, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            15 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        mn1.S(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    mn1.S(result)
                    // Fills a fresh n81 with state, target, -1, the packed value and true, then
                    // hands it to xt1.g together with an iu4 of state and target.
                    val state = held as tu4
                    val scope = tag0 as fj3
                    val target = tag1 as sc1
                    this.started = true
                    val config = n81()
                    config.o = state
                    config.n = target
                    config.k = -1
                    // 0x7FC000007FC00000: two packed float NaNs
                    config.l = 9205357640488583168L
                    config.m = true
                    var value = xt1.g(scope, config, iu4(state, target), this)
                    if (value !== suspended) {
                        value = Unit
                    }
                    if (value === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            16 -> {
                // Has no started check, so every call does the same work. It invokes el.F three
                // times in scope with aj0.UNDISPATCHED: first for LaunchBlock, then for ru4 with
                // target before state, with D called on its result with a CompletionBlock, and
                // last for ru4 with state before target. It returns the third result.
                val scope = held as xi0
                mn1.S(result)
                val state = tag0 as tu4
                val target = tag1 as fj3
                val startBlock = LaunchBlock(state, target, null, 4)
                val start = aj0.UNDISPATCHED
                el.F(scope, null, start, startBlock, 1)
                // The same started flag goes to both ru4 calls.
                val flag = this.started
                el.F(scope, null, start, ru4(target, state, flag, null), 1).D(CompletionBlock(state, 2))
                return el.F(scope, null, start, ru4(state, target, flag, null), 1)
            }
            17 -> {
                // On the opening step, calls d on the x44 listener h with hl2.u and g when h is
                // set, then calls e on its bv2 k. Once that step or its resume completes, d takes
                // b.value, and the pending j receives the same value and is then cleared.
                var holder = tag1 as sa0
                val started = this.started
                val mutex: bv2
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = tag0 as sa0
                    mutex = held as bv2
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val value = holder as x44
                    val listener = value.h
                    if (listener != null) {
                        listener.d(value, hl2.u, value.g)
                    }
                    mutex = value.k
                    // mutex and holder go to held and tag0 before e, because the resume branch has
                    // no other way to reach them.
                    held = mutex
                    tag0 = holder
                    this.started = true
                    if (mutex.e(this) === suspended) {
                        return suspended
                    }
                }
                // mutex.g(null) sits in finally, so it runs even when the pending callback throws.
                try {
                    val value = holder as x44
                    value.d = value.b.value
                    val pending = value.j
                    if (pending != null) {
                        pending.g(value.b.value)
                    }
                    // j is cleared after the call, so a later run finds no pending callback unless
                    // one has been set again.
                    value.j = null
                } finally {
                    mutex.g(null)
                }
                return outcome
            }
            18 -> {
                val visible = held as ou2
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    // Returns Unit at once unless visible is true, the tag0 flag is false and the
                    // tag1 ToggleState is active. Only then does it call z15.A(4500L, this).
                    if (!(visible.value as Boolean) || (tag0 as ou2).value as Boolean ||
                        !((tag1 as ou2).value as ToggleState).active
                    ) {
                        return outcome
                    }
                    this.started = true
                    if (z15.A(4500L, this) === suspended) {
                        return suspended
                    }
                }
                // Written without re-checking those three conditions, so a change to them after
                // z15.A was called does not stop the reset.
                visible.value = false
                return outcome
            }
            else -> {
                val key = tag0 as og5
                val started = this.started
                if (started) {
                    if (started) {
                        mn1.S(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    mn1.S(result)
                    // Calls w on held with key and calls b on the result with a CollectorBlock of
                    // target and key, kind 10.
                    val flow = (held as oy).w(key)
                    val target = tag1 as r23
                    val collector = CollectorBlock(target, key, 10)
                    this.started = true
                    if (flow.b(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // End of the left-out lines.
        }
    }
}
