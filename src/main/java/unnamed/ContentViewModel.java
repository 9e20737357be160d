/*
 * Base view model of the movie and series catalogs, built from the active source, the channel
 * repository and a search query. The active source's id is contentFlow, which drives uiState,
 * searchResults (the source's category list) and suggestions (the chosen category entry), while
 * the query flow and the chosen category feed filterState, the items the catalog shows. Every flow
 * is created in the constructor in dependency order, so each exists before the flows that read it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.fenrivan.core.model.ContentType;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ContentViewModel extends ViewModel {

    public final Flow contentFlow;
    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
    public abstract ContentSnapshot buildContent();
    // End of the left-out lines.

    public final MediaRepository repository;
    public final SettingsStore playerPrefs;
    public final ContentType contentType;
    public final MutableStateFlow currentQuery;
    public final StateFlow filterState;
    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
    public final Pager pager;
    // End of the left-out lines.
    public final StateFlow uiState;
    public final StateFlow searchResults;
    public final StateFlow suggestions;

    public final MutableStateFlow queryState;
    public final MutableStateFlow searchQuery;

    public ContentViewModel(SourceRepository sourceRepository, ChannelRepository channelRepository, MediaRepository repository, SettingsStore settingsStore, ContentType contentType) {
        super();
        this.repository = repository;
        this.playerPrefs = settingsStore;
        this.contentType = contentType;

        // The active source's id, once per change.
        this.contentFlow = FlowKt.distinctUntilChanged(sourceRepository.getActiveSourceId());

        final CoroutineScope scope = ViewModelKt.getViewModelScope(this);

        // uiState
        SharingStarted defaultSharing = SharingStarted.Companion.getEagerly();
        this.uiState = FlowKt.stateIn(contentFlow, scope, defaultSharing, null);

        // searchResults
        SharingStarted sharing5Sec = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        MenuState sourceConfig = new MenuState(false, null, null, null, 0, java.util.Collections.emptyList(), null);

        // Each contentFlow emission is mapped, with flatMapLatest, to the source's category list:
        // CategoryPageFlow over its categories, counts, favorites, hidden keys and no chosen
        // country. The result starts from sourceConfig and uses the 5000 ms WhileSubscribed policy.
        this.searchResults = FlowKt.stateIn(FlowKt.flatMapLatest(contentFlow, (Function2) (id, continuation) -> id == null ? FlowKt.flowOf(sourceConfig)
                : FlowKt.combine(channelRepository.observeCounts((Long) id, contentType), channelRepository.observeSearchCounts((Long) id),
                channelRepository.observeFavorites(contentType), settingsStore.observeHiddenCategories((Long) id, contentType), FlowKt.flowOf((Object) null),
                new CategoryPageFlow(this, (Long) id, null))), scope, sharing5Sec, sourceConfig);

        // This flow must exist before suggestions, which combines it with contentFlow and
        // searchResults. It holds the chosen category's key and starts at null, every category.
        this.queryState = StateFlowKt.MutableStateFlow(null);

        // suggestions: the chosen category's entry in the list, null until the list holds it.
        this.suggestions = FlowKt.stateIn(FlowKt.combine(contentFlow, searchResults, queryState, (Function4) (id, config, key, continuation) -> {
            for (MenuEntry item : ((MenuState) config).entries) {
                if (UiHelpers.safeEquals(item.key, key)) {
                    return item;
                }
            }
            return null;
        }), scope, defaultSharing, null);

        // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
        SwitchLambda pageSize = new SwitchLambda(this, (byte) 14);
        this.pager = new Pager(repository, ViewModelScopes.scopeOf(this), pageSize);
        // End of the left-out lines.

        // searchQuery & currentQuery
        this.searchQuery = StateFlowKt.MutableStateFlow("");
        // currentQuery is the same flow object as searchQuery, so a write to either one is seen
        // through both.
        this.currentQuery = this.searchQuery;
        Flow shared = FlowKt.distinctUntilChanged(FlowKt.debounce(currentQuery, 300L));

        // filterState: the items of the chosen category, or the search results for a query of two
        // or more characters, from ContentLoadCoroutine over the source's hidden category keys.
        byte kind = (byte) (contentType == ContentType.MOVIE ? 0 : 1);
        this.filterState = FlowKt.stateIn(FlowKt.flatMapLatest(FlowKt.combine(contentFlow, queryState, shared, (Function4) (id, key, query, continuation) ->
                new Object[]{id, key, query}), (Function2) (args, continuation) -> {
            Object[] values = (Object[]) args;
            if (values[0] == null) {
                return FlowKt.flowOf(java.util.Collections.emptyList());
            }
            long id = (Long) values[0];
            ContentLoadCoroutine loader = new ContentLoadCoroutine(((String) values[2]).trim(), repository, id, values[1] == null ? "" : (String) values[1], this, kind);
            return FlowKt.transformLatest(settingsStore.observeHiddenCategories(id, contentType),
                    (Function3) (collector, hidden, next) -> loader.run((FlowCollector) collector, hidden, (Continuation) next));
        }), scope, sharing5Sec, null);
    }
}
