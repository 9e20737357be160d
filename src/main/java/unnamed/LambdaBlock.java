/*
 * A single Transformer that holds up to six captured values; its priority byte decides how
 * transform reads them. 0 shows a popup window, 1 places measured box children, 2 fills a lazy
 * list for a series details screen, and 3 fills a lazy list of sources. Any other value handles a
 * key choice for a refresh flow. Each constructor stores its captures in the fields the matching
 * branch casts them from, so a branch only works when those objects have the expected types.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;

import app.fenrivan.core.model.Episode;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class LambdaBlock implements Transformer {

    /**
     * Branch selector for transform; every value other than 0 to 3 takes the default branch.
     */
    public final byte priority;
    public final Object data;
    public final Object extra1;
    public final Object extra2;
    public final Object extra3;
    public final Object extra4;
    public final Object extra5;

    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
    public LambdaBlock(SourceConfig config, List sources, ScreenController controller, FlagFlow state, String selected, SourceListener listener) {
        // The selected string goes into extra3 and the state into extra4, which matches how branch
        // 3 reads them.
        priority = 3;
        this.data = config;
        this.extra1 = sources;
        this.extra2 = controller;
        this.extra4 = state;
        this.extra3 = selected;
        this.extra5 = listener;
    }
    // End of the left-out lines.

    @Override
    public final Object transform(Object arg) {
        switch (this.priority) {
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 0: {
                PopupView popup = (PopupView) data;
                Callback callback = (Callback) extra1;
                PopupOptions options = (PopupOptions) extra2;
                String tag = (String) extra3;
                LayoutDirection layoutDirection = (LayoutDirection) extra4;
                PopupPlacement placement = (PopupPlacement) extra5;
                // The popup is attached to the window before update runs, and the returned
                // DisposeAction is built around the popup.
                popup.windowManager.addView(popup, popup.layoutParams);
                popup.update(callback, options, tag, layoutDirection, placement);
                return new DisposeAction(popup, (byte) 2);
            }
            case 1: {
                LayoutChild[] children = (LayoutChild[]) data;
                List measurables = (List) extra1;
                Density density = (Density) extra2;
                IntHolder boxWidth = (IntHolder) extra3;
                IntHolder boxHeight = (IntHolder) extra4;
                BoxPolicy policy = (BoxPolicy) extra5;
                PlacementScope placementScope = (PlacementScope) arg;
                int i = 0;
                // Children and measurables are paired by index, so measurables must have at least
                // as many entries as children. Each child is placed within the box size held by
                // the IntHolders, using the density's layout direction and the policy's alignment.
                for (LayoutChild child : children) {
                    BoxPlacement.placeChild(placementScope, child, (MeasurableChild) measurables.get(i), density.getLayoutDirection(), boxWidth.value, boxHeight.value, policy.alignment);
                    i++;
                }
                return Unit.INSTANCE;
            }
            // End of the left-out lines.
            case 2: {
                SeriesResult details = (SeriesResult) data;
                FocusRequester controller = (FocusRequester) extra1;
                Transformer onEpisode = (Transformer) extra2;
                SeriesActions actions = (SeriesActions) extra3;
                State selectedSeason = (State) extra4;
                LazyListState seasonListState = (LazyListState) extra5;
                LazyListScope scope = (LazyListScope) arg;
                if (details != null) {
                    Map progress = details.getProgress();
                    Map seasons = details.getSeasons();
                    // All episodes are flattened in the iteration order of the seasons map, and
                    // that order defines what last and next mean below.
                    ArrayList episodes = new ArrayList<>();
                    for (Iterable season : (Iterable<Iterable>) seasons.values()) {
                        CollectionsKt.addAll(episodes, season);
                    }
                    // index of the last episode that has a progress entry
                    ListIterator iterator = episodes.listIterator(episodes.size());
                    int lastWatched;
                    while (true) {
                        if (!iterator.hasPrevious()) {
                            lastWatched = -1;
                            break;
                        }
                        if (progress.get(((Episode) iterator.previous()).getId()) != null) {
                            lastWatched = iterator.nextIndex();
                            break;
                        }
                    }
                    Episode resumeEpisode = (Episode) CollectionsKt.getOrNull(episodes, lastWatched);
                    WatchProgress watchProgress;
                    // The resume target is kept only when its progress entry exists and is
                    // resumable.
                    if (resumeEpisode == null || (watchProgress = (WatchProgress) progress.get(resumeEpisode.getId())) == null || !watchProgress.isResumable()) {
                        resumeEpisode = null;
                    }
                    // Without a resume target, the episode after the last watched one is offered.
                    // In the example above, if e1's progress is not resumable, nextEpisode is e2.
                    // With no progress at all both stay null, and only firstEpisode is set.
                    Episode nextEpisode = resumeEpisode == null && lastWatched >= 0 ? (Episode) CollectionsKt.getOrNull(episodes, lastWatched + 1) : null;
                    Episode firstEpisode = (Episode) CollectionsKt.firstOrNull(episodes);
                    SeriesHeader header = new SeriesHeader(details, (byte) 4);
                    // Items are added in screen order: the header, the episode actions, the
                    // optional texts, and then either the no-seasons item or the season tabs
                    // followed by episode rows.
                    ListScope.item(scope, null, new ComposableLambdaImpl(-734650694, true, header), 3);
                    EpisodeActions episodeActions = new EpisodeActions(resumeEpisode, nextEpisode, firstEpisode, controller, onEpisode, actions, details);
                    ListScope.item(scope, null, new ComposableLambdaImpl(1565999537, true, episodeActions), 3);
                    String primaryText = details.getPlot();
                    if (primaryText != null) {
                        ProfileLabelContent textItem = new ProfileLabelContent(primaryText, (byte) 1);
                        ListScope.item(scope, null, new ComposableLambdaImpl(-256026214, true, textItem), 3);
                    }
                    String secondaryText = details.getCast();
                    if (secondaryText != null) {
                        // A blank secondary text is treated like a missing one and gets no item.
                        if (StringsKt.isBlank(secondaryText)) {
                            secondaryText = null;
                        }
                        if (secondaryText != null) {
                            ProfileLabelContent textItem = new ProfileLabelContent(secondaryText, (byte) 2);
                            ListScope.item(scope, null, new ComposableLambdaImpl(1962624145, true, textItem), 3);
                        }
                    }
                    // With no seasons the list ends after the no-seasons item, so no tabs or
                    // episode rows are added.
                    if (seasons.isEmpty()) {
                        ListScope.item(scope, null, Comparators.noSeasonsItem, 3);
                        return Unit.INSTANCE;
                    }
                    SeasonTabs seasonTabs = new SeasonTabs(actions, details, selectedSeason, seasonListState);
                    ListScope.item(scope, null, new ComposableLambdaImpl(-2012532651, true, seasonTabs), 3);
                    // The selected season value is used as a map key. A season with no entry shows
                    // an empty row list instead of failing.
                    List seasonEpisodes = (List) seasons.get((Integer) selectedSeason.getValue());
                    if (seasonEpisodes == null) {
                        seasonEpisodes = CollectionsKt.emptyList();
                    }
                    ItemKeys keys = new ItemKeys((byte) 26);
                    int size = seasonEpisodes.size();
                    IndexedKey key = new IndexedKey(keys, seasonEpisodes, (byte) 7);
                    ContentTypeLookup contentType = new ContentTypeLookup(seasonEpisodes, (byte) 3);
                    EpisodeRow row = new EpisodeRow(seasonEpisodes, details, onEpisode, (byte) 1);
                    scope.items(size, key, contentType, (Function4) new ComposableLambdaImpl(802480018, true, row));
                    return Unit.INSTANCE;
                }
                // Null details show only the missing-details item.
                ListScope.item(scope, null, Comparators.missingDetailsItem, 3);
                return Unit.INSTANCE;
            }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 3: {
                SourceConfig config = (SourceConfig) data;
                List sources = (List) extra1;
                ScreenController controller = (ScreenController) extra2;
                FlagFlow state = (FlagFlow) extra4;
                String selected = (String) extra3;
                SourceListener listener = (SourceListener) extra5;
                LazyList scope = (LazyList) arg;
                // The country picker item, keyed "country", appears only when countryEnabled is
                // set, and comes before one row per source.
                if (config.countryEnabled) {
                    CountryPicker countryPicker = new CountryPicker(config, controller, state, (byte) 1);
                    LazyList.item(scope, "country", new ComposableBlock(-227765291, true, countryPicker), 2);
                }
                ErrorMarker keys = new ErrorMarker((byte) 11);
                int size = sources.size();
                IndexedKey key = new IndexedKey(keys, sources, (byte) 22);
                ContentTypeLookup contentType = new ContentTypeLookup(sources, (byte) 18);
                // Each source row is built from the same list, the selected string and the
                // listener.
                SourceRow row = new SourceRow(sources, selected, listener, (byte) 1);
                scope.items(size, key, contentType, new ComposableBlock(802480018, true, row));
                return Unit.INSTANCE;
            }
            default: {
                SyncUseCaseHolder holder = (SyncUseCaseHolder) data;
                String refreshSource = (String) extra3;
                FlagFlow current = (FlagFlow) extra1;
                FlagFlow loadState = (FlagFlow) extra2;
                FlagFlow selectedKey = (FlagFlow) extra4;
                FlagFlow attempts = (FlagFlow) extra5;
                // A null key throws NullPointerException at the equals call.
                String key = (String) arg;

                // Choosing the key that is already current launches a RefreshJob in the holder's
                // view model scope and clears loadState.
                if (key.equals((String) current.getValue())) {
                    Coroutines.launch(ViewModelScopes.scopeOf(holder), null, null, new RefreshJob(holder, key, null, (byte) 29), 3);
                    loadState.setValue(null);
                } else {
                    // Any other key stores refreshSource as the selection, raises attempts by one
                    // (2 becomes 3) and sets loadState to NEW. attempts must hold a Number.
                    selectedKey.setValue(refreshSource);
                    attempts.setValue(((Number) attempts.getValue()).intValue() + 1);
                    loadState.setValue(LoadState.NEW);
                }

                return Unit.INSTANCE;
            }
            // End of the left-out lines.
            default:
                throw new IllegalArgumentException("LambdaBlock priority " + priority);
        }
    }

    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
    public LambdaBlock(SyncUseCaseHolder holder, String refreshSource, FlagFlow logStarted, FlagFlow triggerRefresh, FlagFlow logState, FlagFlow logErrorUseCase) {
        // The fields are filled to match the default branch: current goes in extra1, loadState in
        // extra2, refreshSource in extra3, selectedKey in extra4 and attempts in extra5.
        this.priority = (byte) 4;
        data = holder;
        extra3 = refreshSource;
        extra1 = logStarted;
        extra2 = triggerRefresh;
        extra4 = logState;
        extra5 = logErrorUseCase;
    }
    // End of the left-out lines.

    /**
     * General constructor used for branches 0 to 2; it stores the captures in order along with the
     * given selector.
     */
    public LambdaBlock(Object data, Object extra1, Object extra2, Object extra3, Object extra4, Object extra5, byte priority) {
        this.priority = priority;
        this.data = data;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.extra5 = extra5;
    }
}
