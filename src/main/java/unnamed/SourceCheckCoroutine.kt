/*
 * Runs several unrelated suspend lambdas from one continuation class, with caseIndex choosing the
 * body: adding a source from a form, passing text and selection to a handler, collecting a flow
 * after a wait, a frame and channel loop, emitting a refresh state, and invoking a pointer
 * handler. invoke is the entry point. For most cases it gets a fresh instance from create, which
 * copies caseIndex and the captured object onto a new coroutine bound to the completion, and then
 * runs invokeSuspend with unit. invokeSuspend is a state machine: label records which suspension point was reached, so a resume
 * re-enters after that point with the awaited value in result. Each branch sets label before its
 * suspending call, because a resume reads label to skip work that is already done. Only the
 * form's case (0) is built here; the library lambdas (cases 1 to 5) are in
 * the marked left-out lines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

// Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
import androidx.compose.ui.input.pointer.PointerInputEventHandler
// End of the left-out lines.
import app.fenrivan.R
import app.fenrivan.core.model.SourceType
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Coroutine body shared by several suspend lambdas; caseIndex selects which one runs.
class SourceCheckCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * 0 means the body has not started. Each case numbers its own resume points, and a value
     * outside a case's set takes the 'resume before invoke' path, which returns null.
     */
    var label: Byte = 0
    /**
     * Fixed at construction and read by i, u and w to choose a branch; any value above 4 falls to
     * the else branch, which u rebuilds as case 5.
     */
    val caseIndex: Byte
    /**
     * The object the lambda closes over, cast to a different type in each case. Case 4 instead
     * holds the value passed to u and clears it once read.
     */
    var capturedState: Any? = null

    /**
     * Used by u for cases 0 to 3 and 5; the arity passed to super is always 2.
     */
    constructor(caseIndex: Byte, completion: Continuation<Any?>?, capturedState: Any?) : super(2, completion) {
        this.caseIndex = caseIndex
        this.capturedState = capturedState
    }

    /**
     * This two-argument constructor always sets caseIndex to 4, so when u's case-4 branch passes 2
     * here, that 2 is the arity, not a case index; capturedState stays null until u assigns it.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        caseIndex = 4
    }

    /**
     * Except in case 1, a new instance from u runs w with unit as its first result, so every
     * invocation keeps its own label. Case 1 builds the instance directly from this one's
     * capturedState and ignores value. Case 3 returns the suspended marker whatever its body
     * returned.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = Result.success(Unit)
        when (caseIndex.toInt()) {
            0 -> return (create(value, continuation as Continuation<*>) as SourceCheckCoroutine).invokeSuspend(unit)
            2 -> return (create(value, continuation as Continuation<*>) as SourceCheckCoroutine).invokeSuspend(unit)
            3 -> {
                (create(value, continuation as Continuation<*>) as SourceCheckCoroutine).invokeSuspend(unit)
                return COROUTINE_SUSPENDED
            }
            4 -> return (create(value, continuation as Continuation<*>) as SourceCheckCoroutine).invokeSuspend(unit)
            else -> return (create(value, continuation as Continuation<*>) as SourceCheckCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * The casts here fail with ClassCastException as soon as the captured object has the wrong
     * type. Case 4 captures the value argument of the invocation instead of this instance's
     * capturedState.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex.toInt()) {
            0 -> return SourceCheckCoroutine(0, completion as Continuation<Any?>, capturedState as SourceViewModel)
            4 -> {
                val coroutine = SourceCheckCoroutine(2, completion as Continuation<Any?>)
                coroutine.capturedState = value
                return coroutine
            }
            else -> error("case $caseIndex is in the marked left-out lines")
        }
    }

    /**
     * In each branch, step 0 passes result to mn1.S and then does the first piece of work; a
     * resume step passes result to mn1.S and continues after the suspension point it recorded.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit: Any = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            0 -> {
                // Adds the source described by the form and stores the returned id, or reports a matching error.
                val viewModel = capturedState as SourceViewModel
                val epgUrlField = viewModel.epgUrlField
                val repository = viewModel.repository
                val sourceType = viewModel.sourceType
                val uiState = viewModel.uiState
                val nameField = viewModel.nameField
                val step = label.toInt()
                // Steps 1 to 3 are resumes after the three repository calls, and the value those
                // calls produced arrives in result.
                if (step == 0) {
                    result.getOrThrow()
                } else if (step != 1 && step != 2 && step != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The try covers both the first call and the resume branch below, so a failure
                // reported on either path is turned into the same error message.
                try {
                    val created: Any?
                    if (step == 0) {
                        created = when (sourceType) {
                            SourceType.XTREAM -> {
                                // Field text is read once, at call time, and converted to plain
                                // strings.
                                val name = nameField.text.toString()
                                val server = viewModel.serverField.text.toString()
                                val username = viewModel.usernameField.text.toString()
                                val password = viewModel.passwordField.text.toString()
                                label = 1
                                val added = (repository::addXtreamSource as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(name, server, username, password, this)
                                if (added === suspended) {
                                    return suspended
                                }
                                added
                            }

                            SourceType.M3U_URL -> {
                                val name = nameField.text.toString()
                                // Only the playlist URL is trimmed; the name and EPG URL are
                                // passed exactly as entered.
                                val url = viewModel.urlField.text.toString().trim()
                                val epgUrl = epgUrlField.text.toString()
                                label = 2
                                val added = (repository::addM3uSource as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(name, url, epgUrl, this)
                                if (added === suspended) {
                                    return suspended
                                }
                                added
                            }

                            SourceType.M3U_FILE -> {
                                var name = nameField.text.toString()
                                // Fallback example: a blank name with file "channels.m3u" gives
                                // "channels". A file name without a dot is kept whole, and a null
                                // file name gives an empty name.
                                if (name.isBlank()) {
                                    val fileName = uiState.value.fileName
                                    name = (fileName ?: "").substringBeforeLast('.')
                                }
                                // With no file chosen, requireNotNull throws
                                // IllegalArgumentException, which the handler below reports as
                                // error_invalid_url.
                                val fileUri = requireNotNull(uiState.value.fileUri)
                                val epgUrl = epgUrlField.text.toString()
                                label = 3
                                val added = (repository::importFromUri as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(name, fileUri, epgUrl, this)
                                if (added === suspended) {
                                    return suspended
                                }
                                added
                            }
                        }
                    } else {
                        result.getOrThrow()
                        created = result.getOrNull()
                    }
                    // The repository result must be a Number, and its long value becomes
                    // createdSourceId; any other type throws ClassCastException, which ends up as
                    // error_unknown.
                    val createdSourceId = (created as Number).toLong()
                    // Re-reads the state and retries until uiState.compareAndSet accepts the copy built from
                    // the value just read, so isLoading and createdSourceId change together in one
                    // update.
                    do {
                        val value = uiState.value
                    } while (!uiState.compareAndSet(value, value.copy(isLoading = false, createdSourceId = createdSourceId)))
                    return unit
                } catch (e: AuthException) {
                    viewModel.error(R.string.error_invalid_credentials)
                    return unit
                } catch (e: AccountExpiredException) {
                    viewModel.error(R.string.error_account_expired)
                    return unit
                } catch (e: ServerUnreachableException) {
                    viewModel.error(R.string.error_server_unreachable)
                    return unit
                } catch (e: IOException) {
                    // An IOException means a file error for M3U_FILE and an unreachable server for
                    // the network source types.
                    viewModel.error(
                        if (sourceType == SourceType.M3U_FILE)
                            R.string.error_file
                        else
                            R.string.error_server_unreachable
                    )
                    return unit
                } catch (e: IllegalArgumentException) {
                    viewModel.error(R.string.error_invalid_url)
                    return unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    viewModel.error(R.string.error_unknown)
                    return unit
                }
            }

            else -> error("case $caseIndex is in the marked left-out lines")
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
            // End of the left-out lines.
        }
    }
}
