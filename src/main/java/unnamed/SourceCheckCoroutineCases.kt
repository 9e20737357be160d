/*
 * The cases of SourceCheckCoroutine that cannot be built, moved here from SourceCheckCoroutine.kt
 * and kept out of the build. Each is a library suspend lambda that R8 merged into the app's class,
 * whose library state the app cannot reach (the library runs its own copy). Per case:
 * - case 1: compose-foundation's text field handler call (a text node's pending-change flush, then
 *   the node's text and selection handed to its handler); tu4 and oe3 match no public class of
 *   foundation 1.9.0.
 * - case 2: an unidentified library lambda that waits on a holder and then collects a buffered
 *   flow into a collector of the owner (hn0, e80, bb match no served class).
 * - case 3: an unidentified library frame and channel loop of a node (tj2, xd3, qa2 match no served
 *   class).
 * - case 4: paging's remote mediator launch of the initial refresh (RemoteMediator.InitializeAction
 *   LAUNCH_INITIAL_REFRESH and its load states); paging-common is not in the build.
 * - case 5: compose-ui's suspending pointer input node calling its pointer input event handler
 *   (SuspendingPointerInputModifierNodeImpl, an internal class of ui 1.9.0).
 * The lines are as they stood in SourceCheckCoroutine's invoke (i), create (u) and invokeSuspend
 * (w).
 */
package unnamed

class SourceCheckCoroutineCases {
    fun i(value: Any?, continuation: Any?): Any? {
        when (caseIndex.toInt()) {
            1 -> return SourceCheckCoroutine(1, continuation as mh0, capturedState as tu4).w(unit)
        }
    }

    fun u(completion: mh0, value: Any?): mh0 {
        when (caseIndex.toInt()) {
            1 -> return SourceCheckCoroutine(1, completion, capturedState as tu4)
            2 -> return SourceCheckCoroutine(2, completion, capturedState as hn0)
            3 -> return SourceCheckCoroutine(3, completion, capturedState as tj2)
            else -> return SourceCheckCoroutine(5, completion, capturedState as ko4)
        }
    }

    fun w(result: Any?): Any? {
        when (caseIndex.toInt()) {
            1 -> {
                // Calls textNode.B first, then passes the current text and selection from
                // textState to the handler in textNode.g. Resuming at step 2 finishes straight
                // away.
                val textNode = capturedState as tu4
                val textState = textNode.a
                val step = label.toInt()
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            mn1.S(result)
                            return unit
                        }
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    label = 1
                    textNode.B()
                    if (unit === suspended) {
                        return suspended
                    }
                }
                // With no handler the lambda completes without passing on the text.
                val handler = textNode.g ?: return unit
                val text = textState.d().m
                val selection = textState.d().n
                label = 2
                if ((handler as oe3).d(text, selection, this) === suspended) {
                    return suspended
                }
                return unit
            }

            2 -> {
                // First waits on y of holder.l, then collects the flow from l9.k over owner.b().c
                // into a bb collector built with owner and 8. Resuming at step 2 means the
                // collection has ended.
                val owner = capturedState as hn0
                val step = label.toInt()
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            mn1.S(result)
                            return unit
                        }
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val holder = owner.r
                    label = 1
                    if ((holder.l as e80).y(this) === suspended) {
                        return suspended
                    }
                }
                val flow = l9.k(owner.b().c, -1)
                val collector = bb(owner, 8)
                label = 2
                if (flow.b(collector, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            3 -> {
                // Runs until suspended; there is no normal completion.
                val node = capturedState as tj2
                val step = label.toInt()
                // Step 1 is a resume from the channel wait and goes straight into the loop. Step 2
                // is a resume from the frame wait: it calls d on J to finish that pass and then
                // waits on the channel.
                if (step == 1) {
                    mn1.S(result)
                } else {
                    if (step != 0) {
                        if (step != 2) {
                            oz0.m("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        mn1.S(result)
                        val job = node.J
                        if (job != null) {
                            (job as xd3).d()
                        }
                    } else {
                        mn1.S(result)
                    }
                    val channel = node.O
                    if (channel != null) {
                        label = 1
                        if (channel.p(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // On each pass, a non-null J leads to a frame wait at label 2 followed by d on J,
                // and a non-null O leads to a wait at label 1. Breaking on suspension returns the
                // marker, and the next resume re-enters through the step stored in label.
                while (true) {
                    if (node.J != null) {
                        val onFrame = qa2(24)
                        label = 2
                        if (zr1.o(l).a(hi1(onFrame, 1), this) === suspended) {
                            break
                        }
                        val job = node.J
                        if (job != null) {
                            (job as xd3).d()
                        }
                    }
                    val channel = node.O
                    if (channel != null) {
                        label = 1
                        if (channel.p(this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }

            // Step 0 emits with a null action; step 1 takes the action from the resumed result.
            4 -> {
                val step = label.toInt()
                val collector: q91
                val action: bt3?
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            mn1.S(result)
                            return unit
                        }
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = capturedState as q91
                    mn1.S(result)
                    action = result as bt3?
                } else {
                    mn1.S(result)
                    collector = capturedState as q91
                    action = null
                }
                // True only when the action is LAUNCH_INITIAL_REFRESH; a null action gives false.
                val initialRefresh = action == bt3.LAUNCH_INITIAL_REFRESH
                val state = y63(initialRefresh, z63.g)
                // Cleared before the emit, so this instance no longer holds the collector while it
                // is suspended.
                capturedState = null
                label = 2
                if (collector.o(state, this) === suspended) {
                    return suspended
                }
                return unit
            }

            else -> {
                // Invokes the pointer handler in node.A with node as its first argument, at label
                // 2; resuming at either step 1 or step 2 completes with unit.
                val node = capturedState as ko4
                val step = label.toInt()
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        oz0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mn1.S(result)
                } else {
                    mn1.S(result)
                    val handler: PointerInputEventHandler = node.A
                    label = 2
                    if (handler.invoke(node, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
