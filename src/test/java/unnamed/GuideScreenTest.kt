/*
 * The programme guide from the start: with an M3U source whose playlist names an XMLTV guide, both
 * served on this machine and imported as the app imports them, the home screen's guide card opens
 * EpgRoute, whose rows (GuideScreen over EpgViewModel from the DI graph) show each channel with
 * its programmes; picking a future programme sets its reminder through ReminderViewModel: it is
 * stored in the settings, its work is scheduled, and the card shows the reminder mark.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.fenrivan.Launcher
import app.fenrivan.LumenApp
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
class GuideScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val local = LocalFiles()

    @After
    fun close() = local.close()

    @Test
    fun theGuideListsProgrammesAndSetsAReminder() {
        // XMLTV start and stop form: fourteen digits of date and time, then a space and the zone
        // offset.
        val stamp = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z")
        // The current UTC time cut down to the hour, which every programme below is placed
        // against.
        val hour = ZonedDateTime.now(ZoneOffset.UTC).withMinute(0).withSecond(0).withNano(0)
        // Hour offsets from that hour. Earlier runs from -2 to -1 and is already over, and Tonight
        // runs from +1 to +2, in the future.
        val shows = listOf("Earlier" to -2L, "Headlines" to -1L, "Tonight" to 1L)
        local.files["/tv.m3u"] = "#EXTM3U x-tvg-url=\"${local.base}/guide.xml\"\n" +
            "#EXTINF:-1 tvg-id=\"news\" group-title=\"News\",News One\n${local.base}/live/news.ts\n"
        // The stop is start plus one hour, except for Headlines (-1), which stops at hour+1.
        // Headlines therefore spans two hours and is on air now.
        local.files["/guide.xml"] = "<tv><channel id=\"news\"><display-name>News One</display-name></channel>" + shows.joinToString("") { (title, at) ->
            "<programme start=\"${hour.plusHours(at).format(stamp)}\" stop=\"${hour.plusHours(if (at == -1L) 1L else at + 1).format(stamp)}\" channel=\"news\"><title>$title</title></programme>"
        } + "</tv>"
        // The generated DI component gives the app's real source repository, so the source is
        // imported as the app imports it.
        val graph = (app as LumenApp).generatedComponent() as AppComponentImpl
        val id = runBlocking { graph.sourceRepositoryProvider.get().addM3uSource("Casa", "${local.base}/tv.m3u", null) }
        val work = WorkManager.getInstance(app)
        // The import's sync runs as unique work "sync-<id>", and the guide is read only once it
        // has succeeded. A null activity leaves the failure message empty.
        await(null) { work.getWorkInfosForUniqueWork("sync-$id").get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        val activity = Launcher.start()

        await(activity) { "Guia" in screen(activity) }
        press(activity, "Guia")
        await(activity) { listOf("News One", "Headlines", "Tonight").all { it in screen(activity) } }

        // Tonight is the only future programme, so picking it sets a reminder.
        press(activity, "Tonight")
        await(activity) { "Lembrete" in screen(activity) }
        // single() also checks that exactly one reminder was stored.
        val reminder = runBlocking { SettingsStore(app).reminders.first() }.single()
        assertEquals("Tonight" to "News One", reminder.title to reminder.channelName)
        // The reminder's work is unique work named "reminder:" plus the reminder's key.
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("reminder:" + reminder.key()).get().single().state)
    }

    /**
     * Up to 300 rounds: each advances the main looper by 50 ms and then sleeps 20 ms so background
     * threads can progress. On timeout it throws with the screen's text.
     */
    private fun await(activity: android.app.Activity?, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError(activity?.let { screen(it) })
    }

    /**
     * Clicks the first clickable semantics node whose joined text contains the given text as a
     * substring, by calling its click action directly. first throws if no node matches.
     */
    private fun press(activity: android.app.Activity, text: String) {
        val node = nodes(root(activity.window.decorView).semanticsOwner.rootSemanticsNode).first {
            SemanticsActions.OnClick in it.config && text in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString()
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The unmerged tree gives each text node its own line. Nodes without text add empty lines.
     */
    private fun screen(activity: android.app.Activity): String = nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
        .joinToString("\n") { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }

    /**
     * Depth-first, with each parent before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Searches the view tree for the first RootForTest. runCatching drops the
     * NoSuchElementException from branches without one, and firstNotNullOf throws if no child
     * holds one.
     */
    private fun root(view: View): RootForTest = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }
}
