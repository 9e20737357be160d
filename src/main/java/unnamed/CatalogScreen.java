/*
 * The movie and series catalogs (MoviesRoute, SeriesRoute): a search field (two or more
 * characters search the names instead of listing a category), a row of the active source's
 * categories as ContentViewModel lists them (the favorites, every category, then each category
 * the user did not hide, with the number of its items), the name of the chosen one, and its items,
 * in the source's order. A category card chooses it; an item card opens the movie's or the series'
 * details. screen gets the catalog's view model for the route's back-stack entry.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.fenrivan.R;
import app.fenrivan.core.model.ContentType;
import app.fenrivan.core.model.Movie;
import app.fenrivan.core.model.Series;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CatalogScreen {
    private CatalogScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navigator, Class type, Composer composer, int changed) {
        content((ContentViewModel) HomeRows.viewModel(type, entry, composer), HomeActions.of(navigator), composer, 0);
    }

    public static void content(ContentViewModel viewModel, HomeActions actions, Composer composer, int changed) {
        State menuState = FlowExtKt.collectAsStateWithLifecycle(viewModel.searchResults, (LifecycleOwner) null, null, null, composer, 0, 7);
        State chosenState = FlowExtKt.collectAsStateWithLifecycle(viewModel.suggestions, (LifecycleOwner) null, null, null, composer, 0, 7);
        State itemsState = FlowExtKt.collectAsStateWithLifecycle(viewModel.filterState, (LifecycleOwner) null, null, null, composer, 0, 7);
        TextFieldState field = viewModel instanceof MoviesViewModel ? ((MoviesViewModel) viewModel).queryField : ((SeriesViewModel) viewModel).queryField;
        String search = StringResources.stringResource(R.string.home_search, composer);
        boolean movies = viewModel.contentType == ContentType.MOVIE;
        String title = StringResources.stringResource(movies ? R.string.nav_movies : R.string.nav_series, composer);
        String favorites = StringResources.stringResource(R.string.home_favorites, composer);
        String all = StringResources.stringResource(R.string.vod_all, composer);
        // The first category card takes the focus when it is drawn, so the remote has one to move
        // from.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new FocusRequester();
            composer.updateRememberedValue(remembered);
        }
        FocusRequester firstFocus = (FocusRequester) remembered;
        // 6 leaves out the arrangement and the alignment.
        ColumnKt.Column(CoroutineHelper.fillModifier, null, null, (Function3) new ComposableLambdaImpl(-1733104271, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, columnChanged) -> {
                    HomeRows.title(title, c);
                    SearchScreen.field(field, search, c);
                    List entries = new ArrayList();
                    for (MenuEntry entry : ((MenuState) menuState.getValue()).entries) {
                        if (!entry.hidden) {
                            entries.add(entry);
                        }
                    }
                    HomeRows.cardRow(entries, entry -> label((MenuEntry) entry, favorites, all), entry -> String.valueOf(((MenuEntry) entry).count), entry -> {
                        viewModel.queryState.setValue(((MenuEntry) entry).key);
                        return Unit.INSTANCE;
                    }, firstFocus, c);
                    MenuEntry chosen = (MenuEntry) chosenState.getValue();
                    HomeRows.title(chosen == null ? all : label(chosen, favorites, all), c);
                    List items = (List) itemsState.getValue();
                    HomeRows.cardList(items == null ? Collections.emptyList() : items,
                            item -> movies ? ((Movie) item).getName() : ((Series) item).getName(),
                            item -> RowContent.yearText(movies ? ((Movie) item).getYear() : ((Series) item).getYear()), item -> {
                                if (movies) {
                                    actions.onMovie.invoke(((Movie) item).getId());
                                } else {
                                    actions.onSeries.invoke(((Series) item).getId());
                                }
                                return Unit.INSTANCE;
                            }, null, null, BaseScope.symmetricPadding(Modifier.Companion, 24f, 0f), c);
                    return Unit.INSTANCE;
                }), composer, 0, 6);
    }

    /** The fixed entries' titles are the screen's strings; a category shows its own. */
    private static String label(MenuEntry entry, String favorites, String all) {
        return entry.type == EntryType.FAVORITES ? favorites : entry.type == EntryType.ALL ? all : entry.title;
    }
}
