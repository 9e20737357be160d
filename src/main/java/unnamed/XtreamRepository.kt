/*
 * Wraps an XtreamApi to load account status, category lists, series and movie details, and to
 * stream action results, turning loosely typed JSON into model objects. Every call passes the
 * stored credentials. Missing or malformed fields become null or a default instead of failing.
 * Only a non-object root, a rejected login or an expired account throws. Series episodes go
 * through the shared parseEpisodes helper, which appends to one list that is sorted afterwards;
 * credentialPath and urlEncode build the encoded username/password segment.
 */
package unnamed

import app.fenrivan.core.network.XtreamApi
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Repositório de alto nível para um provider Xtream Codes. Chama a [XtreamApi] e
 * converte as respostas JSON campo a campo, tolerando campos ausentes ou vazios.
 */
class XtreamRepository(
    val serverUrl: String,
    val credentials: XtreamCredentials,
    val api: XtreamApi,
    val preferences: SettingsStore
) {
    // ── Conta ─────────────────────────────────────────────────────────────
    suspend fun loadAccount(): Account {
        // The root must be a JSON object; an array or primitive response ends in ProviderException
        // before any field is read.
        val root = api.account(credentials.username, credentials.password) as? JsonObject
            ?: throw ProviderException("Resposta inválida do servidor: player_api.php não devolveu um objeto")
        val userInfo = root.objectOrNull("user_info") ?: throw AuthException()
        // Only an explicit auth of 0 rejects the login; a missing auth field gives null, which is
        // not 0, so parsing continues.
        if (userInfo.intOrNull("auth") == 0) throw AuthException()

        val serverInfo = root.objectOrNull("server_info")
        val status = userInfo.stringOrNull("status")
        val username = userInfo.stringOrNull("username")
        // exp_date arrives in seconds; zero or negative means no expiry and maps to null,
        // otherwise it is scaled to milliseconds, e.g. 3600 becomes 3600000.
        val exp: Long? = userInfo.longOrNull("exp_date")
            .let { if (it != null && it <= 0L) null else it }
            ?.let { it * 1000L }
        // Only the exact value 1 marks a trial; a missing or any other value counts as false.
        val trial = userInfo.intOrNull("is_trial") == 1

        // Non-primitive and empty-string entries are dropped, and a missing array yields an empty
        // list.
        val output = (userInfo["allowed_output_formats"] as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.content?.takeIf { s -> s.isNotEmpty() } }
            ?: emptyList()

        val account = Account(
            status = status,
            message = userInfo.stringOrNull("message"),
            username = username,
            expiresAt = exp,
            isTrial = trial,
            activeConnections = userInfo.intOrNull("active_cons"),
            maxConnections = userInfo.intOrNull("max_connections"),
            createdAt = userInfo.longOrNull("created_at")?.times(1000L),
            allowedOutputFormats = output,
            timezone = serverInfo?.stringOrNull("timezone"),
            serverUrl = serverInfo?.let { si ->
                si.stringOrNull("url")?.let { host ->
                    val protocol = if (si.stringOrNull("server_protocol") == "https") "https" else "http"
                    val port =
                        if (protocol == "https") si.stringOrNull("https_port") else si.stringOrNull("port")
                    "$protocol://$host${port?.let { ":$it" } ?: ""}"
                }
            }
        )
        // The expiry check runs only after the whole account is built, ignoring case; a null
        // status compares false and does not throw.
        if (account.status.equals("Expired", ignoreCase = true)) throw AccountExpiredException("Conta expirada")
        return account
    }

    /** Monta a parte de credenciais `username/password`, codificada para URL. */
    fun credentialPath(): String = "${urlEncode(credentials.username)}/${urlEncode(credentials.password)}"

    /**
     * The caller picks the action; a non-array root gives an empty list instead of an error.
     */
    suspend fun getCategories(action: String): List<Category2> {
        val root = api.actionJson(credentials.username, credentials.password, action)
        return (root as? JsonArray).orEmpty().mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            val id = obj.stringOrNull("category_id") ?: return@mapNotNull null
            // A blank or missing name falls back to the id, e.g. id "12" with name "  " becomes
            // "12".
            val name = (obj.stringOrNull("category_name")?.trim()?.takeIf { it.isNotEmpty() } ?: id)
            Category2(
                id = id,
                name = name,
                // parent_id "0" ou ausente → categoria raiz (null).
                parentId = obj.stringOrNull("parent_id")?.takeIf { it != "0" }
            )
        }
    }

    /**
     * Executa [action] em modo stream e repassa cada item recebido a [onItem],
     * processando o stream em [Dispatchers.IO].
     */
    suspend fun streamAction(action: String, onItem: suspend (JsonElement) -> Unit) {
        val stream = api.actionStream(credentials.username, credentials.password, action)
        // The stream is requested in the caller's context, but iterating it and every onItem call
        // run on Dispatchers.IO, one element at a time in order.
        withContext(Dispatchers.IO) {
            for (element in stream) {
                onItem(element)
            }
        }
    }

    suspend fun loadSeriesInfo(seriesId: String): SeriesDetails {
        // series_id goes as an extra request parameter; a non-object root throws
        // ProviderException.
        val root = api.actionJson(credentials.username, credentials.password, "get_series_info", mapOf("series_id" to seriesId))
            as? JsonObject ?: throw ProviderException("Resposta inválida do servidor: get_series_info")
        val info = root.objectOrNull("info")
        val episodes = mutableListOf<Episode2>()
        // Episodes may be an object keyed by season, e.g. {"2": [...]}, where a numeric key
        // becomes the fallback season, or a flat array with no fallback season.
        when (val eps = root["episodes"]) {
            is JsonObject -> eps.forEach { (seasonKey, value) ->
                parseEpisodes(value, seasonKey.toIntOrNull(), episodes)
            }
            is JsonArray -> eps.forEach { parseEpisodes(it, null, episodes) }
            else -> {}
        }
        // Sorting orders by season, then episode number, whatever order the seasons arrived in.
        episodes.sortWith(compareBy({ it.season }, { it.episodeNum }))
        return SeriesDetails(
            name = info?.stringOrNull("name"),
            plot = info?.stringOrNull("plot"),
            cover = info?.stringOrNull("cover"),
            backdropUrl = info?.posterOrNull(),
            releaseDate = info?.detailText(),
            genre = info?.stringOrNull("genre"),
            cast = info?.stringOrNull("cast"),
            rating = info?.doubleOrNull("rating"),
            episodes = episodes
        )
    }

    suspend fun loadVodInfo(vodId: String): MovieDetails {
        val root = api.actionJson(credentials.username, credentials.password, "get_vod_info", mapOf("vod_id" to vodId))
            as? JsonObject ?: throw ProviderException("Resposta inválida do servidor: get_vod_info")
        val info = root.objectOrNull("info")
        val movieData = root.objectOrNull("movie_data")
        // Where two keys are listed, the first non-null value wins, e.g. description is read only
        // when plot is absent.
        return MovieDetails(
            plot = info?.stringOrNull("plot") ?: info?.stringOrNull("description"),
            cast = info?.stringOrNull("cast") ?: info?.stringOrNull("actors"),
            director = info?.stringOrNull("director"),
            genre = info?.stringOrNull("genre"),
            releaseDate = info?.stringOrNull("releasedate") ?: info?.stringOrNull("release_date"),
            durationSecs = info?.intOrNull("duration_secs"),
            duration = info?.detailText(),
            cover = info?.stringOrNull("movie_image") ?: info?.stringOrNull("cover_big"),
            backdropUrl = info?.posterOrNull(),
            rating = info?.doubleOrNull("rating"),
            youtubeTrailer = info?.stringOrNull("youtube_trailer")?.takeIf { !it.isNullOrBlank() },
            containerExtension = movieData?.stringOrNull("container_extension")
        )
    }

    companion object {
        /** URL-encode UTF-8 (espaços viram %20, não +). */
        fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

        /** Adiciona a [out] os episódios de [value]; [forcedSeason] vale quando o episódio não traz a temporada. */
        fun parseEpisodes(value: JsonElement?, forcedSeason: Int?, out: MutableList<Episode2>) {
            // A non-array value is ignored without error, so an empty or malformed season adds
            // nothing.
            val arr = (value as? JsonArray) ?: return
            arr.forEach { element ->
                val obj = element as? JsonObject ?: return@forEach
                // Entries lacking an id are skipped, since an episode cannot be addressed without
                // it.
                val id = obj.stringOrNull("id") ?: return@forEach
                val info = obj.objectOrNull("info")
                // Season precedence: the episode's own field, then forcedSeason, then 1.
                val season = obj.intOrNull("season") ?: forcedSeason ?: 1
                // A blank title becomes "Episódio N", or just "Episódio" after trim when
                // episode_num is missing; episodeNum defaults to 0 and the extension to "mp4".
                out += Episode2(
                    id = id,
                    season = season,
                    episodeNum = obj.intOrNull("episode_num") ?: 0,
                    title = obj.stringOrNull("title")?.trim()?.takeIf { it.isNotEmpty() } ?: "Episódio ${obj.intOrNull("episode_num") ?: ""}".trim(),
                    containerExtension = obj.stringOrNull("container_extension")?.takeIf { it.isNotBlank() } ?: "mp4",
                    plot = info?.stringOrNull("plot")?.takeUnless { it.isBlank() },
                    cover = info?.stringOrNull("movie_image")?.takeUnless { it.isBlank() },
                    durationSecs = info?.intOrNull("duration_secs")
                )
            }
        }
    }
}
