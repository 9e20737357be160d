/*
 * Opens Xtream sessions: turns the credentials a user entered into an XtreamRepository for that
 * server, with the server address stripped of any trailing slash. All sessions share one
 * OkHttpClient and the settings store.
 */
package unnamed

import app.fenrivan.core.network.XtreamApi
import okhttp3.OkHttpClient

class RemoteApi(private val client: OkHttpClient, private val settings: SettingsStore) {

    fun create(credentials: XtreamCredentials): XtreamRepository {
        val serverUrl = credentials.server.trimEnd('/')
        return XtreamRepository(serverUrl, credentials, XtreamApi(client, serverUrl), settings)
    }
}
