/*
 * Reads and writes the hidden_channels table for LumenDatabase: the ids of the hidden channels as
 * they change, the restore of a backup's hidden channels and the clearing of all of them.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

class HiddenDao(val database: RoomDatabase) {

    val writer: Callback = Callback(this, 7.toByte())

    fun observeHiddenIds(): Flow<List<String>> =
        createFlow(database, false, arrayOf("hidden_channels"), ChannelFilter(this, null, 29.toByte())) as Flow<List<String>>

    suspend fun insertAll(rows: List<HiddenRow>) {
        performSuspending(database, false, true, ChannelFilter(this, rows, 28.toByte()))
    }

    // Every hidden channel, for the backup.
    suspend fun getAll(): List<HiddenRow> = performSuspending(database, true, false) { connection ->
        runStatement(connection, "SELECT * FROM hidden_channels", emptyList()) { s ->
            val c = columns(s, "id", "sourceId", "name", "hiddenAt")
            val rows = ArrayList<HiddenRow>()
            while (s.step()) rows.add(HiddenRow(s.getText(c[0]), s.getLong(c[1]), s.getText(c[2]), s.getLong(c[3])))
            rows
        }
    }

    suspend fun clearAll() {
        performSuspending(database, false, true, ChannelFilter(this, null, 27.toByte()))
    }
}
