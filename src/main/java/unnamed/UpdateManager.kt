/*
 * Looks up app updates. checkForUpdate reads the update list, a JSON map from channel key to
 * update entry, at most once every six hours: in between it answers from the entry stored in the
 * "updates" preferences. An entry is offered only when its version code is above the installed
 * one and its URL is https. The list's address is the fenrivan.updates.url system property, and
 * without it the built-in address.
 */
package unnamed

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.fenrivan.core.update.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.net.HttpURLConnection
import java.net.URL

object UpdateManager {
    @JvmField
    val json: Json = Json

    @Suppress("UNCHECKED_CAST")
    private val serializer = UpdateInfo.Companion.serializer() as KSerializer<UpdateInfo>

    @JvmStatic
    fun installedVersion(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    suspend fun checkForUpdate(context: Context, key: String): Result<UpdateInfo?> = withContext(Dispatchers.IO) {
        val prefs = context.getSharedPreferences("updates", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val lastCheck = prefs.getLong("last_check", 0L)
        // A check made less than six hours ago reuses the stored entry; a stored entry that no
        // longer decodes counts as none.
        if (lastCheck in now - 21_599_999L..now) {
            val info = prefs.getString("pending", null)?.let { runCatching { json.decodeFromString(serializer, it) }.getOrNull() }
            return@withContext Result.success(info?.takeIf { it.versionCode > installedVersion(context) })
        }
        runCatching {
            val http = openJson(System.getProperty("fenrivan.updates.url", "https://updates.example/updates.json"))
            try {
                check(http.responseCode == 200) { "HTTP " + http.responseCode }
                val body = http.inputStream.bufferedReader().readText()
                json.decodeFromString(MapSerializer(String.serializer(), serializer), body)[key]
            } finally {
                http.disconnect()
            }
        }.map { fetched ->
            // Only a successful fetch is stamped and replaces the stored entry, with none when
            // nothing qualifies.
            val info = fetched?.takeIf { it.versionCode > installedVersion(context) && it.url.startsWith("https://") }
            prefs.edit().putLong("last_check", now).putString("pending", info?.let { json.encodeToString(serializer, it) }).apply()
            info
        }
    }
}

// Opens a JSON request with the eight-second connect and read timeouts of the update and ad
// lookups.
fun openJson(address: String): HttpURLConnection =
    (URL(address).openConnection() as HttpURLConnection).apply {
        connectTimeout = 8000
        readTimeout = 8000
        setRequestProperty("Accept", "application/json")
    }
