/*
 * The home screen's live-by-country item: a title over one card per country group of the live
 * categories, with its channel count; a card opens the live channels of that country.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.fenrivan.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Content of one lazy-list item. The fields are captured when the item is declared, and each
 * composition reads the home state afresh.
 */
public final class CountryLiveRow implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final CoroutineScope liveScope;
    public final State homeState;
    public final long profileId;
    public final HomeActions actions;

    public CountryLiveRow(CoroutineScope liveScope, State homeState, long profileId, HomeActions actions) {
        this.liveScope = liveScope;
        this.homeState = homeState;
        this.profileId = profileId;
        this.actions = actions;
    }

    @Override
    public final Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        HomeRows.title(StringResources.stringResource(R.string.home_live_countries, composer), composer);
        // This label is read once per composition and captured by the subtitle lambda, so a group
        // with count 12 shows "12 " followed by this label.
        String channelsLabel = StringResources.stringResource(R.string.home_channel_count, composer);
        // Reading homeState here ties this item's recomposition to the home state. Each element of
        // liveCountries is cast to GroupCount, so any other element type throws
        // ClassCastException.
        HomeRows.cardRow(((HomeState) homeState.getValue()).liveCountries, item -> ((GroupCount) item).name,
                item -> ((GroupCount) item).count + " " + channelsLabel, item -> {
                    // A group named FR reaches onGroup as "__country__:FR".
                    actions.onGroup.invoke("__country__:" + ((GroupCount) item).name);
                    return Unit.INSTANCE;
                }, composer);
        return Unit.INSTANCE;
    }
}
