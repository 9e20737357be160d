/*
 * Implements one coroutine class whose behaviour depends on caseIndex: each case either applies a
 * settings update, maps a JSON object into a stream, series or movie record, reports sync
 * progress, collects a flow, or runs a recomposer or text-input session. invoke is the entry point:
 * it calls create to build a fresh instance for the given argument and completion, then starts
 * that instance's body through invokeSuspend with the Unit value. On every call, invokeSuspend
 * checks invoked to choose between starting the body and resuming it, and it sets invoked just
 * before its single suspending call. Fields are per-instance, so each invocation keeps its own
 * state and captured values. Only the Xtream mappings (cases 14, 15 and 16), which the sync runs
 * for each item of a stream list, are built here; the other cases are in SyncCoroutineCases.kt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend lambdas merged into one class. [caseIndex] selects the body,
 * [state] holds the lambda argument and [captured] the captured value.
 */
class SyncCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * False until the body has issued its suspending call; when w is re-entered with it true, it
     * takes the resume path, passes the result to mn1.S and returns without redoing work.
     */
    var invoked = false
    /**
     * Chooses the branch in i, u and w; u copies it into each new instance, so a clone always runs
     * the same body as the instance it came from.
     */
    val caseIndex: Byte
    /**
     * Value fixed at construction and cast in u and w to the type the chosen case expects; a
     * mismatch fails with ClassCastException.
     */
    val captured: Any?
    var state: Any?

    constructor(state: Any?, captured: Any?, completion: Continuation<Any?>?, caseIndex: Byte) : super(2, completion) {
        // In this form, state is the receiver object supplied by the caller, and u passes it on
        // unchanged when it clones.
        this.caseIndex = caseIndex
        this.state = state
        this.captured = captured
    }

    /**
     * In this form, state starts as null; u fills it afterwards with the argument that i received.
     */
    constructor(caseIndex: Byte, completion: Continuation<Any?>?, captured: Any?) : super(2, completion) {
        this.caseIndex = caseIndex
        this.captured = captured
        this.state = null
    }

    /**
     * Each call builds a new instance with u, so one SyncCoroutine can be invoked many times
     * without sharing invoked or state between runs.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Result.success(Unit)
        when (caseIndex.toInt()) {
            else -> {
                // Cases 14, 15 and any higher index all receive a JSON object.
                val json = value as JsonObject
                return (create(json, completion as Continuation<*>) as SyncCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * Either copies state into the new instance (cases 0–5, 10, 12, 13) or stores the incoming
     * value as state (cases 6–9, 11, 14 and above).
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val captured = this.captured
        when (caseIndex.toInt()) {
            14 -> {
                val coroutine = SyncCoroutine(14, completion as Continuation<Any?>, captured as LiveStreamMapper)
                coroutine.state = value
                return coroutine
            }
            15 -> {
                val coroutine = SyncCoroutine(15, completion as Continuation<Any?>, captured as SeriesMapper)
                coroutine.state = value
                return coroutine
            }
            else -> {
                // Any index above 15 is rebuilt as 16, so unknown indexes run the movie mapping
                // body.
                val coroutine = SyncCoroutine(16, completion as Continuation<Any?>, captured as MovieMapper)
                coroutine.state = value
                return coroutine
            }
        }
    }

    /**
     * Every case follows the same pattern: on first entry it sets invoked and makes one suspending
     * call; if that call returns COROUTINE_SUSPENDED, that value is passed up, and the next call
     * to w goes down the invoked branch.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
          14 -> {
            val json = state as JsonObject
            if (invoked) {
              result.getOrThrow()
              return unit
            }
            result.getOrThrow()
            // A JSON object without stream_id is skipped and the mapper is never called.
            val streamId = json.stringOrNull("stream_id") ?: return unit
            val mapper = captured as LiveStreamMapper
            // A blank or missing name falls back to the id (name "  " with stream_id "42" gives
            // "42"); blank icon and EPG id become null; tv_archive is true only when it equals 1,
            // so a missing value gives false.
            val data = LiveStream(
                streamId,
                json.stringOrNull("name")?.trim()?.takeIf { it.isNotEmpty() } ?: streamId,
                json.stringOrNull("stream_icon")?.takeIf { !it.isBlank() },
                json.stringOrNull("epg_channel_id",
                )?.takeIf { !it.isBlank() },
                json.stringOrNull("category_id"),
                json.intOrNull("num"),
                json.intOrNull("tv_archive") == 1,
                json.intOrNull("tv_archive_duration"),
            )
            // The JSON reference is dropped before the mapper call that may suspend.
            state = null
            invoked = true
            if ((mapper::accept as Function2<Any?, Any?, Any?>).invoke(data, this) === suspended) {
              return suspended
            }
            return unit
          }
          15 -> {
            val json = state as JsonObject
            if (invoked) {
              result.getOrThrow()
              return unit
            }
            result.getOrThrow()
            // A JSON object without series_id is skipped.
            val seriesId = json.stringOrNull("series_id") ?: return unit
            val mapper = captured as SeriesMapper
            // releaseDate is used before release_date, and only its first four characters are
            // parsed ("2019-05-01" gives 2019, "n/a" gives null); a rating of 0 or less becomes
            // null; last_modified is multiplied by 1000 (1700000000 gives 1700000000000).
            val data = SeriesData(
                seriesId,
                json.stringOrNull("name")?.trim()?.takeIf { it.isNotEmpty() } ?: seriesId,
                json.stringOrNull("cover")?.takeIf { !it.isBlank() },
                json.posterOrNull(),
                json.stringOrNull("category_id"),
                json.stringOrNull("plot")?.takeIf { !it.isBlank() },
                json.stringOrNull("genre")?.takeIf { !it.isBlank() },
                json.doubleOrNull("rating")?.takeIf { it > 0.0 },
                (json.stringOrNull("releaseDate")
                    ?: json.stringOrNull("release_date"))?.take(
                    4,
                )?.toIntOrNull(),
                json.longOrNull("last_modified")?.times(1000L),
            )
            state = null
            invoked = true
            if ((mapper::accept as Function2<Any?, Any?, Any?>).invoke(data, this) === suspended) {
              return suspended
            }
            return unit
          }
          else -> {
            val json = state as JsonObject
            if (invoked) {
              result.getOrThrow()
              return unit
            }
            result.getOrThrow()
            // A JSON object without stream_id is skipped.
            val streamId = json.stringOrNull("stream_id") ?: return unit
            val mapper = captured as MovieMapper
            // rating is used when positive, otherwise rating_5based is doubled (rating 0 and
            // rating_5based 4.5 give 9.0); a blank extension falls back to "mp4"; year is used
            // first, then the first four characters of releasedate.
            val data = MovieData(
                streamId,
                json.stringOrNull("name")?.trim()?.takeIf { it.isNotEmpty() } ?: streamId,
                json.stringOrNull("stream_icon")?.takeIf { !it.isBlank() },
                json.stringOrNull("category_id"),
                json.doubleOrNull("rating")?.takeIf { it > 0.0 }
                    ?: json.doubleOrNull("rating_5based")?.takeIf { it > 0.0 }?.times(2.0),
                json.longOrNull("added")?.times(1000L),
                json.stringOrNull("container_extension",
                )?.takeIf { !it.isBlank() } ?: "mp4",
                json.intOrNull("year") ?: (json.stringOrNull("releasedate",
                )?.take(4)?.toIntOrNull()),
            )
            state = null
            invoked = true
            if ((mapper::accept as Function2<Any?, Any?, Any?>).invoke(data, this) === suspended) {
              return suspended
            }
            return unit
          }
        }
    }
}
