/*
 * The series details screen (SeriesDetailRoute): a vertical list that LambdaBlock fills from the
 * series details view model's state, which it collects while the screen is shown: the header, the
 * play and favorite buttons, the plot and cast, the season tabs and the shown season's episodes.
 * Picking an episode plays it in the VOD player; the play button takes the focus once the series
 * has loaded. screen gets the view model for the route's back-stack entry.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.fenrivan.core.model.ContentType;
import app.fenrivan.core.model.Episode;
import app.fenrivan.navigation.VodPlayerRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeriesDetailScreen {
    private SeriesDetailScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navigator, Composer composer, int changed) {
        SeriesDetailViewModel viewModel = (SeriesDetailViewModel) HomeRows.viewModel(SeriesDetailViewModel.class, entry, composer);
        State uiState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getUiState(), (LifecycleOwner) null, null, null, composer, 0, 7);
        State selectedSeason = FlowExtKt.collectAsStateWithLifecycle(viewModel.getSelectedSeason(), (LifecycleOwner) null, null, null, composer, 0, 7);
        LazyListState seasonListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new FocusRequester();
            composer.updateRememberedValue(remembered);
        }
        FocusRequester playFocus = (FocusRequester) remembered;
        Object state = uiState.getValue();
        SeriesResult details = state instanceof ContentState.Loaded ? (SeriesResult) ((ContentState.Loaded) state).getData() : null;
        Transformer onEpisode = episode -> {
            navigator.navigate(new VodPlayerRoute(ContentType.EPISODE, ((Episode) episode).getId(), null, null, ((Episode) episode).getTitle()));
            return Unit.INSTANCE;
        };
        LambdaBlock list = new LambdaBlock(details, playFocus, onEpisode, SeriesActions.of(viewModel), selectedSeason, seasonListState, (byte) 2);
        EffectsKt.LaunchedEffect(details == null, new EffectBlock(playFocus, null, (byte) 0), composer, 0);
        // 510 leaves out every argument but the modifier and the content.
        LazyDslKt.LazyColumn(CoroutineHelper.fillModifier, null, null, false, null, null, null, false, null, (Function1) list::transform, composer, 0, 510);
    }
}
