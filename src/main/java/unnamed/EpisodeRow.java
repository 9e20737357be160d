/*
 * The episode rows of the series details list, one per episode of the shown season: row draws an
 * episode as a card with its number and title, and how much of it was watched when it has watch
 * progress; picking the card plays the episode. The kind byte names the list (1, the shown
 * season's episodes).
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.fenrivan.R;
import app.fenrivan.core.model.Episode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class EpisodeRow implements Function4 {
    public final List episodes;
    public final SeriesResult details;
    public final Transformer onEpisode;
    public final byte kind;

    public EpisodeRow(List episodes, SeriesResult details, Transformer onEpisode, byte kind) {
        this.episodes = episodes;
        this.details = details;
        this.onEpisode = onEpisode;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object index, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        Episode episode = (Episode) episodes.get((Integer) index);
        String label = StringResources.formattedString(R.string.series_episode, new Object[]{episode.getNumber()}, composer);
        row(episode, (WatchProgress) details.getProgress().get(episode.getId()), label, () -> onEpisode.transform(episode), composer);
        return Unit.INSTANCE;
    }

    public static void row(Episode episode, WatchProgress progress, String label, Function0 onClick, Composer composer) {
        String watched = progress == null ? null
                : StringResources.formattedString(R.string.series_watched, new Object[]{(int) (progress.getProgress() * 100)}, composer);
        // 6 leaves out the alignment and the constraint propagation.
        BoxKt.Box(BaseScope.symmetricPadding(Modifier.Companion, 24f, 4f), null, false, (Function3) new ComposableLambdaImpl(802480019, true,
                (Function3<BoxScope, Composer, Integer, Unit>) (box, boxComposer, boxChanged) -> {
                    HomeRows.card(label + "  " + episode.getTitle(), watched, onClick, boxComposer);
                    return Unit.INSTANCE;
                }), composer, 0, 6);
    }
}
