/*
 * MainActivity's component. It carries the app component and the retained component down to the
 * view-model components, and names the view models the app's view-model factory creates from the
 * graph; every other view model is left to the activity's default factory.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.hilt.internal.GeneratedComponent;

public final class ActivityComponentImpl implements ActivityEntryPoint, GeneratedComponent {
    public final AppComponentImpl appComponent;
    public final RetainedComponentImpl retainedComponent;
    public final ComponentActivity activity;

    public ActivityComponentImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent, ComponentActivity activity) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    /**
     * The view-model classes that ViewModelComponentImpl has providers for.
     */
    public final Map<Class<?>, Boolean> viewModelKeys() {
        return ImmutableMap.<Class<?>, Boolean>builder()
                .put(MainViewModel.class, true)
                .put(SourceViewModel.class, true)
                .put(SourceOwner.class, true)
                .put(SettingsViewModel.class, true)
                .put(HomeViewModel.class, true)
                .put(LiveDependencies.class, true)
                .put(CategoryTabsViewModel.class, true)
                .put(ParentalViewModel.class, true)
                .put(MoviesViewModel.class, true)
                .put(SeriesViewModel.class, true)
                .put(SearchViewModel.class, true)
                .put(ChannelListViewModel.class, true)
                .put(MovieDetailsViewModel.class, true)
                .put(SeriesDetailViewModel.class, true)
                .put(VodPlayerViewModel.class, true)
                .put(EpgViewModel.class, true)
                .put(ReminderViewModel.class, true)
                .build();
    }
}
