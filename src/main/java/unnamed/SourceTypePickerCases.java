/*
 * The kinds of SourceTypePicker that cannot be built yet, moved here from SourceTypePicker.java
 * and kept out of the build. Per kind:
 * - kinds 0 and 1: the padded list surfaces of the sources list; their content, SourceListContent
 *   (variants 1 and 13), and its sinks SourceListSink and SourceEditSink are defined nowhere in
 *   the first commit (the sources screen draws the list with SourceListItemLambda).
 * - kind 3: the two-pane form layout; PaneState, PaneCallback and the panels SourceForm.primaryPanel
 *   and SourceForm.secondaryPanel are defined nowhere in the first commit.
 * - kind 4 and above: a SwitchableComposable hosted by ContentHost.host in a LayoutScope;
 *   ContentHost and LayoutScope are defined nowhere and match no served class.
 * The constructors of those kinds come with them.
 */
package unnamed;

final class SourceTypePickerCases {
    /**
     * Kind 4: three actions and two flag flows, which the default branch passes together to a
     * SwitchableComposable.
     */
    public SourceTypePicker(ComposeAction composeAction, ComposeAction composeAction2, ComposeAction composeAction3, FlagFlow flagFlow, FlagFlow flagFlow2) {
        this.kind = (byte) 4;
        this.beta = composeAction;
        this.alpha = composeAction2;
        this.gamma = composeAction3;
        this.delta = flagFlow;
        this.epsilon = flagFlow2;
    }

    /**
     * Kind 3: the sources state and pane state drive the two-pane layout. The second action goes
     * to the primary panel, and the Delayable is added to that panel's modifier only in compact
     * mode.
     */
    public SourceTypePicker(SourcesState sourcesState, PaneState paneState, ComposeAction composeAction, ComposeAction composeAction2, Delayable delayable) {
        this.kind = (byte) 3;
        this.alpha = sourcesState;
        this.gamma = paneState;
        this.beta = composeAction;
        this.epsilon = composeAction2;
        this.delta = delayable;
    }

    /**
     * Kinds 0 and 1 read these slots. The kind is stored as given, so the caller decides between
     * the list variant and the edit variant.
     */
    public SourceTypePicker(SourcesState sourcesState, MetricsProvider metricsProvider, SourceRepo sourceRepo, ComposeAction composeAction, FlagFlow flagFlow, byte kind) {
        this.kind = kind;
        this.alpha = sourcesState;
        this.gamma = metricsProvider;
        this.epsilon = sourceRepo;
        this.beta = composeAction;
        this.delta = flagFlow;
    }

    public final Object invoke(Object scopeObj, Object composerObj, Object flagsObj) {
        switch (kind) {
            case 0:
                {
                    // List surface for kind 0. It differs from kind 1 only in the sink type and in
                    // the variant byte given to SourceListContent.
                    SourcesState state = (SourcesState) alpha;
                    MetricsProvider metrics = (MetricsProvider) gamma;
                    SourceListSink listSink = (SourceListSink) epsilon;
                    FlagFlow flow = (FlagFlow) delta;
                    Scope scope = (Scope) scopeObj;
                    UiComposer composer = (UiComposer) composerObj;
                    int intValue = (Integer) flagsObj;
                    // Calling getClass() on a null scope throws NullPointerException, so a missing
                    // scope fails here before any composition work.
                    scope.getClass();
                    // shouldRun receives the low flag bit and whether bits 0x11 differ from 16.
                    // For example, flags 16 give (16 & 0x11) == 16, so the second argument is
                    // false, while flags 17 or 0 give true. When shouldRun returns false, the
                    // whole branch is skipped.
                    if (composer.shouldRun(intValue & 1, (intValue & 0x11) != 16)) {
                        UiModifier modifier = Database.modifierOf(CoroutineHelper.base, Database.defaultInsets);
                        float padding = state.padding;
                        // Compact mode reserves 32 at the top instead of 8.
                        float topPadding = state.compact ? 32.0F : 8.0F;
                        // The bottom inset clears the metrics height plus 40; for example, a
                        // height of 56 gives 96.
                        float bottomPadding = metrics.height() + 40.0F + 0.0F;
                        // Left and right both use state.padding, so the list is inset evenly on
                        // both sides.
                        PaddingSpec contentPadding = new PaddingSpec(padding, topPadding, padding, bottomPadding);
                        CoroutineErrors spacingMode = new CoroutineErrors((byte) 6);
                        // Items are spaced 8 apart, using the spacing mode built on the line
                        // above.
                        SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(8.0F, spacingMode);
                        boolean stateChanged = composer.changed(state);
                        ComposeAction action = this.beta;
                        // The non-short-circuit | makes every changed() call run on every pass.
                        // The composer therefore sees the same sequence of checks even when an
                        // earlier check already reports a change.
                        boolean changed = stateChanged | composer.changed(action) | composer.changed(flow) | composer.changedInstance(listSink);
                        Object content = composer.rememberedValue();
                        // The content lambda is rebuilt only when one of its four inputs changed
                        // or nothing has been remembered yet, as on first composition. Unchanged
                        // passes reuse the same instance.
                        if (changed || content == empty) {
                            content = new SourceListContent(state, action, flow, listSink, (byte) 1);
                            composer.updateRememberedValue(content);
                        }
                        // The modifier, content padding, arrangement and remembered content are
                        // passed by position; the trailing integers are flag masks passed as
                        // given.
                        ListLayouts.Surface(modifier, null, contentPadding, arrangement, null, null, false, null, null, (ComposeCallback) content, composer, 24576, 0, 1002);
                    } else {
                        // On the skip path, this branch reads and writes no slots.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Same layout and padding as kind 0, but the sink is a SourceEditSink and
                    // SourceListContent gets variant 13. A spacing or padding change must be made
                    // in both branches.
                    SourcesState state = (SourcesState) alpha;
                    MetricsProvider metrics = (MetricsProvider) gamma;
                    SourceEditSink editSink = (SourceEditSink) epsilon;
                    FlagFlow flow = (FlagFlow) delta;
                    Scope scope = (Scope) scopeObj;
                    UiComposer composer = (UiComposer) composerObj;
                    int intValue = (Integer) flagsObj;
                    scope.getClass();
                    if (composer.shouldRun(intValue & 1, (intValue & 0x11) != 16)) {
                        UiModifier modifier = Database.modifierOf(CoroutineHelper.base, Database.defaultInsets);
                        float padding = state.padding;
                        float topPadding = state.compact ? 32.0F : 8.0F;
                        float bottomPadding = metrics.height() + 40.0F + 0.0F;
                        PaddingSpec contentPadding = new PaddingSpec(padding, topPadding, padding, bottomPadding);
                        CoroutineErrors spacingMode = new CoroutineErrors((byte) 6);
                        SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(8.0F, spacingMode);
                        boolean stateChanged = composer.changed(state);
                        ComposeAction action = this.beta;
                        // The edit sink is compared by instance, just as the list sink is in kind
                        // 0.
                        boolean changed = stateChanged | composer.changed(action) | composer.changed(flow) | composer.changedInstance(editSink);
                        Object content = composer.rememberedValue();
                        if (changed || content == empty) {
                            SourceListContent newContent = new SourceListContent(state, action, flow, editSink, (byte) 13);
                            composer.updateRememberedValue(newContent);
                            content = newContent;
                        }
                        ListLayouts.Surface(modifier, null, contentPadding, arrangement, null, null, false, null, null, (ComposeCallback) content, composer, 24576, 0, 1002);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Two-pane layout for kind 3. The slot setters and base modifiers are hoisted
                    // because both layouts build several nodes.
                    SlotSetter setModifier = ComposeSlots.setModifier;
                    SlotSetter setHash = ComposeSlots.setHash;
                    SlotSetter setLayoutNode = ComposeSlots.setLayoutNode;
                    SlotSetter setMeasurePolicy = ComposeSlots.setMeasurePolicy;
                    FloatModifierElement base = CoroutineHelper.base;
                    SourcesState state = (SourcesState) alpha;
                    PaneState paneState = (PaneState) gamma;
                    ComposeAction secondAction = (ComposeAction) epsilon;
                    Delayable focus = (Delayable) delta;
                    Scope scope = (Scope) scopeObj;
                    UiComposer composer = (UiComposer) composerObj;
                    int intValue = (Integer) flagsObj;
                    BoxAlignment topStart = ComposeSlots.topStart;
                    ColumnAlignment columnAlignment = ComposeSlots.columnArrangement;
                    scope.getClass();
                    if (composer.shouldRun(intValue & 1, (intValue & 0x11) != 16)) {
                        boolean compact = state.compact;
                        float padding = state.padding;
                        ComposeAction firstAction = this.beta;
                        // Compact mode places the form and the secondary panel side by side in a
                        // row. Otherwise they stack in a scrolling column with the secondary panel
                        // on top.
                        if (compact) {
                            composer.startReplaceableGroup(-1556741862);
                            UiModifier rowModifier = BaseScope.horizontalPadding(base, padding);
                            RowAlignment rowAlignment = ComposeSlots.rowAlignment;
                            RowPolicy rowPolicy = RowHelper.rowMeasurePolicy(Arrangements.start, rowAlignment, composer, 48);
                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            LocalValues locals = composer.currentLocals();
                            UiModifier materialized = ComposeRemember.materialize(composer, rowModifier);
                            UiNodeType.INSTANCE.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            BitPacking.set(setMeasurePolicy, composer, rowPolicy);
                            BitPacking.set(setLayoutNode, composer, locals);
                            HashHelper.setCompositeHash(hashCode, composer, setHash, composer);
                            BitPacking.set(setModifier, composer, materialized);
                            // The form column fills the maximum size and gets PaneCallback variant
                            // 0 hooked onto its modifier.
                            UiModifier fillModifier = SizeHelper.fillMax();
                            // Each PaneCallback is remembered per paneState instance, so passing a
                            // different PaneState object rebuilds it. Each position uses its own
                            // variant byte, from 0 to 3.
                            boolean paneChanged = composer.changedInstance(paneState);
                            Object formCallback = composer.rememberedValue();
                            if (paneChanged || formCallback == empty) {
                                formCallback = new PaneCallback(paneState, (byte) 0);
                                composer.updateRememberedValue(formCallback);
                            }
                            UiModifier formModifier = ModifierHooks.withCallback(fillModifier, (ComposeCallback) formCallback);
                            ColumnPolicy formPolicy = ColumnHelper.columnMeasurePolicy(top, columnAlignment, composer, 0);
                            int formHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValues formLocals = composer.currentLocals();
                            UiModifier formMaterialized = ComposeRemember.materialize(composer, formModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            BitPacking.set(setMeasurePolicy, composer, formPolicy);
                            BitPacking.set(setLayoutNode, composer, formLocals);
                            HashHelper.setCompositeHash(formHash, composer, setHash, composer);
                            BitPacking.set(setModifier, composer, formMaterialized);
                            // In compact mode the focus Delayable is added to the primary panel's
                            // modifier; the stacked layout does not add it.
                            SourceForm.primaryPanel(firstAction, secondAction, Callback2.plus(companion, focus), composer, 0);
                            composer.endNode(true);
                            // A 48-wide gap separates the two panes.
                            SpacerHelper.Spacer(composer, CoroutineHelper.width(companion, 48.0F));
                            // The secondary pane's box fills the maximum size at fraction 1.0 and
                            // hosts PaneCallback variant 1.
                            UiModifier previewModifier = CoroutineHelper.fillFraction(SizeHelper.fillMax(), 1.0F);
                            BoxPolicy boxPolicy = BoxHelper.boxMeasurePolicy(topStart, false);
                            int previewHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValues previewLocals = composer.currentLocals();
                            UiModifier previewMaterialized = ComposeRemember.materialize(composer, previewModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            BitPacking.set(setMeasurePolicy, composer, boxPolicy);
                            BitPacking.set(setLayoutNode, composer, previewLocals);
                            HashHelper.setCompositeHash(previewHash, composer, setHash, composer);
                            BitPacking.set(setModifier, composer, previewMaterialized);
                            boolean previewChanged = composer.changedInstance(paneState);
                            Object previewCallback = composer.rememberedValue();
                            if (previewChanged || previewCallback == empty) {
                                previewCallback = new PaneCallback(paneState, (byte) 1);
                                composer.updateRememberedValue(previewCallback);
                            }
                            SourceForm.secondaryPanel(ModifierHooks.withCallback(companion, (ComposeCallback) previewCallback), composer, 0);
                            composer.endNode(true);
                            // These calls close the row node and then the compact replaceable
                            // group.
                            composer.endNode(true);
                            composer.endNode(false);
                        } else {
                            composer.startReplaceableGroup(-1556074835);
                            // Stacked mode uses a scrollable column padded by state.padding and
                            // 24.
                            UiModifier columnModifier = BaseScope.symmetricPadding(SyncDriver.scrollable(Database.modifierOf(base, Database.lastItem), SyncDriver.focusRequester(composer), true), padding, 24.0F);
                            ColumnPolicy columnPolicy = ColumnHelper.columnMeasurePolicy(top, columnAlignment, composer, 0);
                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            LocalValues locals = composer.currentLocals();
                            UiModifier materialized = ComposeRemember.materialize(composer, columnModifier);
                            UiNodeType.INSTANCE.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            BitPacking.set(setMeasurePolicy, composer, columnPolicy);
                            BitPacking.set(setLayoutNode, composer, locals);
                            HashHelper.setCompositeHash(hashCode, composer, setHash, composer);
                            BitPacking.set(setModifier, composer, materialized);
                            // The secondary box's modifier is built from weight 1 and 300, and the
                            // box hosts PaneCallback variant 2.
                            UiModifier previewModifier = CoroutineHelper.padding(CoroutineHelper.weight(companion, 1.0F), 300.0F);
                            BoxPolicy boxPolicy = BoxHelper.boxMeasurePolicy(topStart, false);
                            int previewHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValues previewLocals = composer.currentLocals();
                            UiModifier previewMaterialized = ComposeRemember.materialize(composer, previewModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            BitPacking.set(setMeasurePolicy, composer, boxPolicy);
                            BitPacking.set(setLayoutNode, composer, previewLocals);
                            HashHelper.setCompositeHash(previewHash, composer, setHash, composer);
                            BitPacking.set(setModifier, composer, previewMaterialized);
                            boolean previewChanged = composer.changedInstance(paneState);
                            Object previewCallback = composer.rememberedValue();
                            if (previewChanged || previewCallback == empty) {
                                previewCallback = new PaneCallback(paneState, (byte) 2);
                                composer.updateRememberedValue(previewCallback);
                            }
                            SourceForm.secondaryPanel(ModifierHooks.withCallback(companion, (ComposeCallback) previewCallback), composer, 0);
                            composer.endNode(true);
                            // A 24 spacer separates the secondary panel from the form below it.
                            SpacerHelper.Spacer(composer, CoroutineHelper.padding(companion, 24.0F));
                            boolean formChanged = composer.changedInstance(paneState);
                            Object formCallback = composer.rememberedValue();
                            if (formChanged || formCallback == empty) {
                                // The form column in stacked mode uses variant 3, so its callback
                                // stays distinct from the compact form's variant 0.
                                formCallback = new PaneCallback(paneState, (byte) 3);
                                composer.updateRememberedValue(formCallback);
                            }
                            UiModifier formModifier = ModifierHooks.withCallback(companion, (ComposeCallback) formCallback);
                            ColumnPolicy formPolicy = ColumnHelper.columnMeasurePolicy(top, columnAlignment, composer, 0);
                            int formHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValues formLocals = composer.currentLocals();
                            UiModifier formMaterialized = ComposeRemember.materialize(composer, formModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            BitPacking.set(setMeasurePolicy, composer, formPolicy);
                            BitPacking.set(setLayoutNode, composer, formLocals);
                            HashHelper.setCompositeHash(formHash, composer, setHash, composer);
                            BitPacking.set(setModifier, composer, formMaterialized);
                            // Here the primary panel gets a weight 1 modifier and flags 384
                            // instead of the focus modifier.
                            SourceForm.primaryPanel(firstAction, secondAction, CoroutineHelper.weight(companion, 1.0F), composer, 384);
                            composer.endNode(true);
                            composer.endNode(true);
                            // These calls close the column node and then the stacked replaceable
                            // group.
                            composer.endNode(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Default branch, taken for kind 4 or any unmatched value. Here the scope is a
                    // LayoutScope, and the slots hold two actions and two flag flows.
                    ComposeAction firstAction = (ComposeAction) alpha;
                    ComposeAction secondAction = (ComposeAction) gamma;
                    FlagFlow firstFlow = (FlagFlow) delta;
                    FlagFlow secondFlow = (FlagFlow) epsilon;
                    LayoutScope layoutScope = (LayoutScope) scopeObj;
                    UiComposer composer = (UiComposer) composerObj;
                    int intValue = (Integer) flagsObj;
                    layoutScope.getClass();
                    if (composer.shouldRun(intValue & 1, (intValue & 0x11) != 16)) {
                        ComposeAction action = this.beta;
                        // The content is wrapped in a composable lambda under a fixed key, with a
                        // fresh SwitchableComposable built on each pass that runs, and is handed
                        // to ContentHost with flag 6.
                        ContentHost.host(SyncDriver.composableLambda(-2034819865, new SwitchableComposable(action, firstAction, secondAction, firstFlow, secondFlow), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
