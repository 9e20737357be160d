/*
 * The cases of SyncCoroutine that cannot be built yet, moved here from SyncCoroutine.kt and kept
 * out of the build. Per case:
 * - cases 0 to 4 and 12: settings updates of the player screens (SyncUseCaseHolder, SettingUpdate,
 *   AspectModeUpdate, and case 0's SuspendBlock(11)); those names are not written yet and come
 *   with the player and settings issues (#7, #9).
 * - case 5: an unidentified library lambda (uw, s73, ra3 match no served class).
 * - case 6: work-runtime's progress update of a worker (WorkProgressUpdater's "updateProgress"
 *   task on the worker's executor, through WorkerParameters' internal fields); the library runs
 *   its own copy when a worker calls setProgress.
 * - case 7: compose-foundation's text input session start (internal classes of foundation 1.9.0).
 * - case 8: a snapshot-flow collection of a StreamLoader (StreamLoader, SnapshotLambda and
 *   CollectorLambda are not written yet; browse issue #6).
 * - cases 9 and 10: SyncRepository.handle and loadSet, which are not written yet.
 * - case 11: an unidentified library lambda that emits one value to a flow collector.
 * - case 13: compose-ui's window recomposer run (createLifecycleAwareWindowRecomposer), which
 *   clears the view's composition context tag; the library runs its own copy.
 * The lines are as they stood in SyncCoroutine's invoke (i), create (u) and invokeSuspend (w).
 */
package unnamed

class SyncCoroutineCases {
    fun i(value: Any?, completion: Any?): Any? {
        when (caseIndex.toInt()) {
            // For these cases the argument is only cast. Their bodies work from the state and
            // captured values passed through the first constructor.
            0, 1, 2, 3, 4, 5, 8, 10, 12, 13 -> {
                val scope = value as xi0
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
        }
    }

    fun u(completion: mh0, value: Any?): mh0 {
        when (caseIndex.toInt()) {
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
        }
    }

    fun w(result: Any?): Any? {
        when (caseIndex.toInt()) {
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
            val owner = state as uw
            if (invoked) {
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
              ko0.d()
              return null
            }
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
        }
    }
}
