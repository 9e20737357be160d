/*
 * Callbacks a transfer reports through: progress, per-part retries, a final done flag, and errors
 * answered with a RetryAction.
 */
package unnamed;

import java.io.IOException;

public interface TransferListener {
    
    RetryAction onError(TransferTask parts, long progress, long total, IOException error, int part);
    
    void onDone(TransferTask parts, long progress, long total, boolean success);
    
    void onProgressUpdate(TransferTask parts, long progress, long total);
    
    void onRetry(TransferTask parts, long progress, long total, int part);
}
