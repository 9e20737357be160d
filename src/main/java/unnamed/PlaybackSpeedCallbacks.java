/*
 * Scales a player session clock by a stored speed factor and reverts on the next activity start.
 * The constructor reads the factor once from settings. applySpeed registers this object for
 * activity lifecycle callbacks and scales the clock. onActivityStarted then calls restoreSpeed,
 * which unregisters this object and calls scaleTo with the current reading, without the factor.
 * With a factor of exactly 1.0 both methods do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class PlaybackSpeedCallbacks implements Application.ActivityLifecycleCallbacks {

    public final SpeedTracker tracker;
    /**
     * Read only once, at construction, so this instance never sees later changes to the stored
     * speed.
     */
    public final double speedFactor;

    public PlaybackSpeedCallbacks(SpeedTracker tracker, PlayerHandle playerHandle) {
        this.tracker = tracker;
        PrefsHolder prefsHolder = playerHandle.prefs;
        Key defaultKey = SpeedKeys.defaultKey;
        SettingsBox box = prefsHolder.settings.box;
        Key speedKey = SpeedKeys.speedKey;
        Object stored = box.values.get(speedKey);
        // A missing entry defaults to 1.0, and a stored value that is not a Number throws
        // ClassCastException.
        this.speedFactor = ((Number) (stored == null ? Double.valueOf(1.0) : stored)).doubleValue();
    }

    public final void applySpeed(Context context) {
        double factor = this.speedFactor;
        if (factor != 1.0) {
            // Registering here lets the next activity start trigger restoreSpeed.
            Context appContext = context.getApplicationContext();
            ((Application) appContext).registerActivityLifecycleCallbacks(this);

            PlayerHandle handle = (PlayerHandle) ((WeakReference) tracker.sessionRef).get();
            if (handle != null) {
                PlayerSession session = handle.getSession();
                if (session != null) {
                    long timestamp;
                    // The clock is read while holding the session lock.
                    synchronized (session.lock) {
                        timestamp = session.clock.nanos;
                    }
                    // With a factor of 1.5 and a reading of 2,000,000 ns, the session is scaled to
                    // 3,000,000. The long cast truncates the double product toward zero.
                    long scaled = (long) ((double) timestamp * factor);
                    session.scaleTo(scaled);
                }
            } else {
                // If the weak reference has been cleared there is no handle to use, so the tracker
                // is reset instead.
                tracker.reset();
            }
        }
    }

    public final void restoreSpeed(Context context) {
        double factor = this.speedFactor;
        if (factor != 1.0) {
            // Unregistering here stops restoreSpeed from running again on later activity starts.
            Context appContext = context.getApplicationContext();
            ((Application) appContext).unregisterActivityLifecycleCallbacks(this);

            PlayerHandle handle = (PlayerHandle) ((WeakReference) tracker.sessionRef).get();
            if (handle != null) {
                PlayerSession session = handle.getSession();
                if (session != null) {
                    long nanos;
                    synchronized (session.lock) {
                        nanos = session.clock.nanos;
                    }
                    // Here the current reading is passed as is, without the factor that applySpeed
                    // applies.
                    session.scaleTo(nanos);
                }
            } else {
                tracker.reset();
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Any activity start restores the speed, and that also removes this callback.
        restoreSpeed(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
