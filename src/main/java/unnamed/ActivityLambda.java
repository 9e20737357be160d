/*
 * A callback bound to MainActivity, chosen by the kind byte. Kind 20 is the splash screen's keep
 * condition: the splash stays up while the main view model does not yet know whether any source
 * is stored.
 */
package unnamed;

import androidx.core.splashscreen.SplashScreen;

import app.fenrivan.MainActivity;

public final class ActivityLambda implements SplashScreen.KeepOnScreenCondition {
    public final MainActivity activity;
    public final byte kind;

    public ActivityLambda(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return ((MainViewModel) this.activity.viewModelFactoryBuilder.getValue()).getHasSources().getValue() == null;
    }
}
