/*
 // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
 * Packs three unrelated two-argument callbacks into one class, chosen by the variant byte each
 * constructor sets. The seven captured values sit in generic fields and are cast back in invoke.
 * Variant 0 forwards its captures and a composer to CoroutineHelper.run. Variant 1 draws an
 * outline inset from a rounded rectangle. It caches the built outline in objectRef and the inset
 * that produced it in offsetHolder, so later calls with the same inset skip the rebuild. Variant 2
 // End of the left-out lines.
 * Composes the update dialog card: title, version, optional notes and a mandatory label, then
 * status text and buttons that depend on the current UpdateStatus read from flagFlow. The seven
 * captured values sit in generic fields and are cast back in invoke. The class packed two more
 * callbacks, chosen by the variant byte (0: a call of an unidentified library composable; 1: a
 * border outline drawn inset from a rounded rectangle); they are in the marked left-out lines.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.Arrangement;

import app.fenrivan.R;
import app.fenrivan.core.update.UpdateInfo;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateDialogContent implements Function2 {
    /**
     * Chooses the invoke branch; the constructor sets 2, which falls through to the default dialog
     * branch.
     */
    public final byte variant;
    /**
     * The seven slots hold different types per variant; each constructor decides which value goes
     * where and invoke casts them back in the same arrangement, so a change on one side must be
     * mirrored on the other.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final Object sixth;
    public final Object fourth;
    public final Object seventh;

    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
    /**
     * Variant 1 constructor: captures the hit-test result, the inset cache, the outline holder,
     * two outlines that are reset and reused on each rebuild, the base rounded rectangle and the
     * fill brush.
     */
    public UpdateDialogContent(Owner owner, HitTestResult hitTestResult, OffsetHolder offsetHolder, ObjectRef objectRef, Outline outline, Outline outline2, RoundRect roundRect, Brush brush) {
        this.variant = 1;
        this.first = hitTestResult;
        this.second = offsetHolder;
        this.third = objectRef;
        this.fourth = outline;
        this.fifth = outline2;
        this.sixth = roundRect;
        this.seventh = brush;
    }

    // End of the left-out lines.
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte b = this.variant;
        Unit unit2 = Unit.INSTANCE;
        switch (b) {
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 0:
                Enum option = (Enum) this.first;
                Modifier2 modifier22 = (Modifier2) this.second;
                Transformer transformer = (Transformer) this.third;
                Config config = (Config) this.fifth;
                String str = (String) this.sixth;
                Transformer transformer2 = (Transformer) this.fourth;
                Style style = (Style) this.seventh;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The Integer argument is only null-checked by the getClass call above; the flags
                // passed on come from ResultKt.updateChangedFlags with a fixed value instead.
                CoroutineHelper.run(option, modifier22, transformer, config, str, transformer2, style, composer, ResultKt.updateChangedFlags(1597825));
                return unit2;
            case 1:
                HitTestResult hitTestResult = (HitTestResult) this.first;
                OffsetHolder offsetHolder2 = (OffsetHolder) this.second;
                ObjectRef objectRef = (ObjectRef) this.third;
                Outline outline = (Outline) this.fourth;
                Outline outline2 = (Outline) this.fifth;
                RoundRect roundRect2 = (RoundRect) this.sixth;
                Brush brush = (Brush) this.seventh;
                DrawScope drawScope = (DrawScope) arg1;
                float floatValue = (Float) arg2;
                // An empty hit-test result draws nothing and leaves both caches untouched.
                if (!hitTestResult.isEmpty()) {
                    // Inset is clamped to [0, half the height]; the outline is rebuilt only when it changes.
                    float inset = 0.0f;
                    // Example: a requested inset of 3.4 with a height of 10 gives min(ceil 3.4 =
                    // 4, ceil 5 = 5) = 4; a negative request becomes 0 before rounding.
                    float min = Math.min((float) Math.ceil(floatValue < 0.0f ? 0.0f : floatValue), (float) Math.ceil(hitTestResult.height() / 2.0f));
                    // inset keeps its 0 default only when min came out negative.
                    if (!(min < 0.0f)) {
                        inset = min;
                    }
                    // Because the clamp uses the ceiling of half the height, the inset can still
                    // exceed half of it: height 9 gives ceil(4.5) = 5 and 2 × 5 = 10 > 9, so
                    // overlaps is true and no inner rectangle is cut.
                    boolean overlaps = 2.0f * inset > hitTestResult.height();
                    // offsetHolder2.offset remembers the inset of the cached outline; any
                    // differing value, including the first call when the holder's starting value
                    // differs, triggers the rebuild.
                    if (offsetHolder2.offset != inset) {
                        outline.reset();
                        // The outer shape is always the full rounded rectangle, reset first so no
                        // earlier path remains in it.
                        Outline.copyFrom(outline, roundRect2);
                        if (!overlaps) {
                            outline2.reset();
                            // Each edge moves inward by the inset; with the example inset 4 on a
                            // rectangle spanning 0 to 100 horizontally, left becomes 4 and right
                            // 96.
                            float left = roundRect2.left + inset;
                            float top = roundRect2.top + inset;
                            float right = roundRect2.right - inset;
                            float bottom = roundRect2.bottom - inset;
                            // Each corner radius comes from ButtonHelper.adjustCorner applied to
                            // the inset and the same corner of roundRect2, so the inner shape
                            // follows the outer corners.
                            long adjustCorner = ButtonHelper.adjustCorner(inset, roundRect2.topLeftRadius);
                            long adjustCorner2 = ButtonHelper.adjustCorner(inset, roundRect2.topRightRadius);
                            long adjustCorner4 = ButtonHelper.adjustCorner(inset, roundRect2.bottomRightRadius);
                            long adjustCorner3 = ButtonHelper.adjustCorner(inset, roundRect2.bottomLeftRadius);
                            Outline.copyFrom(outline2, new RoundRect(left, top, right, bottom, adjustCorner, adjustCorner2, adjustCorner3, adjustCorner4));
                            // Combines the inner outline with the outer one using operation 0,
                            // writing the result back into outline.
                            outline.combine(outline, outline2, 0);
                        }
                        // Both caches are written together after the outline is complete, so the
                        // stored inset always matches the stored outline.
                        objectRef.value = outline;
                        offsetHolder2.offset = inset;
                    }
                    Object currentOutline = objectRef.value;
                    // getClass acts as a null check: the cached outline must have been stored by a
                    // rebuild on this or an earlier call.
                    currentOutline.getClass();
                    // The brush fills the cached outline; the remaining arguments are passed as
                    // fixed values.
                    DrawScope.drawOutline(drawScope, (Outline) currentOutline, brush, 0.0f, null, 60);
                }
                return unit2;
            // End of the left-out lines.
            default:
                MutableState flagFlow = (MutableState) this.first;
                UpdateInfo updateInfo = (UpdateInfo) this.second;
                Context context = (Context) this.third;
                Function0 dismissAction = (Function0) this.fourth;
                CoroutineScope coroutineScope = (CoroutineScope) this.fifth;
                MutableIntState repeatCounter = (MutableIntState) this.sixth;
                MutableState flagFlow2 = (MutableState) this.seventh;
                Composer composer2 = (Composer) arg1;
                // Changed flags from the composer; bit 0 and the low two bits drive the skip
                // decision below.
                int changedFlags = (Integer) arg2;
                // shouldExecute receives whether the low two bits differ from 2 and bit 0; when it
                // returns false the body is skipped through skipToGroupEnd at the end.
                if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Object rememberedValue = composer2.rememberedValue();
                    Object composerEmpty = Composer.Companion.getEmpty();
                    // The FocusRequester is created through SpacerRow.create only while the slot is
                    // still empty and is reused from the remembered slot afterwards.
                    FocusRequester delayable = (FocusRequester) (rememberedValue == composerEmpty ? SpacerRow.create(composer2) : rememberedValue);
                    UpdateStatus downloadState = (UpdateStatus) flagFlow.getValue();
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (rememberedValue2 == composerEmpty) {
                        // Built once around the FocusRequester and stored, so later recompositions
                        // reuse the same effect block.
                        rememberedValue2 = new EffectBlock(delayable, null, (byte) 4);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    // The effect receives the download state read just above, tying it to the
                    // state value current at this composition.
                    EffectsKt.LaunchedEffect(downloadState, (Function2) rememberedValue2, composer2, 0);
                    Modifier modifier = Modifier.Companion;
                    // The card is sized 320 by 460 and clipped to a radius-26 shape, then filled
                    // with the surface colour and padded by 24 on all sides; this order
                    // keeps the background inside the clip.
                    Modifier cardModifier = CardBorder.clip(CoroutineHelper.size(modifier, 320.0f, 460.0f), CardDefaults.roundedShape(26.0f));
                    BrandFont brandPalette = BrandFont.INSTANCE;
                    long primary = BrandFont.surface();
                    Shape shape = BaseScope.rectangle;
                    Modifier paddedModifier = BaseScope.paddingAll(Comparators.background(cardModifier, primary, shape, 0), 24.0f);
                    Arrangement.Vertical vertical = Alignments.top;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(vertical, ComposeSlots.horizontalStart, composer2, 0);
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap currentNode = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    // Node emission follows a fixed order: start the node, create or reuse it,
                    // then apply the measure policy, layout node, key hash and modifier, and only
                    // then compose children; the endGroup(true) near the end closes it.
                    composer2.startReusableNode();
                    // inserting is true on first composition, when a new node must be built;
                    // otherwise the existing node is reused.
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeNodes.nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer2, measurePolicy);
                    NodeUpdater.set(ComposeSlots.setLocals, composer2, currentNode);
                    Function2 byteCodec = ComposeSlots.setKeyHash;
                    NodeUpdater.set(byteCodec, composer2, Integer.valueOf(hashCode));
                    NodeUpdater.finishKeyHash(composer2);
                    NodeUpdater.set(ComposeSlots.setModifier, composer2, materialize);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (rememberedValue3 == composerEmpty) {
                        // The app label is looked up from the package manager only once and
                        // remembered, not on every recomposition.
                        rememberedValue3 = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    TextView.text(StringResources.formattedString(R.string.update_title, new Object[]{(String) rememberedValue3}, composer2), null, BrandFont.onSurface(), 0L, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer2, 6).getTitleLarge(), composer2, 0, 0, 131066);
                    Object[] objArr = {updateInfo.versionName};
                    boolean mandatory = updateInfo.mandatory;
                    String versionText = StringResources.formattedString(R.string.update_version, objArr, composer2);
                    CompositionLocal localContent = LocalHostProvider.colors;
                    long audio = ((Host) composer2.consume(localContent)).accent;
                    TextView.text(versionText, BaseScope.paddingEach(modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), audio, 0L, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer2, 6).getBodyLarge(), composer2, 48, 0, 131064);
                    String str3 = updateInfo.notes;
                    // Each branch opens a replaceable group with its own key, even when it is
                    // empty, so the composer can tell which branch produced the slots between
                    // recompositions.
                    if (str3 == null) {
                        composer2.startReplaceGroup(507463953);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(507463954);
                        TextView.text(str3, BaseScope.paddingEach(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer2, 6).getBodySmall(), composer2, 48, 0, 131064);
                        composer2.endReplaceGroup();
                    }
                    // Mandatory updates add a label in a fixed colour; the same flag is reused
                    // below to drop the later option from every button row.
                    if (mandatory) {
                        composer2.startReplaceGroup(507681016);
                        String stringResource = StringResources.stringResource(R.string.update_mandatory, composer2);
                        TextView.text(stringResource, BaseScope.paddingEach(modifier, 0.0f, 10.0f, 0.0f, 0.0f, 13), -82158429405184L, 0L, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer2, 6).getLabelLarge(), composer2, 432, 0, 131064);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(507848664);
                        composer2.endReplaceGroup();
                    }
                    SpacerHelper.spacer(composer2, CoroutineHelper.height(modifier, 20.0f));
                    // The state is read again from flagFlow, so the status area shows the value
                    // current at this point of composition.
                    UpdateStatus downloadState2 = (UpdateStatus) flagFlow.getValue();
                    if (downloadState2 instanceof UpdateDownloading) {
                        composer2.startReplaceGroup(507984289);
                        Object[] objArr2 = new Object[1];
                        // Example: progress 45 appears in the text and sets the inner bar to a
                        // 0.45 width fraction; the value is used as given, with no clamping here.
                        int progress = ((UpdateDownloading) downloadState2).progress;
                        objArr2[0] = Integer.valueOf(progress);
                        TextView.text(StringResources.formattedString(R.string.update_downloading, objArr2, composer2), null, -4294967296L, 0L, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer2, 6).getBodySmall(), composer2, 384, 0, 131066);
                        SpacerHelper.spacer(composer2, CoroutineHelper.height(modifier, 10.0f));
                        // The track spans the full width and is clipped to a radius-3 shape with a
                        // fixed background; the gradient bar below is drawn inside it.
                        Modifier trackModifier = Comparators.background(CardBorder.clip(CoroutineHelper.height(CoroutineHelper.fillMaxWidth(modifier, 1.0f), 6.0f), CardDefaults.roundedShape(3.0f)), 2522015787032510464L, shape, 0);
                        MeasurePolicy boxMeasure = BoxLayout.measurePolicy(ComposeSlots.topStart, false);
                        int hashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap currentNode2 = composer2.getCurrentCompositionLocalMap();
                        Modifier materialize2 = ComposedModifierKt.materializeModifier(composer2, trackModifier);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(ComposeNodes.nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer2, boxMeasure);
                        NodeUpdater.set(ComposeSlots.setLocals, composer2, currentNode2);
                        // Writes the composite key hash through SpacerRow.applyKeyHash with the same
                        // byteCodec setter used for the outer column.
                        SpacerRow.applyKeyHash(hashCode2, composer2, byteCodec, composer2);
                        NodeUpdater.set(ComposeSlots.setModifier, composer2, materialize2);
                        Modifier fraction = CoroutineHelper.height(CoroutineHelper.fillMaxWidth(modifier, progress / 100.0f), 6.0f);
                        Object[] colors = new Object[2];
                        long startColor = ((Host) composer2.consume(localContent)).accent;
                        // The gradient runs from the local content's accent colour to its onAccent
                        // colour.
                        colors[0] = Comparators.color(startColor);
                        long endColor = ((Host) composer2.consume(localContent)).onAccent;
                        colors[1] = Comparators.color(endColor);
                        List list = CollectionsKt.listOf(colors);
                        BoxKt.Box(Comparators.brushBackground(fraction, Comparators.linearGradient(list, 0L, 9187343239835811840L), null, 6), composer2, 0);
                        // Closes the track node first, then the Downloading replaceable group.
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else if (UiHelpers.safeEquals(downloadState2, UpdateInstallStarted.INSTANCE)) {
                        composer2.startReplaceGroup(508629926);
                        TextView.text(StringResources.stringResource(R.string.update_installing, composer2), null, -4294967296L, 0L, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer2, 6).getBodySmall(), composer2, 384, 0, 131066);
                        composer2.endReplaceGroup();
                    } else if (UiHelpers.safeEquals(downloadState2, UpdateInstallBlocked.INSTANCE)) {
                        composer2.startReplaceGroup(508796830);
                        TextView.text(StringResources.stringResource(R.string.update_allow, composer2), null, -4294967296L, 0L, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer2, 6).getBodySmall(), composer2, 384, 0, 131066);
                        SpacerHelper.spacer(composer2, CoroutineHelper.height(modifier, 16.0f));
                        String stringResource2 = StringResources.stringResource(R.string.update_allow_button, composer2);
                        // The install request action is rebuilt only when context changes, so a
                        // new Context gets a new action.
                        boolean contextChanged = composer2.changed(context);
                        Object rememberedValue4 = composer2.rememberedValue();
                        if (contextChanged || rememberedValue4 == composerEmpty) {
                            rememberedValue4 = new RequestInstallAction(context, (byte) 4);
                            composer2.updateRememberedValue(rememberedValue4);
                        }
                        Function0 composeAction = (Function0) rememberedValue4;
                        String laterLabel;
                        // For mandatory updates laterLabel stays null, and an empty group keeps
                        // the group structure matching the non-mandatory path, which
                        // rememberedString opens with its own key.
                        if (mandatory) {
                            composer2.startReplaceGroup(509234611);
                            composer2.endReplaceGroup();
                            laterLabel = null;
                        } else {
                            laterLabel = Strings.stringInGroup(composer2, -953404049, R.string.update_later, composer2, false);
                        }
                        // The same FocusRequester and dismissAction reach every button row.
                        ResultKt.actionButton(stringResource2, delayable, composeAction, laterLabel, dismissAction, composer2, 48);
                        composer2.endReplaceGroup();
                    } else if (UiHelpers.safeEquals(downloadState2, UpdateFailed.INSTANCE)) {
                        composer2.startReplaceGroup(509392185);
                        TextView.text(StringResources.stringResource(R.string.update_failed, composer2), null, -129149666590720L, 0L, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer2, 6).getBodySmall(), composer2, 384, 0, 131066);
                        SpacerHelper.spacer(composer2, CoroutineHelper.height(modifier, 16.0f));
                        String stringResource3 = StringResources.stringResource(R.string.update_retry, composer2);
                        // The non-short-circuit | makes all three changed calls run on every
                        // composition, keeping the composer's slot reads in step; any changed
                        // input rebuilds the retry action.
                        boolean inputsChanged = composer2.changed(coroutineScope) | composer2.changed(context) | composer2.changed(updateInfo);
                        Object rememberedValue5 = composer2.rememberedValue();
                        if (inputsChanged || rememberedValue5 == composerEmpty) {
                            // Retry uses UpdateAction variant 0 with the same captured state as
                            // the update-now action.
                            UpdateAction retryAction = new UpdateAction(coroutineScope, context, updateInfo, flagFlow, repeatCounter, flagFlow2, (byte) 0);
                            composer2.updateRememberedValue(retryAction);
                            rememberedValue5 = retryAction;
                        }
                        Function0 composeAction2 = (Function0) ((Function) rememberedValue5);
                        String laterLabel;
                        if (mandatory) {
                            composer2.startReplaceGroup(509773267);
                            composer2.endReplaceGroup();
                            laterLabel = null;
                        } else {
                            laterLabel = Strings.stringInGroup(composer2, -953386673, R.string.update_later, composer2, false);
                        }
                        ResultKt.actionButton(stringResource3, delayable, composeAction2, laterLabel, dismissAction, composer2, 48);
                        composer2.endReplaceGroup();
                    } else if (UiHelpers.safeEquals(downloadState2, UpdateIdle.INSTANCE)) {
                        composer2.startReplaceGroup(-953382281);
                        String stringResource4 = StringResources.stringResource(R.string.update_now, composer2);
                        boolean inputsChanged = composer2.changed(coroutineScope) | composer2.changed(context) | composer2.changed(updateInfo);
                        Object rememberedValue6 = composer2.rememberedValue();
                        if (inputsChanged || rememberedValue6 == composerEmpty) {
                            // The update-now action is UpdateAction variant 1; otherwise this
                            // branch mirrors the retry branch, including the three-input change
                            // check.
                            UpdateAction updateAction = new UpdateAction(coroutineScope, context, updateInfo, flagFlow, repeatCounter, flagFlow2, (byte) 1);
                            composer2.updateRememberedValue(updateAction);
                            rememberedValue6 = updateAction;
                        }
                        Function0 composeAction3 = (Function0) ((Function) rememberedValue6);
                        String laterLabel;
                        if (mandatory) {
                            composer2.startReplaceGroup(510090707);
                            composer2.endReplaceGroup();
                            laterLabel = null;
                        } else {
                            laterLabel = Strings.stringInGroup(composer2, -953376433, R.string.update_later, composer2, false);
                        }
                        ResultKt.actionButton(stringResource4, delayable, composeAction3, laterLabel, dismissAction, composer2, 48);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-953445011);
                        composer2.endReplaceGroup();
                        // Any other state closes an empty group and calls
                        // UnreachableSignal.fail; null is returned only if that call comes back.
                        UnreachableSignal.fail();
                        return null;
                    }
                    // Closes the column node opened before the title.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit2;
        }
    }

    /**
     * Variant 2 constructor for the dialog: flagFlow supplies the download state, while flagFlow2
     * and repeatCounter are only passed on to the UpdateAction instances.
     */
    public UpdateDialogContent(MutableState flagFlow, UpdateInfo updateInfo, Context context, Function0 composeAction, CoroutineScope coroutineScope, MutableIntState repeatCounter, MutableState flagFlow2) {
        this.variant = 2;
        this.first = flagFlow;
        this.second = updateInfo;
        this.third = context;
        this.fourth = composeAction;
        this.fifth = coroutineScope;
        this.sixth = repeatCounter;
        this.seventh = flagFlow2;
    }
    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.

    /**
     * Variant 0 constructor; config goes to fifth and transformer2 to fourth, matching the reads
     * in invoke.
     */
    public UpdateDialogContent(Enum option, Modifier2 modifier2, Transformer transformer, Config config, String str, Transformer transformer2, Style style, int i) {
        this.variant = 0;
        this.first = option;
        this.second = modifier2;
        this.third = transformer;
        this.fifth = config;
        this.sixth = str;
        this.fourth = transformer2;
        this.seventh = style;
    }
    // End of the left-out lines.
}
