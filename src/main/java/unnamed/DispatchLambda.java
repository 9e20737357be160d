/*
 * Implements one Transformer whose transform method switches on the state byte and reads the four
 * captured Object fields and the argument as the types that case needs, so one class serves many
 * unrelated callbacks. The cases build lazy-list and grid content, clamp or step animations,
 * compute per-frame layer alpha, scale and transform origin, start an input session, feed drag and
 * scroll offsets, navigate, seek a media player and update dialog state. Fields are set once by a
 * constructor and cast in the matching case, so values passed in must fit the case chosen by state
 * or a ClassCastException follows. The movie details case (4) and the VOD player's seeking (14, 17
 * and the default) are built; the other cases and the two typed constructors are in the marked
 * left-out lines.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.media3.exoplayer.ExoPlayer;

import app.fenrivan.core.model.ContentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.text.StringsKt;

/** Shared lambda body; {@code state} selects which behaviour runs on the captured values. */
public final class DispatchLambda implements Transformer {
    /**
     * Picks the case in transform; the two typed constructors fix it at 8 and 12, the general one
     * accepts any byte, and every value not matched, including 18 and above, runs the default
     * relative-seek case.
     */
    public final byte state;
    /**
     * Captured values whose types depend on state; each case reads them back with a cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;


    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
    /**
     * Builds the paged-grid case 8; the transformer goes into third and the flag flow into fourth,
     * matching how case 8 reads them.
     */
    public DispatchLambda(final PagedItems first, final ContentViewModel second, final FlagFlow fourth, final Transformer third) {
        this.state = 8;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Builds the navigation case 12, where fourth is the flag recording that navigation ran, first
     * the host, second the destination and third the argument bundle.
     */
    public DispatchLambda(final BooleanHolder fourth, final NavigationHost first, final Destination second, final Bundle third) {
        this.state = 12;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    // End of the left-out lines.

    /**
     * General constructor for every other case; the caller must order the four values exactly as
     * the chosen case casts them.
     */
    public DispatchLambda(final Object first, final Object second, final Object third, final Object fourth, final byte state) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Runs the case for state with o as that case's argument; most cases return Unit.INSTANCE,
     * cases 2 and 7 return a dispose object, and case 11 returns a Boolean telling whether a drag
     * event was polled.
     */
    @Override
    public final Object transform(final Object o) {
        switch (this.state) {
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            // Clamps an animated value on each frame; when clamping changes the frame value, the
            // new value goes to both the value's state and the end state, the callback still runs,
            // the task is cancelled and clamped is set so the caller sees the stop.
            case 0: {
                final AnimatedValue animatedValue = (AnimatedValue) this.first;
                final AnimatedState endState = (AnimatedState) this.second;
                final Transformer transform = (Transformer) this.third;
                final BooleanHolder clamped = (BooleanHolder) this.fourth;
                final TaskHandle taskHandle = (TaskHandle) o;
                AnimationSupport.syncState(taskHandle, animatedValue.state);
                final Object value = animatedValue.clamp(taskHandle.resultState.getValue());
                // Unequal means clamp altered the raw value; for example a clamp that turns 1.2
                // into 1.0 takes this branch and ends the animation.
                if (!UiHelpers.safeEquals(value, taskHandle.resultState.getValue())) {
                    animatedValue.state.valueHolder.setValue(value);
                    endState.valueHolder.setValue(value);
                    if (transform != null) {
                        transform.transform(animatedValue);
                    }
                    taskHandle.cancel();
                    clamped.value = true;
                    return Unit.INSTANCE;
                }
                if (transform != null) {
                    transform.transform(animatedValue);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            // Fills a lazy list: a header always comes first, an empty-state item follows only for
            // an empty list, then one item per element.
            case 1: {
                final SourcesState sourcesState = (SourcesState) this.first;
                final ComposeAction composeAction = (ComposeAction) this.second;
                final State state = (FlagFlow) this.third;
                final ItemCallbacks callbacks = (ItemCallbacks) this.fourth;
                final ScopeHolder scopeHolder = (ScopeHolder) o;
                scopeHolder.getClass();
                ScopeHolder.addItem(scopeHolder, null, new ContentLambda(-1560770335, true, new SourcesHeaderContent(sourcesState, composeAction, (byte) 0)), 3);
                if (((List) state.getValue()).isEmpty()) {
                    ScopeHolder.addItem(scopeHolder, null, CoroutineHelper.emptyContent, 3);
                }
                // The list is read once here so size, keys, content types and item content all
                // index the same snapshot; separate reads could disagree on size if the state
                // changed.
                final List list = (List) state.getValue();
                final SelectorLambda selector = new SelectorLambda((byte) 3);
                final int size = list.size();
                final KeyMappingLambda keys = new KeyMappingLambda(selector, list, (byte) 3);
                final ListIndexLambda contentTypes = new ListIndexLambda(list, (byte) 0);
                final ListItemLambda itemContent = new ListItemLambda(list, callbacks, (byte) 0);
                scopeHolder.addItems(size, keys, contentTypes, new ContentLambda(802480018, true, itemContent));
                return Unit.INSTANCE;
            }

            // For an active session, starts input and publishes the new handle; an inactive
            // session only gets the dispose result.
            case 2: {
                final InputSession session = (InputSession) this.first;
                final SessionManager manager = (SessionManager) this.second;
                final InputValue inputValue = (InputValue) this.third;
                final SyncKey syncKey = (SyncKey) this.fourth;
                final DisposeScope disposeScope = (DisposeScope) o;
                if (session.isActive()) {
                    final SessionConfig config = session.config;
                    final SessionCallback primaryCallback = session.primaryCallback;
                    final SessionCallback secondaryCallback = session.secondaryCallback;
                    // The holder is handed to the listener while still empty and is filled only
                    // after startInput returns, so the listener reaches the handle once setup is
                    // done.
                    final ObjectHolder handleRef = new ObjectHolder();
                    final SessionListener listener = new SessionListener(config, primaryCallback, handleRef, (byte) 1);
                    final InputService service = manager.service;
                    service.startInput(inputValue, syncKey, listener, secondaryCallback);
                    // The same handle is stored in the manager, the listener's holder and the
                    // session, so all three refer to one handle.
                    final InputSessionHandle handle = new InputSessionHandle(manager, service);
                    manager.currentHandle.set(handle);
                    handleRef.value = handle;
                    session.activeHandle = handle;
                }
                return new DisposeResult((byte) 2);
            }

            // Adds one lazy item per episode-group key; the key set is copied into a list first so
            // the index-based key, content-type and content lambdas agree on order.
            case 3: {
                final SeriesResult seriesResult = (SeriesResult) this.first;
                final Host host = (Host) this.second;
                final SeriesArgs seriesArgs = (SeriesArgs) this.third;
                final FlagFlow flagFlow = (FlagFlow) this.fourth;
                final ScopeHolder scopeHolder = (ScopeHolder) o;
                scopeHolder.getClass();
                final List groups = ListUtils.toList((Iterable) seriesResult.episodeGroups.keySet());
                scopeHolder.addItems(groups.size(), new ListIndexLambda(new SelectorLambda((byte) 27), groups, (byte) 4), new ListIndexLambda(groups, (byte) 5), new ContentLambda(802480018, true, new GroupItemContent(groups, host, seriesArgs, flagFlow, (byte) 1)));
                return Unit.INSTANCE;
            }

            // End of the left-out lines.
            // Builds movie details: a null result shows only the loading item; otherwise title and
            // actions always appear, followed by the plot (tagline), the director (overview) and
            // the cast (extra info) when present.
            case 4: {
                final MovieResult movieResult = (MovieResult) this.first;
                final FocusRequester delayable = (FocusRequester) this.second;
                final Transformer transform = (Transformer) this.third;
                final MovieActions movieActions = (MovieActions) this.fourth;
                final LazyListScope scopeHolder = (LazyListScope) o;
                scopeHolder.getClass();
                if (movieResult == null) {
                    ListScope.item(scopeHolder, null, MovieScreenParts.loadingContent, 3);
                } else {
                    ListScope.item(scopeHolder, null, new ComposableLambdaImpl(-1777088738, true, new TitleContent(movieResult, (byte) 3)), 3);
                    ListScope.item(scopeHolder, null, new ComposableLambdaImpl(-62964779, true, new MovieActionsContent(movieResult, delayable, transform, movieActions, (byte) 4)), 3);
                    // Tagline is added whenever non-null, even if blank, unlike overview and extra
                    // info.
                    final String tagline = movieResult.getPlot();
                    if (tagline != null) {
                        ListScope.item(scopeHolder, null, new ComposableLambdaImpl(-2031339010, true, new ProfileLabelContent(tagline, (byte) 3)), 3);
                    }
                    String overview = movieResult.getDirector();
                    if (overview != null) {
                        // A blank overview counts as absent, so a value of only spaces adds no
                        // item.
                        if (StringsKt.isBlank(overview)) {
                            overview = null;
                        }
                        if (overview != null) {
                            ListScope.item(scopeHolder, null, new ComposableLambdaImpl(415659701, true, new ProfileLabelContent(overview, (byte) 4)), 3);
                        }
                    }
                    String extraInfo = movieResult.getCast();
                    if (extraInfo != null) {
                        if (StringsKt.isBlank(extraInfo)) {
                            extraInfo = null;
                        }
                        if (extraInfo != null) {
                            ListScope.item(scopeHolder, null, new ComposableLambdaImpl(679356726, true, new ProfileLabelContent(extraInfo, (byte) 5)), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.

            // Computes alpha, scale and transform origin for one layer update; each starts from
            // its provider or a default, is stored as requested, and is replaced by the transition
            // target while the state is mutating.
            case 5: {
                final LayerTransformState transformState = (LayerTransformState) this.first;
                final AnimationSlot originAnimation = transformState.originAnimation;
                final AnimationSlot scaleAnimation = transformState.scaleAnimation;
                final AnimationSlot alphaAnimation = transformState.alphaAnimation;
                final ValueProvider alphaProvider = (ValueProvider) this.second;
                final ValueProvider scaleProvider = (ValueProvider) this.third;
                final ValueProvider originProvider = (ValueProvider) this.fourth;
                final LayerScope layerScope = (LayerScope) o;
                float alpha;
                // No provider means alpha 1, fully opaque.
                if (alphaProvider != null) {
                    alpha = ((Number) alphaProvider.getValue()).floatValue();
                } else {
                    alpha = 1.0f;
                }
                final TransformTargets targets = transformState.targets;
                final FloatCell alphaTarget = (FloatCell) targets.alphaValue;
                final FloatCell scaleTarget = (FloatCell) targets.scaleValue;
                // The requested value is stored before any override, so the state keeps the
                // caller's value even when the target replaces it.
                transformState.requestedAlpha = alpha;
                int alphaActive;
                if (transformState.isActive() && targets.hasAlpha()) {
                    alphaActive = 1;
                } else {
                    alphaActive = 0;
                }
                if (alphaActive != 0) {
                    // While catching up with a running animation, alpha is target minus the stored
                    // offset plus the animated value; for example target 1.0, offset 0.4 and
                    // animated 0.1 give 0.7.
                    if (transformState.phase() == MutationPhase.MutatingCatchingUp && ((AnimatedValue) alphaAnimation.getValue()).isRunning()) {
                        final float animatedAlpha = ((Number) ((AnimatedValue) alphaAnimation.getValue()).currentValue()).floatValue();
                        alpha = alphaTarget.floatValue() - transformState.alphaOffset + animatedAlpha;
                    } else if (transformState.phase() == MutationPhase.MutatingCatchingUp || transformState.phase() == MutationPhase.Mutating) {
                        alpha = alphaTarget.floatValue();
                    }
                }
                // Applied alpha is recorded only while active, so an inactive state keeps its last
                // applied value.
                if (transformState.isActive()) {
                    transformState.appliedAlpha = alpha;
                }
                layerScope.setAlpha(alpha);
                float scale;
                if (scaleProvider != null) {
                    scale = ((Number) scaleProvider.getValue()).floatValue();
                } else {
                    scale = 1.0f;
                }
                transformState.requestedScale = scale;
                int scaleActive;
                if (transformState.isActive() && targets.hasScale()) {
                    scaleActive = 1;
                } else {
                    scaleActive = 0;
                }
                if (scaleActive != 0) {
                    // Same catch-up arithmetic as alpha, using the scale offset and scale
                    // animation.
                    if (transformState.phase() == MutationPhase.MutatingCatchingUp && ((AnimatedValue) scaleAnimation.getValue()).isRunning()) {
                        final float animatedScale = ((Number) ((AnimatedValue) scaleAnimation.getValue()).currentValue()).floatValue();
                        scale = scaleTarget.floatValue() - transformState.scaleOffset + animatedScale;
                    } else if (transformState.phase() == MutationPhase.MutatingCatchingUp || transformState.phase() == MutationPhase.Mutating) {
                        scale = scaleTarget.floatValue();
                    }
                }
                if (transformState.isActive()) {
                    transformState.appliedScale = scale;
                    if (scaleActive != 0) {
                        scaleTarget.floatValue();
                        // The tracker is created on the first active scaled frame and reused after
                        // that.
                        PositionTracker tracker = transformState.scaleTracker;
                        if (tracker == null) {
                            tracker = new PositionTracker();
                            transformState.scaleTracker = tracker;
                        }
                        // the scale is recorded as the x part of a packed position
                        tracker.axisTracker.addPosition(TimeConversions.toMillis(FrameClocks.currentNanos(transformState.clock)), (long) Float.floatToRawIntBits(scale) << 32);
                    }
                }
                // Both axes get the same scale.
                layerScope.setScaleX(scale);
                layerScope.setScaleY(scale);
                long origin;
                if (originProvider != null) {
                    origin = ((PackedOrigin) originProvider.getValue()).packed;
                } else {
                    // Default origin is the layer centre, 0.5 on both axes packed into one long.
                    origin = PackedValues.pack(0.5f, 0.5f);
                }
                transformState.requestedOrigin = origin;
                int originActive;
                if (transformState.isActive() && ((Boolean) ((ObservableValue) targets.originEnabled).getValue())) {
                    originActive = 1;
                } else {
                    originActive = 0;
                }
                if (originActive != 0) {
                    // Origin has no offset arithmetic; a running animation's current value is used
                    // as is.
                    if (transformState.phase() == MutationPhase.MutatingCatchingUp && ((AnimatedValue) originAnimation.getValue()).isRunning()) {
                        origin = ((PackedOrigin) ((AnimatedValue) originAnimation.getValue()).currentValue()).packed;
                    } else if (transformState.phase() == MutationPhase.MutatingCatchingUp || transformState.phase() == MutationPhase.Mutating) {
                        origin = ((PackedOrigin) ((ObservableValue) targets.originValue).getValue()).packed;
                    }
                }
                if (transformState.isActive()) {
                    transformState.appliedOrigin = origin;
                }
                layerScope.setTransformOrigin(origin);
                return Unit.INSTANCE;
            }

            // Steps a group of child animations for one frame, taking the frame time in
            // nanoseconds as o.
            case 6: {
                final State timeOverride = (FlagFlow) this.first;
                final FrameAnimationGroup group = (FrameAnimationGroup) this.second;
                final FloatHolder scaleHolder = (FloatHolder) this.third;
                final EffectScope effectScope = (EffectScope) this.fourth;
                final long frameTime = (Long) o;
                final State override = (State) timeOverride.getValue();
                // A state held inside timeOverride replaces the frame time for playback, while the
                // restart check below still stores the real frame time as the start.
                final long playTime = (override != null) ? ((Number) override.getValue()).longValue() : frameTime;
                final long startTime = group.startTimeNanos;
                final ObjectVector animations = group.animations;
                // restart every child when first run or when the duration scale changed
                if (startTime == Long.MIN_VALUE || scaleHolder.value != AnimationSupport.durationScale(effectScope.getContext())) {
                    group.startTimeNanos = frameTime;
                    final Object[] items = animations.items;
                    final int size = animations.size;
                    for (int index = 0; index < size; index++) {
                        ((ChildAnimation) items[index]).restartPending = true;
                    }
                    scaleHolder.value = AnimationSupport.durationScale(effectScope.getContext());
                }
                final float scale = scaleHolder.value;
                // A zero duration scale jumps every child to its target value and keeps it pending
                // restart, leaving the running state untouched.
                if (scale == 0.0f) {
                    final Object[] items = animations.items;
                    final int size = animations.size;
                    for (int index = 0; index < size; index++) {
                        final ChildAnimation child = (ChildAnimation) items[index];
                        final Object target = child.animation.targetValue;
                        child.valueState.setValue(target);
                        child.restartPending = true;
                    }
                } else {
                    // Elapsed play time is divided by the scale; for example 200,000,000 ns
                    // elapsed at scale 2 gives 100,000,000 ns of animation time.
                    final long scaledTime = (long) ((playTime - group.startTimeNanos) / scale);
                    final Object[] items = animations.items;
                    final int size = animations.size;
                    boolean allFinished = true;
                    for (int index = 0; index < size; index++) {
                        final ChildAnimation child = (ChildAnimation) items[index];
                        boolean finished = child.finished;
                        if (!finished) {
                            child.parent.pendingState.setValue(Boolean.FALSE);
                            // A pending child anchors its offset to the current scaled time, so
                            // its elapsed time starts at zero.
                            if (child.restartPending) {
                                child.restartPending = false;
                                child.timeOffset = scaledTime;
                            }
                            final long elapsed = scaledTime - child.timeOffset;
                            final Object value = child.animation.valueAt(elapsed);
                            child.valueState.setValue(value);
                            // Finished children are skipped on later frames and keep their last
                            // value.
                            finished = child.animation.isFinishedAt(elapsed);
                            child.finished = finished;
                        }
                        if (!finished) {
                            allFinished = false;
                        }
                    }
                    // Running stays true while any child is still unfinished.
                    group.runningState.setValue(!allFinished);
                }
                return Unit.INSTANCE;
            }

            // Creates the observer on the host and returns a dispose action built from that host.
            case 7: {
                final ObserverHost observerHost = (ObserverHost) this.first;
                final ObservedSource observedSource = (ObservedSource) this.second;
                final ObserverOptions observerOptions = (ObserverOptions) this.third;
                final ObserverCallback observerCallback = (ObserverCallback) this.fourth;
                final DisposeScope disposeScope = (DisposeScope) o;
                observerHost.observer = new StateObserver(observedSource, observerOptions, observerCallback);
                return new DisposeAction(observerHost, (byte) 10);
            }

            // Fills a paged grid: empty and refreshing gives 12 placeholder cells, empty and not
            // refreshing gives one empty-state interval keyed "empty", and loaded items follow as
            // cells.
            case 8: {
                final PagedItems pagedItems = (PagedItems) this.first;
                final ContentViewModel contentViewModel = (ContentViewModel) this.second;
                final FlagFlow flagFlow = (FlagFlow) this.fourth;
                final Transformer transformer = (Transformer) this.third;
                final GridScope gridScope = (GridScope) o;
                gridScope.getClass();
                final int count = pagedItems.itemCount();
                final ObservableValue loadState = pagedItems.loadState;
                if (count == 0 && ((LoadStates) loadState.getValue()).refresh instanceof LoadingStatus) {
                    GridScope.addItems(gridScope, 12, new KeyCodec((byte) 28), SyncDriver.placeholderContent);
                }
                // Both empty checks test the same refresh state with opposite results, so for one
                // snapshot at most one of them adds content.
                if (pagedItems.itemCount() == 0 && !(((LoadStates) loadState.getValue()).refresh instanceof LoadingStatus)) {
                    final KeyCodec spanCodec = new KeyCodec((byte) 29);
                    final ScreenContent screenContent = new ScreenContent(contentViewModel, flagFlow, (byte) 5);
                    final ContentLambda emptyContent = new ContentLambda(-154953818, true, screenContent);
                    final IntervalList intervals = gridScope.intervals;
                    final KeyLambda key = new KeyLambda("empty", (byte) 1);
                    final WrappedLambda span = new WrappedLambda(spanCodec, (byte) 16);
                    final KeyCodec contentType = new KeyCodec((byte) 22);
                    final ItemContentWrapper wrapper = new ItemContentWrapper(emptyContent, (byte) 0);
                    // The empty interval is added straight to the intervals with its own span
                    // lambda, so the grid is marked as having custom spans.
                    intervals.add(1, new GridInterval(key, span, contentType, new ContentLambda(-291643851, true, wrapper)));
                    gridScope.hasCustomSpans = true;
                }
                GridScope.addItems(gridScope, pagedItems.itemCount(), new IndexedKeyLambda(new ErrorMarker((byte) 0), pagedItems, (byte) 27), new ContentLambda(-636889157, true, new PagedItemContent(pagedItems, transformer, (byte) 1)));
                return Unit.INSTANCE;
            }

            // Routes an action kind by ordinal: 6 runs the alternate action, 7 the main action, 8
            // raises the flag, and any other kind becomes the selected action.
            case 9: {
                final ComposeAction mainAction = (ComposeAction) this.first;
                final ComposeAction alternateAction = (ComposeAction) this.second;
                final FlagFlow flagFlow = (FlagFlow) this.third;
                final FlagFlow selectedAction = (FlagFlow) this.fourth;
                final ActionKind actionKind = (ActionKind) o;
                actionKind.getClass();
                switch (actionKind.ordinal()) {
                    case 6: {
                        alternateAction.invoke();
                        return Unit.INSTANCE;
                    }
                    case 7: {
                        mainAction.invoke();
                        return Unit.INSTANCE;
                    }
                    case 8: {
                        flagFlow.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }
                    default: {
                        selectedAction.setValue(actionKind);
                        return Unit.INSTANCE;
                    }
                }
            }

            // Scroll-animation frame: converts the task value to an offset, dispatches only the
            // change since the last frame and adds it to consumed.
            case 10: {
                final DragScrollLogic logic = (DragScrollLogic) this.first;
                final LongHolder consumed = (LongHolder) this.second;
                final ScrollTarget scrollTarget = (ScrollTarget) this.third;
                final DispatchLambda onDelta = (DispatchLambda) this.fourth;
                final TaskHandle taskHandle = (TaskHandle) o;
                final Object value = taskHandle.resultState.getValue();
                final long offset = logic.converter.fromValue(value);
                final long previous = consumed.value;
                final OffsetConverter converter = logic.converter;
                // For example a previous total of 30 and a new offset of 50 give a delta of 20, so
                // only 20 is dispatched.
                final long delta = converter.minus(offset, previous);
                if (!converter.isZero(delta)) {
                    final long axisDelta = converter.toAxis(delta);
                    final ScrollNode node = scrollTarget.node;
                    // stop when the scroll could not consume the whole delta
                    if (!converter.isZero(converter.minus(delta, converter.fromAxis(node.dispatchScroll(node.scope, axisDelta, 1))))) {
                        taskHandle.cancel();
                        return Unit.INSTANCE;
                    }
                    // Consumed grows only after a fully consumed dispatch, so it matches the
                    // distance actually scrolled.
                    consumed.value = converter.plus(consumed.value, delta);
                }
                final long total = consumed.value;
                // onDelta gets the running total even when the delta was zero; a true result
                // cancels the animation.
                if ((Boolean) onDelta.transform(new OffsetValue(total))) {
                    taskHandle.cancel();
                }
                return Unit.INSTANCE;
            }

            // Polls one drag event; returns false when none is waiting.
            case 11: {
                final DragScrollLogic logic = (DragScrollLogic) this.first;
                final ObjectHolder accumulated = (ObjectHolder) this.second;
                final LongHolder consumed = (LongHolder) this.third;
                final BooleanHolder moved = (BooleanHolder) this.fourth;
                final OffsetValue target = (OffsetValue) o;
                final EventChannel events = logic.events;
                final OffsetConverter converter = logic.converter;
                final DragDelta delta = DragScrollLogic.pollEvent(events);
                final boolean received = delta != null;
                if (delta != null) {
                    // The packed offset holds x in the high 32 bits and y in the low 32 bits as
                    // float bits; each goes to its axis tracker with the event time.
                    final AxisTrackerPair trackers = logic.trackers;
                    final long time = delta.timeMillis;
                    final long packed = delta.offset;
                    ((AxisTracker) trackers.xTracker).addPoint(Float.intBitsToFloat((int) (packed >> 32)), time);
                    ((AxisTracker) trackers.yTracker).addPoint(Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)), time);
                    // Events are merged into the accumulated delta, and moved becomes true when
                    // the merged offset differs from the target.
                    final DragDelta merged = ((DragDelta) accumulated.value).merge(delta);
                    accumulated.value = merged;
                    // Consumed is overwritten with the merged offset rather than added to.
                    moved.value = !converter.isZero(converter.minus(consumed.value = converter.fromAxis(merged.offset), target.packed));
                    return true;
                }
                return received;
            }

            // The flag is set before navigate runs, so it reads true even if navigate throws.
            case 12: {
                final BooleanHolder navigated = (BooleanHolder) this.fourth;
                final NavigationHost navigationHost = (NavigationHost) this.first;
                final Destination destination = (Destination) this.second;
                final Bundle bundle = (Bundle) this.third;
                final OptionsBuilder optionsBuilder = (OptionsBuilder) o;
                optionsBuilder.getClass();
                navigated.value = true;
                navigationHost.navigate(destination, bundle, optionsBuilder, EmptyEntries.instance);
                return Unit.INSTANCE;
            }

            // Catalog list: header, empty item if needed, then for each content type in enum order
            // a header keyed "h-" plus the type, followed by that type's items.
            case 13: {
                final SourcesState sourcesState = (SourcesState) this.first;
                final ComposeAction composeAction = (ComposeAction) this.second;
                final State items = (FlagFlow) this.third;
                final CatalogCallbacks callbacks = (CatalogCallbacks) this.fourth;
                final ScopeHolder scopeHolder = (ScopeHolder) o;
                scopeHolder.getClass();
                ScopeHolder.addItem(scopeHolder, null, new ContentLambda(-1804556687, true, new SourcesHeaderContent(sourcesState, composeAction, (byte) 2)), 3);
                if (((List) items.getValue()).isEmpty()) {
                    ScopeHolder.addItem(scopeHolder, null, MathUtil.emptyContent, 3);
                }
                for (final ContentType contentType : (Iterable<ContentType>) ContentType.getEntries()) {
                    // Items are re-read and filtered once per type; a type with no items gets no
                    // header.
                    final Iterable all = (List) items.getValue();
                    final ArrayList<CatalogItem> matching = new ArrayList<CatalogItem>();
                    for (final Object next : all) {
                        if (((CatalogItem) next).type == contentType) {
                            matching.add((CatalogItem) next);
                        }
                    }
                    if (!matching.isEmpty()) {
                        ScopeHolder.addItem(scopeHolder, "h-" + contentType, new ContentLambda(-1038870328, true, new TitleContent(contentType, (byte) 10)), 2);
                        scopeHolder.addItems(matching.size(), new KeyMappingLambda(new CatalogKeyLambda((byte) 1), matching, (byte) 25), new ListTypeLambda(matching, (byte) 1), new ContentLambda(802480018, true, new ListItemLambda(matching, callbacks, (byte) 1)));
                    }
                }
                return Unit.INSTANCE;
            }

            // End of the left-out lines.
            // When seeking is enabled, a tap seeks by the player's back or forward increment
            // depending on which half of the gesture node's width was hit.
            case 14: {
                final PointerInputScope gestureScope = (PointerInputScope) this.first;
                final MediaPlayerHolder mediaPlayerHolder = (MediaPlayerHolder) this.second;
                final State rememberState = (State) this.third;
                final MutableState seekIndicator = (MutableState) this.fourth;
                final Offset offsetMath = (Offset) o;
                final Set navigationKeyCodes = DpadKeyHandler.navigationKeyCodes;
                if (((PlaybackState) rememberState.getValue()).seekEnabled) {
                    final float tapX = Float.intBitsToFloat((int) (offsetMath.getPackedValue() >> 32));
                    // Width is the high 32 bits of the packed size, halved by integer division
                    // before widening; a width of 1081 gives 540.
                    final float half = (int) (OffsetMath.sizeOf(gestureScope) >> 32) / 2;
                    final ExoPlayer player = mediaPlayerHolder.player;
                    // a tap on the left half seeks back, on the right half forward; the target stays within [0, duration]
                    if (tapX < half) {
                        // The back increment is negated so the same addition moves backwards.
                        final long offset = -(long) player.getSeekBackIncrement();
                        final long position = player.getCurrentPosition() + offset;
                        final long duration = player.getDuration();
                        // Position 3000 with a 5000 step gives -2000, raised to 0; the upper clamp
                        // applies only when the duration differs from the sentinel compared here.
                        player.seekTo(Math.max(duration != -9223372036854775807L ? Math.min(position, duration) : position, 0L));
                        seekIndicator.setValue(SeekBackIndicator.INSTANCE);
                    } else {
                        final long offset = player.getSeekForwardIncrement();
                        final long position = player.getCurrentPosition() + offset;
                        final long duration = player.getDuration();
                        player.seekTo(Math.max(duration != -9223372036854775807L ? Math.min(position, duration) : position, 0L));
                        seekIndicator.setValue(SeekForwardIndicator.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            // Stores entered text, clears the error, counts one more attempt and moves to the
            // confirm step.
            case 15: {
                final FlagFlow textState = (FlagFlow) this.first;
                final FlagFlow errorState = (FlagFlow) this.second;
                final FlagFlow attemptCount = (FlagFlow) this.third;
                final FlagFlow stepState = (FlagFlow) this.fourth;
                final String str = (String) o;
                // getClass throws NullPointerException for null text before any state changes.
                str.getClass();
                textState.setValue(str);
                errorState.setValue(null);
                attemptCount.setValue(((Number) attemptCount.getValue()).intValue() + 1);
                stepState.setValue(DialogStep.CONFIRM);
                return Unit.INSTANCE;
            }

            // Runs onClose, closes the session unless the condition says otherwise, and always
            // releases the token.
            case 16: {
                final ComposeAction onClose = (ComposeAction) this.first;
                final CloseCondition closeCondition = (CloseCondition) this.second;
                final SheetController sheetController = (SheetController) this.third;
                final SessionToken sessionToken = (SessionToken) this.fourth;
                final ClosableSession closableSession = (ClosableSession) o;
                onClose.invoke();
                // A missing condition means close.
                boolean booleanValue = true;
                if (closeCondition != null) {
                    booleanValue = ((Boolean) closeCondition.evaluate()).booleanValue();
                }
                if (booleanValue) {
                    closableSession.close();
                }
                sheetController.release(sessionToken);
                return Unit.INSTANCE;
            }

            // End of the left-out lines.
            // Seeks the player to the absolute position in o, mirrors it into the long state, then
            // calls touch with the flag and counter.
            case 17: {
                final MediaPlayerHolder mediaPlayerHolder = (MediaPlayerHolder) this.first;
                final MutableLongState mutableLongState = (MutableLongState) this.second;
                final MutableState flagFlow = (MutableState) this.third;
                final MutableIntState repeatCounter = (MutableIntState) this.fourth;
                final long position = (Long) o;
                mediaPlayerHolder.player.seekTo(position);
                mutableLongState.setLongValue(position);
                IconButtonHelper.touch(flagFlow, repeatCounter);
                return Unit.INSTANCE;
            }

            // Uses the same half-width test as case 14 but passes a fixed step of 10000, negated
            // on the left half, to seekRelative.
            default: {
                final PointerInputScope gestureScope = (PointerInputScope) this.first;
                IconButtonHelper.seekRelative((MediaPlayerHolder) this.second, (MutableLongState) this.third, (MutableState) this.fourth, (Float.intBitsToFloat((int) (((Offset) o).getPackedValue() >> 32)) < (int) (OffsetMath.sizeOf(gestureScope) >> 32) / 2) ? -10000L : 10000L);
                return Unit.INSTANCE;
            }
        }
    }
}
