/*
 * A one-argument suspend lambda whose first run marks itself started and then throws
 * NullPointerException. invoke builds a fresh instance for each call, so every invoke throws
 * before it can return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ThrowingCoroutine(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function1<Any?, Any?> {

    var started: Boolean = false

    override fun invoke(p1: Any?): Any? {
        val coroutine = ThrowingCoroutine(1, p1 as Continuation<Any?>)
        val unit = Unit
        coroutine.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return if (!started) {
            result.throwOnFailure()
            started = true
            throw NullPointerException()
        } else {
            result.throwOnFailure()
            Unit
        }
    }
}
