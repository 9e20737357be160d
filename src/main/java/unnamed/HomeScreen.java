/*
 * The home screen (HomeRoute): a vertical list of the rows HomeScreenContent adds for the home
 * view model's current state, which it collects while the screen is shown; screen gets the view
 * model for the route's back-stack entry, and its actions come from the navigation host's
 * controller.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class HomeScreen {
    private HomeScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navigator, Composer composer, int changed) {
        content((HomeViewModel) HomeRows.viewModel(HomeViewModel.class, entry, composer), HomeActions.of(navigator), composer, 0);
    }

    public static void content(HomeViewModel viewModel, HomeActions actions, Composer composer, int changed) {
        State homeState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getState(), (LifecycleOwner) null, null, null, composer, 0, 7);
        float density = ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity();
        // The rows read only the home state and the actions; no sync is followed here, so the sync
        // state stays inactive, and the layout, favorites and radio states are not passed.
        State syncState = StateFactory.mutableStateOf(new SyncStatus(null, 0));
        HomeScreenContent rows = new HomeScreenContent(null, null, homeState, actions, ViewModelKt.getViewModelScope(viewModel), 0L, null,
                syncState, density, null);
        // 510 leaves out every argument but the modifier and the content.
        LazyDslKt.LazyColumn(CoroutineHelper.fillModifier, null, null, false, null, null, null, false, null, rows, composer, 0, 510);
    }
}
