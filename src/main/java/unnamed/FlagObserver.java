/*
 * Keeps a flag in step with the activity's picture-in-picture mode: each change the activity
 * reports is written into the flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;

public final class FlagObserver implements Consumer<PictureInPictureModeChangedInfo> {
    public final MutableState flag;

    public FlagObserver(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final void accept(PictureInPictureModeChangedInfo info) {
        this.flag.setValue(info.isInPictureInPictureMode());
    }
}
