/*
 * Supplies what MainActivity's lazy MainViewModel is made with, chosen by the kind byte: 0 the
 * activity's view-model factory, 1 its view-model store, 2 its default creation extras.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelLambda implements Function0 {
    public final ComponentActivity activity;
    public final byte kind;

    public ViewModelLambda(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
