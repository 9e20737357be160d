/*
 * The download block of MultiStepTask's update step, run on Dispatchers.IO: UpdateDownloader for
 * the offered update, reporting progress through onProgress. It gives the package file, or null
 * when the download failed or the file is not a newer build of this app. completion is the
 * compiled block's completion, null when the block is built.
 */
package unnamed

import android.content.Context
import app.fenrivan.core.update.UpdateInfo
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

class ApkDownloadTask(
    private val appContext: Context,
    private val update: UpdateInfo,
    private val onProgress: (Int) -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> File? {

    override suspend fun invoke(scope: CoroutineScope): File? = UpdateDownloader(appContext, update, onProgress)()
}
