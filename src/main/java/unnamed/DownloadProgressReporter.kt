/*
 * Takes the download percentages of MultiStepTask's update step, on the main thread: each one
 * becomes the status UpdateDownloading with that percentage, and the last percentage is kept in
 * percent as well.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class DownloadProgressReporter(
    private val status: MutableState<UpdateStatus>,
    private val percent: MutableIntState,
) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        status.value = UpdateDownloading(progress)
        percent.intValue = progress
    }
}
