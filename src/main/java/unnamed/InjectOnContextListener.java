/*
 * Injects MainActivity once its context is available: the first call creates the activity's
 * component, later calls do nothing.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.fenrivan.MainActivity;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final MainActivity activity;

    public InjectOnContextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
