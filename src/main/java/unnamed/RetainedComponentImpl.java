/*
 * The component that lives as long as the activity's retained view model. It binds nothing of its
 * own yet and hands the app component on to the components made below it.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;

public final class RetainedComponentImpl implements ActivityRetainedComponent {
    public final AppComponentImpl appComponent;

    public RetainedComponentImpl(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }
}
