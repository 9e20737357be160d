/*
 * The first item of the home screen: the app's name over a row of cards that open the live
 * channels, the programme guide, the movie and series catalogs, the search, the favorites, the
 * sources and the settings.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.fenrivan.R;
import app.fenrivan.navigation.ChannelsRoute;
import app.fenrivan.navigation.EpgRoute;
import app.fenrivan.navigation.FavoritesRoute;
import app.fenrivan.navigation.MoviesRoute;
import app.fenrivan.navigation.SearchRoute;
import app.fenrivan.navigation.SeriesRoute;
import app.fenrivan.navigation.SettingsRoute;
import app.fenrivan.navigation.SourcesRoute;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Draws the first item of the home screen's lazy list: the app name as a headline, then a row of
 * eight destination cards. Each card's label is found by the route's position in the route list.
 * Picking a card hands its route to the actions' route callback.
 */
public final class HeroItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final SourcesState navigator;
    public final Modifier resources;
    public final State homeState;
    public final HomeActions actions;
    public final CoroutineScope liveScope;
    public final long profileId;
    public final State favoritesState;

    public HeroItem(SourcesState navigator, Modifier resources, State homeState, HomeActions actions, CoroutineScope liveScope, long profileId, State favoritesState) {
        this.navigator = navigator;
        this.resources = resources;
        this.homeState = homeState;
        this.actions = actions;
        this.liveScope = liveScope;
        this.profileId = profileId;
        this.favoritesState = favoritesState;
    }

    @Override
    public final Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        // The padding is 24 on the left, top and right but only 8 below, which keeps the heading
        // close to the card row under it.
        TextView.text(StringResources.stringResource(R.string.app_name, composer), BaseScope.paddingEach(Modifier.Companion, 24f, 24f, 24f, 8f, 0),
                0L, 0L, null, 0L, null, 0L, 2, true, 1, 1, MaterialTheme.INSTANCE.getTypography(composer, 6).getHeadlineMedium(), composer, 0, 0, 110588);
        // Each destination is shown with its label and opened through the actions' route callback.
        List routes = Arrays.asList(ChannelsRoute.INSTANCE, EpgRoute.INSTANCE, MoviesRoute.INSTANCE, SeriesRoute.INSTANCE, SearchRoute.INSTANCE, FavoritesRoute.INSTANCE, SourcesRoute.INSTANCE, SettingsRoute.INSTANCE);
        // The labels must stay in the same order as the routes, because each label is matched by
        // index. For example, EpgRoute sits at index 1 and so gets home_guide. A route added
        // without a label at the same position gets the wrong label or an index past the end.
        List labels = Arrays.asList(StringResources.stringResource(R.string.home_live_tv, composer), StringResources.stringResource(R.string.home_guide, composer),
                StringResources.stringResource(R.string.nav_movies, composer), StringResources.stringResource(R.string.nav_series, composer),
                StringResources.stringResource(R.string.home_search, composer),
                StringResources.stringResource(R.string.home_favorites, composer), StringResources.stringResource(R.string.home_sources, composer),
                StringResources.stringResource(R.string.home_settings, composer));
        // The subtitle function returns null, so each card's second line is drawn empty. No focus
        // requester is passed, so no card takes the focus when the row appears.
        HomeRows.cardRow(routes, route -> labels.get(routes.indexOf(route)), route -> null, route -> {
            // Navigation goes through the callback, so this item never touches the controller
            // itself.
            actions.onRoute.invoke(route);
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
