/*
 * A click of the settings screen that passes its value to the view model: kind 24 makes the
 * captured accent the chosen one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0 {
    public final SettingsViewModel viewModel;
    public final Object value;
    public final byte kind;

    public SettingsAction(SettingsViewModel viewModel, Object value, byte kind) {
        this.viewModel = viewModel;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.setAccent((PlayerEngine) this.value);
        return Unit.INSTANCE;
    }
}
