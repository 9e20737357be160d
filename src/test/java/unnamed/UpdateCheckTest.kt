/*
 * Runs the update path against the update stand-in (stubs/update) on a free loopback port: the
 * check offers the newer version it lists, the downloader fetches the package with rising
 * progress reported on the main thread, and the installer hands it to the system; when the
 * installed version is already that one, the check offers nothing.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.fenrivan.core.update.UpdateInfo
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import loopback.LoopbackStub

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    private val stub = LoopbackStub.start(0, Path.of("stubs/update"))
    private val app = RuntimeEnvironment.getApplication()

    init {
        System.setProperty("javax.net.ssl.trustStore", "stubs/loopback.p12")
        System.setProperty("javax.net.ssl.trustStorePassword", "loopback")
        System.setProperty("fenrivan.updates.url", stub.origin() + "/updates.json")
    }

    @After
    fun stop() = stub.stop()

    private fun check(): UpdateInfo? {
        val pending = mutableStateOf<UpdateInfo?>(null)
        runBlocking { UpdateCheckTask(pending, mutableStateOf<UpdateStatus>(UpdateIdle), app)(this) }
        return pending.value
    }

    @Test
    fun newerVersionIsOfferedDownloadedAndInstalled() {
        val info = check()!!
        assertEquals(listOf(2L, "1.1"), listOf(info.versionCode, info.versionName))
        val progress = mutableListOf<Int>()
        @Suppress("OPT_IN_USAGE")
        val download = GlobalScope.async(Dispatchers.IO) { UpdateDownloader(app, info) { progress += it }() }
        while (!download.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        val apk = download.getCompleted()!!
        assertEquals(100, progress.last())
        assertEquals(progress.sorted(), progress)
        AppInstaller.install(app, apk)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "application/vnd.android.package-archive", "content://app.fenrivan.fileprovider/updates/update-2.apk"),
            listOf(intent.action, intent.type, intent.data.toString()))
    }

    @Test
    fun sameVersionIsNotOffered() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 2
        assertNull(check())
    }
}
