/*
 * Reads the key="value" attributes of an #EXTM3U or #EXTINF line into a map for the M3U parser.
 * Keys are lower-cased. A quoted value may hold spaces and commas; an unquoted one runs to the next
 * whitespace. When a key repeats, the later value is kept. emitEntries runs the M3U parser inside
 * the caller's sequence, yielding one entry per stream, and hands the guide URL named by the
 * #EXTM3U header (x-tvg-url, else url-tvg) to onEpgUrl.
 */
package unnamed

import okio.Source

class ParseHandler {

    private val attributePattern = Regex("""([\w-]+)\s*=\s*(?:"([^"]*)"|(\S+))""")

    fun parseAttributes(text: String): Map<String, String> =
        attributePattern.findAll(text).associate { match ->
            match.groupValues[1].lowercase() to (match.groups[2] ?: match.groups[3])!!.value
        }

    @Suppress("UNCHECKED_CAST")
    suspend fun SequenceScope<M3uEntry>.emitEntries(source: Source, onEpgUrl: (String) -> Unit) {
        val sink: (PlaylistStart) -> Unit = { start -> (start.attrs["x-tvg-url"] ?: start.attrs["url-tvg"])?.let(onEpgUrl) }
        yieldAll(sequence(M3uParser(source, sink, this@ParseHandler, null) as suspend SequenceScope<M3uEntry>.() -> Unit))
    }
}
