/*
 * Builds a view-model component for the app's view-model factory, once per view model created,
 * with the saved-state handle of that view model. Only kind 20 is used.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Collects what one view model's component needs through chained setters, each storing its
 * argument and returning this builder. build then makes a ViewModelComponentImpl from the app
 * component and whichever saved-state handle was set last.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponentImpl appComponent;
    public final RetainedComponentImpl retainedComponent;
    public final byte kind;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilder(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent, byte kind) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.kind = kind;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // The handle is read only here, so savedStateHandle must be called before build. Without
        // that call the component holds null, and LiveDependencies' provider, which calls get on
        // the handle, would fail.
        return new ViewModelComponentImpl(this.appComponent, this.savedStateHandle);
    }
}
