/*
 * Abstract View that only passes its Context to View and declares ThemeAware.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class ThemedView extends View implements ThemeAware {
    public static final int NO_FLAGS = 0;

    public ThemedView(Context context) {
        super(context);
    }
}
