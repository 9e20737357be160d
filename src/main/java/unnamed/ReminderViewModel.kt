/*
 * Sets and clears programme reminders. reminderKeys holds the keys of the stored reminders that
 * have not ended. toggleReminder builds the reminder from the programme's times and the channel,
 * and reads reminderKeys once: a reminder not yet set is stored and its work scheduled, one
 * already set is removed and its work cancelled.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.Program
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ReminderViewModel(
    val context: Context,
    val repository: SettingsStore,
) : ViewModel() {
    val reminderKeys: StateFlow<Set<String>> = repository.reminders
        .map { reminders -> reminders.mapTo(HashSet()) { it.key() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    fun toggleReminder(channel: Channel, program: Program) {
        viewModelScope.launch {
            val reminder = ProgramReminder(program.start, program.stop, channel.id, channel.name, program.title)
            if (reminder.key() !in reminderKeys.value) {
                repository.addReminder(reminder)
                ReminderScheduling.schedule(context, reminder)
            } else {
                repository.removeReminder(reminder.key())
                ReminderScheduling.cancel(context, reminder.key())
            }
        }
    }
}
