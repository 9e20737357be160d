/*
 * Adds no behaviour of its own: both constructors pass the host and either platform insets or
 * another instance of this class straight to WindowInsetsImpl.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsApi21Compat extends WindowInsetsImpl {
    public WindowInsetsApi21Compat(WindowInsetsCompatHost windowInsetsCompatHost, WindowInsets windowInsets) {
        super(windowInsetsCompatHost, windowInsets);
    }

    public WindowInsetsApi21Compat(WindowInsetsCompatHost windowInsetsCompatHost, WindowInsetsApi21Compat windowInsetsApi21Compat) {
        super(windowInsetsCompatHost, windowInsetsApi21Compat);
    }
}
