/*
 * Holds MainActivity's component, created once on first use from the app component and the
 * retained component, behind a double-checked lock. It also keeps the retained components' holder
 * and the retained saved-state holder that MainActivity fills with its default extras.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityComponents {
    public final Object componentLock = new Object();
    public volatile ActivityComponentImpl component;
    public final ComponentActivity activity;
    public final RetainedComponents retained;
    /**
     * Set by MainActivity once the retained view model exists; null before that.
     */
    public SavedStateHolder savedStateHolder;

    public ActivityComponents(ComponentActivity activity) {
        this.activity = activity;
        this.retained = new RetainedComponents(activity);
    }

    public final Object getComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    AppComponentImpl appComponent = (AppComponentImpl) ((GeneratedComponentManager) this.activity.getApplication()).generatedComponent();
                    this.component = new ActivityComponentImpl(appComponent, this.retained.getComponent(), this.activity);
                }
            }
        }
        return this.component;
    }
}
