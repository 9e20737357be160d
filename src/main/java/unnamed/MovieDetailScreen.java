/*
 * The movie details screen (MovieDetailRoute): a vertical list of the items DispatchLambda's movie
 * details case adds for the details view model's current state, which it collects while the
 * screen is shown: a progress ring while the movie loads, then its title, its buttons and its
 * plot, director and cast. screen gets the view model for the route's back-stack entry; play
 * opens the movie in the on-demand player, which resumes from the stored position.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.fenrivan.core.model.ContentType;
import app.fenrivan.navigation.VodPlayerRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MovieDetailScreen {
    private MovieDetailScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navigator, Composer composer, int changed) {
        MovieDetailsViewModel viewModel = (MovieDetailsViewModel) HomeRows.viewModel(MovieDetailsViewModel.class, entry, composer);
        State state = FlowExtKt.collectAsStateWithLifecycle(viewModel.getMovieResult(), (LifecycleOwner) null, null, null, composer, 0, 7);
        Object remembered = composer.rememberedValue();
        FocusRequester focus = remembered == Composer.Companion.getEmpty() ? SpacerRow.create(composer) : (FocusRequester) remembered;
        // Only a loaded movie is drawn; loading and a movie with no stored row show the progress ring.
        Object value = state.getValue();
        MovieDetailsState loaded = value instanceof MovieResult.Success ? (MovieDetailsState) ((MovieResult.Success) value).getData() : null;
        Transformer onPlay = id -> {
            navigator.navigate(new VodPlayerRoute(ContentType.MOVIE, (String) id));
            return Unit.INSTANCE;
        };
        DispatchLambda items = new DispatchLambda(loaded == null ? null : loaded.getDetails(), focus, onPlay,
                MovieActions.of(viewModel, loaded != null && loaded.getWatched()), (byte) 4);
        Function1<LazyListScope, Unit> content = scope -> {
            items.transform(scope);
            return Unit.INSTANCE;
        };
        // 510 leaves out every argument but the modifier and the content.
        LazyDslKt.LazyColumn(BaseScope.symmetricPadding(CoroutineHelper.fillModifier, 48f, 16f), null, null, false, null, null, null, false,
                null, content, composer, 0, 510);
    }
}
