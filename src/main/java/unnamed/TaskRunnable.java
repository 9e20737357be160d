/*
 * Runs one deferred task of the app on a handler, chosen by a one-byte kind fixed at
 * construction. Kind 23 is the player holder's retry: after a failed load it prepares the
 * holder's player again, which reloads the held item.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public TaskRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                ((MediaPlayerHolder) target).player.prepare();
                break;
        }
    }
}
