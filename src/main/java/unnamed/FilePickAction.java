/*
 * The click of the add-source form's file field, chosen by the kind byte: kind 0 opens the system
 * document picker through the screen's launcher, for a file of any type (a playlist file's type is
 * seldom known to the system). The picked file comes back to the view model through the
 * launcher's result callback.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilePickAction implements Function0 {
    public final ActivityResultLauncher picker;
    public final SourceViewModel viewModel;
    public final byte kind;

    public FilePickAction(ActivityResultLauncher picker, SourceViewModel viewModel, byte kind) {
        this.picker = picker;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.picker.launch(new String[]{"*/*"});
        return Unit.INSTANCE;
    }
}
