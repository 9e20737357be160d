/*
 * The content of a channel card's favorite button: a filled star while the channel is a favorite,
 * an outlined one otherwise.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.StarBorderKt;
import androidx.compose.material.icons.rounded.StarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaBody implements Function2 {
    public final boolean favorite;

    public ComposableLambdaBody(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // 8 leaves out the tint (the local content colour).
        IconButtonHelper.icon(this.favorite ? StarKt.getStar(Icons.Rounded.INSTANCE) : StarBorderKt.getStarBorder(Icons.Rounded.INSTANCE), null,
                CoroutineHelper.size(Modifier.Companion, 20f), 0L, (Composer) composer, 0, 8);
        return Unit.INSTANCE;
    }
}
