/*
 * The head of the series details list: the series' name as the screen's title, and its genre
 * below it when the series has one. The kind byte names the item (4, the series details header).
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SeriesHeader implements Function3 {
    public final SeriesResult details;
    public final byte kind;

    public SeriesHeader(SeriesResult details, byte kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        HomeRows.title(details.getSeries().getName(), composer);
        String genre = details.getGenre();
        if (genre != null) {
            composer.startReplaceGroup(-734650693);
            // 110588 leaves out every argument but the text, modifier, overflow, line count and style.
            TextView.text(genre, BaseScope.paddingEach(Modifier.Companion, 24f, 0f, 24f, 8f, 0), 0L, 0L, null, 0L, null, 0L, 2, true, 1, 1,
                    MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), composer, 0, 0, 110588);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-734650692);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
