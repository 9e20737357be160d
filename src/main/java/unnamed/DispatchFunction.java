/*
 * Packs many small one-argument callbacks into one Function1. Each instance holds a kind tag and
 * two captured objects, and invoke casts those captures and its input to the types that kind
 * expects, then runs the matching branch. Branches cover list prefetch, database writes,
 * navigation graph setup, the navigation controller's lifecycle owner, image-state callbacks,
 * PiP listener registration and player surface setup. Most branches return Unit.INSTANCE as a
 * plain result, while the registration branches return the dispose object of what they
 * registered. Any Throwable raised by a branch leaves invoke unchanged, whether it is checked or
 * not. The other kinds (library lambdas that Java cannot reach, DAO bodies of an unknown DAO and
 * app callbacks whose classes come with later issues) are in DispatchFunctionCases.java, out of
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
import app.fenrivan.navigation.PlayerRoute;
import app.fenrivan.navigation.SearchRoute;
import app.fenrivan.navigation.SeriesDetailRoute;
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
                    NestedPrefetchScope emitter = (NestedPrefetchScope) input;
                    // A read observer is taken only when a current snapshot exists; otherwise
                    // null is handed to restoreNonObservable.
                    Snapshot trace = Snapshot.Companion.getCurrentThreadSnapshot();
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
                    // nothing.
                    NavHostController holder = (NavHostController) this.left;
                    LifecycleOwner source = (LifecycleOwner) this.right;
                    DisposableEffectScope completion = (DisposableEffectScope) input;
                    holder.getClass();
                    source.getClass();
                    holder.setLifecycleOwner(source);
                    return completion.onDispose(() -> Unit.INSTANCE);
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
                default: {
                    throw new IllegalArgumentException("DispatchFunction kind " + this.kind);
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
