/*
 * Undoes a registration when its effect leaves the composition, chosen by the kind byte over the
 * two objects it was registered with. Kind 7 removes a picture-in-picture listener from the
 * activity.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.util.Consumer;

public final class BoundFunction implements DisposableEffectResult {
    public final Object first;
    public final Object second;
    public final byte kind;

    public BoundFunction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        ((ComponentActivity) this.first).removeOnPictureInPictureModeChangedListener((Consumer) this.second);
    }
}
