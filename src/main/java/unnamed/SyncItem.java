/*
 * The home screen's sync line, shown while a sync of the source runs: the stage it is in and the
 * number of items read so far.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.fenrivan.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Draws the sync line as one lazy-list item; reading syncState during composition means a new
 * stage or item count recomposes the line.
 */
public final class SyncItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final byte kind;
    public final float density;
    public final State radioState;
    public final State syncState;

    public SyncItem(float density, State radioState, State syncState, byte kind) {
        this.kind = kind;
        this.density = density;
        this.radioState = radioState;
        this.syncState = syncState;
    }

    @Override
    public final Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        // The cast requires syncState to hold a SyncStatus; any other value throws a
        // ClassCastException here.
        SyncStatus status = (SyncStatus) syncState.getValue();
        // A null stage, as in SyncStatus's default, is shown as an empty string instead of failing
        // on name().
        String stage = status.stage == null ? "" : status.stage.name();
        // The format receives the stage name first and the item count second, so 120 items read
        // passes 120.
        String text = StringResources.formattedString(R.string.home_syncing, new Object[]{stage, status.items}, composer);
        // The text is drawn in the theme's body-medium style.
        TextView.text(text, BaseScope.paddingEach(Modifier.Companion, 24f, 8f, 24f, 8f, 0), 0L, 0L, null, 0L, null, 0L, 2, true, 1, 1,
                MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), composer, 0, 0, 110588);
        return Unit.INSTANCE;
    }
}
