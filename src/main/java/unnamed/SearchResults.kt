/*
 * What a search over one source found: the matching channels, movies and series, each list empty
 * when nothing matched; and how many channels, movies, series and guide programmes the source holds
 * to search in.
 */
package unnamed

import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.Movie
import app.fenrivan.core.model.Series

data class SearchResults(
    val channels: List<Channel> = emptyList(),
    val movies: List<Movie> = emptyList(),
    val series: List<Series> = emptyList(),
)

data class SearchCounts(val channels: Int, val movies: Int, val series: Int, val programs: Int)
