/*
 * Creates the RetainedViewModel for an activity's view-model store: a new retained component on
 * the app component, and a saved-state holder on the creation extras. Only kind 0 is used.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.internal.GeneratedComponentManager;

public final class RetainedFactory implements ViewModelProvider.Factory {
    public final ComponentActivity activity;
    public final byte kind;

    public RetainedFactory(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        AppComponentImpl appComponent = (AppComponentImpl) ((GeneratedComponentManager) this.activity.getApplication()).generatedComponent();
        return (T) new RetainedViewModel(new RetainedComponentImpl(appComponent), new SavedStateHolder(extras));
    }
}
