/*
 * Schedules and cancels the work that fires a programme reminder. Each reminder is one unique
 * work named reminder:<key>, tagged "reminder", that runs ReminderWorker when the programme starts
 * (at once for one already started) with the channel id, channel name and title as its input.
 * Scheduling the same programme again replaces the earlier work.
 */
package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.fenrivan.util.ReminderWorker
import java.util.concurrent.TimeUnit

object ReminderScheduling {
    fun schedule(context: Context, reminder: ProgramReminder) {
        val delay = reminder.start - System.currentTimeMillis()
        val request = OneTimeWorkRequest.Builder(ReminderWorker::class.java)
            .setInitialDelay(if (delay < 0L) 0L else delay, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("channel" to reminder.channelId, "name" to reminder.channelName, "title" to reminder.title))
            .addTag("reminder")
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("reminder:" + reminder.key(), ExistingWorkPolicy.REPLACE, request)
    }

    fun cancel(context: Context, key: String) {
        WorkManager.getInstance(context).cancelUniqueWork("reminder:$key")
    }
}
