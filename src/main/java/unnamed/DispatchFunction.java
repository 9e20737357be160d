/*
 * Packs many small one-argument callbacks into one Function1. Each instance holds a kind tag and
 * two captured objects, and invoke casts those captures and its input to the types that kind
 * expects, then runs the matching branch. Branches cover list prefetch, database writes,
 * navigation graph setup, the navigation controller's lifecycle owner, image-state callbacks,
 * PiP listener registration and player surface setup. Most branches return Unit.INSTANCE as a
 * plain result, while the registration branches return the dispose object of what they
 * registered. Any Throwable raised by a branch leaves invoke unchanged, whether it is checked or
 * not. The other kinds (library lambdas that Java cannot reach, DAO bodies of an unknown DAO and
 * app callbacks whose classes come with later issues) are in the marked left-out lines, out of
 * the build.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.PlayerView;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.fenrivan.core.model.Channel;
import app.fenrivan.navigation.AboutRoute;
import app.fenrivan.navigation.AddSourceRoute;
import app.fenrivan.navigation.ChannelsRoute;
import app.fenrivan.navigation.EpgRoute;
import app.fenrivan.navigation.FavoritesRoute;
import app.fenrivan.navigation.HomeRoute;
import app.fenrivan.navigation.ImportRoute;
import app.fenrivan.navigation.LoginRoute;
import app.fenrivan.navigation.MovieDetailRoute;
import app.fenrivan.navigation.MoviesRoute;
import app.fenrivan.navigation.OrganizeCategoriesRoute;
import app.fenrivan.navigation.ParentalCategoriesRoute;
import app.fenrivan.navigation.PlayerRoute;
import app.fenrivan.navigation.SearchRoute;
import app.fenrivan.navigation.SeriesDetailRoute;
import app.fenrivan.navigation.SeriesRoute;
import app.fenrivan.navigation.SettingsRoute;
import app.fenrivan.navigation.SourcesRoute;
import app.fenrivan.navigation.VodPlayerRoute;

import coil3.compose.AsyncImagePainter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements Function1 {

    /**
     * Selects the branch in invoke. The captured left and right objects, and the input, must
     * have the types that branch casts to, or invoke throws ClassCastException.
     */
    public final byte kind;

    /**
     * First captured value, read by each branch under its own cast.
     */
    public final Object left;
    /**
     * Second captured value, also read under the cast of the selected branch.
     */
    public final Object right;

    /**
     // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
     * Builds the kind 2 callback, which writes the summed item sizes of a measure request into the
     * given list state.
     */
    public DispatchFunction(ListState state, int i, LayoutSpec spec) {
        this.kind = 2;
        this.left = state;
        this.right = spec;
    }

    /**
     // End of the left-out lines.
     * General constructor. The caller picks the kind and must pass primary and secondary in the
     * order that branch reads them, as left and right.
     */
    public DispatchFunction(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.left = primary;
        this.right = secondary;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            // Kinds 1, 7, 9 to 13, 18, 24 and 25 have a branch here; no other kind is built.
            switch (this.kind) {
                case 1: {
                    // Reads the list state's first visible index without read observation, then
                    // schedules limit consecutive indices starting from that index for nested
                    // prefetch.
                    LazyListState cursor = (LazyListState) this.right;
                    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                    RowRenderer renderer = (RowRenderer) this.right;
                    // End of the left-out lines.
                    NestedPrefetchScope emitter = (NestedPrefetchScope) input;
                    // A read observer is taken only when a current snapshot exists; otherwise
                    // null is handed to restoreNonObservable.
                    Snapshot trace = Snapshot.Companion.getCurrentThreadSnapshot();
                    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                    RowLayout layout = (RowLayout) src.layout;
                    int offset = layout.count;
                    int width = layout.sizeOf(rowIndex);
                    return renderer.render(rowIndex, src.slice(0, width), 0, width, renderer.config);
                }
                case 1: {
                    // Reads the cursor's current index inside a trace scope, then emits limit
                    // consecutive indices starting from that index.
                    SourceCursor cursor = (SourceCursor) this.right;
                    IndexEmitter emitter = (IndexEmitter) input;
                    // A snapshot observer is taken only when a trace exists; otherwise null is
                    // handed to exitTrace.
                    TraceToken trace = CoroutineUtils.beginTrace();
                    // End of the left-out lines.
                    Function1 observer = null;
                    if (trace != null) {
                        observer = trace.getReadObserver();
                    }

                    Snapshot token = Snapshot.Companion.makeCurrentNonObservable(trace);

                    int current;
                    // restoreNonObservable runs in finally, so the snapshot is restored even when
                    // the index read throws.
                    try {
                        current = cursor.getFirstVisibleItemIndex();
                    } finally {
                        Snapshot.Companion.restoreNonObservable(trace, token, observer);
                    }

                    int requested = emitter.getNestedPrefetchItemCount();
                    // A limit of -1 means unset and falls back to 2. For example, current 5 with
                    // limit -1 emits 5 and 6, and current 5 with limit 3 emits 5, 6 and 7.
                    int limit = requested != -1 ? requested : 2;

                    for (int i = 0; i < limit; ++i) {
                        emitter.schedulePrecomposition(current + i);
                    }

                    return Unit.INSTANCE;
                }
                // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
                // End of the left-out lines.
                case 7: {
                    // Forwards the captured channel to the callback only when the image state is a
                    // success. Otherwise nothing runs.
                    Function1 callback = (Function1) this.left;
                    Channel channel = (Channel) this.right;
                    AsyncImagePainter.State check = (AsyncImagePainter.State) input;
                    check.getClass();
                    if (check instanceof AsyncImagePainter.State.Success) {
                        callback.invoke(channel);
                    }

                    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
                    // End of the left-out lines.
                    return Unit.INSTANCE;
                }
                case 9: {
                    Function2 channelAction = (Function2) this.left;
                    String value = (String) this.right;
                    Channel channel = (Channel) input;
                    // A null channel throws here, before channelAction is called.
                    channel.getClass();
                    channelAction.invoke(channel.getId(), value);
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Registers every screen route on the navigation graph builder. Each route
                    // gets a content block holding a NavigateAction over the same controller,
                    // each with a distinct byte tag and its own lambda key, and tracked is true
                    // for all of them.
                    NavHostController holder = (NavHostController) this.left;
                    MainViewModel factory = (MainViewModel) this.right;
                    NavGraphBuilder builder = (NavGraphBuilder) input;
                    builder.getClass();
                    boolean tracked = true;
                    NavigateAction action = new NavigateAction(holder, (byte) 14);
                    ComposableLambdaImpl content = new ComposableLambdaImpl(568564007, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(HomeRoute.class), null, null, null, null, content);
                    action = new NavigateAction(holder, (byte) 7);
                    content = new ComposableLambdaImpl(1874287902, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(SettingsRoute.class), null, null, null, null, content);
                    action = new NavigateAction(holder, (byte) 8);
                    content = new ComposableLambdaImpl(-1413756705, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(AddSourceRoute.class), null, null, null, null, content);
                    action = new NavigateAction(holder, (byte) 9);
                    content = new ComposableLambdaImpl(-406834016, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(ImportRoute.class), null, null, null, null, content);
                    // The sources route alone uses a RouteRegistration, which also receives the
                    // main view model.
                    RouteRegistration registration = new RouteRegistration(holder, factory, (byte) 0);
                    content = new ComposableLambdaImpl(600088673, tracked, registration);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(SourcesRoute.class), null, null, null, null, content);
                    // The player route fills all four marker slots with this enter and exit pair,
                    // given twice. Most other routes pass null in those slots; the VodPlayer route
                    // gets its own pair below.
                    ErrorMarker enterMarker = new ErrorMarker((byte) 17);
                    ErrorMarker exitMarker = new ErrorMarker((byte) 18);
                    action = new NavigateAction(holder, (byte) 10);
                    content = new ComposableLambdaImpl(1607011362, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(PlayerRoute.class), enterMarker, exitMarker, enterMarker, exitMarker, content);
                    action = new NavigateAction(holder, (byte) 11);
                    content = new ComposableLambdaImpl(-1681033245, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(MovieDetailRoute.class), null, null, null, null, content);
                    action = new NavigateAction(holder, (byte) 12);
                    content = new ComposableLambdaImpl(-674110556, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(SeriesDetailRoute.class), null, null, null, null, content);
                    // A second marker pair, used only by the VodPlayer route.
                    enterMarker = new ErrorMarker((byte) 15);
                    exitMarker = new ErrorMarker((byte) 16);
                    action = new NavigateAction(holder, (byte) 0);
                    content = new ComposableLambdaImpl(332812133, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(VodPlayerRoute.class), enterMarker, exitMarker, enterMarker, exitMarker, content);
                    action = new NavigateAction(holder, (byte) 1);
                    content = new ComposableLambdaImpl(1339734822, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(FavoritesRoute.class), null, null, null, null, content);
                    action = new NavigateAction(holder, (byte) 2);
                    content = new ComposableLambdaImpl(28048116, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(SearchRoute.class), null, null, null, null, content);
                    action = new NavigateAction(holder, (byte) 3);
                    content = new ComposableLambdaImpl(1034970805, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(ChannelsRoute.class), null, null, null, null, content);
                    action = new NavigateAction(holder, (byte) 4);
                    content = new ComposableLambdaImpl(2041893494, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(EpgRoute.class), null, null, null, null, content);
                    action = new NavigateAction(holder, (byte) 5);
                    content = new ComposableLambdaImpl(-1246151113, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(LoginRoute.class), null, null, null, null, content);
                    action = new NavigateAction(holder, (byte) 6);
                    content = new ComposableLambdaImpl(-239228424, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(AboutRoute.class), null, null, null, null, content);
                    // The category screens the settings open; their routes' serializers are
                    // RouteProvider kinds 6 and 8.
                    action = new NavigateAction(holder, (byte) 15);
                    content = new ComposableLambdaImpl(-1246151114, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(OrganizeCategoriesRoute.class), null, null, null, null, content);
                    action = new NavigateAction(holder, (byte) 16);
                    content = new ComposableLambdaImpl(-239228425, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(ParentalCategoriesRoute.class), null, null, null, null, content);
                    // The movie and series catalogs home opens.
                    action = new NavigateAction(holder, (byte) 17);
                    content = new ComposableLambdaImpl(-1246151115, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(MoviesRoute.class), null, null, null, null, content);
                    action = new NavigateAction(holder, (byte) 18);
                    content = new ComposableLambdaImpl(-239228426, tracked, action);
                    StateFactory.register(builder, ViewModelFactoryHelper.kotlinClass(SeriesRoute.class), null, null, null, null, content);
                    return Unit.INSTANCE;
                }
                case 11: {
                    // Sets the flag to true when the image state is loading or a success, then
                    // passes the flag's current value to the callback.
                    Function1 callback = (Function1) this.left;
                    MutableState flag = (MutableState) this.right;
                    AsyncImagePainter.State check = (AsyncImagePainter.State) input;
                    check.getClass();
                    flag.setValue(check instanceof AsyncImagePainter.State.Loading || check instanceof AsyncImagePainter.State.Success);
                    // The value is read back from the flag rather than reusing the computed
                    // boolean, so the callback sees whatever the flag holds.
                    Boolean value = (Boolean) flag.getValue();
                    value.getClass();
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
                case 12: {
                    // Inserts the whole captured movie list through the DAO's writer, using the
                    // connection supplied as input.
                    MovieDao movieDao = (MovieDao) this.left;
                    ArrayList movies = (ArrayList) this.right;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    movieDao.getWriter().insert(connection, movies);
                    return Unit.INSTANCE;
                }
                case 13: {
                    // Updates one movie's plot. Bind positions start at 1.
                    String plot = (String) this.left;
                    String movieId = (String) this.right;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    String sql = "UPDATE movies SET plot = ? WHERE id = ?";
                    SQLiteStatement statement = connection.prepare(sql);

                    try {
                        // A null plot binds SQL NULL, which clears the stored plot.
                        if (plot == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, plot);
                        }

                        statement.bindText(2, movieId);
                        statement.step();
                    } finally {
                        // close runs in finally, so the statement is released even when the update
                        // throws.
                        statement.close();
                    }

                    return Unit.INSTANCE;
                }
                case 18: {
                    // Moves the controller's lifecycle observer from the old owner's lifecycle to
                    // the new owner's. An equal owner leaves everything as it is. Disposing does
                // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
                // End of the left-out lines.
                    // nothing.
                    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
                case 18: {
                    // Moves the session's listener from the old source's sink to the new source's
                    // sink. An equal source leaves everything as it is.
                    // End of the left-out lines.
                    NavHostController holder = (NavHostController) this.left;
                    LifecycleOwner source = (LifecycleOwner) this.right;
                    DisposableEffectScope completion = (DisposableEffectScope) input;
                    holder.getClass();
                    source.getClass();
                    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                    Session session = holder.session;
                    SessionListener monitor = session.listener;
                    if (!source.equals(session.source)) {
                        SessionSource previous = session.source;
                        // A missing previous source or a missing sink skips the detach, as happens
                        // on the first attach.
                        if (previous != null) {
                            SessionSink sink = previous.sink();
                            if (sink != null) {
                    // End of the left-out lines.
                    holder.setLifecycleOwner(source);
                    return completion.onDispose(() -> Unit.INSTANCE);
                            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                            }
                        }

                        // The new source is stored before its sink is attached, so the session
                        // already points at it if attach throws.
                        session.source = source;
                        source.sink().attach(monitor);
                    }

                    return new NoopTask((byte) 3);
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
                            // End of the left-out lines.
                }
                case 24: {
                    // Attaches the holder's player to the surface, then maps the aspect mode's
                    // ordinal to a resize mode. Ordinals 1, 3 and 4 share the same mode.
                    MediaPlayerHolder holder = (MediaPlayerHolder) this.left;
                    AspectMode aspectMode = (AspectMode) this.right;
                    PlayerView surface = (PlayerView) input;
                    surface.getClass();
                    surface.setPlayer(holder.player);
                    int resizeMode;
                    switch (aspectMode.ordinal()) {
                        case 0:
                            resizeMode = 0;
                            break;
                        case 1:
                            resizeMode = 3;
                            break;
                        case 2:
                            resizeMode = 4;
                            break;
                        case 3:
                        case 4:
                            resizeMode = 3;
                            break;
                        // An ordinal above 4 signals unreachable and returns null instead of the
                        // unit value.
                        default:
                            UnreachableSignal.fail();
                            return null;
                    }

                    surface.setResizeMode(resizeMode);
                    return Unit.INSTANCE;
                }
                case 25: {
                    // Wraps the flag in a FlagObserver and adds it to the host's listeners when a
                    // host is present. It returns a BoundFunction of kind 7 over host and
                    // observer, even when the host is null.
                    ComponentActivity host = (ComponentActivity) this.left;
                    MutableState flag = (MutableState) this.right;
                    ((DisposableEffectScope) input).getClass();
                    FlagObserver observer = new FlagObserver(flag);
                    if (host != null) {
                        host.addOnPictureInPictureModeChangedListener(observer);
                    }

                    return new BoundFunction(host, observer, (byte) 7);
                }
                // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
                // End of the left-out lines.
                default: {
                    throw new IllegalArgumentException("DispatchFunction kind " + this.kind);
                    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                    // Reached for kind 29 and any other value with no branch of its own. It writes
                    // every captured row through the list writer's delegate.
                    ListWriter listWriter = (ListWriter) this.left;
                    ArrayList rows = (ArrayList) this.right;
                    DbConnection connection = (DbConnection) input;
                    connection.getClass();
                    listWriter.delegate.writeAll(connection, rows);
                    return j45.a;
                    // End of the left-out lines.
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves as it is. sneakyThrow never returns;
            // the throw keyword is there only to satisfy Java's rule that the method must end in a
            // return or throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time and the original Throwable
        // object is thrown.
        throw (T) thrown;
    }
}
