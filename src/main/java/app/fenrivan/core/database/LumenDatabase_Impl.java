/*
 * Concrete database that creates each DAO lazily and supplies the setup the database base class
 * asks for. The constructor wraps eight DaoLambda instances, told apart by their byte argument, in
 * LazyValue fields. Each getter reads its LazyValue and casts the result to the DAO type. The
 * framework hooks return the open delegate, an invalidation tracker over ten tables, empty
 * auto-migration data and a map of the DAO classes.
 */
package app.fenrivan.core.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.CategoryDao;
import unnamed.ChannelDao;
import unnamed.ContentSyncer;
import unnamed.DaoLambda;
import unnamed.EpisodeDao;
import unnamed.EpisodeEntryDao;
import unnamed.HiddenDao;
import unnamed.LazyValue;
import unnamed.LumenOpenDelegate;
import unnamed.MovieDao;
import unnamed.OpenDelegate;
import unnamed.SourceDao;
import unnamed.TableObserver;
import unnamed.ViewModelFactoryHelper;
import unnamed.f21;

public final class LumenDatabase_Impl extends LumenDatabase {

    /**
     * Each LazyValue field is assigned exactly once in the constructor and read only through its
     * matching getter.
     */
    public final LazyValue channelDaoLazy;

    public final LazyValue categoryDaoLazy;

    public final LazyValue favoriteDaoLazy;

    public final LazyValue sourceDaoLazy;

    public final LazyValue programDaoLazy;

    public final LazyValue movieDaoLazy;

    public final LazyValue episodeDaoLazy;

    public final LazyValue seriesDaoLazy;

    public LumenDatabase_Impl() {
        // The byte argument selects which DAO a lambda builds: 0 is the source DAO through 7 the
        // favorite DAO, in the order of these lines.
        this.sourceDaoLazy = new LazyValue(new DaoLambda(this, (byte) 0));
        this.categoryDaoLazy = new LazyValue(new DaoLambda(this, (byte) 1));
        this.channelDaoLazy = new LazyValue(new DaoLambda(this, (byte) 2));
        this.movieDaoLazy = new LazyValue(new DaoLambda(this, (byte) 3));
        this.seriesDaoLazy = new LazyValue(new DaoLambda(this, (byte) 4));
        this.episodeDaoLazy = new LazyValue(new DaoLambda(this, (byte) 5));
        this.programDaoLazy = new LazyValue(new DaoLambda(this, (byte) 6));
        this.favoriteDaoLazy = new LazyValue(new DaoLambda(this, (byte) 7));
    }

    @Override
    public final ContentSyncer getProgramDao() {
        // The getter reads programDaoLazy and casts the result to ContentSyncer, the type that
        // getProgramDao declares.
        return (ContentSyncer) this.programDaoLazy.getValue();
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // A new empty list on every call: the database declares no automatic migrations.
        return new ArrayList();
    }

    @Override
    public final TableObserver createInvalidationTracker() {
        // The tracker watches all ten tables, including sources, which deleteBySourceId leaves
        // untouched; a change to any of them can be observed.
        return new TableObserver(this, new LinkedHashMap(), new LinkedHashMap(), "sources", "categories", "channels", "movies", "series", "episodes", "programs", "favorites", "watch_history", "hidden_channels");
    }

    @Override
    public final OpenDelegate createOpenHelper() {
        // A new LumenOpenDelegate bound to this database is created on each call.
        return new LumenOpenDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty set to match the empty migration list, so no migration spec classes are required.
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getDaoClassMap() {
        // The LinkedHashMap keeps insertion order, so the DAO classes come back in the order they
        // are listed here.
        LinkedHashMap daoMap = new LinkedHashMap();
        // Every DAO class is mapped to this same f21.k value.
        f21 noConverters = f21.k;
        daoMap.put(ViewModelFactoryHelper.kotlinClass(SourceDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(CategoryDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(ChannelDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(MovieDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(EpisodeDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(EpisodeEntryDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(ContentSyncer.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(HiddenDao.class), noConverters);
        return daoMap;
    }

    @Override
    public final CategoryDao getCategoryDao() {
        return (CategoryDao) this.categoryDaoLazy.getValue();
    }

    @Override
    public final ChannelDao getChannelDao() {
        return (ChannelDao) this.channelDaoLazy.getValue();
    }

    @Override
    public final HiddenDao getFavoriteDao() {
        return (HiddenDao) this.favoriteDaoLazy.getValue();
    }

    @Override
    public final MovieDao getMovieDao() {
        return (MovieDao) this.movieDaoLazy.getValue();
    }

    @Override
    public final EpisodeEntryDao getEpisodeDao() {
        return (EpisodeEntryDao) this.episodeDaoLazy.getValue();
    }

    @Override
    public final EpisodeDao getSeriesDao() {
        // The series getter reads seriesDaoLazy and returns it as EpisodeDao, while getEpisodeDao
        // returns the separate EpisodeEntryDao.
        return (EpisodeDao) this.seriesDaoLazy.getValue();
    }

    @Override
    public final SourceDao getSourceDao() {
        return (SourceDao) this.sourceDaoLazy.getValue();
    }
}
