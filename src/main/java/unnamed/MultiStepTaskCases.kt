/*
 * The steps of MultiStepTask that cannot be built, moved here from MultiStepTask.kt and kept out
 * of the build. Each is a library coroutine that R8 merged into the app's class, whose library
 * state or private lambda classes the app cannot reach (the library runs its own copy). Per step:
 * - step 0: compose-foundation's text input session start (AndroidTextInputSession's
 *   startInputMethod block); InputMethodManagerHandle, InputMethodRequest, EditorConfigCallback
 *   and ScopedTask are internal classes of foundation 1.9.0.
 * - step 1: compose-foundation's text field state observation (snapshotFlow of the state collected
 *   into the input session); StateReader and TextStateCollector are its private lambda classes and
 *   TextFieldSessions.release an internal member.
 * - step 2: compose-foundation's bring-caret-into-view of the legacy text field (LegacyTextFieldState
 *   and TextFieldDelegate are internal in foundation 1.9.0).
 * - step 4: an unidentified layout request (LayoutRequest, ContentHost, ContentNode, NodeStyle,
 *   NodeCallbacks match no served class).
 * - step 5: lifecycle-runtime's repeatOnLifecycle; RepeatingObserver is its private observer lambda
 *   class (RepeatOnLifecycleKt$repeatOnLifecycle$3$1$1$1), which cannot be built outside it.
 * - step 6: compose-foundation's drag gesture loop; DragGestureTask is a private lambda class of
 *   detectDragGestures.
 * - step 7: compose-foundation's tap gesture loop; TapGestureTask and PressScope are private to
 *   TapGestureDetector.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class MultiStepTaskCases(
    private val step: Byte,
    private val started: Any?,
    private val scope: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (step) {
            0 -> {
                val input = firstArg as EditorConfigurer
                val work = started as InputSessionScope
                // Here scope is the invoke parameter, which shadows the field of the same name;
                // the field is reached only as this.scope.
                val collector = scope
                val captured = secondArg as InputRequestListener?
                val handle = thirdArg as InputRequestHolder
                val completion = InputMethodManagerHandle(work.view)
                val started = InputMethodRequest(work.view, EditorConfigCallback(input), completion)
                // The task is launched in the invoke scope before startInputMethod suspends, so it
                // runs alongside the session.
                if (TextInputFeatures.enabled) collector.launch(block = ScopedTask(handle, completion, null, 1))
                captured?.onRequest(started)
                // handle.current holds the request only while startInputMethod runs; the finally
                // clears it even on failure or cancellation.
                handle.current = started
                try {
                    work.startInputMethod(started)
                } finally {
                    handle.current = null
                }
            }

            1 -> try {
                val action = started as MutableState<*>
                SnapshotFlows.observe(
                    StateReader(
                        action,
                        9
                    )
                ).collect(
                    TextStateCollector(
                        this.scope as TextFieldStateHolder,
                        secondArg as TextInputHost,
                        thirdArg as EditBuffer,
                        firstArg as ImeConfig,
                        1
                    )
                )
            } finally {
                // The holder is released however collection ends: by cancellation, by error or by
                // normal completion.
                TextFieldSessions.release(this.scope as TextFieldStateHolder)
            }

            2 -> {
                val process = started as TextValue
                val registry = secondArg as TextFieldStateHolder
                val stream = thirdArg as TextLayoutProxy
                val collector = firstArg as OffsetTranslator
                val component = registry.delegate
                val input = stream.layout
                val position = TextRanges.max(process.selection)
                collector.toTransformed(position)
                // Example: with text "abc", a caret at 3 equals the length, so the box of
                // character 2 is used; empty text gives position 0, which falls through to the
                // default-line case.
                val emitted = if (position < input.layoutInput.text.value.length) input.boundingBox(position)
                else if (position != 0) input.boundingBox(position - 1)
                else {
                    // Empty text: use the height of a default line.
                    val style = TextMeasure.defaultSize(component.style, component.density, component.fontResolver, component.layoutHints)
                    // The packed size is masked to its low 32 bits, and that integer becomes the
                    // box's last value, the line height, with a width of 1.
                    Bounds(
                        0f,
                        0f,
                        1f,
                        (style and 0xFFFFFFFFL).toInt().toFloat()
                    )
                }
                (this.scope as ViewportRequester).bringIntoView(emitted)
            }

            4 -> {
                val content = this.scope as ContentNode
                LayoutRequest(
                    content,
                    (started as ContentHost).spec.mode,
                    0,
                    content,
                    secondArg as NodeStyle,
                    thirdArg as NodeCallbacks,
                    firstArg != null
                ).run()
            }

            5 -> {
                val registry = secondArg as ObservedLifecycle
                val collector = thirdArg as CoroutineScope
                val handle = firstArg as ScopedTask
                // A destroyed lifecycle cannot start again, so the method returns at once without
                // registering an observer.
                if (registry.currentState == LifecyclePhase.DESTROYED) return
                // Both refs are filled inside the suspension and read in the finally block, where
                // either may still be null.
                val onStart = Ref.ObjectRef<Job?>()
                val onStop = Ref.ObjectRef<LifecycleWatcher?>()
                try {
                    // Suspends until the continuation handed to RepeatingObserver is resumed or
                    // this coroutine is cancelled.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val start = LifecycleTransition.ON_START
                        val stop = LifecycleTransition.ON_STOP
                        val observer = SerialLock()
                        val jt = RepeatingObserver(start, onStart, collector, stop, continuation, observer, handle)
                        // The observer is recorded before addObserver so the finally block can
                        // detach it on cancellation too.
                        onStop.element = jt
                        registry.addObserver(jt)
                    }
                } finally {
                    // Cancel the running job and detach the observer once done.
                    val start = onStart.element
                    start?.cancel(null)
                    val jt = onStop.element
                    jt?.let { registry.removeObserver(it) }
                }
            }

            6 -> {
                val kclass = started as PointerInputHost
                val collector = scope
                val error = secondArg as DragCallback
                val descriptor = thirdArg as PointerCallback
                val serializer = firstArg as PressScope
                GestureLoops.forEachGesture(
                    kclass,
                    DragGestureTask(
                        collector,
                        error,
                        descriptor,
                        serializer,
                        null
                    )
                )
            }

            7 -> {
                val kclass = started as PointerInputHost
                val collector = scope
                // One PressScope is created per invoke and is shared by every gesture the loop
                // handles.
                val serializer = PressScope(kclass)
                GestureLoops.forEachGesture(
                    kclass,
                    TapGestureTask(
                        collector,
                        serializer,
                        secondArg as PointerCallback,
                        thirdArg as PressHandler,
                        firstArg as PointerCallback,
                        null
                    )
                )
            }

        }
    }
}
