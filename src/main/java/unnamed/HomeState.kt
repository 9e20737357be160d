/*
 * What the home screen shows for the active source: the continue row, the live and radio
 * favorites, the country groups of the live categories, the recently played channels, the newest
 * movies and series, and one row per live category. loaded turns true once the rows have been read
 * (or there is no source); error holds the message of a failed read.
 */
package unnamed

import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.Movie
import app.fenrivan.core.model.Series

data class HomeState(
    @JvmField val continueItems: List<ContinueItem> = emptyList(),
    @JvmField val favoriteItems: List<Channel> = emptyList(),
    @JvmField val radioFavoriteItems: List<Channel> = emptyList(),
    @JvmField val liveCountries: List<GroupCount> = emptyList(),
    @JvmField val recentItems: List<Channel> = emptyList(),
    @JvmField val newMovies: List<Movie> = emptyList(),
    @JvmField val newSeries: List<Series> = emptyList(),
    @JvmField val categories: List<HomeCategory> = emptyList(),
    @JvmField val loaded: Boolean = false,
    @JvmField val error: String? = null,
)
