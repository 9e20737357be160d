/*
 * The season tabs of the series details list: a row of chips, one per season of the series in
 * season order, the shown season's chip selected; picking a chip shows that season's episodes.
 * The row keeps its scroll position in the screen's list state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.fenrivan.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SeasonTabs implements Function3 {
    public final SeriesActions actions;
    public final SeriesResult details;
    public final State selectedSeason;
    public final LazyListState seasonListState;

    public SeasonTabs(SeriesActions actions, SeriesResult details, State selectedSeason, LazyListState seasonListState) {
        this.actions = actions;
        this.details = details;
        this.selectedSeason = selectedSeason;
        this.seasonListState = seasonListState;
    }

    @Override
    public final Object invoke(Object item, Object composerObject, Object changed) {
        List<Integer> seasons = new ArrayList<>(details.getSeasons().keySet());
        Object selected = selectedSeason.getValue();
        Function1<LazyListScope, Unit> content = scope -> {
            for (Integer season : seasons) {
                ListScope.item(scope, season, new ComposableLambdaImpl(-2012532650, true,
                        (Function3<LazyItemScope, Composer, Integer, Unit>) (tab, tabComposer, tabChanged) -> {
                            String label = StringResources.formattedString(R.string.series_season, new Object[]{season}, tabComposer);
                            // 4088 leaves out every argument after the label.
                            ChipKt.FilterChip(season.equals(selected), (Function0) () -> {
                                actions.onSeason.invoke(season);
                                return Unit.INSTANCE;
                            }, (Function2) new ComposableLambdaImpl(-2012532649, true, (Function2<Composer, Integer, Unit>) (labelComposer, labelChanged) -> {
                                TextView.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelComposer, 0, 0, 262142);
                                return Unit.INSTANCE;
                            }), null, false, null, null, null, null, null, null, null, tabComposer, 0, 0, 4088);
                            return Unit.INSTANCE;
                        }), 2);
            }
            return Unit.INSTANCE;
        };
        // 492 leaves out the padding, direction, alignment, fling, scroll flag and overscroll.
        LazyDslKt.LazyRow(BaseScope.symmetricPadding(Modifier.Companion, 24f, 8f), seasonListState, null, false, Alignments.spacedAligned(12f, null),
                null, null, false, null, content, (Composer) composerObject, 0, 492);
        return Unit.INSTANCE;
    }
}
