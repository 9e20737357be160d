/*
 * Turns the rows the DAOs read into the app's model objects: a channel with the favorite flag the
 * caller gives (the table holds no country, so it stays null), a movie and a series as not
 * favorite. A category already comes from its DAO with its item count; a live category counts as
 * radio when its original name says so.
 */
package unnamed

import app.fenrivan.core.model.Category
import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.Movie
import app.fenrivan.core.model.Series

fun ChannelEntity.toChannel(isFavorite: Boolean): Channel = Channel(
    id, sourceId, name, streamUrl, logo, categoryKey, epgChannelId, number, catchupType, catchupDays, catchupSource, userAgent, referrer,
    isFavorite, null,
)

fun MovieEntity.toMovie(): Movie = Movie(id, sourceId, name, streamUrl, poster, categoryKey, rating, year, addedAt, plot, false)

fun SeriesEntity.toSeries(): Series = Series(id, sourceId, name, cover, backdrop, categoryKey, plot, genre, rating, year, false)

fun Category.toCategoryCount(): Category = this

val Category.isRadio: Boolean
    get() = originalName.contains("radio", ignoreCase = true)
