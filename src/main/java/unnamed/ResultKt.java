/*
 * The buttons of a dialog, in a row: the action button, which takes the focus requester the
 * dialog focuses, and, when a label for it is given, a later button that dismisses the dialog.
 * For the channel cards: the state a producer fills with a channel's programmes (empty until then)
 * and the icon that marks a favorite channel.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.StarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ResultKt {
    private ResultKt() {
    }

    public static void actionButton(String label, FocusRequester focus, Function0 action, String laterLabel, Function0 dismiss,
                                    Composer composer, int changed) {
        // A single replace group wraps the whole row; it is closed at the end, after the row's
        // node has been ended.
        composer.startReplaceGroup(-1207140000);
        // The row lays its children out from the start, centred vertically.
        MeasurePolicy policy = BoxHelper.rowPolicy(Alignments.start, ComposeSlots.verticalCenter, composer, 48);
        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
        // The layout node is built by hand. On first composition createNode makes it, and on later
        // passes useNode reuses it. This must be paired with the endNode call below.
        composer.startReusableNode();
        if (composer.getInserting())
            composer.createNode(ComposeNodes.nodeFactory);
        else
            composer.useNode();
        // Measure policy, composition locals, key hash and modifier are applied to the node in
        // this order before its children are emitted.
        NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer, policy);
        NodeUpdater.set(ComposeSlots.setLocals, composer, locals);
        SpacerRow.applyKeyHash(hash, composer, ComposeSlots.setKeyHash, composer);
        NodeUpdater.set(ComposeSlots.setModifier, composer, modifier);
        // The passed focus requester is attached to the action button, so a dialog that requests
        // focus lands on this button.
        Callback2.primaryButton(label, action, FocusRequesterModifierKt.focusRequester(Modifier.Companion, focus), null, true, false,
                composer, 0, 8);
        // When laterLabel is null, an empty group with its own key keeps the group structure
        // stable, so adding or removing the label recomposes correctly.
        if (laterLabel != null) {
            composer.startReplaceGroup(-1207140001);
            SpacerHelper.spacer(composer, CoroutineHelper.width(Modifier.Companion, 12.0f));
            // rememberComposableLambda keeps one lambda instance across recompositions, and it
            // reads the current laterLabel.
            Function3 content = ComposableLambdaKt.rememberComposableLambda(-1207140002, true,
                    (Function3<RowScope, Composer, Integer, Unit>) (scope, c, flags) -> {
                        TextView.text(laterLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                        return Unit.INSTANCE;
                    }, composer, 54);
            ButtonKt.OutlinedButton(dismiss, null, true, null, null, null, null, null, null, content, composer, 0, 510);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1207140003);
            composer.endReplaceGroup();
        }
        // endNode closes the row node before the outer group ends; swapping these two calls would
        // break the composer's group nesting.
        composer.endNode();
        composer.endReplaceGroup();
    }

    public static State produceState(Object key1, Object key2, Function2 producer, Composer composer) {
        // The state starts as NowNext.EMPTY, and the producer is restarted whenever key1 or key2
        // changes.
        return SnapshotStateKt.produceState(NowNext.EMPTY, key1, key2, producer, composer, 0);
    }

    public static ImageVector indicatorIcon() {
        return StarKt.getStar(Icons.Rounded.INSTANCE);
    }
}
