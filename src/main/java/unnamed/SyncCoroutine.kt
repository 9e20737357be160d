/*
 * Implements one coroutine class whose behaviour depends on caseIndex: each case either applies a
 * settings update, maps a JSON object into a stream, series or movie record, reports sync
 * progress, collects a flow, or runs a recomposer or text-input session. invoke is the entry point:
 * it calls create to build a fresh instance for the given argument and completion, then starts
 * that instance's body through invokeSuspend with the Unit value. On every call, invokeSuspend
 * checks invoked to choose between starting the body and resuming it, and it sets invoked just
 * before its single suspending call. Fields are per-instance, so each invocation keeps its own
 * state and captured values. Only the Xtream mappings (cases 14, 15 and 16), which the sync runs
 * for each item of a stream list, are built here; the other cases are in the marked left-out lines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
// Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
import java.util.UUID
// End of the left-out lines.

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
                // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                return (u(completion as mh0, scope) as SyncCoroutine).w(unit)
            }
            6 -> {
                val progress = value as SyncProgress
                return (u(completion as mh0, progress) as SyncCoroutine).w(unit)
            }
            7 -> {
                val session = value as bc
                (u(completion as mh0, session) as SyncCoroutine).w(unit)
                // Case 7 runs its body and then always reports COROUTINE_SUSPENDED, whatever that
                // body returned.
                return yi0.COROUTINE_SUSPENDED
            }
            9 -> {
                val request = value as SyncRequest
                return (u(completion as mh0, request) as SyncCoroutine).w(unit)
            }
            // Case 11 takes the argument without a cast and stores it as state, to be forwarded to
            // the collector later.
            11 -> return (u(completion as mh0, value) as SyncCoroutine).w(unit)
            else -> {
                // Cases 14, 15 and any higher index all receive an e32 JSON object.
                val json = value as e32
                return (u(completion as mh0, json) as SyncCoroutine).w(unit)
                // End of the left-out lines.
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
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            0 -> return SyncCoroutine(state as SyncUseCaseHolder, captured as PlayerEngine, completion, 0)
            1 -> return SyncCoroutine(state as SyncUseCaseHolder, captured as AspectMode, completion, 1)
            2 -> return SyncCoroutine(state as SyncUseCaseHolder, captured as DecoderMode, completion, 2)
            3 -> return SyncCoroutine(state as SyncUseCaseHolder, captured as ChannelRepositoryCall, completion, 3)
            4 -> return SyncCoroutine(state as SyncUseCaseHolder, captured as AudioMode, completion, 4)
            5 -> return SyncCoroutine(state as uw, captured as fg1, completion, 5)
            6 -> {
                val coroutine = SyncCoroutine(6, completion, captured as SyncWorker)
                coroutine.state = value
                return coroutine
            }
            7 -> {
                val coroutine = SyncCoroutine(7, completion, captured as vs4)
                coroutine.state = value
                return coroutine
            }
            8 -> {
                val coroutine = SyncCoroutine(8, completion, captured as StreamLoader)
                coroutine.state = value
                return coroutine
            }
            9 -> {
                val coroutine = SyncCoroutine(9, completion, captured as SyncRepository)
                coroutine.state = value
                return coroutine
            }
            10 -> return SyncCoroutine(state as SyncRepository, captured as SyncTrigger, completion, 10)
            11 -> {
                val coroutine = SyncCoroutine(11, completion, captured as q91)
                coroutine.state = value
                return coroutine
            }
            12 -> return SyncCoroutine(state as VodPlayerViewModel, captured as AspectMode, completion, 12)
            13 -> return SyncCoroutine(state as gq3, captured as View, completion, 13)
            // End of the left-out lines.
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
          // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
          0 -> {
            if (invoked) {
              mn1.S(result)
            } else {
              mn1.S(result)
              val settings = (state as SyncUseCaseHolder).settings
              val player = captured as PlayerEngine
              // invoked is set before the call, so if it suspends and resumes later, the resume
              // goes down the result-check branch rather than running the work again.
              invoked = true
              // SuspendBlock holding the captured player is run through bv1.w with the settings
              // dispatcher, and this instance is the continuation.
              if (bv1.w(settings.dispatcher, SuspendBlock(11, null, player), this) === suspended) {
                return suspended
              }
            }
            return unit
          }
          1 -> {
            if (invoked) {
              mn1.S(result)
            } else {
              mn1.S(result)
              val settings = (state as SyncUseCaseHolder).settings
              val mode = captured as AspectMode
              // Cases 1–4 and 12 differ only in the update object they pass to settings.update;
              // case 12 reads settings from a VodPlayerViewModel instead of a SyncUseCaseHolder.
              val update = AspectModeUpdate(mode, 1)
              invoked = true
              if (settings.update(update, this) === suspended) {
                return suspended
              }
            }
            return unit
          }
          2 -> {
            if (invoked) {
              mn1.S(result)
            } else {
              mn1.S(result)
              val settings = (state as SyncUseCaseHolder).settings
              val mode = captured as DecoderMode
              val update = SettingUpdate(mode, 10)
              invoked = true
              if (settings.update(update, this) === suspended) {
                return suspended
              }
            }
            return unit
          }
          3 -> {
            if (invoked) {
              mn1.S(result)
            } else {
              mn1.S(result)
              val settings = (state as SyncUseCaseHolder).settings
              val call = captured as ChannelRepositoryCall
              val update = SettingUpdate(call, 11)
              invoked = true
              if (settings.update(update, this) === suspended) {
                return suspended
              }
            }
            return unit
          }
          4 -> {
            if (invoked) {
              mn1.S(result)
            } else {
              mn1.S(result)
              val settings = (state as SyncUseCaseHolder).settings
              val mode = captured as AudioMode
              val update = SettingUpdate(mode, 12)
              invoked = true
              if (settings.update(update, this) === suspended) {
                return suspended
              }
            }
            return unit
          }
          5 -> {
            // Any throwable from resuming or from starting the s73 block goes to owner.e with
            // false and ends the body; owner.d(null) runs only once the block has completed
            // normally.
          // End of the left-out lines.
            val json = state as JsonObject
            if (invoked) {
              // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
              try {
                mn1.S(result)
              } catch (throwable: Throwable) {
                owner.e(throwable, false)
                return unit
              }
            } else {
              mn1.S(result)
              try {
                val block = s73(owner, captured as fg1, null, 13)
                invoked = true
                if (ra3.u(block, this) === suspended) {
                  return suspended
                }
              } catch (throwable: Throwable) {
                owner.e(throwable, false)
                return unit
              }
            }
            // Failures from owner.d itself are also routed to owner.e instead of propagating.
            try {
              owner.d(null)
            } catch (throwable: Throwable) {
              owner.e(throwable, false)
            }
            return unit
          }
          6 -> {
            val progress = state as SyncProgress
            if (invoked) {
              mn1.S(result)
            } else {
              mn1.S(result)
              val worker: rd2 = captured as SyncWorker
              // Two entries, the stage name under "stage" and the processed count under "count",
              // are added to the builder; g takes the value first and the key second.
              val pairs = arrayOf(
                  y83("stage", progress.stage.name),
                  y83("count", progress.processed),
              )
              val builder = r95(2)
              for (index in 0 until 2) {
                val pair = pairs[index]
                val key = pair.k as String
                builder.g(pair.l, key)
              }
              val data: nl0 = builder.e()
              // The progress reference is dropped before suspending, so the suspended frame no
              // longer holds it.
              state = null
              invoked = true
              val parameters: WorkerParameters = worker.b
              val updater: ig5 = parameters.h
              val id: UUID = parameters.a
              val executor: j74 = updater.b.a
              val task = nn(updater, id, data, 25)
              // A progress update for this worker's id and data is queued on the worker's executor
              // under the "updateProgress" name, and the body awaits that result through bv1.n.
              val awaited = bv1.n(el.z(qr0(executor, "updateProgress", task, 2)), this)
              if (awaited === suspended) {
                return suspended
              }
            }
            return unit
          }
          7 -> {
            val node = captured as vs4
            val session = state as bc
            // On resume the body calls ko0.d() and returns null instead of Unit.
            if (invoked) {
              mn1.S(result)
              // End of the left-out lines.
              result.getOrThrow()
              return unit
            }
            result.getOrThrow()
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            mn1.S(result)
            val textState: wz4 = node.A
            val layoutState: wv4 = node.B
            val imeOptions: iv1 = node.F.c(node.H)
            val onImeAction = k24(
                1, node, vs4::class.java, "onImeActionPerformed",
                "onImeActionPerformed-KlQnJC8(I)Z", 8, 12,
            )
            val textCallback = os4(node, 12)
            val handwriting: lu2 = node.K
            val viewConfiguration = s02.y(node, zb0.n) as b95
            val sessionCallback = ps4(node, 7)
            // bo.G receives this instance as its continuation, and its return value is ignored:
            // the body always reports suspension.
            state = null
            invoked = true
            bo.G(
                session, textState, layoutState, imeOptions, onImeAction,
                textCallback, handwriting, viewConfiguration, sessionCallback, this,
            )
            return suspended
          }
          8 -> {
            val loader = captured as StreamLoader
            val scope = state as xi0
            if (invoked) {
              mn1.S(result)
            } else {
              mn1.S(result)
              // The collector captures both the loader and the scope taken from state, so
              // collected values are handled with that scope available.
              val flow: oz = vo1.D(SnapshotLambda(loader, 11))
              val collector = CollectorLambda(loader, scope, 8)
              state = null
              invoked = true
              if (flow.b(collector, this) === suspended) {
                return suspended
              }
            }
            return unit
          }
          9 -> {
            // On resume this case returns the handled result itself, not Unit.
            if (invoked) {
              mn1.S(result)
              return result
            }
            mn1.S(result)
            val request = state as SyncRequest
            val repo = captured as SyncRepository
            invoked = true
            // Whatever repo.handle returns, including COROUTINE_SUSPENDED, is passed straight up,
            // so no separate suspension check is needed.
            return repo.handle(request, this)
          }
          10 -> {
            if (invoked) {
              mn1.S(result)
            } else {
              mn1.S(result)
              val repo = state as SyncRepository
              invoked = true
              if (repo.loadSet(this) === suspended) {
                return suspended
              }
            }
            return unit
          }
          11 -> {
            // The value is read into a local before state is cleared, so the collector still
            // receives it.
            val value = state
            if (invoked) {
              mn1.S(result)
            } else {
              mn1.S(result)
              val collector = captured as q91
              state = null
              invoked = true
              if (collector.o(value, this) === suspended) {
                return suspended
              }
            }
            return unit
          }
          12 -> {
            if (invoked) {
              mn1.S(result)
            } else {
              mn1.S(result)
              val settings = (state as VodPlayerViewModel).settings
              val mode = captured as AspectMode
              val update = AspectModeUpdate(mode, 2)
              invoked = true
              if (settings.update(update, this) === suspended) {
                return suspended
              }
            }
            return unit
          }
          13 -> {
            // On normal completion or on failure, the view's composition-context tag is cleared
            // only while it still points to this recomposer, leaving any newer context in place.
            val recomposer = state as gq3
            val view = captured as View
            if (invoked) {
              try {
                mn1.S(result)
              } catch (throwable: Throwable) {
                if (if5.a(view) === recomposer) {
                  view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                // The throwable is rethrown after cleanup, so callers still see the failure.
                throw throwable
              }
            } else {
              mn1.S(result)
              try {
                invoked = true
                if (recomposer.E(this) === suspended) {
                  return suspended
                }
              } catch (throwable: Throwable) {
                if (if5.a(view) === recomposer) {
                  view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                throw throwable
              }
            }
            if (if5.a(view) === recomposer) {
              view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
            return unit
          }
          14 -> {
            val json = state as e32
            if (invoked) {
              mn1.S(result)
              return unit
            }
            mn1.S(result)
            // End of the left-out lines.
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
