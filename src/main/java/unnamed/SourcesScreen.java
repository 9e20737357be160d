/*
 * The sources screen (SourcesRoute). With no source stored, and whenever Add is chosen, it shows
 * the source-type chooser, which SourceTypePicker draws: one card per kind of source, each opening
 * the add-source form of that kind, and the free source, which is added (or found) and then
 * imported. Otherwise it lists the sources under a header with Add, one row per source drawn by
 * SourceListItemLambda: clicking a source makes it the active one, and its buttons read it again,
 * rename it or delete it. Rename and delete open a panel in place of the list (a name field with
 * Save, or a confirmation), which Cancel or Back closes. The view model, SourceOwner,
 * comes from the DI graph's view-model factory for this back-stack entry.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import android.content.Context;
import android.content.res.Configuration;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import app.fenrivan.R;
import app.fenrivan.core.model.Source;
import app.fenrivan.core.model.SourceType;
import app.fenrivan.navigation.AddSourceRoute;
import app.fenrivan.navigation.ImportRoute;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class SourcesScreen {
    private SourcesScreen() {
    }

    /**
     * Every remember below reads its slot by position, so the three remembered calls and the focus
     * requester must keep their order and must never become conditional. The restart group opened
     * here is closed by endRestartGroup at the end.
     */
    public static void screen(NavBackStackEntry entry, NavHostController navController, Composer composer, int changed) {
        composer = composer.startRestartGroup(-470137066);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The view model is scoped to this back-stack entry, so it lives while the destination
        // stays on the stack; the activity's default view-model factory creates it.
        SourceOwner owner = (SourceOwner) ViewModelKt.viewModel(SourceOwner.class, entry, null,
                ((ComponentActivity) AddSourceScreen.activity(context)).getDefaultViewModelProviderFactory(),
                entry.getDefaultViewModelCreationExtras(), composer, 0, 0);
        // collectAsState starts from each StateFlow's current value. sources therefore begins as
        // the empty list until the table is read, and in that moment shown is "types".
        State sources = SnapshotStateKt.collectAsState(owner.sources, null, composer, 0, 1);
        State active = SnapshotStateKt.collectAsState(owner.activeSourceId, null, composer, 0, 1);
        State freeSource = SnapshotStateKt.collectAsState(owner.freeSourceId, null, composer, 0, 1);
        // choosing records that Add was pressed, while renameTarget and deleteTarget hold the
        // Source of an open panel and are null while it is closed.
        MutableState choosing = remembered(false, composer);
        MutableState renameTarget = remembered(null, composer);
        MutableState deleteTarget = remembered(null, composer);
        // The configuration gives the horizontal padding and the wideLayout flag that the frames
        // below use.
        SourcesState layout = AddSourceScreen.layout((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()));
        Function1 noOptions = (Function1<NavOptionsBuilder, Unit>) options -> Unit.INSTANCE;
        // The free source, once stored, is imported; its id is taken back so that a return here
        // does not start the import again.
        Long free = (Long) freeSource.getValue();
        // The effect is keyed on free, so it runs again whenever the id changes. Trace: free 5
        // clears the id and navigates to ImportRoute(5); the next composition has free null, and
        // that run does nothing.
        EffectsKt.DisposableEffect(free, (Function1) scope -> {
            if (free != null) {
                owner.freeSourceId.setValue(null);
                navController.navigate(new ImportRoute(free), noOptions);
            }
            // The effect has nothing to undo on disposal.
            return (DisposableEffectResult) () -> {
            };
        }, composer, 0);
        // The rename panel starts from the source's current name.
        Source renaming = (Source) renameTarget.getValue();
        // The effect is keyed on renaming, so the field is filled only when a new source opens the
        // panel, not on every recomposition while the user types.
        EffectsKt.DisposableEffect(renaming, (Function1) scope -> {
            if (renaming != null) {
                TextFieldStateKt.setTextAndPlaceCursorAtEnd(owner.renameField, renaming.getName());
            }
            return (DisposableEffectResult) () -> {
            };
        }, composer, 0);
        // The same snapshot of the list decides emptiness, the back handling and the number of
        // rows.
        List list = (List) sources.getValue();
        // close clears all three states, so one callback closes whichever panel is open.
        Function0 close = () -> {
            choosing.setValue(false);
            renameTarget.setValue(null);
            deleteTarget.setValue(null);
            return Unit.INSTANCE;
        };
        boolean panel = (Boolean) choosing.getValue() || renaming != null || deleteTarget.getValue() != null;
        // With no sources the chooser is the base screen itself. The handler is disabled then, so
        // Back goes to the navigation instead of being swallowed.
        BackHandlerKt.BackHandler(panel && !list.isEmpty(), close, composer, 0, 0);
        // The chooser is cleared before navigating, so returning from the form shows the list, not
        // the chooser.
        Function1 onSelect = (Function1<SourceType, Unit>) type -> {
            choosing.setValue(false);
            navController.navigate(new AddSourceRoute(type), noOptions);
            return Unit.INSTANCE;
        };
        // This column body is shared by the list header and both panels. The rename target is
        // checked first, then the delete target, and with neither set the header is drawn.
        Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(-470137065, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, flags) -> {
                    Typography typography = (Typography) c.consume(TypographyKt.getLocalTypography());
                    if (renaming != null) {
                        c.startReplaceGroup(-470137063);
                        TextView.text(StringResources.stringResource(R.string.sources_rename_title, c), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, typography.getHeadlineSmall(), c, 0, 0, 131070);
                        SpacerHelper.spacer(c, CoroutineHelper.height(Modifier.Companion, 20.0f));
                        // Save stores the typed name and closes the panel (ChannelActionLambda kind 8).
                        Function0 save = new ChannelActionLambda(owner, renaming, owner.renameField, renameTarget, (byte) 8);
                        // The same save callback goes to the field and to the Save button below,
                        // so both store the name and close the panel the same way.
                        Callback2.textField(owner.renameField, StringResources.stringResource(R.string.field_name, c), null, null,
                                null, false, 0, 7, save, null, null, c, 0, 0, 1092);
                        SpacerHelper.spacer(c, CoroutineHelper.height(Modifier.Companion, 20.0f));
                        buttons(StringResources.stringResource(R.string.sources_save, c), save,
                                StringResources.stringResource(R.string.action_cancel, c), close, c);
                        c.endReplaceGroup();
                    } else if (deleteTarget.getValue() != null) {
                        c.startReplaceGroup(-470137062);
                        Source deleting = (Source) deleteTarget.getValue();
                        TextView.text(StringResources.formattedString(R.string.sources_delete_title, new Object[]{deleting.getName()}, c),
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getHeadlineSmall(), c, 0, 0, 131070);
                        SpacerHelper.spacer(c, CoroutineHelper.height(Modifier.Companion, 8.0f));
                        TextView.text(StringResources.stringResource(R.string.sources_delete_message, c), null,
                                BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getBodyMedium(), c, 0, 0,
                                131066);
                        SpacerHelper.spacer(c, CoroutineHelper.height(Modifier.Companion, 20.0f));
                        // This only starts the removal and returns to the list; the row disappears
                        // once the sources flow emits without it.
                        Function0 delete = () -> {
                            owner.delete(deleting.getId());
                            deleteTarget.setValue(null);
                            return Unit.INSTANCE;
                        };
                        buttons(StringResources.stringResource(R.string.sources_delete, c), delete,
                                StringResources.stringResource(R.string.action_cancel, c), close, c);
                        c.endReplaceGroup();
                    } else {
                        c.startReplaceGroup(-470137061);
                        // Setting choosing turns shown into "types" on the next composition, which
                        // replaces the list with the chooser.
                        Function0 add = () -> {
                            choosing.setValue(true);
                            return Unit.INSTANCE;
                        };
                        RowKt.Row(CoroutineHelper.fillMaxWidth(Modifier.Companion, 1.0f), Alignments.start, ComposeSlots.verticalCenter,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-470137060, true,
                                        (Function3<RowScope, Composer, Integer, Unit>) (row, r, rowFlags) -> {
                                            TextView.text(StringResources.stringResource(R.string.sources_title, r),
                                                    RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 0L, 0L, null, 0L,
                                                    null, 0L, 0, false, 0, 0, typography.getHeadlineSmall(), r, 0, 0, 131068);
                                            Callback2.primaryButton(StringResources.stringResource(R.string.sources_add, r), add,
                                                    Modifier.Companion, null, false, false, r, 0, 24);
                                            return Unit.INSTANCE;
                                        }, c, 54), c, 3072, 0);
                        SpacerHelper.spacer(c, CoroutineHelper.height(Modifier.Companion, 20.0f));
                        c.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }, composer, 54);
        // Each panel takes the focus when it is shown, so that the remote moves from its first item.
        String shown = list.isEmpty() || (Boolean) choosing.getValue() ? "types" : renaming != null ? "rename"
                : deleteTarget.getValue() != null ? "delete" : "list";
        // The type chooser's first entry takes this requester on a wide screen.
        Object entryFocus = composer.rememberedValue();
        if (entryFocus == Composer.Companion.getEmpty()) {
            entryFocus = new FocusRequester();
            composer.updateRememberedValue(entryFocus);
        }
        // This callback only starts adding the free source; the effect keyed on freeSourceId
        // navigates once the id arrives.
        Function0 addFree = () -> {
            owner.addFreeSource();
            return Unit.INSTANCE;
        };
        if (shown.equals("types")) {
            // The chooser of source types, drawn by SourceTypePicker (kind 2); its back button closes it.
            composer.startReplaceGroup(-470137051);
            BoxKt.Box(CoroutineHelper.fillModifier.then(ComposeRemember.initialFocus(shown, composer)), null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-470137050, true,
                            new SourceTypePicker(layout, close, addFree, (FocusRequester) entryFocus, onSelect), composer, 54),
                    composer, 3072, 6);
            composer.endReplaceGroup();
        } else if (shown.equals("list")) {
            // The list: the header, then one row per source, drawn by SourceListItemLambda.
            composer.startReplaceGroup(-470137055);
            // The vertical padding is 40 dp on a wide layout and 24 dp otherwise, and the
            // horizontal padding comes from layout.
            Modifier listFrame = BaseScope.symmetricPadding(CoroutineHelper.fillModifier, layout.horizontalPadding,
                    layout.wideLayout ? 40.0f : 24.0f).then(ComposeRemember.initialFocus(shown, composer));
            // Rows get the active id to mark the selected source, and the two target states so
            // their rename and delete buttons can open a panel.
            Function4 row = ComposableLambdaKt.rememberComposableLambda(-470137054, true,
                    new SourceListItemLambda(list, owner, (MutableState) active, renameTarget, deleteTarget), composer, 54);
            Function1 rows = (Function1<LazyListScope, Unit>) scope -> {
                // The header is the lazy list's first item, so it scrolls with the rows; content
                // draws its header branch here because both targets are null.
                scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-470137053, true,
                        (Function3<LazyItemScope, Composer, Integer, Unit>) (item, c, flags) -> {
                            ColumnKt.Column(Modifier.Companion, Alignments.top, ComposeSlots.horizontalStart, content, c, 3072, 0);
                            return Unit.INSTANCE;
                        }));
                // Items are given no key and a null content type, so rows are identified only by
                // their position in list.
                scope.items(list.size(), null, (Function1<Integer, Object>) index -> null, row);
                return Unit.INSTANCE;
            };
            LazyDslKt.LazyColumn(listFrame, null, null, false, null, null, null, false, null, rows, composer, 0, 510);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-470137052);
            // The panels are placed in a vertically scrolling column, so a panel taller than the
            // screen can still be reached; the padding matches the list.
            Modifier frame = BaseScope.symmetricPadding(SyncDriver.verticalScroll(CoroutineHelper.fillModifier,
                    SyncDriver.rememberScrollState(composer), true), layout.horizontalPadding, layout.wideLayout ? 40.0f : 24.0f)
                    .then(ComposeRemember.initialFocus(shown, composer));
            ColumnKt.Column(frame, Alignments.top, ComposeSlots.horizontalStart, content, composer, 3072, 0);
            composer.endReplaceGroup();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition this scope re-invokes screen alone, with the same entry and
            // controller.
            scope.updateScope((Function2<Composer, Integer, Unit>) (next, flags) -> {
                screen(entry, navController, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out the confirm choice as a primary button, then a 12 dp gap, then the dismiss choice
     * as SourceRows' outlined button.
     */
    private static void buttons(String confirm, Function0 onConfirm, String dismiss, Function0 onDismiss, Composer composer) {
        RowKt.Row(Modifier.Companion, Alignments.start, ComposeSlots.verticalCenter,
                (Function3) ComposableLambdaKt.rememberComposableLambda(-470137056, true,
                        (Function3<RowScope, Composer, Integer, Unit>) (row, r, flags) -> {
                            Callback2.primaryButton(confirm, onConfirm, Modifier.Companion, null, false, false, r, 0, 24);
                            SpacerHelper.spacer(r, CoroutineHelper.width(Modifier.Companion, 12.0f));
                            SourceRows.secondaryButton(dismiss, onDismiss, r);
                            return Unit.INSTANCE;
                        }, composer, 54), composer, 3072, 0);
    }

    /**
     * A state is created only when its slot is still empty, so later compositions get the same
     * state back. With structural equality, setting an equal value does not trigger a
     * recomposition.
     */
    private static MutableState remembered(Object initial, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        return (MutableState) state;
    }
}
