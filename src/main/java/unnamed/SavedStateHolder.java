/*
 * Holds the creation extras the retained component's saved state comes from. extras is null once
 * the activity it came from is destroyed, until the next activity instance sets its own;
 * componentActivity tells whether the holder was made with extras, that is for a ComponentActivity.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SavedStateHolder {
    public CreationExtras extras;
    public final boolean componentActivity;

    public SavedStateHolder(CreationExtras extras) {
        this.componentActivity = extras != null;
        this.extras = extras;
    }
}
