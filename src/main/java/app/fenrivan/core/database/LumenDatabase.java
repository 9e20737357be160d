/*
 * Declares the app database as nine abstract DAO accessors plus one bulk delete. deleteBySourceId
 * removes all rows for one source from the nine dependent tables inside a single transaction, so
 * either every table is cleared or none is.
 */
package app.fenrivan.core.database;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.collections.CollectionsKt;

import unnamed.CategoryDao;
import unnamed.ChannelDao;
import unnamed.ContentSyncer;
import unnamed.EpisodeDao;
import unnamed.EpisodeEntryDao;
import unnamed.HiddenDao;
import unnamed.MovieDao;
import unnamed.ProgramDao;
import unnamed.SourceDao;

public abstract class LumenDatabase extends RoomDatabase {

    public abstract SourceDao getSourceDao();

    public abstract CategoryDao getCategoryDao();

    public abstract ChannelDao getChannelDao();

    public abstract MovieDao getMovieDao();

    public abstract EpisodeDao getSeriesDao();

    public abstract EpisodeEntryDao getEpisodeDao();

    public abstract ProgramDao getProgramDao();

    public abstract ContentSyncer getFavoriteDao();

    public abstract HiddenDao getHiddenDao();

    /** Removes every row belonging to the given source in one transaction. */
    public final void deleteBySourceId(long sourceId) {
        // All deletes share one writable connection and one transaction.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            // The sources table is not in this list, so the source row itself is not removed here.
            // The table names are fixed literals, and the id is passed as a bound parameter.
            List<String> tables = CollectionsKt.listOf(new String[]{"categories", "channels", "movies", "series", "episodes", "programs",
                    "favorites", "watch_history", "hidden_channels"});
            for (String table : tables) {
                db.execSQL("DELETE FROM " + table + " WHERE sourceId = ?", new Long[]{sourceId});
            }
            // If any delete throws, this line is skipped and endTransaction rolls back every
            // delete made so far.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The transaction bypasses Room's own, so observers of these tables are told here.
            getInvalidationTracker().refreshVersionsAsync();
        }
    }
}
