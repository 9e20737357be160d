/*
 * The layout parameters a Compose host view is added to the activity's content frame with: wrap
 * content both ways, as androidx.activity.compose's setContent adds it.
 */
package unnamed;

import android.view.ViewGroup;

public final class ContentLayout {
    public static final ViewGroup.LayoutParams DEFAULT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    private ContentLayout() {
    }
}
