/*
 * The restart block of ChannelCardsKt.ProgramProgress: recomposes the progress bar on its own with
 * the arguments of its last call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.fenrivan.core.model.Program;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgramProgressUpdate implements Function2 {
    /**
     * The fields hold every argument of the last ProgramProgress call, so invoke can replay it
     * unchanged.
     */
    public final Program program;
    public final long time;
    public final Modifier modifier;
    public final float thickness;
    public final int changed;
    public final int defaults;

    public ProgramProgressUpdate(Program program, long time, Modifier modifier, float thickness, int changed, int defaults) {
        this.program = program;
        this.time = time;
        this.modifier = modifier;
        this.thickness = thickness;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Or-ing 1 into the stored changed flags sets the lowest bit, which forces this replay to
        // recompose. updateChangedFlags adapts the rest of the flags for a call made outside the
        // parent's composition.
        ChannelCardsKt.ProgramProgress(this.program, this.time, this.modifier, this.thickness, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
