/*
 * What the home screen's rows do when an item is picked: play a channel, open a movie or a series,
 * open the live channel list of a group id (a category key, "__favorites__", "__radio_favorites__"
 * or "__country__:<code>"), and go to another screen by its route. of makes them from the
 * navigation host's controller: a channel plays in the player, a movie or a series opens its
 * details, a group opens the live channels screen on that group (its "groupId" argument).
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.fenrivan.core.model.Channel
import app.fenrivan.navigation.ChannelsRoute
import app.fenrivan.navigation.MovieDetailRoute
import app.fenrivan.navigation.PlayerRoute
import app.fenrivan.navigation.SeriesDetailRoute

class HomeActions(
    @JvmField val onChannel: (Channel) -> Unit,
    @JvmField val onMovie: (String) -> Unit,
    @JvmField val onSeries: (String) -> Unit,
    @JvmField val onGroup: (String?) -> Unit,
    @JvmField val onRoute: (Any) -> Unit,
) {
    companion object {
        @JvmStatic
        fun of(navigator: NavController) = HomeActions(
            { channel -> navigator.navigate(PlayerRoute(channel.id, channel.categoryKey)) },
            { id -> navigator.navigate(MovieDetailRoute(id)) },
            { id -> navigator.navigate(SeriesDetailRoute(id)) },
            { groupId -> navigator.navigate(navigator.graph.findNode(ChannelsRoute)!!.id, bundleOf("groupId" to groupId)) },
            { route -> navigator.navigate(route) },
        )
    }
}
