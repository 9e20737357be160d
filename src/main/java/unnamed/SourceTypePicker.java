/*
 * Composes parts of a sources screen from one three-argument function object, and the kind byte
 * picks which part. Each constructor sets kind and fills the five shared slots with different
 * types. invoke casts the slots back to the types that kind implies, so a slot's contents are only
 * meaningful for its own kind. Kinds 0 and 1 build padded list surfaces, kind 2 builds the
 * source-type chooser, and kind 3 builds a two-pane form layout. Any other value hosts a
 * switchable composable. Every branch either composes or skips to the group end, then returns the
 * unit value. Only kind 2 is built here (its wide layout is the state's wideLayout); kinds 0, 1, 3
 * and 4 wait in the marked left-out lines.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.TvKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import app.fenrivan.R;
import app.fenrivan.core.model.SourceType;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SourceTypePicker implements Function3 {
    /**
     * Branch selector, read once at the top of invoke. Values 2, 3 and 4 are fixed by their
     * constructors. The six-argument constructor stores whatever byte it is given, and only 0 and
     * 1 select the list branches.
     */
    public final byte kind;
    /**
     * alpha, gamma, epsilon and delta are untyped slots whose contents depend on kind. For
     * example, gamma holds a MetricsProvider for kinds 0 and 1, a PaneState for kind 3 and a
     * ComposeAction for kinds 2 and 4.
     */
    public final Object alpha;
    public final Object gamma;
    /**
     * The only typed slot: every constructor stores a ComposeAction here. Each branch uses it as
     * its main action: the list content for kinds 0 and 1, the icon button for 2, the first panel
     * action for 3 and the switchable host for the default.
     */
    public final Function0 beta;
    public final Object epsilon;
    public final Object delta;

    /**
     // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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

    /**
     // End of the left-out lines.
     * Kind 2: the state drives layout and gamma holds the action of the free-source entry. The
     * Delayable becomes the first entry's focus modifier in compact mode, and delta is the
     * selection callback that every source-type entry captures.
     */
    public SourceTypePicker(SourcesState sourcesState, Function0 composeAction, Function0 composeAction2, FocusRequester delayable, Function1 composeCallback) {
        this.kind = (byte) 2;
        this.alpha = sourcesState;
        this.beta = composeAction;
        this.gamma = composeAction2;
        this.epsilon = delayable;
        this.delta = composeCallback;
    }

    // kind selects which part of the sources screen is composed
    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object flagsObj) {
        // Every slot is read into a local once, and each branch then casts only the slots its kind
        // filled.
        byte kind = this.kind;
        // Constants shared by several branches: the factory used by createNode, the top
        // arrangement, the empty modifier that starts each chain, the marker rememberedValue
        // returns before anything has been stored, and the unit value returned at the end.
        Function0 nodeFactory = ComposeNodes.nodeFactory;
        Arrangement.Vertical top = Alignments.top;
        Modifier companion = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object epsilon = this.epsilon;
        Object delta = this.delta;
        Object gamma = this.gamma;
        Object alpha = this.alpha;
        switch (kind) {
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
            // End of the left-out lines.
            case 2:
                {
                    // Source-type chooser: a scrolling column with an optional leading icon
                    // button, a title, a subtitle, three source-type entries and a trailing
                    // free-source entry.
                    SourcesState state = (SourcesState) alpha;
                    Function0 freeAction = (Function0) gamma;
                    FocusRequester focus = (FocusRequester) epsilon;
                    Function1 onSelect = (Function1) delta;
                    BoxScope scope = (BoxScope) scopeObj;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) flagsObj;
                    scope.getClass();
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        // The column is scrollable and tied to a focus requester obtained from the
                        // composer.
                        Modifier scrolled = SyncDriver.verticalScroll(Database.withInsets(CoroutineHelper.fillModifier, Database.bottomInsets), SyncDriver.rememberScrollState(composer), true);
                        float padding = state.horizontalPadding;
                        boolean compact = state.wideLayout;
                        // The padding is state.padding on one axis and either 40 (compact) or 12
                        // on the other.
                        Modifier paddedModifier = BaseScope.symmetricPadding(scrolled, padding, compact ? 40.0F : 12.0F);
                        Alignment.Horizontal columnAlignment = ComposeSlots.horizontalStart;
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, columnAlignment, composer, 0);
                        // The hash, locals and materialized modifier are all taken before
                        // startReusableNode. They are then written into the node in a fixed order:
                        // measure policy, locals, hash, modifier. Every other node in this class
                        // repeats that order.
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        // A new node is created only while the composer is inserting; on later
                        // passes the existing node is reused.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeSlots.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLayoutNode = ComposeSlots.setLocals;
                        NodeUpdater.set(setLayoutNode, composer, locals);
                        Integer hash = hashCode;
                        Function2 setHash = ComposeSlots.setKeyHash;
                        NodeUpdater.set(setHash, composer, hash);
                        // applyHash runs right after the hash is set. The later nodes perform the
                        // same step through HashHelper.setCompositeHash.
                        NodeUpdater.finishKeyHash(composer);
                        Function2 setModifier = ComposeSlots.setModifier;
                        NodeUpdater.set(setModifier, composer, materialized);
                        // The non-compact layout leads with an icon button bound to beta, followed
                        // by a 12 spacer. Each side of this if opens a replaceable group under its
                        // own key and closes it with endNode(false), so the two cases keep
                        // separate slot layouts.
                        if (!compact) {
                            composer.startReplaceGroup(1950629076);
                            Function2 iconContent = ComposeRemember.iconContent;
                            StringResources.iconButton(this.beta, null, false, null, null, iconContent, composer, 1572864, 62);
                            SpacerHelper.spacer(composer, CoroutineHelper.width(companion, 12.0F));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1950813588);
                            composer.endReplaceGroup();
                        }
                        // The title uses the headline style of the theme read from LocalTheme.
                        String title = StringResources.stringResource(R.string.source_type_title, composer);
                        CompositionLocal themeKey = TypographyKt.getLocalTypography();
                        TextView.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(themeKey)).getHeadlineSmall(), composer, 0, 0,
                                131070);
                        SpacerHelper.spacer(composer, CoroutineHelper.height(companion, 8.0F));
                        String subtitle = StringResources.stringResource(R.string.source_type_subtitle, composer);
                        TextStyle captionStyle = ((Typography) composer.consume(themeKey)).getBodyMedium();
                                                // The subtitle is drawn in the secondary color with the caption style, and
                        // a 32 spacer then separates it from the entries.
                        TextView.text(subtitle, null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        SpacerHelper.spacer(composer, CoroutineHelper.height(companion, 32.0F));
                        // The entries are rebuilt on every pass in a fixed order: XTREAM, M3U_URL,
                        // M3U_FILE. Only index 0 (XTREAM) is marked first, and in compact mode
                        // only it receives the focus modifier.
                        Triple[] entries = new Triple[3];
                        SourceType xtreamType = SourceType.XTREAM;
                        ImageVector xtreamIcon = BaseScope.xtreamIcon();
                        Integer xtreamTitle = R.string.source_type_xtream;
                        Integer xtreamDesc = R.string.source_type_xtream_desc;
                        Pair xtreamLabels = new Pair(xtreamTitle, xtreamDesc);
                        entries[0] = new Triple(xtreamType, xtreamIcon, xtreamLabels);
                        SourceType urlType = SourceType.M3U_URL;
                        ImageVector urlIcon = JsonUtils.urlIcon();
                        Integer urlTitle = R.string.source_type_m3u_url;
                        Integer urlDesc = R.string.source_type_m3u_url_desc;
                        Pair urlLabels = new Pair(urlTitle, urlDesc);
                        entries[1] = new Triple(urlType, urlIcon, urlLabels);
                        SourceType fileType = SourceType.M3U_FILE;
                        ImageVector fileIcon = Comparators.fileIcon();
                        Integer fileTitle = R.string.source_type_m3u_file;
                        Integer fileDesc = R.string.source_type_m3u_file_desc;
                        Pair fileLabels = new Pair(fileTitle, fileDesc);
                        entries[2] = new Triple(fileType, fileIcon, fileLabels);
                        // The array is wrapped as a list so that both layouts iterate it the same
                        // way.
                        Iterable entryList = CollectionsKt.listOf(entries);
                        // regularSpacing is used only for the gap before the free entry in
                        // non-compact mode.
                        float regularSpacing = 14.0F;
                        // Compact mode places the three entries side by side in a row spaced 24
                        // apart. Otherwise they go in a column sized with 640 and spaced 14 apart.
                        if (compact) {
                            composer.startReplaceGroup(1951638405);
                            CoroutineErrors rowSpacingMode = new CoroutineErrors((byte) 6);
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Alignments.spacedAligned(24.0F, rowSpacingMode), Alignment.Companion.getTop(), composer, 6);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                            NodeUpdater.set(setLayoutNode, composer, rowLocals);
                            SpacerRow.applyKeyHash(rowHash, composer, setHash, composer);
                            NodeUpdater.set(setModifier, composer, rowModifier);
                            // Inner group for the loop. The endNode(false), endNode(true),
                            // endNode(false) calls after the loop close this group, then the row
                            // node, then the outer compact group, in that order.
                            composer.startReplaceGroup(-298591842);
                            int index = 0;
                            for (Object item : entryList) {
                                int nextIndex = index + 1;
                                // guards against index overflow
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                Triple entry = (Triple) item;
                                SourceType type = (SourceType) entry.getFirst();
                                ImageVector icon = (ImageVector) entry.getSecond();
                                Pair labels = (Pair) entry.getThird();
                                String label = StringResources.stringResource(((Number) labels.getFirst()).intValue(), composer);
                                String description = StringResources.stringResource(((Number) labels.getSecond()).intValue(), composer);
                                boolean first = index == 0;
                                // Each entry takes an equal weight of 1 across the row; only the
                                // first entry also carries the focus Delayable.
                                Modifier itemModifier = RowScopeInstance.INSTANCE.weight(index == 0 ? FocusRequesterModifierKt.focusRequester(companion, focus) : companion, 1.0F, true);
                                // The click action is keyed on the callback and the type's
                                // ordinal, so each entry keeps its own remembered
                                // SourceSelectAction across passes.
                                boolean typeChanged = composer.changed(onSelect) | composer.changed(type.ordinal());
                                Object onClick = composer.rememberedValue();
                                if (typeChanged || onClick == empty) {
                                    // Variant byte 0 is used here and variant 1 in the column
                                    // layout; both variants capture onSelect and this entry's
                                    // type.
                                    onClick = new SourceSelectAction(onSelect, type, (byte) 0);
                                    composer.updateRememberedValue(onClick);
                                }
                                // first is true only when index is 0.
                                WorkDelayCalc.show(icon, label, description, first, itemModifier, (Function0) onClick, composer, 0);
                                index = nextIndex;
                            }
                            composer.endReplaceGroup();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1952198079);
                            // Column layout: a fixed size modifier of 640, each child weighted 1,
                            // and show receives flag 24576 instead of 0.
                            Modifier listSize = CoroutineHelper.widthIn(640.0F, 1, companion);
                            CoroutineErrors listSpacingMode = new CoroutineErrors((byte) 6);
                            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(Alignments.spacedAligned(14.0F, listSpacingMode), columnAlignment, composer, 6);
                            int listHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
                            Modifier listModifier = ComposedModifierKt.materializeModifier(composer, listSize);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, listPolicy);
                            NodeUpdater.set(setLayoutNode, composer, listLocals);
                            SpacerRow.applyKeyHash(listHash, composer, setHash, composer);
                            NodeUpdater.set(setModifier, composer, listModifier);
                            composer.startReplaceGroup(-1600623640);
                            int index = 0;
                            for (Object item : entryList) {
                                int nextIndex = index + 1;
                                // guards against index overflow
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                Triple entry = (Triple) item;
                                SourceType type = (SourceType) entry.getFirst();
                                ImageVector icon = (ImageVector) entry.getSecond();
                                Pair labels = (Pair) entry.getThird();
                                String label = StringResources.stringResource(((Number) labels.getFirst()).intValue(), composer);
                                String description = StringResources.stringResource(((Number) labels.getSecond()).intValue(), composer);
                                boolean first = index == 0;
                                Modifier itemModifier = CoroutineHelper.fillMaxWidth(companion, 1.0F);
                                boolean typeChanged = composer.changed(onSelect) | composer.changed(type.ordinal());
                                Object onClick = composer.rememberedValue();
                                if (typeChanged || onClick == empty) {
                                    onClick = new SourceSelectAction(onSelect, type, (byte) 1);
                                    composer.updateRememberedValue(onClick);
                                }
                                WorkDelayCalc.show(icon, label, description, first, itemModifier, (Function0) onClick, composer, 24576);
                                index = nextIndex;
                            }
                            // These calls close the loop group, the column node and the
                            // non-compact group, in that order.
                            composer.endReplaceGroup();
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        // Gap before the free entry: 24 in compact mode, 14 otherwise.
                        SpacerHelper.spacer(composer, CoroutineHelper.height(companion, compact ? 24.0F : regularSpacing));
                        // The free-source entry is never marked first and uses freeAction
                        // directly, with no remembered wrapper. Compact mode gives it weight 0.5;
                        // otherwise it gets weight 1 within the 640 size.
                        WorkDelayCalc.show(TvKt.getTv(Icons.Rounded.INSTANCE), StringResources.stringResource(R.string.source_type_free, composer), StringResources.stringResource(R.string.source_type_free_desc, composer),
                                false, compact ? CoroutineHelper.fillMaxWidth(companion, 0.5F) : CoroutineHelper.fillMaxWidth(CoroutineHelper.widthIn(640.0F, 1, companion), 1.0F), freeAction, composer, 3072);
                        // Closes the outer scrolling column node that was opened at the start of
                        // this branch.
                        // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                        composer.endNode(true);
                    } else {
                        // End of the left-out lines.
                        composer.endNode();
                    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
                    // End of the left-out lines.
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
        throw new IllegalStateException("kind " + kind + " is in the marked left-out lines");
    }
}
