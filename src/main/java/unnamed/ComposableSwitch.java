/*
 * Selects and runs one of several UI content bodies, picked by a case number fixed at
 * construction, each drawing with a Composer that is passed in along with a scope object and a
 * change-flags integer. The constructor stores three captured values whose types depend on the
 * case, and invoke casts them back to the types that case expects. Every body checks the change
 * flags, so the composer can skip the work, and it always returns the shared Unit, except on
 * the paths that fail or raise and return null. Each body reads and writes remembered slots and
 * opens and closes groups in a fixed order, which must stay the same on every pass. Cases 0 and 3
 * (the section title and the category screens' content-type tabs) are built; the other cases wait
 * for the classes of later issues in the marked left-out lines, out of the build, and meanwhile
 * fail with IllegalArgumentException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.fenrivan.R;
import app.fenrivan.core.model.ContentType;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Composable lambda bodies, selected by {@link #caseIndex}. */
public final class ComposableSwitch implements Function3 {
    /**
     * Picks the body that invoke runs: 0 through 5 each have their own case, and any other value,
     * including a negative byte, falls through to the default body; all but cases 0 and 3 are in
     * the marked left-out lines for now.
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
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            // Draws a menu row labelled with the source config's name, with a focus requester
            // built from the captured Delayable and 8 units of bottom padding.
            case 1:
                LayoutScope layoutScope2 = (LayoutScope) obj;
                final SourceConfig sourceConfig = (SourceConfig) this.captured1;
                final Delayable delayable = (Delayable) this.captured2;
                final FlagFlow flagFlow3 = (FlagFlow) this.captured3;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                layoutScope2.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    String str3 = sourceConfig.name;
                    // The click handler is created once, on the first pass, when the slot still
                    // holds the empty marker, and is reused after that. It has no key, so a later
                    // change to the captured FlagFlow does not rebuild it.
                    Object stateClickHandler2 = composer2.rememberedValue();
                    if (stateClickHandler2 == Composer.Companion.getEmpty()) {
                        stateClickHandler2 = new StateClickHandler(flagFlow3, (byte) 23);
                        composer2.updateRememberedValue(stateClickHandler2);
                    }
                    // The padding call takes 8 as its fourth size and 7 as a mask; the trailing 48
                    // and 8 are flag integers passed to the row helper unchanged.
                    ButtonHelper.menuRow(str3, (ComposeAction) stateClickHandler2, BaseScope.padding(Callback2.focusRequester(Modifier.EMPTY, delayable), 0.0f, 0.0f, 0.0f, 8.0f, 7), false, composer2, 48, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Picks a screen to show from the ordinal of the Destination passed as the first
            // argument; the screen state, the suspend function and the navigator come from the
            // captured values.
            case 2:
                ScreenState screenState = (ScreenState) this.captured1;
                SuspendFunction fg = (SuspendFunction) this.captured2;
                Navigator navigator = (Navigator) this.captured3;
                Destination destination = (Destination) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                destination.getClass();
                // When the caller has not yet filled the destination's change bits (mask 6), the
                // composer is asked itself: 4 if the ordinal changed since the last pass, 2 if
                // not.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changedInt(destination.ordinal()) ? 4 : 2;
                }
                // Here the mask is 19 and the skip value 18 because the destination bits are now
                // counted; for example, flags of 2 give 2 & 19 = 2, not 18, so the body runs.
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 19) != 18)) {
                    Object empty = Composer.Companion.getEmpty();
                    // Each ordinal opens its own replace group, so that switching destinations
                    // replaces the content under it instead of reusing slots from another screen.
                    switch (destination.ordinal()) {
                        case 0:
                            composer3.startReplaceGroup(678856042);
                            SectionHeader.screen(screenState, null, composer3, 0);
                            composer3.endGroup(false);
                            return unit;
                        case 1:
                            composer3.startReplaceGroup(678857840);
                            IconButtonHelper.listScreen(fg, null, composer3, 0, 2);
                            composer3.endGroup(false);
                            return unit;
                        case 2:
                            composer3.startReplaceGroup(678859925);
                            // Ordinals 2, 4 and 5 need a ViewModelStoreOwner from the local
                            // context. If there is none, fail is called and null is returned
                            // without closing the group opened above.
                            ViewModelStoreOwner owner = LocalViewModelStore.current(composer3);
                            if (owner == null) {
                                CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                                return null;
                            }
                            // The factory and creation extras come from the owner's defaults, and
                            // the view model is looked up by class, so later passes with the same
                            // owner get the same instance back.
                            ViewModelFactory factory = BaseScope.resolveFactory(BitPacking.defaultFactory(owner), composer3);
                            CreationExtras extras = BitPacking.defaultExtras(owner);
                            IconButtonHelper.listScreen(fg, (ScreenViewModel) ResultKt.viewModel(ViewModelFactoryHelper.classOf(CategoryViewModel.class), owner, factory, extras, composer3), composer3, 64, 0);
                            composer3.endGroup(false);
                            return unit;
                        case 3:
                            composer3.startReplaceGroup(678864338);
                            // Both actions are keyed on the navigator instance and are rebuilt
                            // whenever it changes. The two remember reads must stay in this order,
                            // because slots are read by position.
                            boolean changed = composer3.changedInstance(navigator);
                            Object machineAction = composer3.rememberedValue();
                            if (changed || machineAction == empty) {
                                machineAction = new MachineAction(navigator, (byte) 26);
                                composer3.updateRememberedValue(machineAction);
                            }
                            ComposeAction composeAction2 = (ComposeAction) machineAction;
                            boolean changed2 = composer3.changedInstance(navigator);
                            Object navigateAction = composer3.rememberedValue();
                            if (changed2 || navigateAction == empty) {
                                navigateAction = new NavigateAction(navigator, (byte) 13);
                                composer3.updateRememberedValue(navigateAction);
                            }
                            CoroutineHelper.navigationScreen(fg, composeAction2, (ListenerAction) navigateAction, null, composer3, 0);
                            composer3.endGroup(false);
                            return unit;
                        case 4:
                            composer3.startReplaceGroup(678874455);
                            ViewModelStoreOwner owner2 = LocalViewModelStore.current(composer3);
                            if (owner2 == null) {
                                CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                                return null;
                            }
                            ViewModelFactory factory2 = BaseScope.resolveFactory(BitPacking.defaultFactory(owner2), composer3);
                            CreationExtras extras2 = BitPacking.defaultExtras(owner2);
                            // Ordinals 4 and 5 share one pattern: get a view model by class, then
                            // remember a BrowseAction keyed on the navigator and pass both, with
                            // flags of 8, to the same screen helper. They differ only in the view
                            // model class and the BrowseAction byte.
                            StateViewModel epgViewModel2 = (StateViewModel) ResultKt.viewModel(ViewModelFactoryHelper.classOf(EpgViewModel2.class), owner2, factory2, extras2, composer3);
                            boolean changed3 = composer3.changedInstance(navigator);
                            Object browseAction = composer3.rememberedValue();
                            if (changed3 || browseAction == empty) {
                                browseAction = new BrowseAction(navigator, (byte) 11);
                                composer3.updateRememberedValue(browseAction);
                            }
                            BaseScope.viewModelScreen(epgViewModel2, (Transformer) browseAction, composer3, 8);
                            composer3.endGroup(false);
                            return unit;
                        case 5:
                            composer3.startReplaceGroup(678878776);
                            ViewModelStoreOwner owner3 = LocalViewModelStore.current(composer3);
                            if (owner3 == null) {
                                CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                                return null;
                            }
                            ViewModelFactory factory3 = BaseScope.resolveFactory(BitPacking.defaultFactory(owner3), composer3);
                            CreationExtras extras3 = BitPacking.defaultExtras(owner3);
                            StateViewModel settingsViewModel = (StateViewModel) ResultKt.viewModel(ViewModelFactoryHelper.classOf(SettingsViewModel.class), owner3, factory3, extras3, composer3);
                            boolean changed4 = composer3.changedInstance(navigator);
                            Object browseAction2 = composer3.rememberedValue();
                            if (changed4 || browseAction2 == empty) {
                                browseAction2 = new BrowseAction(navigator, (byte) 12);
                                composer3.updateRememberedValue(browseAction2);
                            }
                            BaseScope.viewModelScreen(settingsViewModel, (Transformer) browseAction2, composer3, 8);
                            composer3.endGroup(false);
                            return unit;
                        // Ordinals 6, 7 and 8 open and close an empty group and draw nothing.
                        case 6:
                        case 7:
                        case 8:
                            composer3.startReplaceGroup(678884091);
                            composer3.endGroup(false);
                            return unit;
                        // Any other ordinal closes an empty group and raises the unreachable
                        // signal; if that call returns, null is returned instead of the unit
                        // value.
            // End of the left-out lines.
            default:
                throw new IllegalArgumentException("ComposableSwitch case " + i);
                            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                            composer3.startReplaceGroup(678855403);
                            composer3.endGroup(false);
                            UnreachableSignal.raise();
                            return null;
                    }
                }
                // Reached only when shouldExecute returned false, since every branch of the switch
                // returns.
                composer3.skipToGroupEnd();
                return unit;
            // End of the left-out lines.
            // Lays out a row with three content-type tabs bound to the category tabs view model
            // and the selected-type flag, followed by a spacer and a reset text button.
            case 3:
                ColumnScope layoutScope3 = (ColumnScope) obj;
                CategoryTabsViewModel categoryTabsViewModel = (CategoryTabsViewModel) this.captured1;
                final FocusRequester modifier2 = (FocusRequester) this.captured2;
                final State flagFlow4 = (State) this.captured3;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                layoutScope3.getClass();
                if (composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    // The arrangement puts 8 units between children and centres them vertically;
                    // the trailing 54 is a flag value passed to the measure-policy helper.
                    MeasurePolicy boxMeasure = BoxHelper.rowPolicy(Alignments.spacedAligned(8.0f, new CoroutineErrors((byte) 6)), ComposeSlots.verticalCenter, composer4, 54);
                    // The compound key hash, the current local map and the materialized modifier
                    // are read before the node starts, because they are written into the node
                    // right after it is created or reused.
                    int keyHash = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer4.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer4, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    composer4.startReusableNode();
                    // On the first pass the node is created from the node factory; on later passes
                    // the existing node is reused, and the setters below update it.
                    if (composer4.getInserting()) {
                        composer4.createNode(ComposeNodes.nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    // Measure policy, local map, composite key and modifier are written in this
                    // order, with the key applied before the modifier; every node emitted in this
                    // method repeats that order.
                    NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer4, boxMeasure);
                    NodeUpdater.set(ComposeSlots.setLocals, composer4, localMap);
                    Integer numValueOf = Integer.valueOf(keyHash);
                    NodeUpdater.set(ComposeSlots.setKeyHash, composer4, numValueOf);
                    NodeUpdater.finishKeyHash(composer4);
                    NodeUpdater.set(ComposeSlots.setModifier, composer4, materialized);
                    // This group wraps the tab loop, so the tabs are tracked as one block; it is
                    // closed after the loop with endReplaceGroup, before the node itself is
                    // closed.
                    composer4.startReplaceGroup(-2090543079);
                    Object empty3 = Composer.Companion.getEmpty();
                    int i3 = 0;
                    // The list fixes the order of the tabs, live then movies then series, each
                    // paired with its label resource id; index 0 is the live tab.
                    for (Object obj4 : CollectionsKt.listOf(new Pair[]{new Pair(ContentType.LIVE, Integer.valueOf(R.string.organize_tab_live)), new Pair(ContentType.MOVIE, Integer.valueOf(R.string.nav_movies)), new Pair(ContentType.SERIES, Integer.valueOf(R.string.nav_series))})) {
                        int i4 = i3 + 1;
                        // The index can only go negative after an int overflow, which raises
                        // through throwIndexOverflow. With three tabs it stays at 0 through 2.
                        if (i3 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Pair contentTypeTab = (Pair) obj4;
                        ContentType contentType = (ContentType) contentTypeTab.getFirst();
                        String tabLabel = StringResources.stringResource(((Number) contentTypeTab.getSecond()).intValue(), composer4);
                        // A tab is shown as selected when its content type equals the current
                        // value of the captured flag, so at most one tab is selected at a time.
                        boolean z = contentType == ((ContentType) flagFlow4.getValue());
                        // Only the first tab gets the captured focus requester, so moving focus
                        // into this row lands on the live tab.
                        Modifier modifier3 = i3 == 0 ? FocusRequesterModifierKt.focusRequester(Modifier.Companion, modifier2) : Modifier.Companion;
                        // The select action is rebuilt when the view model instance or the tab's
                        // content-type ordinal changes. The bitwise OR calls both checks every
                        // time, which keeps the composer's change tracking in step.
                        boolean tabChanged = composer4.changedInstance(categoryTabsViewModel) | composer4.changed(contentType.ordinal());
                        Object selectAction = composer4.rememberedValue();
                        if (tabChanged || selectAction == empty3) {
                            selectAction = new SelectTypeAction(categoryTabsViewModel, contentType, (byte) 18);
                            composer4.updateRememberedValue(selectAction);
                        }
                        TabChips.tab(tabLabel, z, modifier3, (Function0) selectAction, composer4, 0);
                        i3 = i4;
                    }
                    // The loop group is closed with endReplaceGroup, while the node group below is
                    // closed with endNode, because only the latter closes an emitted node.
                    composer4.endReplaceGroup();
                    // A 12-unit spacer separates the tabs from the reset button.
                    SpacerHelper.spacer(composer4, CoroutineHelper.height(Modifier.Companion, 12.0f));
                    String resetLabel = StringResources.stringResource(R.string.organize_reset, composer4);
                    boolean resetChanged = composer4.changedInstance(categoryTabsViewModel);
                    Object resetAction = composer4.rememberedValue();
                    if (resetChanged || resetAction == empty3) {
                        // The reset action is a function reference bound to the view model's reset
                        // method, rebuilt only when the view model instance changes.
                        FunctionReference functionReference = new FunctionReference(0, categoryTabsViewModel, CategoryTabsViewModel.class, "reset", "reset()Lkotlinx/coroutines/Job;", 8, (byte) 3);
                        composer4.updateRememberedValue(functionReference);
                        resetAction = functionReference;
                    }
                    Callback2.textButton(0, 60, 0L, (Function0) resetAction, composer4, null, null, resetLabel, false);
                    // Closes the row node opened with startReusableNode above.
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            // Shows the channel browser: it collects the view model's channel list and now/next
            // state, reads the selected channel from the captured flag, and passes in remembered
            // function references for loading now/next data, resetting and browsing.
            case 4:
                BrowseScope browseScope = (BrowseScope) obj;
                final ChannelListViewModel channelListViewModel = (ChannelListViewModel) this.captured1;
                final State stateX = (FlagFlow) this.captured2;
                final FlagFlow flagFlow5 = (FlagFlow) this.captured3;
                Composer composer5 = (Composer) obj2;
                int iIntValue5 = ((Integer) obj3).intValue();
                browseScope.getClass();
                if (composer5.shouldExecute(iIntValue5 & 1, (iIntValue5 & 17) != 16)) {
                    // collectAsState registers collection of each flow with the composer, so a new
                    // emission from either flow makes this body run again with the updated values.
                    final State currentChannel = BaseScope.collectAsState(channelListViewModel.channels, composer5);
                    State channelState = BaseScope.collectAsState(channelListViewModel.nowNextState, composer5);
                    // The selected channel, the list and the now/next info are read once per pass
                    // and passed on as plain values.
                    final ChannelItem channelItem3 = (ChannelItem) stateX.getValue();
                    final List list = (List) currentChannel.getValue();
                    final NowNextInfo nowNextInfo = (NowNextInfo) channelState.getValue();
                    // Three function references, for nowNext, resetBrowse and browse, are bound to
                    // the view model, and each is rebuilt only when the view model instance
                    // changes.
                    boolean nowNextChanged = composer5.changedInstance(channelListViewModel);
                    Object nowNextFunction = composer5.rememberedValue();
                    if (nowNextChanged || nowNextFunction == Composer.Companion.getEmpty()) {
                        nowNextFunction = new NowNextFunction(2, channelListViewModel, ChannelListViewModel.class, "nowNext",
                                "nowNext(Lapp/fenrivan/core/model/Channel;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0, (byte) 11);
                        composer5.updateRememberedValue(nowNextFunction);
                    }
                    SuspendFunction suspendFunction = (SuspendFunction) ((FunctionMarker) nowNextFunction);
                    boolean resetChanged2 = composer5.changedInstance(channelListViewModel);
                    Object resetBrowse = composer5.rememberedValue();
                    if (resetChanged2 || resetBrowse == Composer.Companion.getEmpty()) {
                        resetBrowse = new UnitFunctionReference(0, channelListViewModel, ChannelListViewModel.class, "resetBrowse", "resetBrowse()V", 0, (byte) 16);
                        composer5.updateRememberedValue(resetBrowse);
                    }
                    ComposeAction composeAction3 = (ComposeAction) ((FunctionMarker) resetBrowse);
                    boolean browseChanged = composer5.changedInstance(channelListViewModel);
                    Object browseFunction = composer5.rememberedValue();
                    if (browseChanged || browseFunction == Composer.Companion.getEmpty()) {
                        browseFunction = new BrowseFunction(1, channelListViewModel, ChannelListViewModel.class, "browse", "browse(Ljava/lang/String;)V", 0, (byte) 10);
                        composer5.updateRememberedValue(browseFunction);
                    }
                    Transformer transformer2 = (Transformer) ((FunctionMarker) browseFunction);
                    boolean dispatchChanged = composer5.changedInstance(channelListViewModel);
                    Object dispatchFunction = composer5.rememberedValue();
                    // The dispatch function also holds the captured flag, but its key is only the
                    // view model, so a new flag instance alone does not rebuild it.
                    if (dispatchChanged || dispatchFunction == Composer.Companion.getEmpty()) {
                        dispatchFunction = new DispatchFunction(channelListViewModel, flagFlow5, (byte) 23);
                        composer5.updateRememberedValue(dispatchFunction);
                    }
                    Transformer transformer3 = (Transformer) dispatchFunction;
                    // This action is remembered with no key; it is made once from the flag
                    // captured on the first pass.
                    Object actionFunction = composer5.rememberedValue();
                    if (actionFunction == Composer.Companion.getEmpty()) {
                        actionFunction = new ActionFunction(flagFlow5, (byte) 1);
                        composer5.updateRememberedValue(actionFunction);
                    }
                    // The last argument is a flag integer passed unchanged to the browser content
                    // call.
                    ChannelBrowser.content(channelItem3, list, nowNextInfo, suspendFunction, composeAction3, transformer2, transformer3, (ComposeAction) actionFunction, composer5, 12583432);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            // Draws a clickable card with rounded corners of 20 units, a maximum width of 720, a
            // top padding of 10, a 1.03 focus scale and a focus border. The card holds a logo and
            // a row of two texts, and a dialog is shown while the captured flag is true.
            case 5:
                LayoutScope layoutScope4 = (LayoutScope) obj;
                SourcesState sourcesState3 = (SourcesState) this.captured1;
                final Context context = (Context) this.captured2;
                final FlagFlow flagFlow6 = (FlagFlow) this.captured3;
                Composer composer6 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                layoutScope4.getClass();
                if (composer6.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    RoundedCornerShape roundedCornerShape = CardDefaults.rounded(20.0f);
                    Modifier modifier4 = Modifier.EMPTY;
                    // Modifiers are applied inside out: top padding, then the width cap, then the
                    // focus scale with the shape, then clipping to the same shape, then the focus
                    // border.
                    LayoutModifier cardModifier = CardHelper.focusBorder(CardBorder.clip(CardHelper.focusScale(CoroutineHelper.maxWidth(720.0f, 1, BaseScope.padding(modifier4, 0.0f, 10.0f, 0.0f, 0.0f, 13)), roundedCornerShape, 1.03f, 0.0f, 12), roundedCornerShape), roundedCornerShape, false);
                    // The click handler is rebuilt when the sources state changes by equality or
                    // the context changes by instance; it also holds the flag so that a click can
                    // change it.
                    boolean clickChanged = composer6.changed(sourcesState3) | composer6.changedInstance(context);
                    Object sourceClick = composer6.rememberedValue();
                    if (clickChanged || sourceClick == Composer.Companion.getEmpty()) {
                        sourceClick = new SourceClickFunction(sourcesState3, context, flagFlow6, (byte) 20);
                        composer6.updateRememberedValue(sourceClick);
                    }
                    // Click handling is applied to the card modifier before the symmetric padding
                    // of 18 and 14, so the padded area sits inside the clickable card.
                    LayoutModifier clickableModifier = BaseScope.paddingSymmetric(ClickableHelper.clickable(cardModifier, false, null, null, (ComposeAction) sourceClick, 15), 18.0f, 14.0f);
                    BoxMeasure boxMeasure2 = BoxHelper.measurePolicy(Alignments.start, ComposeSlots.centerVertically, composer6, 48);
                    int keyHash2 = Long.hashCode(composer6.compoundKeyHash);
                    LayoutNode localMap2 = composer6.currentLocalMap();
                    LayoutModifier materialized2 = ComposeRemember.materialize(composer6, clickableModifier);
                    ComposeDebug.INSTANCE.getClass();
                    // The card's node is emitted and filled in the same order as in case 3; the
                    // row below is a second node nested inside it.
                    composer6.startNode();
                    if (composer6.inserting) {
                        composer6.createNode(ComposeNodes.nodeFactory);
                    } else {
                        composer6.useNode();
                    }
                    BitPacking.set(ComposeSlots.setMeasurePolicy, composer6, boxMeasure2);
                    BitPacking.set(ComposeSlots.setLocalMap, composer6, localMap2);
                    Integer numValueOf2 = Integer.valueOf(keyHash2);
                    BitPacking.set(ComposeSlots.setCompositeKey, composer6, numValueOf2);
                    BitPacking.applyCompositeKey(composer6);
                    BitPacking.set(ComposeSlots.setModifier, composer6, materialized2);
                    IconButtonHelper.logo(40.0f, 6, 2, composer6, null);
                    SpacerHelper.spacer(composer6, CoroutineHelper.height(modifier4, 16.0f));
                    // The row fills the remaining width with weight 1, and its children are
                    // aligned to the top and start.
                    FillWidth fillWidth = new FillWidth(1.0f, true);
                    RowAlignment rowAlignment = RowHelper.measurePolicy(Alignments.top, ComposeSlots.start, composer6, 0);
                    int keyHash3 = Long.hashCode(composer6.compoundKeyHash);
                    LayoutNode localMap3 = composer6.currentLocalMap();
                    LayoutModifier materialized3 = ComposeRemember.materialize(composer6, fillWidth);
                    composer6.startNode();
                    if (composer6.inserting) {
                        composer6.createNode(ComposeNodes.nodeFactory);
                    } else {
                        composer6.useNode();
                    }
                    BitPacking.set(ComposeSlots.setMeasurePolicy, composer6, rowAlignment);
                    BitPacking.set(ComposeSlots.setLocalMap, composer6, localMap3);
                    // The composite key for the row is set through a single helper call instead of
                    // the separate set-and-apply pair used for the card.
                    SpacerRow.setCompositeKey(keyHash3, composer6, ComposeSlots.setCompositeKey, composer6);
                    BitPacking.set(ComposeSlots.setModifier, composer6, materialized3);
                    String tagline = StringResources.stringResource(R.string.brand_tagline, composer6);
                    LocalContent localContent = LocalTheme.colors;
                    // The tagline uses the caption style read from the theme colors local. The
                    // second text uses the label style with the brand accent color, and its flags
                    // differ, 6 and 131066 against 0 and 131070.
                    TextView.text(tagline, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer6.consume(localContent)).typography.caption, composer6, 0, 0, 131070);
                    TextStyle labelStyle = ((ThemeColors) composer6.consume(localContent)).typography.label;
                    FontSet fontSet = BrandFont.fontSet;
                    TextView.text("brandsite.example", null, BrandFont.accentColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer6, 6, 0, 131066);
                    // The first endGroup(true) closes the row node and the second closes the card
                    // node; swapping or dropping one would leave the node tree unbalanced.
                    composer6.endGroup(true);
                    composer6.endGroup(true);
                    // The flag is read during composition, so a change in its value picks a
                    // different branch on the next pass.
                    if (((Boolean) flagFlow6.getValue()).booleanValue()) {
                        composer6.startReplaceGroup(-1938121864);
                        Object persisted = composer6.rememberedValue();
                        // The dialog's dismiss action is remembered once with no key and is built
                        // from the same flag.
                        if (persisted == Composer.Companion.getEmpty()) {
                            persisted = new ActionFunction(flagFlow6, (byte) 9);
                            composer6.updateRememberedValue(persisted);
                        }
                        IconButtonHelper.dialog(null, null, (ComposeAction) persisted, composer6, 438);
                        composer6.endGroup(false);
                    } else {
                        composer6.startReplaceGroup(-1938002700);
                        composer6.endGroup(false);
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Handles every other case index: a header row with a back button unless the sources
            // state is embedded, a title that takes the remaining width, and an add button.
            default:
                LayoutScope layoutScope5 = (LayoutScope) obj;
                SourcesState sourcesState4 = (SourcesState) this.captured1;
                ComposeAction composeAction4 = (ComposeAction) this.captured2;
                final ComposeAction composeAction5 = (ComposeAction) this.captured3;
                Composer composer7 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                layoutScope5.getClass();
                if (composer7.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    Modifier modifier5 = Modifier.EMPTY;
                    BoxMeasure boxMeasure3 = BoxHelper.measurePolicy(Alignments.start, ComposeSlots.centerVertically, composer7, 48);
                    int keyHash4 = Long.hashCode(composer7.compoundKeyHash);
                    LayoutNode localMap4 = composer7.currentLocalMap();
                    LayoutModifier materialized4 = ComposeRemember.materialize(composer7, modifier5);
                    ComposeDebug.INSTANCE.getClass();
                    composer7.startNode();
                    if (composer7.inserting) {
                        composer7.createNode(ComposeNodes.nodeFactory);
                    } else {
                        composer7.useNode();
                    }
                    BitPacking.set(ComposeSlots.setMeasurePolicy, composer7, boxMeasure3);
                    BitPacking.set(ComposeSlots.setLocalMap, composer7, localMap4);
                    Integer numValueOf4 = Integer.valueOf(keyHash4);
                    BitPacking.set(ComposeSlots.setCompositeKey, composer7, numValueOf4);
                    BitPacking.applyCompositeKey(composer7);
                    BitPacking.set(ComposeSlots.setModifier, composer7, materialized4);
                    // Only a non-embedded state shows the back button, wired to the second
                    // captured action, with a 4-unit spacer after it. The embedded branch opens
                    // and closes an empty group.
                    if (!sourcesState4.embedded) {
                        composer7.startReplaceGroup(-1133002553);
                        StringResources.iconButton(composeAction4, null, false, null, null, BaseScope.backIconContent, composer7, 1572864, 62);
                        SpacerRow.spacer(modifier5, 4.0f, composer7, false);
                    } else {
                        composer7.startReplaceGroup(-1132796899);
                        composer7.endGroup(false);
                    }
                    String sourcesTitle = StringResources.stringResource(R.string.sources_title, composer7);
                    TextStyle headlineStyle = ((ThemeColors) composer7.consume(LocalTheme.colors)).typography.headline;
                    // Weight 1 lets the title take all the width left after the back button and
                    // the add button.
                    TextView.text(sourcesTitle, new FillWidth(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer7, 0, 0, 131068);
                    // The add button's click runs the third captured action; the label comes from
                    // the add string resource.
                    Callback2.actionButton(StringResources.stringResource(R.string.sources_add, composer7), composeAction5, null, ComposeRemember.defaultPadding(), false, false, composer7, 0, 52);
                    // Closes the header row node opened with startNode above.
                    composer7.endGroup(true);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
                            // End of the left-out lines.
        }
    }
}
