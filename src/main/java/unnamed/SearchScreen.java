/*
 * The search screen (SearchRoute): a text field over the channels, movies and series whose names
 * hold the text, as the search view model finds them (nothing until two characters are typed). A
 * channel card plays the channel, a movie or series card opens its details; screen gets the view
 * model for the route's back-stack entry. field draws the search field, which the catalogs share.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldLabelScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.fenrivan.R;
import app.fenrivan.core.model.Channel;
import app.fenrivan.core.model.Movie;
import app.fenrivan.core.model.Series;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SearchScreen {
    private SearchScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navigator, Composer composer, int changed) {
        content((SearchViewModel) HomeRows.viewModel(SearchViewModel.class, entry, composer), HomeActions.of(navigator), composer, 0);
    }

    public static void content(SearchViewModel viewModel, HomeActions actions, Composer composer, int changed) {
        State resultsState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getResults(), (LifecycleOwner) null, null, null, composer, 0, 7);
        String label = StringResources.stringResource(R.string.home_search, composer);
        String channelLabel = StringResources.stringResource(R.string.search_channel, composer);
        String movieLabel = StringResources.stringResource(R.string.search_movie, composer);
        String seriesLabel = StringResources.stringResource(R.string.search_series, composer);
        // 6 leaves out the arrangement and the alignment.
        ColumnKt.Column(CoroutineHelper.fillModifier, null, null, (Function3) new ComposableLambdaImpl(-617036358, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, columnChanged) -> {
                    HomeRows.title(label, c);
                    field(viewModel.getQuery(), label, c);
                    SearchResults results = (SearchResults) resultsState.getValue();
                    List items = new ArrayList(results.getChannels());
                    items.addAll(results.getMovies());
                    items.addAll(results.getSeries());
                    HomeRows.cardList(items, item -> item instanceof Channel ? ((Channel) item).getName() : item instanceof Movie ? ((Movie) item).getName()
                            : ((Series) item).getName(), item -> item instanceof Channel ? channelLabel : item instanceof Movie ? movieLabel : seriesLabel, item -> {
                        if (item instanceof Channel) {
                            actions.onChannel.invoke((Channel) item);
                        } else if (item instanceof Movie) {
                            actions.onMovie.invoke(((Movie) item).getId());
                        } else {
                            actions.onSeries.invoke(((Series) item).getId());
                        }
                        return Unit.INSTANCE;
                    }, null, null, BaseScope.paddingEach(CoroutineHelper.fillModifier, 24f, 8f, 24f, 0f, 0), c);
                    return Unit.INSTANCE;
                }), composer, 0, 6);
    }

    /** A single-line text field over state, with its label, across the screen's width. */
    public static void field(TextFieldState state, String label, Composer composer) {
        // 33292220 leaves out every argument but the state, the modifier, the label and the line limits.
        OutlinedTextFieldKt.OutlinedTextField(state, BaseScope.symmetricPadding(CoroutineHelper.fillMaxWidth(Modifier.Companion, 1f), 24f, 0f),
                false, false, null, null, (Function3) new ComposableLambdaImpl(-617036357, true,
                        (Function3<TextFieldLabelScope, Composer, Integer, Unit>) (scope, lc, labelChanged) -> {
                            TextView.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, lc, 0, 0, 262142);
                            return Unit.INSTANCE;
                        }), null, null, null, null, null, null, false, null, null, null, null, TextFieldLineLimits.SingleLine.INSTANCE, null,
                null, null, null, null, null, composer, 0, 0, 0, 33292220);
    }
}
