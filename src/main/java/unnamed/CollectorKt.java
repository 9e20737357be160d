/*
 * Small static helpers gathered from several places, each a line on the platform or library call:
 * getAudioManager looks up the audio service of a context; launchDefault launches a coroutine on
 * kotlinx.coroutines, the bits of mask standing for the arguments left at their defaults (1 the
 * context, 2 the start).
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CollectorKt {
    private CollectorKt() {
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
