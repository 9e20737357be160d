/*
 * The buttons under the series details header: one that plays an episode, and one that adds the
 * series to the favorites or takes it out. The episode played is the one to resume when there is
 * one, else the one after the last watched, else the first; with no episode there is no play
 * button. The play button carries the screen's focus requester, so the screen can give it the
 * focus.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import app.fenrivan.R;
import app.fenrivan.core.model.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class EpisodeActions implements Function3 {
    public final Episode resumeEpisode;
    public final Episode nextEpisode;
    public final Episode firstEpisode;
    public final FocusRequester controller;
    public final Transformer onEpisode;
    public final SeriesActions actions;
    public final SeriesResult details;

    public EpisodeActions(Episode resumeEpisode, Episode nextEpisode, Episode firstEpisode, FocusRequester controller, Transformer onEpisode,
                          SeriesActions actions, SeriesResult details) {
        this.resumeEpisode = resumeEpisode;
        this.nextEpisode = nextEpisode;
        this.firstEpisode = firstEpisode;
        this.controller = controller;
        this.onEpisode = onEpisode;
        this.actions = actions;
        this.details = details;
    }

    @Override
    public final Object invoke(Object item, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        Episode episode = resumeEpisode != null ? resumeEpisode : nextEpisode != null ? nextEpisode : firstEpisode;
        int labelId = resumeEpisode != null ? R.string.series_resume : nextEpisode != null ? R.string.series_next : R.string.series_play;
        String favoriteLabel = StringResources.stringResource(details.isFavorite() ? R.string.series_favorite_remove : R.string.series_favorite_add, composer);
        // 6 leaves out the arrangement and the alignment of the row.
        RowKt.Row(BaseScope.paddingEach(Modifier.Companion, 24f, 8f, 24f, 8f, 0), null, null, (Function3) new ComposableLambdaImpl(1565999538, true,
                (Function3<RowScope, Composer, Integer, Unit>) (row, rowComposer, rowChanged) -> {
                    if (episode != null) {
                        rowComposer.startReplaceGroup(1565999539);
                        String label = StringResources.formattedString(labelId, new Object[]{episode.getSeason(), episode.getNumber()}, rowComposer);
                        // 6 leaves out the alignment and the constraint propagation.
                        BoxKt.Box(FocusRequesterModifierKt.focusRequester(Modifier.Companion, controller), null, false, (Function3) new ComposableLambdaImpl(
                                1565999540, true, (Function3<BoxScope, Composer, Integer, Unit>) (box, boxComposer, boxChanged) -> {
                                    HomeRows.card(label, null, (Function0) () -> onEpisode.transform(episode), boxComposer);
                                    return Unit.INSTANCE;
                                }), rowComposer, 0, 6);
                        SpacerHelper.spacer(rowComposer, CoroutineHelper.width(Modifier.Companion, 12f));
                        rowComposer.endReplaceGroup();
                    } else {
                        rowComposer.startReplaceGroup(1565999541);
                        rowComposer.endReplaceGroup();
                    }
                    HomeRows.card(favoriteLabel, null, (Function0) () -> {
                        actions.onFavorite.invoke();
                        return Unit.INSTANCE;
                    }, rowComposer);
                    return Unit.INSTANCE;
                }), composer, 0, 6);
        return Unit.INSTANCE;
    }
}
