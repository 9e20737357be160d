/*
 * Executor that posts every command to the wrapped Handler, so commands run on that handler's
 * thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final byte priority;
    public final Handler handler;

    public MainThreadExecutor(Handler handler, byte priority) {
        this.priority = priority;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        byte priority = this.priority;
        handler.post(command);
    }
}
