/*
 * The component of one view model: it creates the app's view models from the app component's
 * singletons, one provider per view-model class, for the app's view-model factory.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Builds the factories' map from view-model class to a lambda that constructs a new instance each
 * time it is called. The lambdas draw shared objects from the app component's providers, and some
 * also use the saved-state handle this component was built with. Helpers such as
 * ChannelRepository, MediaRepository, ConfigFactory and ChannelNumberAssignments are constructed
 * inside each lambda, not shared between view models. The assisted map is empty, so every view
 * model here comes from the plain provider map.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final AppComponentImpl appComponent;
    /**
     * Five view models get this handle whole: SourceViewModel, ChannelListViewModel,
     * MovieDetailsViewModel, SeriesDetailViewModel and VodPlayerViewModel. LiveDependencies gets
     * only its groupId entry, which is null when the key is absent.
     */
    public final SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(AppComponentImpl appComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        AppComponentImpl app = this.appComponent;
        // A new map is built on each call, but no view model is constructed here; a constructor
        // runs only when its lambda is invoked. ImmutableMap.Builder's build throws
        // IllegalArgumentException on a duplicate key, so each class may be put once.
        // SettingsViewModel's lambda also creates an Exporter with its own
        // ChannelNumberAssignments.
        return ImmutableMap.<Class<?>, Provider<ViewModel>>builder()
                .put(MainViewModel.class, () -> new MainViewModel(app.sourceRepositoryProvider.get(), app.settingsStoreProvider.get()))
                .put(SourceViewModel.class, () -> new SourceViewModel(this.savedStateHandle, app.sourceRepositoryProvider.get()))
                .put(SourceOwner.class, () -> new SourceOwner(app.sourceRepositoryProvider.get(), app.databaseProvider.get(),
                        app.settingsStoreProvider.get(), app.trackerProvider.get(), app.syncSchedulerProvider.get().getWorkManager()))
                .put(SettingsViewModel.class, () -> new SettingsViewModel(app.settingsStoreProvider.get(), app.sourceRepositoryProvider.get(),
                        app.syncSchedulerProvider.get(), new Exporter(app.context, app.databaseProvider.get(), app.syncSchedulerProvider.get(),
                        new ChannelNumberAssignments(app.context), app.settingsStoreProvider.get())))
                .put(HomeViewModel.class, () -> new HomeViewModel(channels(), new MediaRepository(app.databaseProvider.get(),
                        app.remoteApiProvider.get()), app.settingsStoreProvider.get()))
                .put(LiveDependencies.class, () -> new LiveDependencies(channels(), app.settingsStoreProvider.get(), false, this.savedStateHandle.get("groupId")))
                .put(CategoryTabsViewModel.class, () -> new CategoryTabsViewModel(channels(), app.settingsStoreProvider.get()))
                .put(ParentalViewModel.class, () -> new ParentalViewModel(channels(), app.settingsStoreProvider.get()))
                .put(SearchViewModel.class, () -> new SearchViewModel(channels(), app.settingsStoreProvider.get()))
                .put(ChannelListViewModel.class, () -> new ChannelListViewModel(this.savedStateHandle, channels(), app.settingsStoreProvider.get(), new ConfigFactory(app.context, app.dataSourceFactoryProvider.get()), app.settingsStoreProvider.get(), new ChannelNumbering(new ChannelNumberAssignments(app.context), channels(), app.settingsStoreProvider.get())))
                .put(MovieDetailsViewModel.class, () -> new MovieDetailsViewModel(this.savedStateHandle, new MediaRepository(app.databaseProvider.get(), app.remoteApiProvider.get())))
                .put(SeriesDetailViewModel.class, () -> new SeriesDetailViewModel(this.savedStateHandle, new MediaRepository(app.databaseProvider.get(), app.remoteApiProvider.get())))
                .put(VodPlayerViewModel.class, () -> new VodPlayerViewModel(this.savedStateHandle, new MediaRepository(app.databaseProvider.get(), app.remoteApiProvider.get()), channels(),
                        app.settingsStoreProvider.get(), new ConfigFactory(app.context, app.dataSourceFactoryProvider.get())))
                .put(EpgViewModel.class, () -> new EpgViewModel(app.settingsStoreProvider.get(), channels(), new ChannelNumberAssignments(app.context), app.context))
                .put(MoviesViewModel.class, () -> new MoviesViewModel(app.sourceRepositoryProvider.get(), channels(), new MediaRepository(app.databaseProvider.get(),
                        app.remoteApiProvider.get()), app.settingsStoreProvider.get()))
                .put(SeriesViewModel.class, () -> new SeriesViewModel(app.sourceRepositoryProvider.get(), channels(), new MediaRepository(app.databaseProvider.get(),
                        app.remoteApiProvider.get()), app.settingsStoreProvider.get()))
                .put(ReminderViewModel.class, () -> new ReminderViewModel(app.context, app.settingsStoreProvider.get()))
                .build();
    }

    /**
     * Returns a fresh repository on every call. ChannelListViewModel calls this twice, once
     * directly and once for its ChannelNumbering, so it ends up with two separate
     * ChannelRepository instances over the same database and settings store.
     */
    private ChannelRepository channels() {
        return new ChannelRepository(this.appComponent.databaseProvider.get(), this.appComponent.settingsStoreProvider.get());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // An empty immutable map, so no class here has an assisted factory.
        return ImmutableMap.of();
    }
}
