/*
 * The buttons under the movie details header: one that plays the movie, labelled to resume when
 * its stored position can be resumed (the player starts from that position), and one that marks
 * the movie as watched or takes the mark off. The play button carries the screen's focus
 * requester and takes the focus when a movie is shown, so the remote control starts on it. The
 * kind byte names the item (4, the movie details actions).
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import app.fenrivan.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MovieActionsContent implements Function3 {
    public final MovieResult details;
    public final FocusRequester focus;
    public final Transformer onPlay;
    public final MovieActions actions;
    public final byte kind;

    public MovieActionsContent(MovieResult details, FocusRequester focus, Transformer onPlay, MovieActions actions, byte kind) {
        this.details = details;
        this.focus = focus;
        this.onPlay = onPlay;
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        String id = details.getMovie().getId();
        WatchProgress progress = details.getProgress();
        String playLabel = StringResources.stringResource(progress != null && progress.isResumable() ? R.string.vod_resume : R.string.vod_play, composer);
        String watchedLabel = StringResources.stringResource(actions.watched ? R.string.vod_mark_unwatched : R.string.vod_mark_watched, composer);
        // 6 leaves out the arrangement and the alignment of the row.
        RowKt.Row(BaseScope.paddingEach(Modifier.Companion, 0f, 8f, 0f, 8f, 0), null, null, (Function3) new ComposableLambdaImpl(-62964778, true,
                (Function3<RowScope, Composer, Integer, Unit>) (row, rowComposer, rowChanged) -> {
                    // 6 leaves out the alignment and the constraint propagation.
                    BoxKt.Box(FocusRequesterModifierKt.focusRequester(Modifier.Companion, focus), null, false, (Function3) new ComposableLambdaImpl(
                            -62964777, true, (Function3<BoxScope, Composer, Integer, Unit>) (box, boxComposer, boxChanged) -> {
                                HomeRows.card(playLabel, null, (Function0) () -> onPlay.transform(id), boxComposer);
                                return Unit.INSTANCE;
                            }), rowComposer, 0, 6);
                    SpacerHelper.spacer(rowComposer, CoroutineHelper.width(Modifier.Companion, 12f));
                    HomeRows.card(watchedLabel, null, (Function0) () -> {
                        actions.onWatched.invoke();
                        return Unit.INSTANCE;
                    }, rowComposer);
                    return Unit.INSTANCE;
                }), composer, 0, 6);
        EffectsKt.DisposableEffect(id, (Function1) scope -> {
            CoroutineHelper.requestFocus(focus);
            return (DisposableEffectResult) () -> {
            };
        }, composer, 0);
        return Unit.INSTANCE;
    }
}
