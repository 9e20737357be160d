/*
 * Runs one of two coroutine jobs selected by step, as the block of a launched effect or a launch.
 * Each branch casts the untyped constructor fields to the types it needs, so a field of the wrong
 * type for the chosen step fails with ClassCastException. The jobs are: a delayed auto-hide of the
 * player's controls (step 3), and downloading and installing an update APK (any other step). Steps
 * 0, 1, 2, 4, 5, 6 and 7 (Compose text input and gesture internals, a layout request, and
 * lifecycle's repeat-on-lifecycle) are in MultiStepTaskCases.kt.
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

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (step.toInt()) {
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
