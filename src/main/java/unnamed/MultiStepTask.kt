/*
 * Runs one of two coroutine jobs selected by step, as the block of a launched effect or a launch.
 * Each branch casts the untyped constructor fields to the types it needs, so a field of the wrong
 * type for the chosen step fails with ClassCastException. The jobs are: a delayed auto-hide of the
 * player's controls (step 3), and downloading and installing an update APK (any other step). Steps
 * 0, 1, 2, 4, 5, 6 and 7 (Compose text input and gesture internals, a layout request, and
 * lifecycle's repeat-on-lifecycle) are in the marked left-out lines.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.fenrivan.core.update.UpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation
// Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref
// End of the left-out lines.

@Suppress("UNCHECKED_CAST")
class MultiStepTask(
    private val step: Byte,
    private val started: Any?,
    private val scope: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) : suspend (CoroutineScope) -> Unit {

    // The compiled screens' order: the captures, the completion (null when the block is built)
    // and the step.
    constructor(scope: Any?, started: Any?, secondArg: Any?, thirdArg: Any?, firstArg: Any?, completion: Continuation<*>?, step: Byte) :
        this(step, started, scope, firstArg, secondArg, thirdArg)
    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
    // End of the left-out lines.

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (step.toInt()) {
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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

            // End of the left-out lines.
            3 -> {
                val condition = this.scope as MutableState<Boolean>
                // The hide happens only if the flag is true, the three other flags are all false
                // and the player is playing. The check is made once, so changes during the delay
                // do not stop the hide; only cancelling this coroutine does.
                if (condition.value &&
                    !((started as MutableState<*>).value as Boolean) &&
                    !((secondArg as MutableState<*>).value as Boolean) &&
                    !((thirdArg as MutableState<*>).value as Boolean) &&
                    ((firstArg as State<*>).value as PlaybackState).playing
                ) {
                    delay(4500L)
                    condition.value = false
                }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
            // End of the left-out lines.
            }

            else -> {
                val appContext = this.scope as Context
                val progress = secondArg as MutableState<UpdateStatus>
                // Progress is reset to 0 before the download runs on Dispatchers.IO; the reporter
                // writes its updates into the same state.
                progress.value = UpdateDownloading(0)
                val update = started as UpdateInfo
                val completion = thirdArg as MutableIntState
                val report = DownloadProgressReporter(progress, completion)
                val apk = withContext(
                    Dispatchers.IO,
                    ApkDownloadTask(
                        appContext,
                        update,
                        report,
                        null
                    )
                )
                (firstArg as MutableState<File?>).value = apk
                val value: UpdateStatus
                if (apk == null) value = UpdateFailed
                else {
                    // Below API 26 no per-app install grant exists; from 26 on, a missing
                    // canRequestPackageInstalls grant yields UpdateInstallBlocked and no install.
                    if (Build.VERSION.SDK_INT < 26 || appContext.packageManager.canRequestPackageInstalls()) {
                        AppInstaller.install(
                            appContext,
                            apk
                        )
                        val installed = UpdateInstallStarted
                        value = installed
                    } else {
                        val permission = UpdateInstallBlocked
                        value = permission
                    }
                }
                // The status always ends as UpdateFailed, UpdateInstallStarted or
                // UpdateInstallBlocked.
                progress.value = value
            }
        }
    }
}
