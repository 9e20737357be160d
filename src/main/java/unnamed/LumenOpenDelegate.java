/*
 * Creates, checks and opens the schema of LumenDatabase at version 1: the ten tables its DAOs read
 * and write, two indices that the channel and guide queries filter by, and Room's master table
 * holding the identity hash. Each table is written once in TABLES; createAllTables builds its
 * CREATE statement from that entry and onValidateSchema compares the table SQLite reports with
 * the same entry, so the two never disagree. onOpen starts the invalidation tracker on the new
 * connection, which lets the DAOs' flows see every change.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class LumenOpenDelegate extends RoomOpenDelegate {
    // The database whose invalidation tracker starts on each opened connection.
    public final RoomDatabase database;

    /**
     * One entry per table: its name, its primary-key columns joined by commas (a leading + makes
     * the single key an autoincrement id), then each column as name and SQLite type, with ? after
     * the type when the entity field may be null.
     */
    public static final String[][] TABLES = {
            {"sources", "+id", "id INTEGER", "name TEXT", "type TEXT", "url TEXT", "username TEXT?", "password TEXT?", "epgUrl TEXT?",
                    "userAgent TEXT?", "createdAt INTEGER", "lastSyncedAt INTEGER?", "lastEpgSyncedAt INTEGER?", "serverUrl TEXT?", "status TEXT?",
                    "message TEXT?", "expiresAt INTEGER?", "isTrial INTEGER", "activeConnections INTEGER?", "maxConnections INTEGER?",
                    "accountCreatedAt INTEGER?", "liveFormat TEXT?", "additionalPlaylists TEXT?"},
            {"categories", "sourceId,type,key", "sourceId INTEGER", "type TEXT", "key TEXT", "name TEXT", "position INTEGER", "updatedAt INTEGER"},
            {"channels", "id", "id TEXT", "sourceId INTEGER", "name TEXT", "streamUrl TEXT", "logo TEXT?", "categoryKey TEXT?", "epgChannelId TEXT?",
                    "number INTEGER?", "catchupType TEXT?", "catchupDays INTEGER?", "catchupSource TEXT?", "userAgent TEXT?", "referrer TEXT?",
                    "position INTEGER", "generation INTEGER"},
            {"movies", "id", "id TEXT", "sourceId INTEGER", "remoteId TEXT?", "name TEXT", "streamUrl TEXT", "poster TEXT?", "categoryKey TEXT?",
                    "rating REAL?", "year INTEGER?", "addedAt INTEGER?", "plot TEXT?", "position INTEGER", "generation INTEGER"},
            {"series", "id", "id TEXT", "sourceId INTEGER", "remoteId TEXT", "name TEXT", "cover TEXT?", "backdrop TEXT?", "categoryKey TEXT?",
                    "plot TEXT?", "genre TEXT?", "rating REAL?", "year INTEGER?", "lastModified INTEGER?", "position INTEGER", "generation INTEGER"},
            {"episodes", "id", "id TEXT", "seriesId TEXT", "sourceId INTEGER", "season INTEGER", "number INTEGER", "title TEXT", "plot TEXT?",
                    "image TEXT?", "durationSecs INTEGER?", "streamUrl TEXT"},
            {"programs", "+id", "id INTEGER", "sourceId INTEGER", "epgChannelId TEXT", "start INTEGER", "stop INTEGER", "title TEXT",
                    "description TEXT?", "category TEXT?", "icon TEXT?", "updatedAt INTEGER"},
            {"favorites", "type,itemId", "type TEXT", "itemId TEXT", "sourceId INTEGER", "addedAt INTEGER"},
            {"watch_history", "type,itemId", "type TEXT", "itemId TEXT", "sourceId INTEGER", "positionMs INTEGER", "durationMs INTEGER",
                    "updatedAt INTEGER", "parentId TEXT?"},
            {"hidden_channels", "id", "id TEXT", "sourceId INTEGER", "name TEXT", "hiddenAt INTEGER"},
    };

    // Each index: its table, then its columns.
    public static final String[][] INDICES = {
            {"channels", "sourceId", "categoryKey"},
            {"programs", "sourceId", "epgChannelId"},
    };

    // The MD5 of the TABLES and INDICES text above; a change to the schema changes it.
    public static final String IDENTITY_HASH = "1d8474b7caa612adf9372bfb0c454fc9";

    public LumenOpenDelegate(RoomDatabase database) {
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        for (String[] table : TABLES) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0]).append("` (");
            boolean autoId = table[1].startsWith("+");
            for (int i = 2; i < table.length; i++) {
                String[] column = table[i].split(" ");
                String type = column[1].replace("?", "");
                sql.append(i > 2 ? ", `" : "`").append(column[0]).append("` ").append(type);
                if (autoId && i == 2) {
                    sql.append(" PRIMARY KEY AUTOINCREMENT");
                }
                if (!column[1].endsWith("?")) {
                    sql.append(" NOT NULL");
                }
            }
            if (!autoId) {
                sql.append(", PRIMARY KEY(`").append(table[1].replace(",", "`, `")).append("`)");
            }
            SQLite.execSQL(connection, sql.append(")").toString());
        }
        for (String[] index : INDICES) {
            SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `" + indexName(index) + "` ON `" + index[0] + "` (`" + index[1] + "`, `" + index[2] + "`)");
        }
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        for (String[] table : TABLES) {
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        this.database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * Compares each table, column by column with its key positions and indices, with the TABLES
     * entry; the first that differs makes the result invalid and names both forms.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        for (String[] table : TABLES) {
            LinkedHashMap<String, TableInfo.Column> columns = new LinkedHashMap<>();
            List<String> key = Arrays.asList(table[1].replace("+", "").split(","));
            for (int i = 2; i < table.length; i++) {
                String[] column = table[i].split(" ");
                columns.put(column[0], new TableInfo.Column(column[0], column[1].replace("?", ""), !column[1].endsWith("?"),
                        key.indexOf(column[0]) + 1, null, TableInfo.CREATED_FROM_ENTITY));
            }
            Set<TableInfo.Index> indices = new HashSet<>();
            for (String[] index : INDICES) {
                if (index[0].equals(table[0])) {
                    indices.add(new TableInfo.Index(indexName(index), false, Arrays.asList(index[1], index[2]), Arrays.asList("ASC", "ASC")));
                }
            }
            TableInfo expected = new TableInfo(table[0], columns, new HashSet<>(), indices);
            TableInfo found = TableInfo.read(connection, table[0]);
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false, table[0] + ".\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

    private static String indexName(String[] index) {
        return "index_" + index[0] + "_" + index[1] + "_" + index[2];
    }
}
