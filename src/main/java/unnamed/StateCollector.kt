/*
 * Runs an endless pointer-event loop on the Main event pass. Each round awaits one event from the
 * pointer scope and inspects its first change. For pointer type 2, event type 4 launches a
 * SuspendedDispatch on launchScope and event type 5 calls controller.onExit. Before every
 * awaitEvent, the scope, pass and started flag are saved in fields so a resumed call re-enters the
 * loop with the delivered event as its result.
 */
package unnamed

class StateCollector(
    val launchScope: CoroutineScope,
    val controller: Launcher,
    completion: Continuation?
) : SuspendLambdaBase(2, completion), SuspendFunction2 {

    var dispatcher: EventPass? = null
    var started: Boolean = false
    var scope: Continuation? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pointerScope = p1 as CoroutineScope2
        (create(p2 as Continuation, pointerScope) as StateCollector).invokeSuspend(Unit)
        // invoke reports suspension unconditionally because the loop has no normal exit; it ends
        // only by suspending or by a thrown failure.
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        val collector = StateCollector(launchScope, controller, completion)
        collector.scope = value as Continuation
        return collector
    }

    override fun invokeSuspend(result: Any?): Any? {
        val currentScope = scope as CoroutineScope2
        val wasStarted = started
        var context: Any? = result
        val dispatcherInterceptor: EventPass
        if (wasStarted) {
            if (!wasStarted) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            dispatcherInterceptor = dispatcher!!
            ResultKt.throwOnFailure(context)
        } else {
            ResultKt.throwOnFailure(context)
            dispatcherInterceptor = EventPass.Main
            this.scope = currentScope as Continuation
            this.dispatcher = dispatcherInterceptor
            this.started = true
            // On the first run, an event that is already available is handled by the loop below
            // without suspending.
            context = currentScope.awaitEvent(dispatcherInterceptor, this)
            if (context == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return context
            }
        }
        do {
            val state = context as StateEvent
            // Every event must carry at least one change; only the first one is examined, and any
            // others in the same event are ignored.
            val item = state.changes[0] as PointerChange
            if (item.pointerType == 2) {
                when (state.eventType) {
                    (4).toByte() -> {
                        val dispatch = SuspendedDispatch(controller, null, 2.toByte())
                        // The dispatch is launched rather than awaited, so the loop keeps
                        // receiving events while it runs.
                        CoroutineBuilders.launch(launchScope, null, null, dispatch, 3)
                    }
                    (5).toByte() -> {
                        controller.onExit()
                    }
                }
            }
            this.scope = currentScope as Continuation
            this.dispatcher = dispatcherInterceptor
            this.started = true
            context = currentScope.awaitEvent(dispatcherInterceptor, this)
        } while (context != CoroutineSingletons.COROUTINE_SUSPENDED)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
