/*
 * A one-argument suspend lambda whose first run marks itself started and then throws
 * NullPointerException. invoke builds a fresh instance for each call, so every invoke throws
 * before it can return Unit.
 */
package unnamed

class ThrowingCoroutine(
    arity: Int,
    completion: Continuation?
) : SuspendLambda(arity, completion), SuspendFunction1 {

    var started: Boolean = false

    override fun invoke(p1: Any?): Any? {
        val coroutine = ThrowingCoroutine(1, p1 as Continuation)
        val unit = Unit
        coroutine.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        return if (!started) {
            ResultKt.throwOnFailure(result)
            started = true
            throw NullPointerException()
        } else {
            ResultKt.throwOnFailure(result)
            Unit
        }
    }
}
