/*
 * Builds settings screen sections as composable content, with kind choosing which section. Kind 0
 * lays out a column with the accent title, a row holding one clickable swatch per PlayerEngine
 * entry (the D-pad enters the row at its first), the chosen accent's name and an amoled switch. Any other kind lays out EPG and playlist
 * refresh-interval pickers plus an immediate EPG refresh action. Current values come from
 * settingsState read as SettingsState, and each callback is a cached reference to a viewModel
 * method, rebuilt only when the viewModel changes.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import app.fenrivan.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class SettingsScreenContent implements Function2 {
    public final byte kind;
    public final SettingsViewModel viewModel;
    public final State settingsState;

    public SettingsScreenContent(SettingsViewModel viewModel, State settingsState, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        State state = this.settingsState;
        switch (kind) {
            case 0:
                {
                    Function2 setModifier = ComposeSlots.setModifier;
                    Function2 setKeyHash = ComposeSlots.setKeyHash;
                    Function2 setLocals = ComposeSlots.setLocals;
                    Function2 setPolicy = ComposeSlots.setMeasurePolicy;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // The first argument is false only when the low two bits of changed are
                    // exactly 2, so changed 2 passes false and 0, 1 or 3 pass true; on false the
                    // whole section is replaced by skipToGroupEnd.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier base = Modifier.Companion;
                        Modifier columnModifier = BaseScope.symmetricPadding(base, 0.0F, 8.0F);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Alignments.top, ComposeSlots.horizontalStart, composer, 0);
                        // The key hash is taken before the node starts and is set through setKeyHash
                        // once the node exists.
                        int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnNodeModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        // Node start: startReusableNode opens it, then createNode builds a new node
                        // with the factory while the composer is inserting, or useNode reuses the
                        // existing one. The four setters that follow must come after this, and the
                        // node stays open until a matching endNode.
                        composer.startReusableNode();
                        boolean inserting = composer.getInserting();
                        Function0 nodeFactory = ComposeNodes.nodeFactory;
                        if (inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, columnPolicy);
                        NodeUpdater.set(setLocals, composer, columnLocals);
                        NodeUpdater.set(setKeyHash, composer, columnKey);
                        NodeUpdater.set(setModifier, composer, columnNodeModifier);
                        TextView.text(StringResources.stringResource(R.string.settings_accent, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleSmall(), composer, 0, 0, 131070);
                        SpacerKt.Spacer(CoroutineHelper.height(base, 12.0F), composer, 0);
                        // The row spaces its children 14 apart, centres them vertically, and opens
                        // its node the same way as the column.
                        MeasurePolicy rowPolicy = BoxHelper.rowPolicy(SettingsUi.spacedBy(14.0F), ComposeSlots.verticalCenter, composer, 6);
                        int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        // The D-pad enters the row at its first swatch, from whichever side it comes.
                        Object firstSwatch = composer.rememberedValue();
                        if (firstSwatch == empty) {
                            firstSwatch = SpacerRow.create(composer);
                        }
                        Modifier rowNodeModifier = ComposedModifierKt.materializeModifier(composer, SettingsUi.enterAt(base, (FocusRequester) firstSwatch));
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, rowPolicy);
                        NodeUpdater.set(setLocals, composer, rowLocals);
                        NodeUpdater.set(setKeyHash, composer, rowKey);
                        NodeUpdater.set(setModifier, composer, rowNodeModifier);
                        composer.startReplaceGroup(-1621194654);
                        // The whole swatch loop runs inside the group that startReplaceGroup opens
                        // and the endReplaceGroup after the loop closes, and inside the row that
                        // the next endNode closes.
                        Iterator iterator = PlayerEngine.getEntries().iterator();
                        SettingsViewModel viewModel;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // viewModel is assigned before the hasNext test, so it still holds the
                            // field after the last entry, where later code uses it.
                            viewModel = this.viewModel;
                            if (!hasNext) {
                                break;
                            }
                            PlayerEngine accent = (PlayerEngine) iterator.next();
                            Host colors = DnsConnector.lookup(accent);
                            // Each pass compares this entry by identity with the accent read fresh
                            // from state.
                            boolean selected = accent == ((SettingsState) state.getValue()).accent;
                            Modifier sized = CoroutineHelper.size(base, 52.0F);
                            Shape shape = RoundedCornerShapeKt.getCircleShape();
                            // Each swatch is filled with the accent of the Host that
                            // DnsConnector.lookup returns for its entry, on a circle.
                            Modifier swatch = Comparators.background(CardBorder.clip(CardHelper.scale(sized, shape, 1.12F, 8.0F, 8), shape), colors.accent, null,
                                    6);
                            Modifier border;
                            // The selected accent gets a white outline
                            if (selected) {
                                long white = -4294967296L;
                                border = SettingsUi.border(3.0F, white, shape);
                            } else {
                                border = base;
                            }
                            Modifier outlined = swatch.then(border);
                            int role = 3;
                            // The cached SettingsAction click handler is keyed on both viewModel and the
                            // entry's ordinal, so each swatch keeps its own handler until either
                            // changes; | runs both checks without short-circuiting.
                            boolean keysChanged = composer.changedInstance(viewModel) | composer.changed(accent.ordinal());
                            Object onClick = composer.rememberedValue();
                            if (keysChanged || onClick == empty) {
                                onClick = new SettingsAction(viewModel, accent, (byte) 24);
                                composer.updateRememberedValue(onClick);
                            }
                            // The requester goes before the click's focus target, which it then finds.
                            if (accent.ordinal() == 0) {
                                outlined = FocusRequesterModifierKt.focusRequester(outlined, (FocusRequester) firstSwatch);
                            }
                            Modifier clickable = SettingsUi.radioClickable(outlined, (Function0) onClick);
                            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(ComposeSlots.center, false);
                            int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxNodeModifier = ComposedModifierKt.materializeModifier(composer, clickable);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setPolicy, composer, boxPolicy);
                            NodeUpdater.set(setLocals, composer, boxLocals);
                            NodeUpdater.set(setKeyHash, composer, boxKey);
                            NodeUpdater.set(setModifier, composer, boxNodeModifier);
                            // The two startReplaceGroup calls open groups with different keys, so
                            // selected and unselected swatches keep separate content; only the
                            // selected one draws the check icon tinted with colors.onAccent. The
                            // endReplaceGroup then closes that group and endNode closes the box.
                            if (selected) {
                                composer.startReplaceGroup(-733062906);
                                IconButtonHelper.icon(SettingsUi.checkIcon(), null, null, colors.onAccent, composer, 48, 4);
                            } else {
                                composer.startReplaceGroup(-1250066515);
                            }
                            composer.endReplaceGroup();
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        SpacerKt.Spacer(CoroutineHelper.height(base, 10.0F), composer, 0);
                        int ordinal = ((SettingsState) state.getValue()).accent.ordinal();
                        int accentName;
                        // Maps the accent's ordinal to a name resource: 0 aurora, 1 ocean, 2
                        // sunset, 3 emerald, 4 gold, so ordinal 3 shows accent_emerald. Any other
                        // ordinal calls UnreachableSignal.fail() and returns null before the column
                        // is closed.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            UnreachableSignal.fail();
                                            return null;
                                        }
                                        accentName = R.string.accent_gold;
                                    } else {
                                        accentName = R.string.accent_emerald;
                                    }
                                } else {
                                    accentName = R.string.accent_sunset;
                                }
                            } else {
                                accentName = R.string.accent_ocean;
                            }
                        } else {
                            accentName = R.string.accent_aurora;
                        }
                        String accentLabel = StringResources.stringResource(accentName, composer);
                        TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall();
                        BrandFont colorState = BrandFont.INSTANCE;
                        TextView.text(accentLabel, null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                                131066);
                        // Closes the column opened at the start, so the divider and the amoled switch
                        // are emitted after it and outside it.
                        composer.endNode();
                        SettingsRows.divider(0, composer);
                        String amoledTitle = StringResources.stringResource(R.string.settings_amoled, composer);
                        String amoledHint = StringResources.stringResource(R.string.settings_amoled_hint, composer);
                        boolean amoled = ((SettingsState) state.getValue()).amoled;
                        // The toggle is a SettingsReference to setAmoled bound to viewModel; it is
                        // remembered and reused until changedInstance reports a different viewModel.
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object onToggle = composer.rememberedValue();
                        if (viewModelChanged || onToggle == empty) {
                            SettingsReference reference = new SettingsReference(1, viewModel, SettingsViewModel.class, "setAmoled",
                                    "setAmoled(Z)Lkotlinx/coroutines/Job;", 8, (byte) 11);
                            composer.updateRememberedValue(reference);
                            onToggle = reference;
                        }
                        SettingsRows.toggle(amoledTitle, amoledHint, amoled, (Function1) onToggle, composer, 0);
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // The boxed 12 and 24 are created once and shared by both option lists.
                    Integer twentyFour = 24;
                    Integer twelve = 12;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        String epgTitle = StringResources.stringResource(R.string.settings_epg_refresh, composer);
                        List epgOptions = CollectionsKt.listOf(new Integer[]{6, twelve, twentyFour});
                        Integer epgHours = ((SettingsState) state.getValue()).epgHours;
                        HoursLabel epgLabel = new HoursLabel((byte) 28);
                        SettingsViewModel viewModel = this.viewModel;
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object onEpgHours = composer.rememberedValue();
                        if (viewModelChanged || onEpgHours == empty) {
                            SettingsReference reference = new SettingsReference(1, viewModel, SettingsViewModel.class, "setEpgHours",
                                    "setEpgHours(I)Lkotlinx/coroutines/Job;", 8, (byte) 1);
                            composer.updateRememberedValue(reference);
                            onEpgHours = reference;
                        }
                        Function1 epgSelect = (Function1) onEpgHours;
                        // The array is filled in steps: 12 and 24 here, and 72 just before listOf,
                        // giving options 12, 24 and 72. The list must be made only after the third
                        // slot is set, because an unset slot is still null.
                        Integer[] playlistValues = new Integer[3];
                        playlistValues[0] = twelve;
                        playlistValues[1] = twentyFour;
                        SettingsRows.option(epgTitle, epgOptions, epgHours, epgLabel, epgSelect, null, composer, 48, 32);
                        SettingsRows.divider(0, composer);
                        String playlistTitle = StringResources.stringResource(R.string.settings_playlist_refresh, composer);
                        playlistValues[2] = 72;
                        List playlistOptions = CollectionsKt.listOf(playlistValues);
                        Integer playlistHours = ((SettingsState) state.getValue()).playlistHours;
                        HoursLabel playlistLabel = new HoursLabel((byte) 29);
                        // Each picker caches its SettingsReference in its own slot, so the EPG and
                        // playlist callbacks are checked against viewModel separately.
                        boolean playlistViewModelChanged = composer.changedInstance(viewModel);
                        Object onPlaylistHours = composer.rememberedValue();
                        if (playlistViewModelChanged || onPlaylistHours == empty) {
                            SettingsReference reference = new SettingsReference(1, viewModel, SettingsViewModel.class, "setPlaylistHours",
                                    "setPlaylistHours(I)Lkotlinx/coroutines/Job;", 8, (byte) 2);
                            composer.updateRememberedValue(reference);
                            onPlaylistHours = reference;
                        }
                        SettingsRows.option(playlistTitle, playlistOptions, playlistHours, playlistLabel, (Function1) onPlaylistHours, null,
                                composer, 48, 32);
                        SettingsRows.divider(0, composer);
                        ImageVector refreshIcon = SettingsUi.refreshIcon();
                        String refreshTitle = StringResources.stringResource(R.string.settings_epg_now, composer);
                        boolean refreshViewModelChanged = composer.changedInstance(viewModel);
                        Object onRefresh = composer.rememberedValue();
                        if (refreshViewModelChanged || onRefresh == empty) {
                            // refreshEpg takes no argument, so its reference is called as a Function0
                            // and passed on through KFunction.
                            SettingsReference reference = new SettingsReference(0, viewModel, SettingsViewModel.class, "refreshEpg", "refreshEpg()V", 0,
                                    (byte) 20);
                            composer.updateRememberedValue(reference);
                            onRefresh = reference;
                        }
                        SettingsRows.row(refreshIcon, refreshTitle, null, (Function0) (KFunction) onRefresh, composer, 384);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
