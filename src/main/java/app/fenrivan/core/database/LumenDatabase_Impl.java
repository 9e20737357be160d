/*
 * Concrete database that creates each DAO lazily and supplies the setup the database base class
 * asks for. The constructor wraps nine DaoLambda instances, told apart by their byte argument, in
 * Lazy fields. Each getter reads its Lazy and casts the result to the DAO type. The
 * framework hooks return the open delegate, an invalidation tracker over ten tables, empty
 * auto-migration data and a map of the DAO classes; clearAllTables empties all ten.
 */
package app.fenrivan.core.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import unnamed.CategoryDao;
import unnamed.ChannelDao;
import unnamed.ContentSyncer;
import unnamed.DaoLambda;
import unnamed.EpisodeDao;
import unnamed.EpisodeEntryDao;
import unnamed.HiddenDao;
import unnamed.LumenOpenDelegate;
import unnamed.MovieDao;
import unnamed.ProgramDao;
import unnamed.SourceDao;
import unnamed.ViewModelFactoryHelper;

public final class LumenDatabase_Impl extends LumenDatabase {

    /**
     * Each Lazy field is assigned exactly once in the constructor and read only through its
     * matching getter.
     */
    public final Lazy channelDaoLazy;

    public final Lazy categoryDaoLazy;

    public final Lazy favoriteDaoLazy;

    public final Lazy sourceDaoLazy;

    public final Lazy programDaoLazy;

    public final Lazy movieDaoLazy;

    public final Lazy episodeDaoLazy;

    public final Lazy seriesDaoLazy;

    public final Lazy hiddenDaoLazy;

    public LumenDatabase_Impl() {
        // The byte argument selects which DAO a lambda builds: 0 is the source DAO through 7 the
        // favorite DAO and 8 the hidden-channel DAO, in the order of these lines.
        this.sourceDaoLazy = LazyKt.lazy(new DaoLambda(this, (byte) 0));
        this.categoryDaoLazy = LazyKt.lazy(new DaoLambda(this, (byte) 1));
        this.channelDaoLazy = LazyKt.lazy(new DaoLambda(this, (byte) 2));
        this.movieDaoLazy = LazyKt.lazy(new DaoLambda(this, (byte) 3));
        this.seriesDaoLazy = LazyKt.lazy(new DaoLambda(this, (byte) 4));
        this.episodeDaoLazy = LazyKt.lazy(new DaoLambda(this, (byte) 5));
        this.programDaoLazy = LazyKt.lazy(new DaoLambda(this, (byte) 6));
        this.favoriteDaoLazy = LazyKt.lazy(new DaoLambda(this, (byte) 7));
        this.hiddenDaoLazy = LazyKt.lazy(new DaoLambda(this, (byte) 8));
    }

    @Override
    public final ProgramDao getProgramDao() {
        // The getter reads programDaoLazy and casts the result to ProgramDao, the type that
        // getProgramDao declares.
        return (ProgramDao) this.programDaoLazy.getValue();
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // A new empty list on every call: the database declares no automatic migrations.
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The tracker watches all ten tables, including sources, which deleteBySourceId leaves
        // untouched; a change to any of them can be observed.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "sources", "categories", "channels", "movies", "series", "episodes", "programs", "favorites", "watch_history", "hidden_channels");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        // A new LumenOpenDelegate bound to this database is created on each call.
        return new LumenOpenDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        // Empty set to match the empty migration list, so no migration spec classes are required.
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        // The LinkedHashMap keeps insertion order, so the DAO classes come back in the order they
        // are listed here.
        LinkedHashMap daoMap = new LinkedHashMap();
        // Every DAO class is mapped to this same empty list: no DAO needs a type converter.
        EmptyList noConverters = EmptyList.INSTANCE;
        daoMap.put(ViewModelFactoryHelper.kotlinClass(SourceDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(CategoryDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(ChannelDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(MovieDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(EpisodeDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(EpisodeEntryDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(ContentSyncer.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(HiddenDao.class), noConverters);
        daoMap.put(ViewModelFactoryHelper.kotlinClass(ProgramDao.class), noConverters);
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
    public final ContentSyncer getFavoriteDao() {
        return (ContentSyncer) this.favoriteDaoLazy.getValue();
    }

    @Override
    public final HiddenDao getHiddenDao() {
        return (HiddenDao) this.hiddenDaoLazy.getValue();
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

    @Override
    public final void clearAllTables() {
        // Empties the ten tables the tracker watches; no table has a foreign key.
        super.performClear(false, "sources", "categories", "channels", "movies", "series", "episodes", "programs", "favorites", "watch_history", "hidden_channels");
    }
}
