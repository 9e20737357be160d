/*
 * The card of one kind of source in the source-type chooser: a clickable Material card with the
 * kind's icon in an accent box, its name and a line that describes it. The first card of the
 * chooser (the suggested kind) is outlined in the accent colour.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class WorkDelayCalc {
    /**
     * The constructor is private because the class only holds the static show method and is never
     * instantiated.
     */
    private WorkDelayCalc() {
    }

    /**
     * The `first` flag is the only input that changes the card's frame: true gives a 2.0-wide
     * accent border, false passes null. The caller's modifier is widened to full width before it
     * reaches the card.
     */
    public static void show(ImageVector icon, String label, String description, boolean first, Modifier modifier,
                            Function0 onClick, Composer composer, int changed) {
        // This group has to be closed by the endReplaceGroup at the end of the method on every
        // path. Its key, like the keys of the remembered lambdas below, must stay distinct so
        // Compose can match this call across recompositions.
        composer.startReplaceGroup(1180420394);
        // The typography and the host colours are read once here and captured by all the nested
        // lambdas, so the title, body, accent and onAccent values come from the current
        // composition locals.
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        Host host = (Host) composer.consume(LocalHostProvider.colors);
        BorderStroke border = first ? CardDefaults.border(2.0f, host.accent) : null;
        // This lambda is the card's column content: one padded row holding the icon box, a spacer
        // and the text column.
        Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(1180420395, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, flags) -> {
                    Function3 row = (Function3) ComposableLambdaKt.rememberComposableLambda(1180420396, true,
                            (Function3<RowScope, Composer, Integer, Unit>) (scope, r, rowFlags) -> {
                                // The modifier chain applies the 44 size first, then the 12-radius
                                // rounded clip, then the accent background, so the fill stays
                                // inside the rounded shape.
                                Modifier box = Comparators.background(CardBorder.clip(CoroutineHelper.size(Modifier.Companion, 44.0f),
                                        CardDefaults.roundedShape(12.0f)), host.accent, null, 6);
                                androidx.compose.foundation.layout.BoxKt.Box(box, ComposeSlots.center, false,
                                        (Function3) ComposableLambdaKt.rememberComposableLambda(1180420397, true,
                                                (Function3<Object, Composer, Integer, Unit>) (b, bc, bf) -> {
                                                    // The icon is drawn in host.onAccent so it contrasts
                                                    // with the accent fill behind it.
                                                    IconButtonHelper.icon(icon, null, null, host.onAccent, bc, 48, 4);
                                                    return Unit.INSTANCE;
                                                }, r, 54), r, 3072, 4);
                                // A fixed 16 gap separates the icon box from the texts.
                                SpacerHelper.spacer(r, CoroutineHelper.width(Modifier.Companion, 16.0f));
                                // With a weight of 1 and fill true, the text column takes the
                                // row's remaining width after the 44 box and the 16 spacer, so a
                                // long description wraps instead of pushing the row wider.
                                ColumnKt.Column(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), Alignments.top,
                                        ComposeSlots.horizontalStart, (Function3) ComposableLambdaKt.rememberComposableLambda(1180420398, true,
                                                (Function3<ColumnScope, Composer, Integer, Unit>) (texts, t, textFlags) -> {
                                                    TextView.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                                            typography.getTitleMedium(), t, 0, 0, 131070);
                                                    // The description uses bodySmall in the hint colour,
                                                    // so it reads as secondary to the titleMedium label
                                                    // above it.
                                                    TextView.text(description, null, BrandFont.hintColor(), 0L, null, 0L, null, 0L,
                                                            0, false, 0, 0, typography.getBodySmall(), t, 0, 0, 131066);
                                                    return Unit.INSTANCE;
                                                }, r, 54), r, 3072, 0);
                                return Unit.INSTANCE;
                            }, c, 54);
                    // The row is padded 16 and 14 and centres its children vertically, so the icon
                    // box lines up with the two-line text block.
                    RowKt.Row(BaseScope.symmetricPadding(Modifier.Companion, 16.0f, 14.0f), Alignments.start, ComposeSlots.verticalCenter,
                            row, c, 3072, 0);
                    return Unit.INSTANCE;
                }, composer, 54);
        // Left out: enabled, shape, colours, elevation and interaction source.
        CardKt.Card(onClick, CoroutineHelper.fillMaxWidth(modifier, 1.0f), true, null, null, null, border, null, content, composer,
                0, 188);
        // Closing the group opened at the start keeps the composer's group stack balanced.
        composer.endReplaceGroup();
    }
}
