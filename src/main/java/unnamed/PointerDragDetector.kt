/*
 * Runs one of three pointer-input routines inside an AwaitPointerEventScope, chosen by
 * handleResize. Mode 0 watches moves and calls a callback each time the pointer has travelled far
 * enough. Mode 1 waits for touch slop on one pointer and reports whether a drag started, the
 * pointer went up or the gesture was cancelled. Any other mode waits until the long-press timeout
 * after a given down event has passed. create builds a new instance for the same mode with the
 * scope as value, and each routine saves its progress into fields before every suspension so
 * invokeSuspend can pick up where it stopped.
 */
package unnamed

class PointerDragDetector : RestrictedSuspendLambda, Function2<AwaitPointerEventScope, Continuation<Any?>?, Any?> {
    var started: Boolean = false
    /**
     * The AwaitPointerEventScope the routine runs in, set by create from its value argument.
     */
    var scope: Any? = null
    /**
     * Fixed per instance. create keeps 0 and 1 and turns any other value into 2, so copies always
     * run the same routine.
     */
    val handleResize: Byte
    /**
     * Holds the callback in mode 0, the DragOffsetHolder in mode 1 and the down PointerInputChange
     * in the other mode; create casts it to that type.
     */
    val viewModel: Any?
    var awaitPointerSlopOrCancellation: Long = 0L

    constructor(awaitPointerSlopOrCancellation: Long, dragState: DragOffsetHolder, continuation: Continuation<Any?>?) : super(2, continuation) {
        handleResize = 1
        // In mode 1 this long field holds the pointer id to follow. Mode 0 reuses it for the last
        // recorded position and the other mode for the long-press deadline, so it carries state
        // across suspensions.
        this.awaitPointerSlopOrCancellation = awaitPointerSlopOrCancellation
        viewModel = dragState
    }

    constructor(handleResize: Byte, continuation: Continuation<Any?>?, viewModel: Any?) : super(2, continuation) {
        this.handleResize = handleResize
        this.viewModel = viewModel
    }

    override fun invoke(p1: AwaitPointerEventScope, p2: Continuation<Any?>?): Any? {
        when (handleResize.toInt()) {
            0 -> {
                (create(p2, p1) as PointerDragDetector).invokeSuspend(Unit)
                // The watch loop in mode 0 ends only by cancellation, so invoke reports suspension
                // rather than a value.
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            1 -> return (create(p2, p1) as PointerDragDetector).invokeSuspend(Unit)
            else -> return (create(p2, p1) as PointerDragDetector).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val viewModel = this.viewModel
        when (handleResize.toInt()) {
            0 -> {
                val detector = PointerDragDetector(0, completion, viewModel as Function0<*>)
                detector.scope = value
                return detector
            }
            1 -> {
                val detector = PointerDragDetector(awaitPointerSlopOrCancellation, viewModel as DragOffsetHolder, completion)
                detector.scope = value
                return detector
            }
            else -> {
                val detector = PointerDragDetector(2, completion, viewModel as PointerInputChange)
                detector.scope = value
                return detector
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val viewModel = this.viewModel
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (handleResize.toInt()) {
            0 -> {
                val scope = this.scope as AwaitPointerEventScope
                val resumed = started
                var lastPosition: Long
                var event: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lastPosition = awaitPointerSlopOrCancellation
                    ResultKt.throwOnFailure(result)
                    event = result
                } else {
                    ResultKt.throwOnFailure(result)
                    // 9205357640488583168L is the packed unspecified offset.
                    lastPosition = 9205357640488583168L
                    this.scope = scope
                    // Saved before awaiting, so the resumed call restores lastPosition from the
                    // field.
                    awaitPointerSlopOrCancellation = lastPosition
                    started = true
                    event = scope.awaitPointerEvent(PointerEventPass.Main, this)
                    if (event === suspended) {
                        return suspended
                    }
                }
                do {
                    val pointerEvent = event as PointerEvent
                    val type = pointerEvent.type
                    val changes = pointerEvent.changes
                    // On an unconsumed move, the callback runs each time the pointer travels more than 12 px.
                    if (type.toInt() == 3) {
                        if (!changes.any { (it as PointerInputChange).isConsumed }) {
                            val position = (changes.first() as PointerInputChange).position
                            // Example: with the last position at (0, 0), a move to (5, 5) is about
                            // 7.1 px away and is ignored. A move to (9, 9) is about 12.7 px away,
                            // so the callback runs and (9, 9) becomes the new reference point.
                            if (Offset.equalsImpl0(lastPosition, 9205357640488583168L) ||
                                Offset.getDistanceImpl(Offset.minusImpl(position, lastPosition)) > 12.0f
                            ) {
                                // The first move only records a starting point; no callback runs
                                // for it.
                                if (!Offset.equalsImpl0(lastPosition, 9205357640488583168L)) {
                                    (viewModel as Function0<*>).invoke()
                                }
                                lastPosition = position
                            }
                        }
                    }
                    this.scope = scope
                    awaitPointerSlopOrCancellation = lastPosition
                    started = true
                    // Each new event comes back through the resumed path, which reads it from
                    // result and enters this loop again.
                    event = scope.awaitPointerEvent(PointerEventPass.Main, this)
                } while (event !== suspended)
                return suspended
            }
            1 -> {
                val dragState = viewModel as DragOffsetHolder
                val scope = this.scope as AwaitPointerEventScope
                var change: Any? = result
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val pointerId = awaitPointerSlopOrCancellation
                    val onSlop = GestureCallbacks(dragState, 25)
                    this.scope = scope
                    started = true
                    // The slop callback built from dragState receives the drag offsets. A null
                    // result counts as no drag.
                    change = Extensions.awaitSlopOrCancellation(scope, pointerId, onSlop, this)
                    if (change === suspended) {
                        return suspended
                    }
                }
                // A drag counts only when a change came back and dragState holds a specified
                // offset. Otherwise the latest event decides between Up and Cancel.
                val outcome: Any?
                if ((change as PointerInputChange?) != null && (dragState.offset and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    outcome = DragResult.Drag
                } else {
                    val last = scope.node.currentEvent.changes.first() as PointerInputChange
                    if (PointerEventKt.changedToUp(last)) {
                        // Consuming the up keeps other gesture handlers from treating it as their
                        // own release.
                        last.consume()
                        outcome = DragResult.Up
                    } else {
                        outcome = DragResult.Cancel
                    }
                }
                return outcome
            }
            else -> {
                val scope = this.scope as AwaitPointerEventScope
                val resumed = started
                val deadline: Long
                var change: PointerInputChange
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    deadline = awaitPointerSlopOrCancellation
                    ResultKt.throwOnFailure(result)
                    change = result as PointerInputChange
                    // On resume, a change already at or past the deadline ends the wait at once.
                    if (change.uptimeMillis >= deadline) {
                        return change
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val downTime = (viewModel as PointerInputChange).uptimeMillis
                    // Example: a down at uptime 10,000 ms with a 500 ms long-press timeout gives a
                    // deadline of 10,500 ms.
                    deadline = scope.viewConfiguration.longPressTimeoutMillis + downTime
                }
                // Waits for the first change at or after the long-press deadline.
                do {
                    this.scope = scope
                    // Stored before each await, so the resumed call compares the next change
                    // against the same deadline.
                    awaitPointerSlopOrCancellation = deadline
                    started = true
                    val next = PointerAwait.awaitFirstDown(scope, this, 3)
                    if (next === suspended) {
                        return suspended
                    }
                    change = next as PointerInputChange
                } while (change.uptimeMillis < deadline)
                return change
            }
        }
    }
}
