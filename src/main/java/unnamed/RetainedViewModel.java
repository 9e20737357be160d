/*
 * The view model that keeps the retained component and the saved-state holder across
 * configuration changes of the activity.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class RetainedViewModel extends ViewModel {
    public final RetainedComponentImpl component;
    public final SavedStateHolder savedStateHolder;

    public RetainedViewModel(RetainedComponentImpl component, SavedStateHolder savedStateHolder) {
        this.component = component;
        this.savedStateHolder = savedStateHolder;
    }
}
