/*
 * Calls one Xtream server's player_api.php over OkHttp. Every request carries the username and
 * password as query parameters: without an action the server answers with the account and server
 * info, with an action it answers that action's JSON, and extra parameters (series_id, vod_id) are
 * added as given. actionStream reads an action's array one element at a time as the caller
 * iterates, so long lists are never held whole. An answer that is not 2xx throws IOException.
 */
package app.fenrivan.core.network

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeToSequence
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class XtreamApi(private val client: OkHttpClient, private val baseUrl: String) {

    suspend fun account(username: String, password: String): JsonElement =
        withContext(Dispatchers.IO) { fetch(playerApi(username, password, null, emptyMap())) }

    suspend fun actionJson(
        username: String,
        password: String,
        action: String,
        params: Map<String, String> = emptyMap()
    ): JsonElement = withContext(Dispatchers.IO) { fetch(playerApi(username, password, action, params)) }

    /**
     * The request is sent when iteration starts, on the iterating thread; the response is closed
     * once the last element has been read.
     */
    @OptIn(ExperimentalSerializationApi::class)
    fun actionStream(username: String, password: String, action: String): Sequence<JsonElement> = sequence {
        open(playerApi(username, password, action, emptyMap())).use { response ->
            yieldAll(
                Json.decodeToSequence(response.body!!.byteStream(), JsonElement.serializer(), DecodeSequenceMode.ARRAY_WRAPPED)
            )
        }
    }

    private fun playerApi(username: String, password: String, action: String?, params: Map<String, String>): HttpUrl =
        "$baseUrl/player_api.php".toHttpUrl().newBuilder()
            .addQueryParameter("username", username)
            .addQueryParameter("password", password)
            .apply { action?.let { addQueryParameter("action", it) } }
            .apply { params.forEach { (name, value) -> addQueryParameter(name, value) } }
            .build()

    private fun open(url: HttpUrl): Response {
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code}")
        }
        return response
    }

    private fun fetch(url: HttpUrl): JsonElement = open(url).use { Json.parseToJsonElement(it.body!!.string()) }
}
