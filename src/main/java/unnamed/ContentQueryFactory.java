/*
 * Builds the database query for one list of movies or series, choosing the SQL by which filter is
 * set. variant 0 reads the movies table and any other value reads the series table. Within each
 * table a non-null groupName wins first; then a null categoryKey means every visible item, the
 * "__favorites__" key means items joined with favorites, and any other key means that single
 * category. Each query is wrapped with its DAO, that DAO's database and the names of the tables
 * the SQL reads.
 */
package unnamed;

import java.util.List;

public final class ContentQueryFactory implements ComposeAction {
    public final byte variant;
    public final String groupName;
    public final ContentRepository repository;
    public final long sourceId;
    /**
     * groupKeys is used only when groupName is set, and hiddenKeys only when groupName is null and
     * categoryKey is null.
     */
    public final List groupKeys;
    public final String categoryKey;
    public final List hiddenKeys;

    public ContentQueryFactory(String groupName, ContentRepository repository, long sourceId, List groupKeys, String categoryKey, List hiddenKeys, byte variant) {
        this.variant = variant;
        this.groupName = groupName;
        this.repository = repository;
        this.sourceId = sourceId;
        this.groupKeys = groupKeys;
        this.categoryKey = categoryKey;
        this.hiddenKeys = hiddenKeys;
    }

    @Override
    public final Object create() {
        byte variant = this.variant;
        List hiddenKeys = this.hiddenKeys;
        List groupKeys = this.groupKeys;
        String groupName = this.groupName;
        long sourceId = this.sourceId;
        ContentRepository repository = this.repository;
        String categoryKey = this.categoryKey;
        switch (variant) {
            case 0: {
                MovieQuery query;
                // Group view: placeholders for groupKeys.size() values are appended inside IN
                // (...), and QueryArgs carries sourceId together with the same keys.
                if (groupName != null) {
                    MovieDao movieDao = repository.database.getMovieDao();
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT * FROM movies WHERE sourceId = ? AND categoryKey IN (");
                    Uri2.appendPlaceholders(groupKeys.size(), sb);
                    String sql = sb.append(") ORDER BY position").toString();
                    SimpleSql spec = new SimpleSql(sql, new QueryArgs(sourceId, groupKeys, (byte) 2));
                    query = new MovieQuery(spec, movieDao, movieDao.database, new String[]{"movies"}, (byte) 3);
                } else if (categoryKey == null) {
                    MovieDao movieDao = repository.database.getMovieDao();
                    StringBuilder sb = new StringBuilder();
                    // Rows with a null categoryKey are kept explicitly, because in SQL a NULL
                    // compared with NOT IN is not true and those rows would otherwise drop out;
                    // rows in any hidden category are excluded.
                    sb.append("SELECT * FROM movies WHERE sourceId = ? AND (categoryKey IS NULL OR categoryKey NOT IN (");
                    Uri2.appendPlaceholders(hiddenKeys.size(), sb);
                    String sql = sb.append(")) ORDER BY position").toString();
                    SimpleSql spec = new SimpleSql(sql, new QueryArgs(sourceId, hiddenKeys, (byte) 3));
                    query = new MovieQuery(spec, movieDao, movieDao.database, new String[]{"movies"}, (byte) 0);
                } else if (categoryKey.equals("__favorites__")) {
                    MovieDao movieDao = repository.database.getMovieDao();
                    SimpleSql spec = new SimpleSql("\n        SELECT m.* FROM movies m JOIN favorites f ON f.itemId = m.id AND f.type = 'MOVIE'\n        WHERE m.sourceId = ? ORDER BY f.addedAt DESC\n        ",
                            new FavoriteArgs(sourceId, (byte) 9));
                    // Both table names are listed because this SQL reads movies and favorites.
                    query = new MovieQuery(spec, movieDao, movieDao.database, new String[]{"movies", "favorites"}, (byte) 2);
                } else {
                    // Any other key selects exactly one category, ordered by position like the
                    // group and all-items queries.
                    MovieDao movieDao = repository.database.getMovieDao();
                    SimpleSql spec = new SimpleSql("SELECT * FROM movies WHERE sourceId = ? AND categoryKey = ? ORDER BY position",
                            new CategoryArgs(sourceId, categoryKey, (byte) 3));
                    query = new MovieQuery(spec, movieDao, movieDao.database, new String[]{"movies"}, (byte) 1);
                }
                return query;
            }
            default: {
                SeriesQuery query;
                // Mirrors the movie branch with the series table, the series DAO and the 'SERIES'
                // favorite type.
                if (groupName != null) {
                    EpisodeDao seriesDao = repository.database.getSeriesDao();
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT * FROM series WHERE sourceId = ? AND categoryKey IN (");
                    Uri2.appendPlaceholders(groupKeys.size(), sb);
                    String sql = sb.append(") ORDER BY position").toString();
                    SimpleSql spec = new SimpleSql(sql, new QueryArgs(sourceId, groupKeys, (byte) 4));
                    query = new SeriesQuery(spec, seriesDao, seriesDao.database, new String[]{"series"}, (byte) 3);
                } else if (categoryKey == null) {
                    EpisodeDao seriesDao = repository.database.getSeriesDao();
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT * FROM series WHERE sourceId = ? AND (categoryKey IS NULL OR categoryKey NOT IN (");
                    Uri2.appendPlaceholders(hiddenKeys.size(), sb);
                    String sql = sb.append(")) ORDER BY position").toString();
                    SimpleSql spec = new SimpleSql(sql, new QueryArgs(sourceId, hiddenKeys, (byte) 5));
                    query = new SeriesQuery(spec, seriesDao, seriesDao.database, new String[]{"series"}, (byte) 0);
                } else if (categoryKey.equals("__favorites__")) {
                    EpisodeDao seriesDao = repository.database.getSeriesDao();
                    SimpleSql spec = new SimpleSql("\n        SELECT s.* FROM series s JOIN favorites f ON f.itemId = s.id AND f.type = 'SERIES'\n        WHERE s.sourceId = ? ORDER BY f.addedAt DESC\n        ",
                            new FavoriteArgs(sourceId, (byte) 14));
                    query = new SeriesQuery(spec, seriesDao, seriesDao.database, new String[]{"series", "favorites"}, (byte) 2);
                } else {
                    EpisodeDao seriesDao = repository.database.getSeriesDao();
                    SimpleSql spec = new SimpleSql("SELECT * FROM series WHERE sourceId = ? AND categoryKey = ? ORDER BY position",
                            new CategoryArgs(sourceId, categoryKey, (byte) 4));
                    query = new SeriesQuery(spec, seriesDao, seriesDao.database, new String[]{"series"}, (byte) 1);
                }
                return query;
            }
        }
    }
}
