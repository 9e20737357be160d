/*
 * Chooses the flow that feeds a catalog screen and forwards all of its values to the collector. A
 * short query browses the selected category from the database, built from the category key and the
 * incoming list. A longer query runs a search in the view model instead. The movie and series
 * branches differ only in the DAO query, the cast and the numeric tags passed along.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ContentLoadCoroutine(
    private val query: String,
    private val repository: ContentRepository,
    private val sourceId: Long,
    private val categoryId: String,
    private val viewModel: ContentViewModel,
    private val kind: Byte,
) {
    suspend fun run(collector: FlowCollector<Any?>, value: Any?) {
        // The incoming value must be a List, or a ClassCastException is thrown here.
        val list = value as List<*>;

        // kind 0 serves movies, any other kind serves series
        val flow = when (kind.toInt()) {
            0 -> {
                // A query of "a" browses the category, while "ab" starts a search.
                if (query.length < 2) {
                    val categoryKey = parseCategoryKey(categoryId);
                    val dao = repository.database.catalogDao();
                    val items = dao.observeMoviesWithCategories(sourceId);
                    // When parseCategoryKey returns null, an empty list flow is used and the DAO
                    // items are ignored.
                    val transformed = transformFlow(
                        if (categoryKey == null) SimpleFlow(emptyList<Any?>(), 6) else wrapFlow(FilteredFlow(items, categoryKey, list, 4)),
                        ItemsTransform(null, repository, categoryKey, sourceId, categoryId, list, 0),
                    );
                    MappedFlow(transformed, 2);
                } else {
                    SimpleFlow(SearchBlock(viewModel as MoviesViewModel, sourceId, query, list, null, 1), 10);
                }
            }

            else -> {
                if (query.length < 2) {
                    val categoryKey = parseCategoryKey(categoryId);
                    val dao = repository.database.catalogDao();
                    val items = dao.observeSeriesWithCategories(sourceId);
                    val transformed = transformFlow(
                        if (categoryKey == null) SimpleFlow(emptyList<Any?>(), 6) else wrapFlow(FilteredFlow(items, categoryKey, list, 4)),
                        ItemsTransform(null, repository, categoryKey, sourceId, categoryId, list, 1),
                    );
                    MappedFlow(transformed, 3);
                } else {
                    // In this branch the view model must be a SeriesViewModel, or the cast throws.
                    SimpleFlow(SearchBlock(viewModel as SeriesViewModel, sourceId, query, list, null, 2), 10);
                }
            }
        };

        collector.emitAll(flow);
    }
}
