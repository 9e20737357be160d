/*
 * Base view model that builds shared state flows from the source list, the channel repository and
 * a search query. The source list feeds contentFlow, which drives uiState, searchResults and
 * suggestions, while the query flow feeds filterState. The pager pages through the content
 * repository in the view model's scope. Every flow is created in the constructor in dependency
 * order, so each exists before the flows that read it.
 */
package unnamed;

import app.fenrivan.core.model.ContentType;

public abstract class ContentViewModel extends BaseViewModel {

    public final Flow2 contentFlow;
    public abstract ContentSnapshot buildContent();

    public final ContentRepository repository;
    public final SettingsStore playerPrefs;
    public final ContentType contentType;
    public final MutableStateFlow currentQuery;
    public final FlowWrapper filterState;
    public final Pager pager;
    public final StateFlow uiState;
    public final StateFlow searchResults;
    public final StateFlow suggestions;

    public final MutableStateFlow queryState;
    public final MutableStateFlow searchQuery;

    public ContentViewModel(SourceRepository sourceRepository, ChannelRepository channelRepository, ContentRepository repository, SettingsStore settingsStore, ContentType contentType) {
        super();
        this.repository = repository;
        this.playerPrefs = settingsStore;
        this.contentType = contentType;

        // The source list passes through two FlowTransform stages, with variants 4 and then 1,
        // before it is shared.
        FlowTransform flow = new FlowTransform(new FlowTransform(sourceRepository.sourceList, (byte) 4), (byte) 1);
        this.contentFlow = ClickableHelper.shareFlow(flow);

        final CoroutineScope scope = ViewModelScopes.scopeOf(this);

        // uiState
        SharingPolicy defaultSharing = SharingPolicies.defaultPolicy;
        this.uiState = PlayerUtilsKt.launchInScope(contentFlow, scope, defaultSharing, null);

        // searchResults
        WhileSubscribed sharing5Sec = new WhileSubscribed(5000L);
        SourceConfig sourceConfig = new SourceConfig(false, null, null, 0, null, 127);

        // Each contentFlow emission is mapped through a SearchTransform that holds the channel
        // repository, using flatMapLatest. The result starts from sourceConfig and uses the 5000
        // ms WhileSubscribed policy.
        this.searchResults = PlayerUtilsKt.launchInScope(FlowOperators.flatMapLatest(contentFlow, new SearchTransform(null, channelRepository, this, (byte) 0)), ViewModelScopes.scopeOf(this), sharing5Sec, sourceConfig);

        // This flow must exist before suggestions, which combines it with contentFlow and the
        // searchResults step. It starts at null.
        this.queryState = Comparators.MutableStateFlow(null);

        // suggestions
        SearchStep searchStep = new SearchStep(searchResults, (byte) 0);
        ContentTransform transform = new ContentTransform(4, null, (byte) 3);
        this.suggestions = PlayerUtilsKt.launchInScope(ClickableHelper.shareFlow(Callback2.combine(contentFlow, searchStep, queryState, transform)), ViewModelScopes.scopeOf(this), defaultSharing, null);

        SwitchLambda pageSize = new SwitchLambda(this, (byte) 14);
        this.pager = new Pager(repository, ViewModelScopes.scopeOf(this), pageSize);

        // searchQuery & currentQuery
        this.searchQuery = Comparators.MutableStateFlow("");
        // currentQuery is the same flow object as searchQuery, so a write to either one is seen
        // through both.
        this.currentQuery = this.searchQuery;
        StateFlowTransform stateFlowTransform = new StateFlowTransform(currentQuery, (byte) 1);
        Flow2 shared = ClickableHelper.shareFlow(stateFlowTransform);

        ErrorMarker loadState = new ErrorMarker((byte) 2);
        FilterSource filterSource = new FilterSource(loadState, shared, null);
        // filterState joins the shared query stream with an ErrorMarker of variant 2 through a
        // FilterSource.
        this.filterState = new FlowWrapper(filterSource, (byte) 4);
    }
}
