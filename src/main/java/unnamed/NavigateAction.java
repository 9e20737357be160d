/*
 * The content of one destination of the main navigation graph, chosen by the kind byte as
 * DispatchFunction's graph case assigns them: 14 home, 7 settings, 8 add source, 9 import,
 * 10 live player, 11 movie details, 12 series details, 0 VodPlayer, 1 favorites, 2 search,
 * 3 channels, 4 guide, 5 login and 6 about; 15 organise categories and 16 parental control, which
 * the settings open; 17 the movie and 18 the series catalog, which home opens. invoke draws the route's screen with the navigation
 * controller it holds; a screen comes with the issue that brings it, and until then its kind draws
 * nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class NavigateAction implements Function4 {
    public final NavHostController holder;
    public final byte kind;

    public NavigateAction(NavHostController holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /**
     * Takes the AnimatedContentScope, the NavBackStackEntry, the Composer and the change flags.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        switch (this.kind) {
            case 14:
                HomeScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 8:
                AddSourceScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 7:
                SettingsScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 9:
                ImportScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 1:
                FavoritesScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 2:
                SearchScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 3:
                ChannelsScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 4:
                GuideScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 15:
                OrganizeCategoriesScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 16:
                ParentalCategoriesScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 12:
                SeriesDetailScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 10:
                DpadKeyHandler.PlayerContent(this.holder::popBackStack, null, (Composer) composer, 0);
                return Unit.INSTANCE;
            case 11:
                MovieDetailScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 17:
                CatalogScreen.screen((NavBackStackEntry) entry, this.holder, MoviesViewModel.class, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 18:
                CatalogScreen.screen((NavBackStackEntry) entry, this.holder, SeriesViewModel.class, (Composer) composer, 8);
                return Unit.INSTANCE;
            case 0:
                VodPlayerScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
