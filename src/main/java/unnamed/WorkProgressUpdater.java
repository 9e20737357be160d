/*
 * Holds a WorkDatabase and a WorkTaskExecutor together; it stores them and defines no behavior of
 * its own.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    
    /**
     * The tag is built once, when the class loads.
     */
    public static final String TAG = WorkLogger.tagWithPrefix("WorkProgressUpdater");
    
    public final WorkDatabase database;
    
    public final WorkTaskExecutor progressStore;
    
    public WorkProgressUpdater(WorkDatabase database, WorkTaskExecutor progressStore) {
        super();
        this.database = database;
        this.progressStore = progressStore;
    }
}
