/*
 * Renders screen content inside a composable layout node, using two variants of one lambda.
 * Variant 0 provides Boolean.TRUE through ProvidedValues.instance and composes variant 1 inside
 * it. Variant 1 builds a modifier from a remembered transformer and a state-bound callback, hides
 * it until screenState can calculate a position, and emits a node whose body is the function
 * currently held by the flag flow. Both variants skip their work when the composer declines to
 * execute.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements SuspendFunction {
    public final byte variant;
    public final ScreenState screenState;
    public final FlagFlow screenContent;

    public ScreenContentLambda(ScreenState screenState, FlagFlow flagFlow, byte variant) {
        this.variant = variant;
        this.screenState = screenState;
        this.screenContent = flagFlow;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        FlagFlow flagFlow = this.screenContent;
        ScreenState screenState = this.screenState;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                // The low bits of changed go to shouldExecute; when it declines, skipToGroupEnd
                // keeps the previously composed content.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MathUtil.provide(ProvidedValues.instance.provides(Boolean.TRUE), RuntimeHelpers.composableLambda(1022273628, new ScreenContentLambda(screenState, flagFlow, (byte) 1), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object rememberedValue = composer.rememberedValue();
                    Object composerEmpty = Composer.Companion.getEmpty();
                    // The Empty sentinel marks a slot with nothing remembered yet, so the
                    // transformer is created on the first composition and reused afterwards.
                    if (rememberedValue == composerEmpty) {
                        rememberedValue = new StateTransformer((byte) 19);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Transformer transformer = (Transformer) rememberedValue;
                    Modifier2 transformed = ModifierBuilders.transformed(Modifier.Companion, false, transformer);
                    boolean changed = composer.changed(screenState);
                    Object callback = composer.rememberedValue();
                    // The callback is rebuilt whenever screenState changes, so it never keeps an
                    // older state object.
                    if (changed || callback == composerEmpty) {
                        callback = new StateCallback(screenState, (byte) 1);
                        composer.updateRememberedValue(callback);
                    }
                    // Alpha 0 keeps the content invisible while its position cannot be calculated
                    // yet, and alpha 1 shows it.
                    Modifier2 withAlpha = ButtonHelper.withAlpha(ButtonHelper.modifyWith(transformed, (Transformer) callback), screenState.getCanCalculatePosition() ? 1.0f : 0.0f);
                    // The flow's current value is read on each run, so the latest content function
                    // is the one invoked inside the node.
                    SuspendFunction suspendFunction = (SuspendFunction) flagFlow.getValue();
                    Object holderValue = composer.rememberedValue();
                    if (holderValue == composerEmpty) {
                        holderValue = ComposableDefaults.defaultHolder;
                        composer.updateRememberedValue(holderValue);
                    }
                    RememberHolder rememberHolder = (RememberHolder) holderValue;
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier2 resolveModifier = ComposeRemember.resolveModifier(composer, withAlpha);
                    composer.startReplaceableGroup();
                    // While inserting, a new node is created from the node factory; during
                    // recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(ComposeNodes.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The holder, locals and compound key hash are set on the node before the
                    // modifier. The content is then invoked with changed 0, and the node group is
                    // closed last.
                    BitPacking.update(ComposeSlots.setHolder, composer, rememberHolder);
                    BitPacking.update(ComposeSlots.setLocals, composer, currentCompositionLocalMap);
                    BitPacking.update(ComposeSlots.setHash, composer, Integer.valueOf(hashCode));
                    BitPacking.endUpdates(composer);
                    BitPacking.update(ComposeSlots.setModifier, composer, resolveModifier);
                    suspendFunction.invoke(composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
