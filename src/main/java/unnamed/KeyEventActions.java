/*
 * Key helpers of the live player: keyEventType gives the type of a key event as Compose numbers
 * it (2 down, 1 up, 0 other). ChannelRow, the row of actions on the channel on screen (its number
 * given or taken back), is not in the first commit; the player's controls never open it, and it
 * throws if it is reached.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyEventActions {
    private KeyEventActions() {
    }

    public static int keyEventType(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN ? 2 : event.getAction() == KeyEvent.ACTION_UP ? 1 : 0;
    }

    public static void ChannelRow(String name, Integer number, boolean assigned, Function1 onAssign, Function0 onRemove, Function0 onDismiss,
                                  Composer composer, int changed) {
        throw new IllegalStateException("The channel actions row is not in the first commit");
    }
}
