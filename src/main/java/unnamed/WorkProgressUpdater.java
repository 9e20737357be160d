/*
 * Holds a WorkDatabase and a TaskExecutor together; it stores them and defines no behavior of
 * its own.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkProgressUpdater {
    
    /**
     * The tag is built once, when the class loads.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    
    public final WorkDatabase database;
    
    public final TaskExecutor progressStore;
    
    public WorkProgressUpdater(WorkDatabase database, TaskExecutor progressStore) {
        super();
        this.database = database;
        this.progressStore = progressStore;
    }
}
