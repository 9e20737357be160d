/*
 * Chooses the flow that feeds a catalog screen and forwards all of its values to the collector. A
 * short query browses the selected category from the database, built from the category key and the
 * incoming list (the hidden category keys). A longer query runs a search through the view model's
 * channel repository instead. The movie and series branches differ only in the DAO query, the cast
 * and the model the rows become.
 */
package unnamed

import app.fenrivan.core.model.Category
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** "__favorites__" selects the favorites (null); any other id is a key: "" for every visible category, "__country__:XX" for a country's. */
fun parseCategoryKey(categoryId: String): String? = categoryId.takeIf { it != "__favorites__" }

class ContentLoadCoroutine(
    private val query: String,
    private val repository: MediaRepository,
    private val sourceId: Long,
    private val categoryId: String,
    private val viewModel: ContentViewModel,
    private val kind: Byte,
) {
    suspend fun run(collector: FlowCollector<Any?>, value: Any?) {
        // The incoming value must be a List, or a ClassCastException is thrown here.
        val list = value as List<*>;

        // kind 0 serves movies, any other kind serves series
        val flow: Flow<List<Any>> = when (kind.toInt()) {
            0 -> {
                // A query of "a" browses the category, while "ab" starts a search.
                if (query.length < 2) {
                    val categoryKey = parseCategoryKey(categoryId);
                    val dao = repository.database.categoryDao;
                    val items = dao.observeMoviesWithCategories(sourceId);
                    // When parseCategoryKey returns null (the favorites), the favorite movies are
                    // kept instead of a category's.
                    val transformed =
                        if (categoryKey == null) favorites(items, ContentType.MOVIE) { it.id } else inCategory(items, dao.observeMovieCategories(sourceId), categoryKey, list) { it.categoryKey };
                    transformed.map { rows -> rows.map { it.toMovie() } };
                } else {
                    flow { emit((viewModel as MoviesViewModel).channels.searchMovies(sourceId, query, list as List<String>, 300)) };
                }
            }

            else -> {
                if (query.length < 2) {
                    val categoryKey = parseCategoryKey(categoryId);
                    val dao = repository.database.categoryDao;
                    val items = dao.observeSeriesWithCategories(sourceId);
                    val transformed =
                        if (categoryKey == null) favorites(items, ContentType.SERIES) { it.id } else inCategory(items, dao.observeSeriesCategories(sourceId), categoryKey, list) { it.categoryKey };
                    transformed.map { rows -> rows.map { it.toSeries() } };
                } else {
                    // In this branch the view model must be a SeriesViewModel, or the cast throws.
                    flow { emit((viewModel as SeriesViewModel).channels.searchSeries(sourceId, query, list as List<String>, 300)) };
                }
            }
        };

        collector.emitAll(flow);
    }

    /** The rows among the favorites of [type], the newest favorite first. */
    private fun <T> favorites(items: Flow<List<T>>, type: ContentType, id: (T) -> String): Flow<List<T>> =
        combine(items, repository.database.favoriteDao.observeByType(type)) { rows, favorites ->
            val added = favorites.associate { it.itemId to it.addedAt }
            rows.filter { id(it) in added }.sortedByDescending { added[id(it)] }
        }

    /** The rows of one category, of a country's categories, or of every category not in [hidden] when [key] is "". */
    @Suppress("UNCHECKED_CAST")
    private fun <T> inCategory(items: Flow<List<T>>, categories: Flow<List<Category>>, key: String, hidden: List<*>, categoryOf: (T) -> String?): Flow<List<T>> =
        combine(items, categories) { rows, all ->
            val country = SourceSelector.parse(key)
            val keys = if (country != null) CategoryGrouper.selectCategoryKeys(all, country, hidden as List<String>).toSet() else setOf(key)
            rows.filter { if (key.isEmpty()) categoryOf(it) !in hidden else categoryOf(it) in keys }
        }
}
