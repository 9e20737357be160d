/*
 * A series as its details screen shows it: the stored series, the cover, plot, genre, cast, backdrop
 * and rating (the server's details where it gave them), its episodes by season in ascending season
 * order, the watch progress of the episodes that have one keyed by episode id, and whether it is a
 * favorite.
 */
package unnamed

import app.fenrivan.core.model.Episode
import app.fenrivan.core.model.Series
import java.util.SortedMap

data class SeriesResult(
    val series: Series,
    val cover: String?,
    val plot: String?,
    val genre: String?,
    val cast: String?,
    val backdrop: String?,
    val rating: Double?,
    val seasons: SortedMap<Int, List<Episode>>,
    val progress: Map<String, WatchProgress>,
    val isFavorite: Boolean,
)
