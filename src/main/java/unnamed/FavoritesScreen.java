/*
 * The favorites screen (FavoritesRoute): the live favorites, the radio favorites and the recently
 * played channels of the active source, as the home view model (the route's own) reads them, drawn
 * as the live channels screen draws its channels (ChannelCardsKt's cards, whose programmes the live
 * view model looks up). A channel card plays the channel; held, it adds it to or removes it from
 * the favorites.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.fenrivan.R;
import app.fenrivan.core.model.Channel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FavoritesScreen {
    private FavoritesScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navigator, Composer composer, int changed) {
        content((HomeViewModel) HomeRows.viewModel(HomeViewModel.class, entry, composer), (LiveDependencies) HomeRows.viewModel(LiveDependencies.class, entry, composer),
                HomeActions.of(navigator).onChannel, composer, 0);
    }

    public static void content(HomeViewModel viewModel, LiveDependencies live, Function1 onChannel, Composer composer, int changed) {
        State homeState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getState(), (LifecycleOwner) null, null, null, composer, 0, 7);
        String title = StringResources.stringResource(R.string.home_favorites, composer);
        // 6 leaves out the arrangement and the alignment.
        ColumnKt.Column(CoroutineHelper.fillModifier, null, null, (Function3) new ComposableLambdaImpl(1226513069, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, columnChanged) -> {
                    HomeRows.title(title, c);
                    HomeState state = (HomeState) homeState.getValue();
                    // Favorites (radio ones after the others) carry the star; the recent channels
                    // follow.
                    Set favorites = new HashSet();
                    List rows = new ArrayList();
                    for (Object item : state.favoriteItems) {
                        favorites.add(((Channel) item).getId());
                        rows.add(item);
                    }
                    for (Object item : state.radioFavoriteItems) {
                        favorites.add(((Channel) item).getId());
                        rows.add(item);
                    }
                    for (Object item : state.recentItems) {
                        if (!favorites.contains(((Channel) item).getId())) {
                            rows.add(item);
                        }
                    }
                    ChannelsScreen.channelCards(rows, favorites, (Function2) live.getNowNext(), item -> {
                        viewModel.toggleFavorite((Channel) item);
                        return Unit.INSTANCE;
                    }, onChannel, c);
                    return Unit.INSTANCE;
                }), composer, 0, 6);
    }
}
