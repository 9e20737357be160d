/*
 * Runs a dozen unrelated coroutine bodies as one resumable state machine class, with the kind byte
 * set in each constructor choosing the body. Each constructor fixes kind and parks its inputs in
 * the shared slots held, stored, receiver and captured. u copies those slots into a fresh instance
 * for a given completion, i then calls w on that copy, and w dispatches on kind to one private
 * body. Every body uses label as its resume point and reuses the same slots to save locals across
 * suspensions. So a body must write a slot before it sets label and suspends, and must read it
 * back in the matching label branch.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassifier
import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.Program
import app.fenrivan.util.ReminderWorker
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Several coroutine bodies sharing one class; [kind] selects which body runs.
 */
class ReminderSuspendBlock : do4, fg1 {
    /**
     * Resume point of the running body. 0 is a fresh start, and each suspension point sets its own
     * value before the suspending call. Any value a body does not handle passes the
     * resume-before-invoke message to oz0.m and returns null.
     */
    var label: Byte = 0
    /**
     * Chooses the body in i, u and w and is fixed at construction. Values 0 to 10 each name a
     * body, and any other value, such as the 11 set by the worker constructor, falls to doWork.
     */
    val kind: Byte
    /**
     * The one input every constructor sets. Its meaning depends on kind, for example the view
     * model for kind 3, the Context for kind 11 or the block to run for kinds 8 and 9.
     */
    val captured: Any?
    var stored: Any? = null
    /**
     * Holds an input at start, often the argument that u receives, and later a saved local that a
     * resume branch reads back.
     */
    var receiver: Any? = null
    /**
     * Saved-state slot. The constructors for kinds 2, 5 and 11 put an input here, and the bodies
     * overwrite it with locals such as a box or a lock before suspending.
     */
    var held: Any? = null

    /**
     * Kind 11, run by doWork: held gets the worker, stored the work spec, receiver the updater and
     * captured the context.
     */
    constructor(worker: rd2?, workSpec: og5?, updater: vf5?, context: Context?, completion: mh0?) : super(2, completion) {
        this.kind = 11
        this.held = worker
        this.stored = workSpec
        this.receiver = updater
        this.captured = context
    }

    /**
     * Generic form for kinds whose only input is captured. u uses it for kinds 0, 6 and 7 and then
     * sets receiver to its argument.
     */
    constructor(kind: Byte, completion: mh0?, captured: Any?) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Kind 5, run by animateSelection: held gets the selection, stored the target value and
     * captured the duration source.
     */
    constructor(selection: x44?, value: rv2?, duration: g05?, completion: mh0?) : super(2, completion) {
        this.kind = 5
        this.held = selection
        this.stored = value
        this.captured = duration
    }

    /**
     * Kind 2, run by startSharing. receiver keeps the initial value, which is handed to the
     * CoroutineBlock only when the policy is neither sb4.a nor sb4.b.
     */
    constructor(policy: tb4?, upstream: p91?, shared: lu2?, initial: Any?, completion: mh0?) : super(2, completion) {
        this.kind = 2
        this.held = policy
        this.stored = upstream
        this.captured = shared
        this.receiver = initial
    }

    /**
     * Kind 3, run by toggleReminder: stored gets the channel, receiver the program and captured
     * the view model.
     */
    constructor(channel: Channel?, program: Program?, viewModel: ReminderViewModel?, completion: mh0?) : super(2, completion) {
        this.kind = 3
        this.stored = channel
        this.receiver = program
        this.captured = viewModel
    }

    /**
     * Used for kinds 8 and 9. receiver is the object the body works on (a holder or a lock), and
     * captured is the block to run.
     */
    constructor(receiverValue: Any?, function: fg1?, completion: mh0?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.receiver = receiverValue
        this.captured = function
    }

    /**
     * Used for kinds 1, 4 and 10. stored keeps the source or target, and u sets receiver later
     * from its argument.
     */
    constructor(storedValue: Any?, capturedValue: Any?, completion: mh0?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.stored = storedValue
        this.captured = capturedValue
    }

    /**
     * Makes a copy bound to completion that carries argument, then starts it by calling w with
     * j45.a as the first result. The casts only narrow the argument per kind. Kind 4 discards w's
     * result and always returns yi0.COROUTINE_SUSPENDED, so its caller always sees a suspension.
     */
    override fun i(argument: Any?, completion: Any?): Any? {
        val unit = j45.a
        return when (this.kind.toInt()) {
            1, 7 -> (u(completion as mh0?, argument as q91?) as ReminderSuspendBlock).w(unit)
            4 -> {
                (u(completion as mh0?, argument as xi0?) as ReminderSuspendBlock).w(unit)
                yi0.COROUTINE_SUSPENDED
            }
            6 -> (u(completion as mh0?, argument as pc4?) as ReminderSuspendBlock).w(unit)
            else -> (u(completion as mh0?, argument as xi0?) as ReminderSuspendBlock).w(unit)
        }
    }

    /**
     * Creates a fresh instance for completion that carries this instance's inputs. A single
     * template can therefore be started many times without sharing label or saved slots. Kinds 2,
     * 3, 8, 9 and 11 ignore value. The rest put it in receiver, for example the scope for kind 0
     * and the collector for kind 1.
     */
    override fun u(completion: mh0?, value: Any?): mh0 {
        val captured = this.captured
        return when (this.kind.toInt()) {
            0 -> ReminderSuspendBlock(0, completion, captured).also { it.receiver = value }
            1 -> ReminderSuspendBlock(this.stored, captured, completion, 1).also { it.receiver = value }
            2 -> ReminderSuspendBlock(this.held as tb4?, this.stored as p91?, captured as lu2?, this.receiver, completion)
            3 -> ReminderSuspendBlock(this.stored as Channel?, this.receiver as Program?, captured as ReminderViewModel?, completion)
            4 -> ReminderSuspendBlock(this.stored, captured, completion, 4).also { it.receiver = value }
            5 -> ReminderSuspendBlock(this.held as x44?, this.stored as rv2?, captured as g05?, completion).also { it.receiver = value }
            6 -> ReminderSuspendBlock(6, completion, captured).also { it.receiver = value }
            7 -> ReminderSuspendBlock(7, completion, captured).also { it.receiver = value }
            8 -> ReminderSuspendBlock(this.receiver, captured as fg1?, completion, 8)
            9 -> ReminderSuspendBlock(this.receiver, captured as o7?, completion, 9)
            10 -> ReminderSuspendBlock(this.stored, captured, completion, 10).also { it.receiver = value }
            else -> ReminderSuspendBlock(this.held as rd2?, this.stored as og5?, this.receiver as vf5?, captured as Context?, completion)
        }
    }

    /**
     * Routes the resume result to the body for kind. Each body returns yi0.COROUTINE_SUSPENDED
     * when it parks, and its final value otherwise.
     */
    override fun w(result: Any?): Any? = when (this.kind.toInt()) {
        0 -> this.processEvents(result)
        1 -> this.emitThenCollect(result)
        2 -> this.startSharing(result)
        3 -> this.toggleReminder(result)
        4 -> this.runFrameLoop(result)
        5 -> this.animateSelection(result)
        6 -> this.collectPageEvents(result)
        7 -> this.emitSnapshot(result)
        8 -> this.classifyText(result)
        9 -> this.runLocked(result)
        10 -> this.forwardChannel(result)
        else -> this.doWork(result)
    }

    /** Receives events from the node's channel and handles them while the scope is active. */
    private fun processEvents(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        // node supplies the event source E and the calls o1, g1, p1 and n1. scope is tested with
        // ra3.G at the start of every round, and the body returns j45.a as soon as that test
        // fails.
        val node = this.captured as ky0
        val scope = this.receiver as xi0?
        var current: qr3? = null
        var fresh: qr3? = null
        var pending: qr3? = null
        var received: Any? = null
        var step: Int
        // Turns a resume into a loop step. Label 1 resumes with a received event (step 1), label 2
        // after o1 (step 2) and label 3 after g1 (step 3). Labels 4 and 5 come back after p1 or
        // n1, and label 6 after the cleanup n1; all three return to step 0.
        when (this.label.toInt()) {
            0 -> {
                mn1.S(result)
                step = 0
            }
            1 -> {
                fresh = this.stored as qr3?
                pending = this.held as qr3?
                mn1.S(result)
                received = result
                step = 1
            }
            2 -> {
                current = this.held as qr3?
                mn1.S(result)
                step = 2
            }
            3 -> {
                current = this.held as qr3?
                step = try {
                    mn1.S(result)
                    3
                } catch (e: CancellationException) {
                    4
                }
            }
            // The same applies after p1 or n1: a cancellation leads to one more n1 cleanup before
            // the next round.
            4, 5 -> step = try {
                mn1.S(result)
                0
            } catch (e: CancellationException) {
                4
            }
            6 -> {
                mn1.S(result)
                step = 0
            }
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Step 0 receives an event. Step 1 stores it and calls o1 when it is a ux0. Step 2 runs g1
        // with a CoroutineBlock over the box, step 3 acts on the box's outcome, and step 4 calls
        // n1 after a cancellation. Any call that returns the suspended marker breaks out of the
        // loop.
        loop@ while (true) {
            val event: wx0?
            when (step) {
                0 -> {
                    if (!ra3.G(scope)) {
                        return j45.a
                    }
                    // A new qr3 box is made each round, so the box passed on in steps 2 and 3
                    // holds only this round's event.
                    fresh = qr3()
                    val events = node.E
                    // With no event source the round still runs with a null event. null is not a
                    // ux0, so the loop goes straight back to step 0.
                    if (events != null) {
                        // The scope and the box are saved before label 1 is set, because a
                        // suspended p resumes through the label 1 branch, which reads them back
                        // from held and stored.
                        this.receiver = scope
                        this.held = fresh
                        this.stored = fresh
                        this.label = 1
                        received = events.p(this)
                        if (received === suspended) break@loop
                        pending = fresh
                        step = 1
                        continue@loop
                    }
                    pending = fresh
                    event = null
                }
                1 -> event = received as wx0?
                2 -> {
                    try {
                        val block = CoroutineBlock(current, node, null, 4)
                        this.receiver = scope
                        this.held = current
                        this.label = 3
                        if (node.g1(block, this) === suspended) break@loop
                        step = 3
                    } catch (e: CancellationException) {
                        step = 4
                    }
                    continue@loop
                }
                3 -> {
                    try {
                        // After g1, the box's k field decides the follow-up: a vx0 goes to p1, an
                        // sx0 goes to n1, and any other value goes directly to step 0.
                        val outcome = current!!.k
                        if (outcome is vx0) {
                            this.receiver = scope
                            this.held = null
                            this.label = 4
                            if (node.p1(outcome, this) === suspended) break@loop
                        } else if (outcome is sx0) {
                            this.receiver = scope
                            this.held = null
                            this.label = 5
                            if (node.n1(this) === suspended) break@loop
                        }
                        step = 0
                    } catch (e: CancellationException) {
                        step = 4
                    }
                    continue@loop
                }
                else -> {
                    // Step 4 clears both saved slots before calling n1, then starts a new round at
                    // step 0.
                    this.receiver = scope
                    this.held = null
                    this.stored = null
                    this.label = 6
                    if (node.n1(this) === suspended) break@loop
                    step = 0
                    continue@loop
                }
            }
            // fresh and pending are the same box here, so started is the event just stored. o1
            // runs only when that event is a ux0.
            fresh!!.k = event
            val started = pending!!.k
            if (started !is ux0) {
                step = 0
                continue@loop
            }
            this.receiver = scope
            this.held = pending
            this.stored = null
            this.label = 2
            if (node.o1(started, this) === suspended) break@loop
            current = pending
            step = 2
        }
        // Reached only through break@loop, that is, after some call returned the suspended marker.
        return suspended
    }

    /** Emits null to the collector, then collects the source through a collector block. */
    private fun emitThenCollect(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        val latest: qr3?
        val collector: q91?
        when (this.label.toInt()) {
            // On the first run the body emits null to the collector and keeps a qr3 box whose k
            // starts at null. The collector therefore receives null before the source runs.
            0 -> {
                mn1.S(result)
                collector = this.receiver as q91?
                latest = qr3()
                latest.k = null
                // The collector and the box are saved before label 1, because the label 1 branch
                // restores both.
                this.receiver = collector
                this.held = latest
                this.label = 1
                if (collector!!.o(null, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                latest = this.held as qr3?
                collector = this.receiver as q91?
                mn1.S(result)
            }
            // Label 2 means collection of the source has finished, so the body only completes.
            2 -> {
                mn1.S(result)
                return j45.a
            }
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val source = this.stored as da1?
        val block = CollectorBlock(latest, this.captured as b73?, collector, 3)
        this.receiver = null
        this.held = null
        this.label = 2
        // Returns j45.a when b finishes without suspending, and the suspended marker otherwise. In
        // the second case, label 2 completes the body on resume.
        return if (source!!.b(block, this) !== suspended) j45.a else suspended
    }

    /** Collects the upstream into the shared state as the start policy demands. */
    private fun startSharing(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        val upstream = this.stored as p91?
        val shared = this.captured as lu2?
        when (this.label.toInt()) {
            // There are three start policies. sb4.a collects upstream into shared at once (label
            // 1). sb4.b first waits in z3.G on shared.i() with predicate xa1 (label 2), then
            // collects (label 3). Any other policy maps shared.i() through policy.a and passes the
            // commands with a CoroutineBlock to vi5.x (label 4).
            0 -> {
                mn1.S(result)
                val policy = this.held as tb4?
                if (policy === sb4.a) {
                    this.label = 1
                    if (upstream!!.b(shared, this) === suspended) {
                        return suspended
                    }
                    return j45.a
                }
                // Policies are compared by identity, so any tb4 that is not one of the two sb4
                // values takes this path.
                if (policy !== sb4.b) {
                    val commands = z3.z(policy!!.a((shared as a2).i()))
                    val block = CoroutineBlock(upstream, shared, this.receiver, null, 6)
                    this.label = 4
                    if (vi5.x(commands, block, this) === suspended) {
                        return suspended
                    }
                    return j45.a
                }
                val subscriptions = (shared as a2).i()
                val predicate = xa1(2, null)
                this.label = 2
                if (z3.G(subscriptions, predicate, this) === suspended) {
                    return suspended
                }
            }
            // Labels 1, 3 and 4 are terminal resumes: collection or command handling has finished.
            1, 3, 4 -> {
                mn1.S(result)
                return j45.a
            }
            2 -> mn1.S(result)
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached both when z3.G returns without suspending and on resume at label 2. Upstream
        // collection for sb4.b therefore starts only after that wait ends.
        this.label = 3
        return if (upstream!!.b(shared, this) !== suspended) j45.a else suspended
    }

    /**
     * Removes an already set reminder and cancels its work; otherwise stores the reminder
     * and schedules a one-time reminder worker at the program's start.
     */
    private fun toggleReminder(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        val channel = this.stored as Channel
        val program = this.receiver as Program
        val viewModel = this.captured as ReminderViewModel
        // The context is taken from the view model and used for both the cancel path and the
        // enqueue path below.
        val context = viewModel.context
        val reminder: ProgramReminder
        val schedule: Boolean
        when (this.label.toInt()) {
            0 -> {
                mn1.S(result)
                val id = channel.id
                val name = channel.name
                val title = program.title
                // The reminder is rebuilt from the program times and channel fields on every call.
                // Its key() decides both the toggle direction and the unique work name.
                reminder = ProgramReminder(program.start, program.stop, id, name, title)
                // The reminder counts as set when its key is in the current value of reminderKeys.
                // That value is read once, at the start.
                val isSet = (viewModel.reminderKeys.k.value as Set<*>).contains(reminder.key())
                val repository = viewModel.repository
                // If the reminder is not set, it is inserted through ReminderCall (label 2) and
                // then scheduled. If it is set, it is deleted by key through KeyCall (label 1) and
                // its work is cancelled. The reminder goes into held first because the resume
                // branches read it back.
                if (!isSet) {
                    this.held = reminder
                    this.label = 2
                    val dao = repository.dao
                    val insert = ReminderCall(reminder, 29)
                    if (bv1.w(dao.db, wk0(insert, null), this) === suspended) {
                        return suspended
                    }
                    schedule = true
                } else {
                    val key = reminder.key()
                    this.held = reminder
                    this.label = 1
                    val dao = repository.dao
                    val delete = KeyCall(key, 14)
                    if (bv1.w(dao.db, wk0(delete, null), this) === suspended) {
                        return suspended
                    }
                    schedule = false
                }
            }
            // Resumes after the delete, so schedule is false and the work is cancelled.
            1 -> {
                reminder = this.held as ProgramReminder
                mn1.S(result)
                schedule = false
            }
            // Resumes after the insert, so schedule is true and the worker is enqueued.
            2 -> {
                reminder = this.held as ProgramReminder
                mn1.S(result)
                schedule = true
            }
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Cancels by the unique name reminder:<key>, the same name the schedule path below
        // enqueues under, so the cancel reaches only this program's reminder work.
        if (!schedule) {
            ReminderScheduling.instance
            val key = reminder.key()
            val workManager = ag5.a(context)
            val uniqueName = "reminder:$key"
            val tracer = workManager.b.g
            val traceName = "CancelWorkByName_$uniqueName"
            val executor = workManager.d.a
            vo1.w(tracer, traceName, executor, OperationBlock(uniqueName, workManager, 20))
            return j45.a
        }
        ReminderScheduling.instance
        // This is the delay from now to the program start. A program that has already started
        // gives a negative delay, which is clamped to 0. For example, a start 90 000 ms ahead
        // gives 90 000, and a start 5 000 ms ago gives 0.
        val delay = reminder.start - System.currentTimeMillis()
        val initialDelay = if (delay < 0L) 0L else delay
        val builder: kg5 = d33(ReminderWorker::class.java).d(initialDelay, TimeUnit.MILLISECONDS) as d33
        // The input carries the channel id, channel name and title under the keys channel, name
        // and title.
        val pairs = arrayOf(
            y83("channel", reminder.channelId),
            y83("name", reminder.channelName),
            y83("title", reminder.title),
        )
        val dataBuilder = InputDataBuilder(2)
        // Each pair's k, the string key, is cast and passed to put together with its l.
        for (i in 0 until 3) {
            val pair = pairs[i]
            val key = pair.k as String
            dataBuilder.put(pair.l, key)
        }
        val input = dataBuilder.build()
        builder.c.e = input
        // Adds the tag reminder to the request builder next to the input data.
        builder.d.add("reminder")
        val request = builder.a() as e33
        val workManager = ag5.a(context)
        val uniqueName = "reminder:" + reminder.key()
        val requests = r02.B(request)
        // Enqueued as unique work named reminder:<key> with a51.REPLACE. Scheduling the same
        // program again therefore works on the existing entry under that name instead of adding a
        // second name.
        qf5(workManager, uniqueName, a51.REPLACE, requests, 0).a()
        return j45.a
    }

    /** Runs frame callbacks until the scale drops to zero, then waits on the scope's flow and starts again. */
    private fun runFrameLoop(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        var scope = this.receiver as xi0?
        var scale: nr3? = null
        var loopScope: xi0? = null
        var pendingScale: nr3? = null
        var step: Int
        when (this.label.toInt()) {
            0 -> {
                mn1.S(result)
                // The scale box starts at 1.0, so the first pass always runs a frame.
                scale = nr3()
                scale.k = 1.0f
                step = 0
            }
            1 -> {
                pendingScale = this.held as nr3?
                mn1.S(result)
                loopScope = scope
                step = 1
            }
            2 -> {
                scale = this.held as nr3?
                mn1.S(result)
                loopScope = scope
                step = 2
            }
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            when (step) {
                // The context must not contain an fx1.l element. If it does, the body calls
                // l51.j() and returns null instead of running frames.
                0 -> {
                    val target = this.stored as ou2?
                    val state = this.captured as jx1?
                    val frameBlock = FrameBlock(target, state, scale, scope, 6)
                    // The scope and the scale are saved before label 1, because the label 1 branch
                    // restores them as loopScope and pendingScale.
                    pendingScale = scale
                    loopScope = scope
                    this.receiver = loopScope
                    this.held = pendingScale
                    this.label = 1
                    if (e().s(fx1.l) == null) {
                        if (zr1.o(e()).a(frameBlock, this) === suspended) {
                            return suspended
                        }
                        step = 1
                    } else {
                        l51.j()
                        return null
                    }
                }
                1 -> {
                    // A scale of exactly 0.0 after the frame block pauses the loop: it waits in
                    // z3.G on the flow from ScopeCall until ix1 accepts, then returns to step 0.
                    // Any other scale runs the next frame directly. The loop has no normal exit
                    // and only returns the suspended marker or null.
                    if (pendingScale!!.k == 0.0f) {
                        val flow = vo1.D(ScopeCall(loopScope, 28))
                        val predicate = ix1(2, null)
                        this.receiver = loopScope
                        this.held = pendingScale
                        this.label = 2
                        if (z3.G(flow, predicate, this) === suspended) {
                            return suspended
                        }
                        scale = pendingScale
                        step = 2
                    } else {
                        scope = loopScope
                        scale = pendingScale
                        step = 0
                    }
                }
                else -> {
                    // Step 2, reached after the wait, restores the scope and runs frames again.
                    scope = loopScope
                    step = 0
                }
            }
        }
    }

    /** Applies a value that differs from the current one, otherwise animates the progress down to zero. */
    private fun animateSelection(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        val value = this.stored as rv2?
        val selection = this.held as x44?
        when (this.label.toInt()) {
            0 -> {
                mn1.S(result)
                val scope = this.receiver as xi0?
                val current = selection!!.c
                val progress = selection.i
                // s02.q compares the current value with the target. If they differ, selection.A
                // applies the target (label 1). If they are equal, the progress is animated from
                // its current value down to 0.
                if (!s02.q(current.value, value)) {
                    this.label = 1
                    if (selection.A(value, this) !== suspended) {
                        return j45.a
                    }
                } else {
                    // Integer division by 1 000 000 gives durationMs. For example, 300 000 000
                    // gives 300.
                    val durationMs = ((this.captured as g05).l.value as Number).toLong() / 1000000L
                    val start = progress.h()
                    // The animation time scales with the progress that remains. With progress 0.5
                    // and durationMs 300, the spec gets (0.5 * 300).toInt() = 150.
                    val spec = k10.z0((progress.h() * durationMs).toInt(), 6, null)
                    val block = AnimationBlock(scope, selection, value, 14)
                    this.label = 2
                    // Animates from start to 0.0f with the AnimationBlock over the scope, the
                    // selection and the value. The body returns j45.a if this finishes without
                    // suspending.
                    if (mn1.m(start, 0.0f, spec, block, this, 4) !== suspended) {
                        return j45.a
                    }
                }
                return suspended
            }
            // Both suspension points end the body on resume.
            1, 2 -> {
                mn1.S(result)
                return j45.a
            }
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /** Starts the page event collection, which may run only once, and refreshes unless the refresh state is settled. */
    private fun collectPageEvents(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        val pager = this.captured as u73
        val scope: pc4?
        val lock: bv2?
        val accessor: v73?
        when (this.label.toInt()) {
            0, 2 -> {
                if (this.label.toInt() == 0) {
                    mn1.S(result)
                    scope = this.receiver as pc4?
                    if (!pager.g.compareAndSet(false, true)) {
                        oz0.m("Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?")
                        return null
                    }
                    // Starts three children on the scope: a LaunchBlock over the pager, a
                    // LaunchBlock given the new events object from hl2.b, and a ForwardBlock over
                    // events and the pager. All three start before pager.c is awaited.
                    el.F(scope, null, null, LaunchBlock(pager, scope, null, 12), 3)
                    val events = hl2.b(0, 6, null)
                    el.F(scope, null, null, LaunchBlock(pager, events, null, 13), 3)
                    el.F(scope, null, null, ForwardBlock(events, pager, null, 0), 3)
                    this.receiver = scope
                    this.held = null
                    this.stored = null
                    this.label = 2
                    // pager.c runs before the pages lock is taken, so the refresh state is read
                    // only after it completes.
                    if (pager.c(this) === suspended) {
                        return suspended
                    }
                } else {
                    scope = this.receiver as pc4?
                    mn1.S(result)
                }
                // The pages and their lock are saved before label 3, because the label 3 branch
                // restores both together with the scope.
                val pages = pager.i
                val pagesLock = pages.a
                accessor = pages
                lock = pagesLock
                this.receiver = scope
                this.held = pages
                this.stored = pagesLock
                this.label = 3
                if (pagesLock.e(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                val pages = this.stored as v73?
                if (this.held as v73? != null) {
                    l51.j()
                    return null
                }
                mn1.S(result)
                try {
                    pages!!.b.a(null)
                } catch (e: Throwable) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            3 -> {
                lock = this.stored as bv2?
                accessor = this.held as v73?
                scope = this.receiver as pc4?
                mn1.S(result)
            }
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reads the REFRESH entry while the lock is held. The finally calls g(null) even if the
        // read throws.
        val refresh = try {
            accessor!!.b.k.q(gg2.REFRESH)
        } finally {
            lock!!.g(null)
        }
        // pager.m(scope) runs unless the REFRESH value is a bg2.
        if (refresh !is bg2) {
            pager.m(scope)
        }
        return j45.a
    }

    /** Emits a snapshot taken while holding the lock. */
    private fun emitSnapshot(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        val collector: q91?
        val lock: bv2?
        val accessor: v73?
        when (this.label.toInt()) {
            // The pages, their lock and the collector are saved before e, because label 1 restores
            // all three.
            0 -> {
                mn1.S(result)
                collector = this.receiver as q91?
                val pages = (this.captured as u73).i
                val pagesLock = pages.a
                accessor = pages
                lock = pagesLock
                this.receiver = pages
                this.held = pagesLock
                this.stored = collector
                this.label = 1
                if (pagesLock.e(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                collector = this.stored as q91?
                lock = this.held as bv2?
                accessor = this.receiver as v73?
                mn1.S(result)
            }
            2 -> {
                mn1.S(result)
                return j45.a
            }
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // W() is taken between e and g(null) and wrapped in a t63 event. The event is emitted only
        // after g(null), so the collector never runs while the lock is held.
        val snapshot = try {
            accessor!!.b.k.W()
        } finally {
            lock!!.g(null)
        }
        val event = t63(snapshot, null)
        // The slots are cleared before the last call because nothing reads them after label 2.
        this.receiver = null
        this.held = null
        this.stored = null
        this.label = 2
        return if (collector!!.o(event, this) !== suspended) j45.a else suspended
    }

    /** Gets a usable text classifier under the lock, creating one when missing, then runs the classifier block. */
    private fun classifyText(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        val unit = a01.MILLISECONDS
        val lock: bv2
        var classifier: TextClassifier? = null
        when (this.label.toInt()) {
            0, 1 -> {
                val holder: oe3
                if (this.label.toInt() == 0) {
                    mn1.S(result)
                    holder = this.receiver as oe3
                    // The holder's lock is taken first. The holder and the lock are saved because
                    // label 1 resumes with both.
                    lock = holder.e
                    this.held = lock
                    this.stored = holder
                    this.label = 1
                    if (lock.e(this) === suspended) {
                        return suspended
                    }
                } else {
                    holder = this.stored as oe3
                    lock = this.held as bv2
                    mn1.S(result)
                }
                try {
                    // Reuses holder.f when it is non-null and not destroyed. Otherwise the body
                    // creates one through HolderBlock, limited by a 300 ms timeout from hl2.V,
                    // while the lock is still held.
                    val current = holder.f
                    if (current != null && !current.isDestroyed) {
                        classifier = current
                    } else {
                        wz0.l
                        val timeout = hl2.V(300L, unit)
                        val create = HolderBlock(7, null, holder)
                        this.held = lock
                        this.stored = null
                        this.label = 2
                        val created = ms1.S(z15.k0(timeout), create, this)
                        if (created === suspended) {
                            return suspended
                        }
                        classifier = created as TextClassifier?
                    }
                } catch (e: Throwable) {
                    lock.g(null)
                    throw e
                }
            }
            // Resumes with the created classifier. It is still inside the locked region, so a
            // failure here also calls g(null).
            2 -> {
                z00.A(this.stored as oe3?)
                lock = this.held as bv2
                try {
                    mn1.S(result)
                    classifier = result as TextClassifier?
                } catch (e: Throwable) {
                    lock.g(null)
                    throw e
                }
            }
            // Label 3 returns the classifier block's result as the body's result.
            3 -> {
                z00.n(this.held as bv2?)
                mn1.S(result)
                return result
            }
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // g(null) runs before the classifier block, so the 200 ms step that uses the classifier
        // runs outside the locked region.
        lock.g(null)
        wz0.l
        val timeout = hl2.V(200L, unit)
        val block = me3(classifier, this.captured as fg1?, null)
        this.held = null
        this.stored = null
        this.label = 3
        // Returns whatever ms1.S returns, including the suspended marker. In that case the final
        // result comes from the label 3 branch.
        return ms1.S(z15.k0(timeout), block, this)
    }

    /** Runs the block while holding the lock. */
    private fun runLocked(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        val lock: bv2
        when (this.label.toInt()) {
            0, 1 -> {
                val target: o7?
                if (this.label.toInt() == 0) {
                    mn1.S(result)
                    // The lock comes from receiver and the target from captured. Both are saved
                    // before e because label 1 restores them.
                    lock = this.receiver as bv2
                    target = this.captured as o7?
                    this.held = lock
                    this.stored = target
                    this.label = 1
                    if (lock.e(this) === suspended) {
                        return suspended
                    }
                } else {
                    target = this.stored as o7?
                    lock = this.held as bv2
                    mn1.S(result)
                }
                try {
                    // The LaunchBlock over the target runs through ra3.u while the lock is held.
                    // Any failure calls g(null) and rethrows.
                    val block = LaunchBlock(20, null, target)
                    this.held = lock
                    this.stored = null
                    this.label = 2
                    if (ra3.u(block, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    lock.g(null)
                    throw e
                }
            }
            2 -> {
                lock = this.held as bv2
                try {
                    mn1.S(result)
                } catch (e: Throwable) {
                    lock.g(null)
                    throw e
                }
            }
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The normal exit releases the lock with g(null) once the block has finished.
        lock.g(null)
        return j45.a
    }

    /** Forwards each element produced by the launched job to the collector, then cancels the job. */
    private fun forwardChannel(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        var iterator: pw? = null
        var job: r12? = null
        var pendingIterator: pw? = null
        var pendingJob: r12? = null
        var hasNext: Any? = null
        var step: Int
        when (this.label.toInt()) {
            0 -> {
                mn1.S(result)
                val scope = this.receiver as xi0?
                val elements = hl2.b(0, 6, null)
                job = el.F(scope, null, null, ProducerBlock(elements, this.captured as fg1?, null, 5), 3)
                iterator = pw(elements)
                step = 0
            }
            1 -> {
                pendingIterator = this.held as pw?
                pendingJob = this.receiver as r12?
                mn1.S(result)
                hasNext = result
                step = 1
            }
            2 -> {
                iterator = this.held as pw?
                job = this.receiver as r12?
                mn1.S(result)
                step = 0
            }
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Step 0 asks iterator.b for a next element (label 1). Step 1 takes c() and emits it to
        // the collector in stored (label 2). Once b yields false, the job gets f(null) and the
        // body finishes.
        while (true) {
            if (step != 0) {
                if (!(hasNext as Boolean)) {
                    pendingJob!!.f(null)
                    return j45.a
                }
                val element = pendingIterator!!.c()
                val collector = this.stored as q91
                // The job and the iterator are saved before each suspension, because both resume
                // branches read them back.
                this.receiver = pendingJob
                this.held = pendingIterator
                this.label = 2
                if (collector.o(element, this) === suspended) {
                    return suspended
                }
                iterator = pendingIterator
                job = pendingJob
                step = 0
            } else {
                this.receiver = job
                this.held = iterator
                this.label = 1
                hasNext = iterator!!.b(this)
                if (hasNext === suspended) {
                    return suspended
                }
                pendingJob = job
                pendingIterator = iterator
                step = 1
            }
        }
    }

    /** Hands the worker's foreground info to the foreground updater. */
    private fun doWork(result: Any?): Any? {
        val suspended = yi0.COROUTINE_SUSPENDED
        // The work spec's c is the worker class name, which is used in both messages below.
        val workerClassName = (this.stored as og5).c
        val worker = this.held as rd2
        val info: Any?
        when (this.label.toInt()) {
            0 -> {
                mn1.S(result)
                // The result of worker.a() is awaited through hh5.a (label 1), and that value is
                // taken as le1 foreground info.
                val future = worker.a()
                this.label = 1
                info = hh5.a(future, worker, this)
                if (info === suspended) {
                    return suspended
                }
            }
            1 -> {
                mn1.S(result)
                info = result
            }
            2 -> {
                mn1.S(result)
                return result
            }
            else -> {
                oz0.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val foregroundInfo = info as le1?
        if (foregroundInfo == null) {
            oz0.m(ni1.o("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo"))
            return null
        }
        val tag = uf5.a
        mh2.e().a(tag, "Updating notification for $workerClassName")
        val updater = this.receiver as vf5
        val context = this.captured as Context
        val workId: UUID = worker.b.a
        val serialExecutor = updater.a.a
        // A ForegroundBlock built from the updater, the worker id, the info and the context is
        // wrapped in a TracedTask named setForegroundAsync on the updater's executor. el.z gives
        // the future that bv1.n awaits, and label 2 returns its result.
        val task = ForegroundBlock(updater, workId, foregroundInfo, context, 10)
        val future = el.z(TracedTask(serialExecutor, "setForegroundAsync", task, 2))
        this.label = 2
        return bv1.n(future, this)
    }
}
