/*
 * Wraps one delegate object whose meaning is set by the kind byte each constructor picks, and
 * implements several unrelated interfaces by casting that delegate to the type the called method
 * needs. Codec calls forward to a MediaCodec, and fling and decay math runs on a FlingMath. Vector
 * animation calls forward to a VectorSpecImpl built from float springs, connection finding drives
 * a ConnectPlanner, and runAndWatch uses a SubscriptionManager that it can replace in place. A
 * method works only when the delegate has the matching type; otherwise the cast throws
 * ClassCastException. Several interface methods are fixed no-ops or constants.
 */
package unnamed

import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.Window
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import java.io.BufferedInputStream
import java.io.IOException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Shared wrapper whose behaviour depends on [kind]; [delegate] holds the wrapped object. */
class ComponentWrapper(@JvmField var delegate: Any?, @JvmField val kind: Byte) :
    CodecInputQueue,
    FloatDecaySpec,
    SplitStrategy,
    ConnectionFinder,
    ApproachAnimation,
    VectorizedSpec,
    FloatSpecs,
    FlingDuration {

    /**
     * Chooses the delegate from the kind alone: 17 gets an empty SparseArray and 8 an EmptyMarker.
     * Every other value gets a GuardedState whose owner is this wrapper and which gets its own
     * fresh Mutex.
     */
    constructor(kind: Byte) : this(null, kind) {
        this.delegate = when (kind.toInt()) {
            17 -> SparseArray<Any>()
            8 -> EmptyMarker(18)
            else -> GuardedState().also {
                it.owner = this
                it.lock = Mutex()
            }
        }
    }

    /**
     * Builds a kind-24 wrapper around a VectorSpecImpl. Ratio 1 and strength 1500 with no
     * threshold reuse the shared DefaultSpecs.spring instead of allocating. A threshold gives one
     * spring per dimension through the kind-21 constructor; otherwise one spring is shared by all
     * dimensions through the kind-22 constructor.
     */
    constructor(ratio: Float, strength: Float, threshold: VectorValue?) : this(null, 24) {
        val specs: FloatSpecs =
            if (threshold == null && ratio == 1.0F && strength == 1500.0F) {
                DefaultSpecs.spring
            } else if (threshold != null) {
                ComponentWrapper(threshold, ratio, strength)
            } else {
                ComponentWrapper(ratio, strength)
            }
        this.delegate = VectorSpecImpl(specs)
    }

    constructor(density: DensityInfo) : this(null, 6) {
        this.delegate = FlingMath(FlingDefaults.friction, density)
    }

    constructor(source: StreamSource) : this(source, 9)

    constructor(kind: Byte, flag: Boolean) : this(null, kind)

    /**
     * From API 30 the view goes to ViewInsetsApi30, whose view field is also set after
     * construction; lower levels use ViewInsetsLegacy.
     */
    constructor(view: View) : this(null, 5) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ViewInsetsApi30(view)
            controller.view = view
            this.delegate = controller
        } else {
            this.delegate = ViewInsetsLegacy(view)
        }
    }

    constructor(
        config: ConfigSource,
        channel: ChannelHandle,
        layout: LayoutSpec,
        sink: EventSink,
    ) : this(null, 16) {
        this.delegate = GuardedState(11)
    }

    /**
     * Wraps the view in a kind-5 insets wrapper first, then picks the window controller by SDK
     * level: 35 and up, 30 to 34, 26 to 29, or the base class below 26. The same insets wrapper
     * goes to whichever controller is chosen.
     */
    constructor(window: Window, view: View) : this(null, 27) {
        val insets = ComponentWrapper(view)
        val sdk = Build.VERSION.SDK_INT
        this.delegate = if (sdk >= 35) {
            WindowControllerApi35(window, insets)
        } else if (sdk >= 30) {
            WindowControllerApi30(window, insets)
        } else if (sdk >= 26) {
            WindowControllerApi26(window, insets)
        } else {
            WindowControllerBase(window, insets)
        }
    }

    /**
     * Copies the caller's array before adding it, so later writes to that array do not reach the
     * list. The copy is inserted at the list's current size, which is its end.
     */
    constructor(values: LongArray?) : this(null, 4) {
        val list: GrowableLongArray
        if (values != null) {
            val copy = values.copyOf()
            list = GrowableLongArray(copy.size)
            list.addAll(list.size, copy)
        } else {
            list = GrowableLongArray()
        }
        this.delegate = list
    }

    constructor(stream: BufferedInputStream) : this(null, 20) {
        this.delegate = StreamReader(stream, StreamFormat.DEFAULT)
    }

    /**
     * Core size 0 with a SynchronousQueue means no task waits in a queue: each one goes to an idle
     * thread or starts a new one. The thread count has no practical cap, and idle threads end
     * after 60 seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(null, 13) {
        this.delegate = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory,
        )
    }

    /**
     * Builds one FloatSpring per dimension of threshold, each given that dimension's component;
     * get returns them by index.
     */
    constructor(threshold: VectorValue, ratio: Float, strength: Float) : this(null, 21) {
        val count = threshold.dimensions()
        this.delegate = Array(count) { i -> FloatSpring(ratio, strength, threshold.component(i)) }
    }

    constructor(ratio: Float, strength: Float) : this(null, 22) {
        this.delegate = FloatSpring(ratio, strength)
    }

    override fun isEnabled(): Boolean = false

    /**
     * Offset is always 0, and flags and presentation time are passed in MediaCodec's order:
     * offset, size, time, flags.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun durationNanos(initial: VectorValue, target: VectorValue, initialVelocity: VectorValue): Long =
        (delegate as VectorSpecImpl).durationNanos(initial, target, initialVelocity)

    override suspend fun approach(
        scope: ApproachScope,
        offset: Float,
        velocity: Float,
        onUpdate: DeltaCallback,
    ): AnimationOutcome {
        // The run starts at 0 with the given velocity and aims at the offset's magnitude in the
        // velocity's direction. For example, offset -40 with velocity 900 targets +40, and zero
        // velocity targets 0.
        val state = AnimationStates.create(0.0F, velocity)
        val distance = Math.abs(offset)
        return DecayRunner.animateTo(
            scope,
            Math.signum(velocity) * distance,
            offset,
            state,
            delegate as DecayAnimSpec,
            onUpdate,
        )
    }

    override fun setParameters(bundle: Bundle) {
        (delegate as MediaCodec).setParameters(bundle)
    }

    /**
     * Offset is fixed at 0, and the framework crypto info is taken from crypto.
     */
    override fun queueSecureInputBuffer(index: Int, crypto: CryptoData, presentationTimeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueSecureInputBuffer(index, 0, crypto.frameworkInfo, presentationTimeUs, flags)
    }

    override fun flush() {}

    /**
     * Keeps trying plans from the planner until one connects or the call is canceled. A plan that
     * is not ready tries TCP, then tries TLS only when TCP gave neither a follow-up plan nor an
     * error. A follow-up plan is pushed to the front of deferredPlans and tried next. Every
     * IOException is collected, the first as the thrown one and later ones as suppressed. It is
     * rethrown when the error is unrecoverable or the planner has no other route.
     */
    override fun find(): PooledConnection {
        var firstException: IOException? = null
        while (!(delegate as ConnectPlanner).call.canceled) {
            try {
                val plan = (delegate as ConnectPlanner).plan()
                if (!plan.isReady()) {
                    var result = plan.connectTcp()
                    if (result.nextPlan == null && result.throwable == null) {
                        result = plan.connectTls()
                    }
                    val nextPlan = result.nextPlan
                    val throwable = result.throwable
                    if (throwable != null) {
                        throw throwable
                    }
                    if (nextPlan != null) {
                        (delegate as ConnectPlanner).deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                // A ready plan skips connecting and goes straight to handleSuccess.
                return plan.handleSuccess()
            } catch (e: IOException) {
                if (firstException == null) {
                    firstException = e
                } else {
                    firstException.addSuppressed(e)
                }
                if (e is UnrecoverableIOException) {
                    throw firstException
                }
                if (!(delegate as ConnectPlanner).hasNext(null)) {
                    throw firstException
                }
            }
        }
        // Reached only when cancellation is seen at the top of the loop.
        throw IOException("Canceled")
    }

    /**
     * Kind 21 returns the spring for that dimension, and kind 22 returns its single spring for any
     * index. Other kinds cast the delegate itself to FloatSpec.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): FloatSpec = when (kind.toInt()) {
        21 -> (delegate as Array<FloatSpring>)[index]
        22 -> delegate as FloatSpring
        else -> delegate as FloatSpec
    }

    override fun planner(): ConnectPlanner = delegate as ConnectPlanner

    override fun reset() {}

    /**
     * Takes the exponential of the FlingMath deceleration log over a fixed divisor and scales it
     * by 1000. It truncates that to a whole number before multiplying by 1,000,000, so any
     * fraction is dropped before the value becomes nanoseconds.
     */
    override fun flingDurationNanos(velocity: Float): Long =
        (Math.exp((delegate as FlingMath).decelerationLog(velocity) / 1.3582017421722412) * 1000.0).toLong() * 1000000L

    override fun getMinValue(): Float = 0F

    /**
     * Distance grows exponentially with the deceleration log and is scaled by friction times
     * density. Its sign follows velocity, and it is added to initial, so zero velocity returns
     * initial unchanged.
     */
    override fun targetValue(initial: Float, velocity: Float): Float {
        val calc = delegate as FlingMath
        val deceleration = calc.decelerationLog(velocity)
        val scale = (calc.friction * calc.density).toDouble()
        val distance = (Math.exp(1.7362676463664735 * deceleration) * scale).toFloat()
        return Math.signum(velocity) * distance + initial
    }

    override fun iterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> =
        SplitIterator(this, splitter, sequence, 0)

    /**
     * Play time is truncated to whole milliseconds and divided by the fling duration to get the
     * spline fraction; a non-positive duration uses fraction 1. The factor 1000 turns distance per
     * millisecond into distance per second, and the sign comes from the fling's initial velocity.
     */
    override fun velocityAt(velocity: Float, playTimeNanos: Long): Float {
        val millis = playTimeNanos / 1000000L
        val info = (delegate as FlingMath).flingInfo(velocity)
        val duration = info.durationMillis
        val coefficient = SplineCurve.at(if (duration > 0L) millis.toFloat() / duration else 1.0F).velocity
        return Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0F
    }

    /**
     * Uses the same fraction as velocityAt: 150,000,000 ns is 150 ms, which against a 300 ms fling
     * gives 0.5. The spline's distance share at that fraction is multiplied by the fling distance,
     * signed by the initial velocity and added to initial.
     */
    override fun valueAt(initial: Float, velocity: Float, playTimeNanos: Long): Float {
        val millis = playTimeNanos / 1000000L
        val info = (delegate as FlingMath).flingInfo(velocity)
        val duration = info.durationMillis
        val fraction = if (duration > 0L) millis.toFloat() / duration else 1.0F
        val distance = info.distance
        return Math.signum(info.initialVelocity) * distance * SplineCurve.at(fraction).distance + initial
    }

    /**
     * Runs block inside a nested snapshot that reports reads to the manager's observer for
     * channel, between manager.begin and manager.end. A null delegate means the manager was
     * disposed, and the call is rejected. If a single-channel manager already watches a different
     * channel, a multi-channel manager holding all its subscriptions replaces it first.
     */
    fun <T> runAndWatch(channel: WatchChannel, block: () -> T): T {
        if (delegate as SubscriptionManager? == null) {
            throw IllegalStateException("Called runAndWatch on a manager that has been disposed of")
        }
        val current = delegate as SubscriptionManager?
        if (current is SingleChannelManager) {
            val active = current.channel
            if (active != null && active != channel) {
                // A second channel is being watched: move all subscriptions to a multi-channel manager.
                val promoted = MultiChannelManager()
                val previousChannel = current.channel
                    ?: throw IllegalStateException(
                        "promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second"
                    )
                // A single-channel manager holds either one subscriber or a set of them; each
                // becomes a Subscription tied to the old channel.
                val subscribers = current.subscribers
                val subscriptions = promoted.subscriptions
                if (subscribers == null) {
                    val single = current.subscriber!!
                    subscriptions.add(Subscription(single, previousChannel))
                } else {
                    val elements = subscribers.elements
                    val metadata = subscribers.metadata
                    // Walks the set's metadata one long at a time, eight byte slots per long, and
                    // adds the element for each slot whose low byte is below 128. For i below
                    // lastIndex the count is 8. At i equal to lastIndex the shift yields count 7,
                    // and the loop stops.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        subscriptions.add(Subscription(element, previousChannel))
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // The new manager is started before the old one is disposed, and only then does it
                // replace the delegate.
                promoted.start()
                current.dispose()
                this.delegate = promoted
            }
        }
        val manager = delegate as SubscriptionManager
        val readObserver = manager.observerFor(channel)
        // The nested snapshot is current only while block runs. The previous snapshot is restored
        // and the nested one disposed even if block throws.
        val snapshot = Snapshots.current().takeNested(readObserver)
        manager.begin(channel)
        val result = try {
            val previous = snapshot.makeCurrent()
            try {
                block()
            } finally {
                StateSnapshot.restoreCurrent(previous)
            }
        } finally {
            snapshot.dispose()
        }
        manager.end()
        return result
    }

    override fun valueFromNanos(
        playTimeNanos: Long,
        initial: VectorValue,
        target: VectorValue,
        initialVelocity: VectorValue,
    ): VectorValue = (delegate as VectorSpecImpl).valueFromNanos(playTimeNanos, initial, target, initialVelocity)

    override fun shutdown() {}

    override fun start() {}

    override fun velocityFromNanos(
        playTimeNanos: Long,
        initial: VectorValue,
        target: VectorValue,
        initialVelocity: VectorValue,
    ): VectorValue = (delegate as VectorSpecImpl).velocityFromNanos(playTimeNanos, initial, target, initialVelocity)

    override fun endVelocity(initial: VectorValue, target: VectorValue, initialVelocity: VectorValue): VectorValue =
        (delegate as VectorSpecImpl).endVelocity(initial, target, initialVelocity)

    /** Runs [task], treating an abort raised on behalf of this wrapper as normal completion. */
    suspend fun runUntilAborted(task: AbortableTask) {
        // coroutineScope waits for every child the task launches before returning. Only an
        // AbortException owned by this exact instance, compared by identity, is swallowed.
        try {
            coroutineScope { task.execute(this@ComponentWrapper) }
        } catch (e: AbortException) {
            if (e.owner !== this) {
                throw e
            }
        }
    }

    companion object {
        /**
         * Returns null for a null delegate or below API 33. Otherwise it wraps the delegate as
         * kind 14, in Api37Compat from API 37 and in Api33Compat from 33 to 36.
         */
        @JvmStatic
        fun awaitResponse(delegate: Any?): ComponentWrapper? {
            if (delegate != null) {
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 37) {
                    return ComponentWrapper(Api37Compat(delegate), 14)
                }
                if (sdk >= 33) {
                    return ComponentWrapper(Api33Compat(delegate), 14)
                }
            }
            return null
        }
    }
}
