/*
 * The sizes of MediaRepository's cache of fetched details: how many movies, series and episodes it
 * may hold. The repository creates it with 48, 24 and 480; nothing reads it.
 */
package unnamed

class MediaCache(val movies: Int, val series: Int, val episodes: Int)
