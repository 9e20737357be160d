/*
 * Selects and runs one of several UI content bodies, picked by a case number fixed at
 * construction, each drawing with a Composer that is passed in along with a scope object and a
 * change-flags integer. The constructor stores three captured values whose types depend on the
 * case, and invoke casts them back to the types that case expects. Every body checks the change
 * flags, so the composer can skip the work, and it always returns the shared Unit, except on
 * the paths that fail or raise and return null. Each body reads and writes remembered slots and
 * opens and closes groups in a fixed order, which must stay the same on every pass. Only case 0 is
 * built; the other cases wait for the classes of later issues in ComposableSwitchCases.java, out of
 * the build, and meanwhile fail with IllegalArgumentException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.fenrivan.R;
import app.fenrivan.core.model.ContentType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Composable lambda bodies, selected by {@link #caseIndex}. */
public final class ComposableSwitch implements Function3 {
    /**
     * Picks the body that invoke runs: 0 through 5 each have their own case, and any other value,
     * including a negative byte, falls through to the default body; all but case 0 are in
     * ComposableSwitchCases.java for now.
     */
    public final byte caseIndex;
    /**
     * Holds the first captured value, which can be a string, a source config, a screen state or a
     * view model, depending on caseIndex; each case casts it without checking, so a wrong type
     * here fails at the cast.
     */
    public final Object captured1;
    /**
     * Holds the second captured value, cast per case, for example to an Integer resource id in
     * case 0 or to a Context in case 5.
     */
    public final Object captured2;
    /**
     * Holds the third captured value, often a FlagFlow whose value the body reads or passes into a
     * remembered action.
     */
    public final Object captured3;

    /**
     * The byte comes last in the argument list but is stored first; the three objects are stored
     * in order, so callers must pass them in the order the chosen case casts them.
     */
    public ComposableSwitch(Object obj, Object obj2, Object obj3, byte b) {
        this.caseIndex = b;
        this.captured1 = obj;
        this.captured2 = obj2;
        this.captured3 = obj3;
    }

    /**
     * The first argument is the scope or destination, the second the Composer and the third the
     * boxed change flags; a flags value that is not an Integer throws ClassCastException before
     * any drawing starts.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // Widening the byte to int keeps its sign, so a caseIndex of -1 reaches the default body.
        int i = this.caseIndex;
        switch (i) {
            // Shows a section title: it uses the captured string if there is one, else the string
            // resource whose id is captured, else the uncategorized fallback string.
            case 0:
                LazyItemScope layoutScope = (LazyItemScope) obj;
                String str2 = (String) this.captured1;
                Integer num = (Integer) this.captured2;
                Transformer transformer = (Transformer) this.captured3;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Calling getClass on the scope throws NullPointerException if the scope is null,
                // so a null scope fails here before anything is drawn.
                layoutScope.getClass();
                // The composer is given whether the bits under mask 17 differ from 16 and the low
                // flag bit; for example, flags of 16 give 16 & 17 = 16, so the first argument is
                // false, while flags of 0 give true. When it returns false, the body is skipped
                // through skipToGroupEnd.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Without a captured string, the body tries the resource id. A null id leaves
                    // the title null, which sends it to the fallback below.
                    if (str2 == null) {
                        composer.startReplaceGroup(903324313);
                        if (num == null) {
                            composer.startReplaceGroup(903324312);
                            composer.endReplaceGroup();
                            str2 = null;
                        } else {
                            composer.startReplaceGroup(903324313);
                            str2 = StringResources.stringResource(num.intValue(), composer);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // This group and the one opened just above are both closed by the shared
                        // endGroup that follows, so each branch opens exactly one outer group.
                        composer.startReplaceGroup(-940692420);
                    }
                    composer.endReplaceGroup();
                    // Here the title is still null only when both the captured string and the
                    // resource id were null; the fallback call takes its own group key and the
                    // uncategorized resource.
                    if (str2 == null) {
                        str2 = Strings.stringInGroup(composer, -940690859, R.string.uncategorized, composer, false);
                    } else {
                        composer.startReplaceGroup(-940692378);
                        composer.endReplaceGroup();
                    }
                    // The captured Transformer goes to the title call unchanged, together with the
                    // resolved text.
                    SectionHeader.title(str2, transformer, composer, 0);
                } else {
                    // Skipping keeps the groups that earlier passes recorded, so the title stays
                    // on screen unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                throw new IllegalArgumentException("ComposableSwitch case " + i);
        }
    }
}
