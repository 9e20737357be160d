/*
 * Tracks one scheduled task: its tag, start time, deadline, a copied list of pending items and two
 * observable states, one holding the latest output and one saying whether it still runs.
 * Cancelling flips the running state and then fires the cancel action.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class TaskHandle {
    
    public final TwoWayConverter scheduler;
    
    public final Object tag;
    
    public final long startTime;
    
    public final Function0 onCancel;
    
    public final MutableState resultState;
    
    public AnimationVector pending;
    
    public long deadline;
    
    public long lastUpdate;
    
    public final MutableState isRunning;
    
    public TaskHandle(Object initOutput, TwoWayConverter scheduler, AnimationVector initPending, long deadline, Object tag, long startTime, Function0 onCancel) {
        super();
        this.scheduler = scheduler;
        this.tag = tag;
        this.startTime = startTime;
        this.onCancel = onCancel;
        this.resultState = StateFactory.mutableStateOf(initOutput);
        this.pending = UiHelpers.copyList(initPending);
        this.deadline = deadline;
        // Long.MIN_VALUE sits below any real timestamp, so no update counts as seen yet.
        this.lastUpdate = Long.MIN_VALUE;
        this.isRunning = StateFactory.mutableStateOf(Boolean.TRUE);
    }
    
    public final void cancel() {
        this.isRunning.setValue(Boolean.FALSE);
        this.onCancel.invoke();
    }
}
