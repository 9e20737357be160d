/*
 * The kinds of DispatchFunction that cannot be built, moved here from DispatchFunction.java and
 * kept out of the build. Each is a library lambda that R8 merged into the app's class and whose
 * library state Java cannot reach (the library runs its own copy), a DAO body of a DAO that cannot
 * be told, or an app callback whose classes come with a later issue (those kinds go back into
 * DispatchFunction with their issue). Per kind:
 * - kind 0: an unidentified library lambda (a row renderer); no class of the build has RowSource,
 *   RowRenderer or RowLayout.
 * - kind 2: compose-foundation's LazyListState prefetch-finished callback;
 *   PrefetchResultScope.getSize returns an IntSize, whose mangled getter Java cannot call, and
 *   ListState is the inlined callback.
 * - kind 3: compose-foundation's LazySaveableStateHolder.SaveableStateProvider effect
 *   (previouslyComposedKeys), a package-private class.
 * - kind 4: compose-foundation's LazySaveableStateHolder saver (restore), a package-private class.
 * - kind 5: the browse issue's channel load: needs ContentViewModel and LoadContentBlock (#6).
 * - kind 6: compose-foundation's BasicText LinksTextMeasurePolicy placement, which calls the
 *   private measureWithTextRangeMeasureConstraints.
 * - kind 8: the browse issue's refresh: needs LiveDependencies (#6).
 * - kind 14: an unidentified library lambda (Subscriptions, Subscription).
 * - kind 15: a NavOptionsBuilder block that sets the builder's private pop-up state and walks
 *   NavController internals; unidentified.
 * - kind 16: an unidentified library DisposableEffect (Loader, Subscriber).
 * - kind 17: an unidentified library DisposableEffect (State, StateSource).
 * - kind 19: an unidentified callback over a launched coroutine (StandaloneCoroutine is private to
 *   kotlinx.coroutines) and a Reporter.
 * - kind 20: compose-foundation-layout's OffsetNode placement (x only), a package-private class
 *   with Dp getters Java cannot call.
 * - kind 21: compose-foundation-layout's OffsetPxNode placement, a package-private class.
 * - kind 22: compose-foundation-layout's OffsetNode placement, a package-private class with Dp
 *   getters Java cannot call.
 * - kind 23: the player issue's channel zapping: needs ChannelListViewModel, NowNextInfo and
 *   ChannelItem (#7).
 * - kind 26: compose-ui's PointerInteropFilter touch lambda, which writes the private dispatch
 *   state of its pointer input filter.
 * - kind 27: an unidentified library DisposableEffect (Registry, Listener).
 * - kind 28: a Room DAO insert body of a DAO that cannot be told; the DAO classes hold their
 *   inserts.
 * - kind 29 and above: a Room DAO list insert body (kind 29) of a DAO that cannot be told; the DAO
 *   classes hold their inserts.
 */
package unnamed;

import android.view.MotionEvent;

import app.fenrivan.core.model.Channel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class DispatchFunctionCases {
    public final byte kind;
    public final Object left;
    public final Object right;

    /**
     * Builds the kind 2 callback, which writes the summed item sizes of a measure request into the
     * given list state.
     */
    public DispatchFunctionCases(ListState state, int i, LayoutSpec spec) {
        this.kind = 2;
        this.left = state;
        this.right = spec;
    }

    public final Object transform(Object input) {
        switch (this.kind) {
                case 0: {
                    // Renders one row. Its width comes from the source's RowLayout, and the
                    // renderer receives the first width elements of the source together with that
                    // width.
                    RowSource src = (RowSource) this.left;
                    RowRenderer renderer = (RowRenderer) this.right;
                    int rowIndex = (Integer) input;
                    RowLayout layout = (RowLayout) src.layout;
                    int offset = layout.count;
                    int width = layout.sizeOf(rowIndex);
                    return renderer.render(rowIndex, src.slice(0, width), 0, width, renderer.config);
                }
                case 2: {
                    ListState state = (ListState) this.left;
                    LayoutSpec spec = (LayoutSpec) this.right;
                    MeasureRequest request = (MeasureRequest) input;
                    // With a null state nothing is summed and nothing is written; the branch still
                    // returns the unit value.
                    if (state != null) {
                        SizeList sizes = request.items;
                        // A null item list counts as zero items, so the stored size becomes 0.
                        int count = sizes != null ? sizes.count() : 0;
                        int packedSize = 0;

                        // Each long packs two 32-bit halves. For example, an item of
                        // 0x0000006400000032 adds 50 when the orientation is vertical and 100 when
                        // it is horizontal.
                        for (int i = 0; i < count; ++i) {
                            k53 orientation = spec.orientation;
                            SizeList items = request.items;
                            // Vertical lists sum the low 32 bits, horizontal ones the high 32 bits.
                            packedSize += (int) (orientation == k53.Vertical
                                    ? (items != null ? items.get(i) : 0L) & 4294967295L
                                    : (items != null ? items.get(i) : 0L) >> 32);
                        }

                        // The sum is an int and wraps silently on overflow before it is stored.
                        state.sizeState.set(packedSize);
                    }

                    return j45.a;
                }
                case 3: {
                    // Adds the captured right object to the host's observers. It then returns a
                    // BoundFunction of kind 3 over the same host and object.
                    ObserverHost host = (ObserverHost) this.left;
                    Completion completion = (Completion) input;
                    host.observers.addObserver(this.right);
                    return new BoundFunction(host, this.right, (byte) 3);
                }
                case 4: {
                    // Builds a new ObserverHost from the item source, the input map and the key
                    // holder.
                    ItemSource itemSource = (ItemSource) this.left;
                    ItemKeyHolder itemKeyHolder = (ItemKeyHolder) this.right;
                    Map entries = (Map) input;
                    return new ObserverHost(itemSource, entries, itemKeyHolder);
                }
                case 5: {
                    // Launches LoadContentBlock for the channel in the view model's coroutine
                    // scope, then clears the flag at once without waiting for the load to finish.
                    ContentViewModel viewModel = (ContentViewModel) this.left;
                    FlagFlow flag = (FlagFlow) this.right;
                    String channelId = (String) input;
                    // These getClass calls act as null checks. A null id or view model throws
                    // NullPointerException before anything is launched.
                    channelId.getClass();
                    viewModel.getClass();
                    CollectorKt.launch(ViewModelScopes.viewModelScope(viewModel), null, null,
                            new LoadContentBlock(viewModel, channelId, null, (byte) 29), 3);
                    flag.setValue(false);
                    return j45.a;
                }
                case 6: {
                    // Filters the captured items by the request's filter and places each kept item
                    // in the scope. The offset comes from the item's modifier, or is 0 when it has
                    // none.
                    List items = (List) this.left;
                    FilterRequest filterRequest = (FilterRequest) this.right;
                    PlacementScope scope = (PlacementScope) input;
                    ArrayList filteredItems = SyncDriver.filterBy(items, filterRequest.filter);
                    // A null filter result places nothing.
                    if (filteredItems != null) {
                        int size = filteredItems.size();

                        for (int index = 0; index < size; ++index) {
                            ContentTypeTab pair = (ContentTypeTab) filteredItems.get(index);
                            IntSizePacked item = (IntSizePacked) pair.first;
                            ComposeAction modifier = (ComposeAction) pair.second;
                            PlacementScope.placeItem(scope, item,
                                    modifier != null ? ((PackedSize) modifier.invoke()).packedValue : 0L);
                        }
                    }

                    return j45.a;
                }
                case 8: {
                    // Refreshes the dependencies for the id first, then clears the flag. A null id
                    // throws before either step runs.
                    LiveDependencies deps = (LiveDependencies) this.left;
                    FlagFlow valueFlow = (FlagFlow) this.right;
                    String id = (String) input;
                    id.getClass();
                    deps.refresh(id);
                    valueFlow.setValue(false);
                    return j45.a;
                }
                case 14: {
                    // Appends a Subscription pairing the input with the callback. Nothing checks
                    // for duplicates, so the same input can be added more than once.
                    Subscriptions subs = (Subscriptions) this.left;
                    Callback callback = (Callback) this.right;
                    subs.entries.add(new Subscription(input, callback));
                    return j45.a;
                }
                case 15: {
                    // Resets the result span to 0..0 and, for a Group, walks the item's ancestors
                    // until one equals the key of the session's current item.
                    Item item = (Item) this.left;
                    Session session = ((SessionHolder) this.right).session;
                    FindResult result = (FindResult) input;
                    result.getClass();
                    Span span = result.span;
                    span.start = 0;
                    span.end = 0;
                    // Items that are not Groups return right after the span is reset.
                    if (item instanceof Group) {
                        int depthLimit = Item.depthLimit;
                        Iterator ancestors = BitPacking.ancestors(item).iterator();
                        Item ancestor;
                        Item current;
                        // When the ancestors run out without a match, the last element of the
                        // history sequence supplies the target, and the result is marked resolved
                        // with no overflow. A match ends the loop without touching the target.
                        do {
                            if (!ancestors.hasNext()) {
                                int sizeLimit = Group.sizeLimit;
                                Iterator history = SequenceHelpers.seedSequence(session.history(), new Request((byte) 12)).iterator();
                                // If the history sequence is empty, Errors.fail is called and the
                                // branch returns null instead of the unit value.
                                if (history.hasNext()) {
                                    Object last = history.next();

                                    while (history.hasNext()) {
                                        last = history.next();
                                    }

                                    result.target = ((Item) last).location.component;
                                    result.overflow = false;
                                    result.resolved = true;
                                    // The break leaves the do-while, so the match test below is
                                    // skipped once a target is set.
                                    break;
                                }

                                Errors.fail("Sequence is empty.");
                                return null;
                            }

                            ancestor = (Item) ancestors.next();
                            // The current item is read again on every step. A null current
                            // compares each ancestor against a null key.
                            current = session.current();
                        } while (!UiHelpers.safeEquals(ancestor, current != null ? current.key : null));
                    }

                    return j45.a;
                }
                case 16: {
                    // Binds the subscriber to the loader and returns an Unsubscriber over the same
                    // subscriber.
                    Loader loader = (Loader) this.left;
                    Subscriber subscriber = (Subscriber) this.right;
                    Completion completion = (Completion) input;
                    Loader.bind(loader, subscriber);
                    return new Unsubscriber(subscriber, (byte) 14);
                }
                case 17: {
                    // Does no work now. It only returns a BoundFunction of kind 5 over the
                    // captured state and source.
                    State state = (State) this.left;
                    StateSource source = (StateSource) this.right;
                    Completion completion = (Completion) input;
                    return new BoundFunction(state, source, (byte) 5);
                }
                case 19: {
                    // Clears the supervisor with null first, then reports the failure to the
                    // reporter.
                    StateNodeBase supervisor = (LoggingSupervisor) this.left;
                    Reporter reporter = (Reporter) this.right;
                    Failure failure = (Failure) input;
                    supervisor.clear(null);
                    reporter.report(failure);
                    return j45.a;
                }
                case 20: {
                    // Moves the placeable from startOffset to 0, both converted to pixels by the
                    // scope. reverse selects slideIn instead of slide.
                    SlideSpec spec = (SlideSpec) this.left;
                    IntSizePacked placeable = (IntSizePacked) this.right;
                    PlacementScope scope = (PlacementScope) input;
                    boolean reverse = spec.reverse;
                    float startOffset = spec.startOffset;
                    if (reverse) {
                        PlacementScope.slideIn(scope, placeable, scope.toPx(startOffset), scope.toPx(0.0F));
                    } else {
                        PlacementScope.slide(scope, placeable, scope.toPx(startOffset), scope.toPx(0.0F));
                    }

                    return j45.a;
                }
                case 21: {
                    // Measures the clip in the scope and passes the high 32 bits as the first int
                    // and the low 32 bits as the second. For example, a packed value of
                    // 0x000000C800000064 gives 200 and 100.
                    ClipSpec spec = (ClipSpec) this.left;
                    IntSizePacked placeable = (IntSizePacked) this.right;
                    PlacementScope scope = (PlacementScope) input;
                    long packed = ((PackedSize) spec.clipProvider.measure(scope)).packedValue;
                    boolean reverse = spec.reverse;
                    long high = packed >> 32;
                    if (reverse) {
                        PlacementScope.clipIn(scope, placeable, (int) high, (int) (packed & 4294967295L));
                    } else {
                        PlacementScope.clip(scope, placeable, (int) high, (int) (packed & 4294967295L), null, 12);
                    }

                    return j45.a;
                }
                case 22: {
                    // Same as the kind 20 branch, except the move ends at spec.endOffset rather
                    // than at 0.
                    FadeSpec spec = (FadeSpec) this.left;
                    IntSizePacked placeable = (IntSizePacked) this.right;
                    PlacementScope scope = (PlacementScope) input;
                    boolean reverse = spec.reverse;
                    float startOffset = spec.startOffset;
                    if (reverse) {
                        PlacementScope.slideIn(scope, placeable, scope.toPx(startOffset), scope.toPx(spec.endOffset));
                    } else {
                        PlacementScope.slide(scope, placeable, scope.toPx(startOffset), scope.toPx(spec.endOffset));
                    }

                    return j45.a;
                }
                case 23: {
                    // Zaps to the channel with the given id. If pending NowNextInfo names a
                    // channel other than the selected one, the id is looked up in that info's
                    // channel list, which is moved into the list state first. Otherwise the id is
                    // looked up in the current list.
                    ChannelListViewModel viewModel = (ChannelListViewModel) this.left;
                    FlagFlow flag = (FlagFlow) this.right;
                    String channelId = (String) input;
                    channelId.getClass();
                    zj4 channelListState = viewModel.channelListState;
                    zj4 currentChannelState = viewModel.currentChannelState;
                    NowNextInfo info = (NowNextInfo) currentChannelState.getValue();
                    if (info != null && !UiHelpers.safeEquals(info.channelId, ((ChannelItem) channelListState.getValue()).selectedId)) {
                        int index = 0;
                        boolean found = false;
                        // index counts positions as the loop runs. After a miss it equals the list
                        // size, so it is reset to -1.
                        for (Iterator iterator = info.channels.iterator(); iterator.hasNext(); ++index) {
                            if (UiHelpers.safeEquals(((Channel) iterator.next()).getId(), channelId)) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            index = -1;
                        }

                        // An id that is missing from the pending list changes no state here. The
                        // flag is still cleared below.
                        if (index >= 0) {
                            // Swap the pending channel list in before zapping to the channel.
                            Object previous;
                            // The loop repeats until j on channelListState returns true. Each pass
                            // rebuilds the copy from the latest value, carrying the pending
                            // channels and channel id.
                            while (!channelListState.j(previous = channelListState.getValue(),
                                    ChannelItem.copy((ChannelItem) previous, info.channels, 0, null, false, info.channelId, 14))) {
                            }

                            currentChannelState.k(null);
                            viewModel.zapToIndex(index);
                        }
                    } else {
                        int index = 0;
                        boolean found = false;
                        for (Iterator iterator = ((ChannelItem) channelListState.getValue()).channels.iterator(); iterator.hasNext(); ++index) {
                            if (UiHelpers.safeEquals(((Channel) iterator.next()).getId(), channelId)) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            index = -1;
                        }

                        if (index >= 0) {
                            viewModel.zapToIndex(index);
                        }
                    }

                    // The flag is cleared on every path, whether or not a zap happened.
                    flag.setValue(false);
                    return j45.a;
                }
                case 26: {
                    // On ACTION_DOWN (masked action 0), the handler's result decides whether the
                    // gesture counts as dispatching for the rest of the stream. Later events reach
                    // the handler without changing that state.
                    GestureState gestureState = (GestureState) this.left;
                    TouchController controller = (TouchController) this.right;
                    MotionEvent event = (MotionEvent) input;
                    if (event.getActionMasked() == 0) {
                        gestureState.dispatchState = ((Boolean) ((TouchHandler) controller.getTouchHandler()).onTouch(event)).booleanValue()
                                ? DispatchState.Dispatching
                                : DispatchState.NotDispatching;
                    } else {
                        ((TouchHandler) controller.getTouchHandler()).onTouch(event);
                    }

                    return j45.a;
                }
                case 27: {
                    // Registers the listener, then returns a BoundFunction of kind 8 over the
                    // registry and listener.
                    Registry registry = (Registry) this.left;
                    Listener listener = (Listener) this.right;
                    Completion completion = (Completion) input;
                    registry.register(listener);
                    return new BoundFunction(registry, listener, (byte) 8);
                }
                case 28: {
                    // Writes the captured row data through the writer's delegate, on the
                    // connection supplied as input.
                    RowWriter rowWriter = (RowWriter) this.left;
                    RowData rowData = (RowData) this.right;
                    DbConnection connection = (DbConnection) input;
                    connection.getClass();
                    rowWriter.delegate.writeRows(connection, rowData);
                    return j45.a;
                }
                default: {
                    // Reached for kind 29 and any other value with no branch of its own. It writes
                    // every captured row through the list writer's delegate.
                    ListWriter listWriter = (ListWriter) this.left;
                    ArrayList rows = (ArrayList) this.right;
                    DbConnection connection = (DbConnection) input;
                    connection.getClass();
                    listWriter.delegate.writeAll(connection, rows);
                    return j45.a;
                }
        }
    }
}
