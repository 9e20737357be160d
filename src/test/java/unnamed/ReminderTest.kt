/*
 * Sets a reminder on a future programme through ReminderViewModel and lets it fire as WorkManager
 * schedules it: when the programme starts, ReminderWorker posts its notification, and the
 * notification's intent opens MainActivity, which hands the channel to the player through
 * ReminderEvents: once shown, the navigation host is on that channel's PlayerRoute and the pending
 * channel is cleared. Setting it again clears the reminder.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.fenrivan.MainActivity
import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.Program
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aReminderFiresAndOpensItsChannel() {
        val work = runCatching { WorkManager.getInstance(app) }.getOrElse {
            WorkManager.initialize(app, Configuration.Builder().build())
            WorkManager.getInstance(app)
        }
        val start = System.currentTimeMillis() + 1_500L
        val channel = Channel("1:news", 1L, "News", "http://127.0.0.1/news.ts", null, null, "news.tv", 5, null, null, null, null, null, false, null)
        val model = ReminderViewModel(app, SettingsStore(app))
        model.toggleReminder(channel, Program("news.tv", start, start + 1_800_000L, "Headlines", null, null, null))

        val key = ProgramReminder(start, start + 1_800_000L, "1:news", "News", "Headlines").key()
        LocalStream.await { model.reminderKeys.value.takeIf { key in it } }
        val scheduled = LocalStream.await { work.getWorkInfosForUniqueWork("reminder:$key").get().singleOrNull() }
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)

        // The programme starts: the delayed work runs and posts the notification.
        Thread.sleep(1_600L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = LocalStream.await { manager.allNotifications.singleOrNull() }
        assertEquals("Headlines", posted.extras.getString("android.title"))

        val opened = shadowOf(posted.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, opened).create()
        assertEquals("1:news", ReminderEvents.pendingChannel.value)
        activity.start().postCreate(null).resume().visible()
        val controller = LocalStream.navController(activity.get())!!
        val entry = LocalStream.await { controller.currentBackStackEntry?.takeIf { it.destination.route?.contains("PlayerRoute") == true } }
        assertEquals("1:news", entry.arguments?.getString("channelId"))
        assertNull(ReminderEvents.pendingChannel.value)

        model.toggleReminder(channel, Program("news.tv", start, start + 1_800_000L, "Headlines", null, null, null))
        LocalStream.await { model.reminderKeys.value.takeIf { it.isEmpty() } }
        assertTrue(work.getWorkInfosForUniqueWork("reminder:$key").get().all { it.state.isFinished })
    }
}
