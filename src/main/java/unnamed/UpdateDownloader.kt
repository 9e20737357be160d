/*
 * Downloads an update APK into a cleared cache folder, following redirects by hand and streaming
 * the body to disk. Whole-percent progress is reported on the main thread. The file is kept only
 * if the package manager reads it as this app's package with a higher version code than
 * UpdateManager.installedVersion returns. runCatching turns any exception into null.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import app.fenrivan.core.update.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class UpdateDownloader(
    private val appContext: Context,
    private val updateInfo: UpdateInfo,
    private val onProgress: (Int) -> Unit,
) {
    /**
     * Downloads the update APK into the cache. Returns the file only if it is a newer build of
     * this app, otherwise (or on any failure) null.
     */
    suspend operator fun invoke(): File? = runCatching {
        // Every earlier file in the updates folder is deleted before each download.
        val dir = File(appContext.cacheDir, "updates").also {
            it.mkdirs()
            it.listFiles()?.forEach { f -> f.delete() }
        }
        val target = File(dir, "update-${updateInfo.versionCode}.apk")

        var url = URL(updateInfo.url)
        var redirects = 0
        var conn: HttpURLConnection
        while (true) {
            conn = (url.openConnection() as HttpURLConnection).apply {
                connectTimeout = 15_000
                readTimeout = 30_000
                instanceFollowRedirects = false
            }
            val code = conn.responseCode
            // Relative Location values resolve against the current URL. After five redirects a
            // further 3xx is not 200, so the call returns null, as it does for any other non-200
            // code.
            if (code in 300..399 && redirects < 5) {
                url = URL(url, conn.getHeaderField("Location"))
                conn.disconnect()
                redirects++
                continue
            }
            if (code == HttpURLConnection.HTTP_OK) break
            conn.disconnect()
            return@runCatching null
        }

        // On an exception the connection is closed and the error rethrown, which runCatching turns
        // into null.
        try {
            val totalBytes = conn.contentLengthLong
            var downloaded = 0L
            var lastPct = -1

            conn.inputStream.use { input ->
                target.outputStream().use { out ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 8)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        downloaded += n
                        // Progress needs a known positive length; without one it is never
                        // reported. Each new whole percent is sent once, e.g. 524,288 of 2,097,152
                        // bytes gives 25.
                        if (totalBytes > 0) {
                            val pct = (downloaded * 100 / totalBytes).toInt()
                            if (pct != lastPct) {
                                // Progress is reported on the main thread.
                                withContext(Dispatchers.Main) { onProgress(pct) }
                                lastPct = pct
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            conn.disconnect()
            throw e
        }
        conn.disconnect()

        val archiveInfo = appContext.packageManager
            .getPackageArchiveInfo(target.path, 0)
        // The version must be strictly higher, so a file with an equal version is deleted and null
        // is returned.
        val valid = archiveInfo != null &&
            archiveInfo.packageName == appContext.packageName &&
            archiveInfo.versionCode() > UpdateManager.installedVersion(appContext)
        if (!valid) {
            target.delete()
            return@runCatching null
        }

        target
    }.getOrNull()
}

/**
 * From API 28 the long version code is read; lower levels widen the deprecated int.
 */
private fun PackageInfo.versionCode(): Long =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else @Suppress("DEPRECATION") versionCode.toLong()
