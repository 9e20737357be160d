/*
 * Reads one field of a loosely typed JSON object from an Xtream server. A field that is missing,
 * of another kind or not a number where a number is asked for gives null. Numbers may arrive as
 * JSON numbers or as strings ("3" and 3 both read as 3).
 */
@file:JvmName("JsonFields")

package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

fun JsonObject.objectOrNull(key: String): JsonObject? = this[key] as? JsonObject

fun JsonObject.stringOrNull(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

fun JsonObject.intOrNull(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull

fun JsonObject.longOrNull(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull

fun JsonObject.doubleOrNull(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull

/** The first backdrop image of an item: backdrop_path is a list of addresses (a single one on some servers). */
fun JsonObject.posterOrNull(): String? = when (val value = this["backdrop_path"]) {
    is JsonArray -> (value.firstOrNull() as? JsonPrimitive)?.contentOrNull
    is JsonPrimitive -> value.contentOrNull
    else -> null
}?.takeIf { it.isNotBlank() }

/** The text of an info object's detail line: a movie's duration, else a series' release date. */
fun JsonObject.detailText(): String? = stringOrNull("duration") ?: stringOrNull("releaseDate")
