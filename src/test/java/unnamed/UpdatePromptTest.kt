/*
 * Starts the app with the update and ad stand-ins on free loopback ports: a few seconds after the
 * start the update dialog offers the stand-in's newer version, and the centre key on its focused
 * update button downloads the package and hands it to the system installer, as the dialog then
 * says.
 */
package unnamed

import android.content.Intent
import app.fenrivan.Launcher
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import loopback.LoopbackStub

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    private val updates = LoopbackStub.start(0, Path.of("stubs/update"))
    private val ads = LoopbackStub.start(0, Path.of("stubs/ads"))

    init {
        System.setProperty("javax.net.ssl.trustStore", "stubs/loopback.p12")
        System.setProperty("javax.net.ssl.trustStorePassword", "loopback")
        System.setProperty("fenrivan.updates.url", updates.origin() + "/updates.json")
        System.setProperty("fenrivan.ads.url", ads.origin() + "/ads.json")
    }

    @After
    fun stop() {
        updates.stop()
        ads.stop()
    }

    @Test
    fun newerVersionIsOfferedAndHandedToTheInstaller() {
        val activity = Launcher.start()
        // Robolectric's package manager grants package installs only when told to.
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        for (i in 0 until 100) if (!Launcher.dump(activity).contains("Atualizar agora")) Launcher.settle(100)
        assertTrue(Launcher.dump(activity), Launcher.dump(activity).contains("Atualizar agora"))
        Launcher.perform(activity, "center")
        val shadow = shadowOf(activity)
        for (i in 0 until 100) if (shadow.peekNextStartedActivity() == null) Launcher.settle(100)
        val intent = shadow.nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "application/vnd.android.package-archive"), listOf(intent.action, intent.type))
        assertTrue(Launcher.dump(activity).contains("Abrindo o instalador"))
    }
}
