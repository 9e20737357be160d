/*
 * The favorites screen (FavoritesRoute): the live favorites, the radio favorites and the recently
 * played channels of the active source, as the home view model (the route's own) reads them. A
 * channel card plays the channel; the star card beside a favorite removes it from the favorites.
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
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FavoritesScreen {
    private FavoritesScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navigator, Composer composer, int changed) {
        content((HomeViewModel) HomeRows.viewModel(HomeViewModel.class, entry, composer), HomeActions.of(navigator).onChannel, composer, 0);
    }

    public static void content(HomeViewModel viewModel, Function1 onChannel, Composer composer, int changed) {
        State homeState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getState(), (LifecycleOwner) null, null, null, composer, 0, 7);
        String recentLabel = StringResources.stringResource(R.string.home_recent, composer);
        String title = StringResources.stringResource(R.string.home_favorites, composer);
        // 6 leaves out the arrangement and the alignment.
        ColumnKt.Column(CoroutineHelper.fillModifier, null, null, (Function3) new ComposableLambdaImpl(1226513069, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, columnChanged) -> {
                    HomeRows.title(title, c);
                    HomeState state = (HomeState) homeState.getValue();
                    // Favorites (radio ones after the others) carry the star; the recent channels
                    // follow, marked as recent.
                    List favorites = new ArrayList(state.favoriteItems);
                    favorites.addAll(state.radioFavoriteItems);
                    List rows = new ArrayList(favorites);
                    rows.addAll(state.recentItems);
                    HomeRows.cardList(rows, item -> ((Channel) item).getName(), item -> favorites.contains(item) ? null : recentLabel, onChannel,
                            item -> favorites.contains(item) ? "★" : null, item -> {
                                viewModel.toggleFavorite((Channel) item);
                                return Unit.INSTANCE;
                            }, BaseScope.paddingEach(CoroutineHelper.fillModifier, 24f, 0f, 24f, 0f, 0), c);
                    return Unit.INSTANCE;
                }), composer, 0, 6);
    }
}
