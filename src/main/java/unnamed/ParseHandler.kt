/*
 * Reads the key="value" attributes of an #EXTM3U or #EXTINF line into a map for the M3U parser.
 * Keys are lower-cased. A quoted value may hold spaces and commas; an unquoted one runs to the next
 * whitespace. When a key repeats, the later value is kept.
 */
package unnamed

class ParseHandler {

    private val attributePattern = Regex("""([\w-]+)\s*=\s*(?:"([^"]*)"|(\S+))""")

    fun parseAttributes(text: String): Map<String, String> =
        attributePattern.findAll(text).associate { match ->
            match.groupValues[1].lowercase() to (match.groups[2] ?: match.groups[3])!!.value
        }
}
