/*
 * Navigation options for a navigation to a new root screen, chosen by the kind byte: kinds 13 (to
 * the login screen) and 14 (to home) pop the whole graph off the back stack first, so that the
 * new screen is the only entry and Back leaves the app from there. Kind 0 is the content of the
 * add-source form's error area: the message of a failed add, in the error colour. As a Kotlin
 * lambda it reports its arity by kind (3 for kind 0, 1 for the others), which the composable
 * lambda that holds kind 0 checks before it calls it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class BrowseAction extends Lambda implements Function1, Function3 {
    public final NavController navigator;
    public final State form;
    public final byte kind;

    public BrowseAction(NavController navigator, byte kind) {
        super(1);
        this.navigator = navigator;
        this.form = null;
        this.kind = kind;
    }

    /** Kind 0: form holds the add-source form's FormState. */
    public BrowseAction(State form, byte kind) {
        super(3);
        this.navigator = null;
        this.form = form;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object builder) {
        ((NavOptionsBuilder) builder).popUpTo(this.navigator.getGraph().getId(), (Function1<PopUpToBuilder, Unit>) popUpTo -> {
            popUpTo.setInclusive(true);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /** Kind 0: takes the AnimatedVisibilityScope, the Composer and the change flags. */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        Integer message = ((FormState) this.form.getValue()).errorMessage;
        // While the area leaves after the error was cleared, there is no message left to show.
        if (message == null) {
            composer.startReplaceGroup(-1305498231);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1305498230);
            TextView.text(StringResources.stringResource(message, composer),
                    BaseScope.paddingEach(Modifier.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13), BrandFont.errorColor, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
