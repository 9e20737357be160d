/*
 * The channel content of three home rows, chosen by kind: 1 the live favorites, 2 the radio
 * favorites and 3 the recently played channels. Each card shows the channel's name and number and
 * plays the channel when picked.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.fenrivan.core.model.Channel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class FavoriteRow implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final byte kind;
    public final State homeState;
    public final CoroutineScope liveScope;
    public final long profileId;
    public final HomeActions actions;

    public FavoriteRow(State homeState, CoroutineScope liveScope, long profileId, HomeActions actions, byte kind) {
        this.kind = kind;
        this.homeState = homeState;
        this.liveScope = liveScope;
        this.profileId = profileId;
        this.actions = actions;
    }

    @Override
    public final Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        HomeState state = (HomeState) homeState.getValue();
        List channels = kind == 1 ? state.favoriteItems : kind == 2 ? state.radioFavoriteItems : state.recentItems;
        channelRow(channels, actions, composer);
        return Unit.INSTANCE;
    }

    /** A row of channel cards that play their channel; CategoryRow draws its channels the same way. */
    public static void channelRow(List channels, HomeActions actions, Composer composer) {
        HomeRows.cardRow(channels, item -> ((Channel) item).getName(), item -> {
            Integer number = ((Channel) item).getNumber();
            return number == null ? null : number.toString();
        }, item -> {
            actions.onChannel.invoke((Channel) item);
            return Unit.INSTANCE;
        }, composer);
    }
}
