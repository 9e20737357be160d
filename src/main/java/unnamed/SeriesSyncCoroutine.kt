/*
 * Acts as a suspend callback with two roles chosen by id. Ids 0 to 2 request a page of up to 300
 * live, movie or series items from a browse view model's repository and emit it to the collector
 * passed in. Id 3 turns each incoming series record into an entity, writes them 1000 at a time and
 * then reports progress. The batch constructor reuses target, query and filters for the counter,
 * repository and callback.
 */
package unnamed

import app.fenrivan.core.model.SyncProgress
import app.fenrivan.core.model.SyncStage
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SeriesSyncCoroutine {
    @JvmField
    val id: Byte

    @JvmField
    val batch: ArrayList<SeriesEntity>?

    @JvmField
    val account: AccountRecord?

    @JvmField
    val target: Any?

    @JvmField
    val since: Long

    @JvmField
    val query: Any?

    @JvmField
    val filters: Any?

    constructor(
        batch: ArrayList<SeriesEntity>,
        account: AccountRecord,
        counter: or3,
        since: Long,
        repository: SyncRepository,
        onProgress: suspend (SyncProgress) -> Unit
    ) {
        // Fixing id to 3 sends every invoke to the batch branch.
        id = 3
        this.batch = batch
        this.account = account
        target = counter
        this.since = since
        query = repository
        filters = onProgress
    }

    /**
     * For paging, id must be 0, 1 or 2 to match the view model type stored in target, because
     * invoke casts target by id.
     */
    constructor(owner: j95, since: Long, query: String, filters: List<*>, id: Byte) {
        this.id = id
        batch = null
        account = null
        target = owner
        this.since = since
        this.query = query
        this.filters = filters
    }

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(parameter: Any?) {
        when (id.toInt()) {
            0 -> {
                val collector = parameter as q91?
                val model = target as LiveBrowseViewModel
                val repository = model.repository
                val text = query as String?
                val flag = model.filterFlag
                val ids = filters as List<*>?
                val items = repository.livePage(since, text, flag, ids, 300)
                collector!!.o(jf1.q(c83.e, items))
            }

            1 -> {
                val collector = parameter as q91?
                val repository = (target as MovieBrowseViewModel).repository
                val items = repository.moviePage(since, query as String?, filters as List<*>?, 300)
                collector!!.o(jf1.q(c83.e, items))
            }

            2 -> {
                val collector = parameter as q91?
                val repository = (target as SeriesBrowseViewModel).repository
                val items = repository.seriesPage(since, query as String?, filters as List<*>?, 300)
                collector!!.o(jf1.q(c83.e, items))
            }

            else -> {
                val counter = target as or3
                val owner = account!!
                val created = batch!!
                val series = parameter as SeriesInfo
                // The key joins account id, a literal s and series id, so account 7 and series 42
                // give 7:s:42. counter.k is read before it increments, so sort positions run 0, 1,
                // 2 and continue across batches.
                created.add(
                    SeriesEntity(
                        "${owner.id}:s:${series.id}",
                        owner.id,
                        series.id,
                        series.name,
                        series.cover,
                        series.plot,
                        series.cast,
                        series.director,
                        series.genre,
                        series.releaseDate,
                        series.rating,
                        series.categoryId,
                        counter.k++,
                        since
                    )
                )
                // Entries are written in batches of 1000
                if (created.size < 1000) {
                    return
                }
                val dao = (query as SyncRepository).db.seriesDao
                // This suspends until lu.x completes the insert of the full batch, and only then
                // is the shared list cleared.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    lu.x(continuation, dao.db, false, true, SeriesInsertBlock(dao, created, 1.toByte()))
                }
                created.clear()
                val onProgress = filters as suspend (SyncProgress) -> Unit
                // Progress reports the counter after each flush: with 2500 series it fires at 1000
                // and 2000, and the last 500 entities remain in batch after the final call.
                onProgress(SyncProgress(SyncStage.SERIES, counter.k))
            }
        }
    }
}
