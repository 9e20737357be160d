/*
 * Parses an M3U playlist lazily as the body of a sequence builder: each run of invokeSuspend reads
 * lines until a stream URL line appears, yields one ChannelItem for it and suspends. Directive
 * lines before the URL (#EXTINF, #EXTGRP, #EXTVLCOPT) fill a pending ChannelEntry held in an
 * ObjectRef. The URL line then turns that entry, plus any pipe-appended options, into the item. A
 * #EXTM3U header goes to the sink as a PlaylistStart and is not yielded. Before suspending, the
 * reader, pending entry and first-line flag are copied into fields so that the next resume
 * continues from the same position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.jvm.internal.Ref.ObjectRef
import okio.BufferedSource
import okio.Source

class M3uParser(
    val source: Source,
    val sink: (PlaylistStart) -> Unit,
    val handler: ParseHandler,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var reader: BufferedSource? = null
    var entryHolder: ObjectRef<Any?>? = null
    var firstLine: Boolean = false
    /**
     * Set once the first item has been yielded. It selects the restore branch in invokeSuspend
     * instead of opening a new reader from source.
     */
    var resumed: Boolean = false
    var scope: Continuation<Any?>? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val sequenceScope = p1 as SequenceScope<M3uEntry>
        // Each invocation builds a fresh parser through create, so restore fields left in this
        // instance are not carried into a new sequence run.
        return (create(sequenceScope, p2 as Continuation<*>) as M3uParser).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val sink = this.sink
        val handler = this.handler
        val parser = M3uParser(source, sink, handler, completion as Continuation<Any?>)
        // The yield scope is kept in scope because invokeSuspend reads it from there on every
        // entry, both the first and each resume.
        parser.scope = value as Continuation<Any?>
        return parser
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val sequenceScope = scope as SequenceScope<M3uEntry>
        val wasResumed = resumed
        var isFirstLine: Boolean
        val entry: ObjectRef<Any?>
        val reader: BufferedSource
        if (wasResumed) {
            if (!wasResumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            isFirstLine = firstLine
            entry = entryHolder!!
            reader = this.reader!!
            result.throwOnFailure()
            // The pending entry was used by the item emitted before suspending
            entry.element = null
        } else {
            result.throwOnFailure()
            // On the first entry the reader is opened from source and then kept for the whole
            // parse; isFirstLine turns on the byte-order-mark check.
            reader = TabButton.buffer(source)
            entry = ObjectRef()
            isFirstLine = true
        }

        while (true) {
            val rawLine = reader.readUtf8Line()
                ?: return Unit
            var line = rawLine.trim()

            if (isFirstLine) {
                // Only the first line is checked for a leading U+FEFF byte-order mark, and the
                // flag is cleared even when that line is blank.
                if (line.startsWith('\uFEFF')) {
                    line = line.substring(1).trim()
                }
                isFirstLine = false
            }

            if (line.isEmpty()) continue

            when {
                // Tag checks ignore case, so #extm3u also matches. substring(7) drops exactly the
                // seven-character tag and hands the rest of the line to parseAttributes.
                line.startsWith("#EXTM3U", ignoreCase = true) -> {
                    sink(PlaylistStart(
                        handler.parseAttributes(line.substring(7))
                    ))
                }

                // Example: for '#EXTINF:-1 tvg-id="a,b" group-title="News",Channel One', info is
                // everything after the first colon. The scan skips the comma inside quotes and
                // stops at the one before 'Channel One', which becomes the title.
                line.startsWith("#EXTINF", ignoreCase = true) -> {
                    val newEntry = ChannelEntry()
                    val info = line.substringAfter(':', "")
                    // The title follows the first comma that is not inside double quotes
                    var quote: Char? = null
                    var commaIdx = 0
                    while (true) {
                        if (commaIdx >= info.length) {
                            // When there is no unquoted comma, the last comma anywhere is used,
                            // even one inside quotes. With no comma at all the index is -1, the
                            // whole info becomes the head and the title stays null.
                            commaIdx = info.lastIndexOf(',')
                            break
                        }
                        val ch = info[commaIdx]
                        if (quote != null) {
                            if (ch == quote) {
                                quote = null
                            }
                        } else if (ch == '"') {
                            quote = ch
                        } else if (ch == ',') {
                            break
                        }
                        commaIdx++
                    }
                    val head = if (commaIdx >= 0) info.substring(0, commaIdx) else info
                    newEntry.title = if (commaIdx >= 0) {
                        // An empty or blank title becomes null, which leaves the URL-line
                        // fallbacks to choose one.
                        info.substring(commaIdx + 1).trim().ifEmpty { null }
                    } else {
                        null
                    }
                    val meta = head.trim()
                    // The duration is the first whitespace-delimited token of the head. In the
                    // example the head is '-1 tvg-id=...', split is 2, '-1' is the duration and
                    // the rest goes to parseAttributes.
                    var split = meta.indexOfFirst { it.isWhitespace() }
                    if (split < 0) {
                        split = meta.length
                    }
                    // The token is parsed as a double and truncated, so '10.7' gives 10; a missing
                    // or non-numeric token gives -1.
                    newEntry.duration = meta.substring(0, split).toDoubleOrNull()?.toLong() ?: -1L
                    newEntry.attrs = handler.parseAttributes(meta.substring(split))
                    // This replaces any pending entry, so tags read before a second #EXTINF, with
                    // no URL in between, are discarded.
                    entry.element = newEntry
                }

                line.startsWith("#EXTGRP:", ignoreCase = true) -> {
                    // #EXTGRP may come before #EXTINF. If no entry is pending, one is created and
                    // stored here, and a later #EXTINF then replaces it.
                    var currentEntry = entry.element as ChannelEntry?
                    if (currentEntry == null) {
                        currentEntry = ChannelEntry()
                        entry.element = currentEntry
                    }
                    // The first non-empty group wins; substring(8) removes '#EXTGRP:' including
                    // its colon.
                    if (currentEntry.group == null) {
                        currentEntry.group = line.substring(8).trim().ifEmpty { null }
                    }
                }

                line.startsWith("#EXTVLCOPT:", ignoreCase = true) -> {
                    var currentEntry = entry.element as ChannelEntry?
                    if (currentEntry == null) {
                        currentEntry = ChannelEntry()
                        entry.element = currentEntry
                    }
                    // This is the text after '#EXTVLCOPT:'. The key is trimmed and lower-cased,
                    // and the value is everything after the first '=', or empty when there is
                    // none. Only the user agent and both referrer spellings are kept.
                    val opt = line.substring(11)
                    val key = opt.substringBefore('=').trim().lowercase()
                    val value = opt.substringAfter('=', "").trim()
                    when (key) {
                        "http-user-agent" -> currentEntry.userAgent = value
                        "http-referrer", "http-referer" -> currentEntry.referrer = value
                    }
                }

                line.startsWith("#") -> {
                    // Ignore other tags
                }

                else -> {
                    var currentEntry = entry.element as ChannelEntry?
                    if (currentEntry == null) {
                        // A URL with no pending entry still yields an item built from a new empty
                        // entry; that entry is not stored in the ObjectRef.
                        currentEntry = ChannelEntry()
                    }

                    var userAgent = currentEntry.userAgent
                    var referrer = currentEntry.referrer
                    var url = line

                    val pipeIdx = line.indexOf('|')
                    if (pipeIdx > 0) {
                        val opts = line.substring(pipeIdx + 1)
                        url = line.substring(0, pipeIdx)
                        for (part in opts.split('&')) {
                            val k = part.substringBefore('=').trim().lowercase()
                            val v = part.substringAfter('=', "").trim()
                            when (k) {
                                "user-agent" -> userAgent = v
                                "referer", "referrer" -> referrer = v
                            }
                        }
                    }

                    val attrMap = currentEntry.attrs
                    val title = currentEntry.title ?: attrMap["tvg-name"]?.takeIf { it.isNotBlank() }
                        ?: url.substringAfterLast('/', url)
                    val duration = currentEntry.duration

                    val tvgId = attrMap["tvg-id"]?.takeIf { it.isNotBlank() }
                    val tvgName = attrMap["tvg-name"]?.takeIf { it.isNotBlank() }
                    val attrLogo = attrMap["tvg-logo"] ?: attrMap["logo"]
                    val tvgLogo = attrLogo?.takeIf { it.isNotBlank() }
                    val chNum = attrMap["tvg-chno"] ?: attrMap["channel-number"]
                    // Channel numbers are trimmed and must parse as Int; anything else gives null.
                    val tvgChno = chNum?.let { it.trim().toIntOrNull() }
                    // A non-blank group-title attribute wins over the group taken from #EXTGRP.
                    val groupTitle = attrMap["group-title"]?.takeIf { it.isNotBlank() } ?: currentEntry.group
                    val catchupType = attrMap["catchup"] ?: attrMap["catchup-type"]
                    // catchup-days is preferred; when it is absent or not an integer, timeshift is
                    // tried instead.
                    val catchupDays = attrMap["catchup-days"]?.let { it.trim().toIntOrNull() }
                        ?: attrMap["timeshift"]?.let { it.trim().toIntOrNull() }
                    val catchupSource = attrMap["catchup-source"]
                    // A user agent from a pipe option or #EXTVLCOPT wins over the user-agent
                    // attribute; the referrer has no attribute fallback.
                    val attrUA = userAgent ?: attrMap["user-agent"]

                    val item = M3uEntry(
                        name = title,
                        url = url,
                        duration = duration,
                        tvgId = tvgId,
                        tvgName = tvgName,
                        logo = tvgLogo,
                        channelNumber = tvgChno,
                        group = groupTitle,
                        catchupType = catchupType,
                        catchupDays = catchupDays,
                        catchupSource = catchupSource,
                        userAgent = attrUA,
                        referrer = referrer,
                        rawAttrs = attrMap
                    )
                    // Locals are copied into fields before yielding because this frame's locals
                    // are lost when it returns; the resumed branch reads them back.
                    this.scope = sequenceScope as Continuation<Any?>
                    this.reader = reader
                    entryHolder = entry
                    firstLine = isFirstLine
                    resumed = true
                    (sequenceScope::yield as (M3uEntry, Continuation<Unit>) -> Any?)(item, this)
                    // The parser always suspends after a yield, whatever yield returned. The
                    // next resume clears the pending entry and goes on reading.
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
        }
    }
}
