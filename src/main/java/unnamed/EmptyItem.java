/*
 * The last item of the home screen once it has loaded: a line that tells how to fill the screen
 * when a source has nothing to show yet.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.fenrivan.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class EmptyItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final byte kind;
    public final float density;

    public EmptyItem(float density, byte kind) {
        this.kind = kind;
        this.density = density;
    }

    @Override
    public final Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        TextView.text(StringResources.stringResource(R.string.home_empty, composer), BaseScope.paddingEach(Modifier.Companion, 24f, 24f, 24f, 24f, 0),
                0L, 0L, null, 0L, null, 0L, 2, true, 3, 1, MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), composer, 0, 0, 110588);
        return Unit.INSTANCE;
    }
}
