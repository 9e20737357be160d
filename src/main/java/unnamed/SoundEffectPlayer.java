/*
 * Asks the held view to play sound effect constant 0 and ignores a DeadObjectException from that
 * call, so this failure never reaches the caller.
 */
package unnamed;

import android.os.DeadObjectException;
import android.view.View;

public final class SoundEffectPlayer implements EffectPlayer {
    public final View view;

    public SoundEffectPlayer(View view) {
        this.view = view;
    }

    @Override
    public final void play() {
        try {
            // Keeps the checked catch clause below valid.
            if (false) {
                throw (DeadObjectException) null;
            }
            this.view.playSoundEffect(0);
        } catch (DeadObjectException ignored) {
        }
    }
}
