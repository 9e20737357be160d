/*
 * Builds one DAO of LumenDatabase the first time its getter asks, chosen by the kind byte: 0 the
 * sources DAO, 1 categories, 2 channels, 3 movies, 4 series, 5 episodes, 6 the guide, 7 favorites
 * and watch history, 8 hidden channels. Each DAO runs its statements on the database passed in.
 */
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;

public final class DaoLambda implements Function0 {
    public final RoomDatabase database;
    public final byte kind;

    public DaoLambda(RoomDatabase database, byte kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RoomDatabase database = this.database;
        switch (this.kind) {
            case 0:
                return new SourceDao(database);
            case 1:
                return new CategoryDao(database);
            case 2:
                return new ChannelDao(database);
            case 3:
                return new MovieDao(database);
            case 4:
                return new EpisodeDao(database);
            case 5:
                return new EpisodeEntryDao(database);
            case 6:
                return new ProgramDao(database);
            case 7:
                return new ContentSyncer(database);
            default:
                return new HiddenDao(database);
        }
    }
}
