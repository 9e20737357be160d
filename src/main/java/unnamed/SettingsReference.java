/*
 * The settings screen's bound references to its view model's setters, as Kotlin builds
 * viewModel::setAmoled: kind 1 is setEpgHours, 2 setPlaylistHours and 11 setAmoled, each taking
 * the new value; kind 20 is refreshEpg, which takes nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettingsReference extends FunctionReferenceImpl implements Function0, Function1 {
    public final byte kind;

    public SettingsReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((SettingsViewModel) this.receiver).refreshEpg();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
        switch (this.kind) {
            case 1:
                return viewModel.setEpgHours((Integer) value);
            case 2:
                return viewModel.setPlaylistHours((Integer) value);
            default:
                return viewModel.setAmoled((Boolean) value);
        }
    }
}
