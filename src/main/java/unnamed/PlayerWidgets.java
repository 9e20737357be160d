/*
 * Parts of the live player screen drawn over the video: ChannelDetails, for an item without
 * picture (a radio), the channel's name and the stream's current title; StatusIndicator, the
 * progress ring while the stream buffers.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.fenrivan.core.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PlayerWidgets {
    private PlayerWidgets() {
    }

    /** A null modifier centres the details on the whole screen. */
    public static void ChannelDetails(Channel channel, String title, boolean buffering, Modifier modifier, Composer composer, int changed) {
        Modifier placed = modifier != null ? modifier : SizeKt.wrapContentSize(CoroutineHelper.fillModifier, ComposeSlots.center, false);
        ColumnKt.Column(placed, null, ComposeSlots.horizontalCenter, (Function3) new ComposableLambdaImpl(-1137465001, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, columnChanged) -> {
                    TextView.text(channel.getName(), BaseScope.paddingAll(Modifier.Companion, 8f), 0xFFFFFFFF_00000000L, 0L, null, 0L, null, 0L, 2, true, 2, 1,
                            MaterialTheme.INSTANCE.getTypography(c, 6).getHeadlineMedium(), c, 0, 0, 110584);
                    TextView.text(title == null ? "" : title, Modifier.Companion, 0xB3FFFFFF_00000000L, 0L, null, 0L, null, 0L, 2, true, 2, 1,
                            MaterialTheme.INSTANCE.getTypography(c, 6).getTitleMedium(), c, 0, 0, 110584);
                    return Unit.INSTANCE;
                }), composer, 0, 2);
    }

    public static void StatusIndicator(boolean buffering, boolean show, boolean tvMode, Modifier modifier, Composer composer, int changed) {
        if (show) {
            composer.startReplaceGroup(-1137465002);
            LayoutHelper.progressIndicator(modifier, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1137465003);
            composer.endReplaceGroup();
        }
    }
}
