/*
 * Small static helpers gathered from several places, each a line on the platform or library call:
 * getAudioManager looks up the audio service of a context.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class CollectorKt {
    private CollectorKt() {
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
