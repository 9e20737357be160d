/*
 * Reaches the component that outlives configuration changes: it lives in a RetainedViewModel in
 * the activity's view-model store, created there by RetainedFactory the first time it is asked for.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class RetainedComponents {
    /**
     * The owner of the view-model store the retained view model is kept in.
     */
    public final ComponentActivity activity;
    /**
     * The activity the retained component is created for; the same object as activity.
     */
    public final ComponentActivity mainActivity;

    public RetainedComponents(ComponentActivity activity) {
        this.activity = activity;
        this.mainActivity = activity;
    }

    public final RetainedComponentImpl getComponent() {
        return new ViewModelProvider(this.activity, new RetainedFactory(this.mainActivity, (byte) 0)).get(RetainedViewModel.class).component;
    }
}
