/*
 * The head of the movie details list: the movie's name as the screen's title, and below it the
 * year, genre and running time, those the movie has, on one line. The kind byte names the item
 * (3, the movie details header).
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.fenrivan.core.model.Movie;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TitleContent implements Function3 {
    public final MovieResult details;
    public final byte kind;

    public TitleContent(MovieResult details, byte kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        Movie movie = details.getMovie();
        // 110588 leaves out every argument but the text, modifier, overflow, line count and style.
        TextView.text(movie.getName(), BaseScope.paddingEach(Modifier.Companion, 0f, 16f, 0f, 4f, 0), 0L, 0L, null, 0L, null, 0L, 2, true, 2, 1,
                MaterialTheme.INSTANCE.getTypography(composer, 6).getHeadlineMedium(), composer, 0, 0, 110588);
        ArrayList<String> facts = new ArrayList<>();
        if (movie.getYear() != null) {
            facts.add(movie.getYear().toString());
        }
        if (details.getGenre() != null) {
            facts.add(details.getGenre());
        }
        if (details.getDuration() != null) {
            facts.add(details.getDuration());
        }
        if (!facts.isEmpty()) {
            composer.startReplaceGroup(-1777088737);
            // 131064 leaves out every argument but the text, modifier, colour and style.
            TextView.text(String.join(" \u00b7 ", facts), BaseScope.paddingEach(Modifier.Companion, 0f, 0f, 0f, 8f, 0), BrandFont.hintColor(), 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), composer, 0, 0, 131064);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1777088736);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
