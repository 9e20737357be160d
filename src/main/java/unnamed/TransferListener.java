/*
 * Callbacks a transfer reports through: progress, per-part retries, a final done flag, and errors
 * answered with a Loader.LoadErrorAction.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.Loader;

import java.io.IOException;

public interface TransferListener {
    
    Loader.LoadErrorAction onError(Loader.Loadable parts, long progress, long total, IOException error, int part);
    
    void onDone(Loader.Loadable parts, long progress, long total, boolean success);
    
    void onProgressUpdate(Loader.Loadable parts, long progress, long total);
    
    void onRetry(Loader.Loadable parts, long progress, long total, int part);
}
