/*
 * The content of three home rows, chosen by kind: 0 the items to continue (a movie opens its
 * details, a series its episodes), 1 the newest movies and 2 the newest series. Each card shows
 * the title and, for the continue row, how far playback got, for the others the year.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.fenrivan.core.model.ContentType;
import app.fenrivan.core.model.Movie;
import app.fenrivan.core.model.Series;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RowContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final byte kind;
    public final State homeState;
    public final HomeActions actions;
    public final SourcesState navigator;

    public RowContent(State homeState, HomeActions actions, SourcesState navigator, byte kind) {
        this.kind = kind;
        this.homeState = homeState;
        this.actions = actions;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        HomeState state = (HomeState) homeState.getValue();
        switch (kind) {
            case 0:
                HomeRows.cardRow(state.continueItems, item -> ((ContinueItem) item).getTitle(),
                        item -> Math.round(((ContinueItem) item).getProgress() * 100) + "%", item -> {
                            ContinueItem entry = (ContinueItem) item;
                            (entry.getType() == ContentType.MOVIE ? actions.onMovie : actions.onSeries).invoke(entry.getId());
                            return Unit.INSTANCE;
                        }, composer);
                break;
            case 1:
                HomeRows.cardRow(state.newMovies, item -> ((Movie) item).getName(), item -> yearText(((Movie) item).getYear()), item -> {
                    actions.onMovie.invoke(((Movie) item).getId());
                    return Unit.INSTANCE;
                }, composer);
                break;
            default:
                HomeRows.cardRow(state.newSeries, item -> ((Series) item).getName(), item -> yearText(((Series) item).getYear()), item -> {
                    actions.onSeries.invoke(((Series) item).getId());
                    return Unit.INSTANCE;
                }, composer);
                break;
        }
        return Unit.INSTANCE;
    }

    static String yearText(Integer year) {
        return year == null ? null : year.toString();
    }
}
