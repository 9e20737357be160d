/*
 * The organise-categories screen (OrganizeCategoriesRoute), opened from the settings: under its
 * title, the content-type tabs with the reset button (ComposableSwitch case 3), then the
 * categories of the chosen type as the user ordered and named them, each a card that hides it or
 * shows it again (a hidden one says so), with buttons that move it up or down and rename it. The
 * rename asks for the new name in a dialog that shows the original name of a renamed category; a
 * blank name gives it back. The view model, CategoryTabsViewModel, comes from the DI graph's
 * view-model factory for this back-stack entry. fieldDialog is the dialog with one text field that
 * the rename and the parental PIN ask with.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.fenrivan.R;
import app.fenrivan.core.model.Category;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OrganizeCategoriesScreen {
    private OrganizeCategoriesScreen() {
    }

    /**
     * Each screen state is collected from the view model's flows, so a change to the chosen type,
     * the category list or the category being renamed recomposes the screen.
     */
    public static void screen(NavBackStackEntry entry, NavHostController navController, Composer composer, int changed) {
        CategoryTabsViewModel viewModel = (CategoryTabsViewModel) HomeRows.viewModel(CategoryTabsViewModel.class, entry, composer);
        // The trailing 1 leaves out the coroutine context, so each flow is collected in the
        // composition's own context.
        State selectedType = SnapshotStateKt.collectAsState(viewModel.selectedType, null, composer, 0, 1);
        State categories = SnapshotStateKt.collectAsState(viewModel.categories, null, composer, 0, 1);
        State renaming = SnapshotStateKt.collectAsState(viewModel.renaming, null, composer, 0, 1);
        // On the first composition nothing is remembered yet, so a new focus requester comes from
        // SpacerRow.create. Later compositions cast the remembered value back, so the tabs keep
        // one requester across recompositions.
        Object focus = composer.rememberedValue();
        if (focus == Composer.Companion.getEmpty()) {
            focus = SpacerRow.create(composer);
        }
        FocusRequester tabsFocus = (FocusRequester) focus;
        // The strings are resolved here, outside the column and item lambdas, so each card and
        // button only captures plain text.
        String title = StringResources.stringResource(R.string.organize_title, composer);
        String hiddenLabel = StringResources.stringResource(R.string.organize_hidden, composer);
        String upLabel = StringResources.stringResource(R.string.organize_up, composer);
        String downLabel = StringResources.stringResource(R.string.organize_down, composer);
        String renameLabel = StringResources.stringResource(R.string.organize_rename, composer);
        ColumnKt.Column(ComposeRemember.initialFocus(title, composer).then(CoroutineHelper.fillModifier), Alignments.top, ComposeSlots.horizontalStart,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, flags) -> {
                    HomeRows.title(title, c);
                    // The tabs get the shared focus requester and the selected-type state, so they
                    // can read the current type and take the focus.
                    new ComposableSwitch(viewModel, tabsFocus, selectedType, (byte) 3).invoke(column, c, 0);
                    // The list is read once per composition of the column. Each entry pairs a
                    // category with its hidden flag. A new list from the view model recomposes the
                    // column, and the lazy content is built again from it.
                    List list = (List) categories.getValue();
                    Function1<LazyListScope, Unit> content = scope -> {
                        for (Object item : list) {
                            Category category = (Category) ((Pair) item).getFirst();
                            boolean hidden = (Boolean) ((Pair) item).getSecond();
                            // Items are keyed by category key, so a moved category keeps its item
                            // state and focus as it changes place. The lazy list requires its keys
                            // to be unique, so the same key twice would fail.
                            ListScope.item(scope, category.getKey(), new ComposableLambdaImpl(-1420351929, true,
                                    (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, ic, itemChanged) -> {
                                        // The row gets 4 dp of padding above and below, which
                                        // spaces the cards of consecutive categories.
                                        RowKt.Row(BaseScope.paddingEach(Modifier.Companion, 0f, 4f, 0f, 4f, 0), null, null, (Function3<RowScope, Composer, Integer, Unit>) (row, rc, rf) -> {
                                            // For example, a hidden category with 12 items reads
                                            // "12 · " followed by the hidden label, and a shown
                                            // one reads just "12". A click on the card flips the
                                            // hidden flag through the view model.
                                            HomeRows.card(category.getName(), hidden ? category.getItemCount() + " · " + hiddenLabel : String.valueOf(category.getItemCount()),
                                                    () -> viewModel.toggleHidden(category.getKey()), rc);
                                            // The up and down actions differ only in the step
                                            // passed with the category key: -1 for up and 1 for
                                            // down.
                                            action(upLabel, () -> viewModel.move(category.getKey(), -1), rc);
                                            action(downLabel, () -> viewModel.move(category.getKey(), 1), rc);
                                            // startRename sets the renaming state, and the dialog
                                            // below then opens on the next composition.
                                            action(renameLabel, () -> {
                                                viewModel.startRename(category);
                                                return Unit.INSTANCE;
                                            }, rc);
                                            return Unit.INSTANCE;
                                        }, ic, 6, 6);
                                        return Unit.INSTANCE;
                                    }), 0);
                        }
                        return Unit.INSTANCE;
                    };
                    // 510 leaves out every argument but the modifier and the content.
                    LazyDslKt.LazyColumn(BaseScope.symmetricPadding(Modifier.Companion, 24f, 8f), null, null, false, null, null, null, false, null,
                            content, c, 0, 510);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
        // The dialog sits outside the column. It is drawn only while renaming holds a category.
        Category category = (Category) renaming.getValue();
        if (category != null) {
            // Both branches open a replace group with their own key, so the composer's group
            // structure stays consistent when the dialog appears or goes away.
            composer.startReplaceGroup(-1420351928);
            // The line under the title appears only when the name differs from the original. A
            // category renamed away from its server name shows the formatted original, and an
            // untouched one passes null, so no line is drawn. There is no PIN and no error here.
            fieldDialog(renameLabel, category.getName().equals(category.getOriginalName()) ? null
                            : StringResources.formattedString(R.string.organize_original, new Object[]{category.getOriginalName()}, composer),
                    viewModel.renameField, StringResources.stringResource(R.string.organize_name, composer), false, null, () -> {
                        // Cancelling clears the renaming state with null, which removes the dialog
                        // on the next composition.
                        viewModel.startRename(null);
                        return Unit.INSTANCE;
                    }, () -> {
                        viewModel.saveRename();
                        return Unit.INSTANCE;
                    }, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1420351927);
            composer.endReplaceGroup();
        }
    }

    // A small card beside a category's card, for one of its actions.
    private static void action(String label, Function0 onClick, Composer composer) {
        // An 8 dp gap separates each action card from the card before it.
        SpacerHelper.spacer(composer, CoroutineHelper.width(Modifier.Companion, 8f));
        CardKt.Card(onClick, Modifier.Companion, false, null, null, null, null, null, (Function3) new ComposableLambdaImpl(-1420351926, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, changed) -> {
                    // The label is drawn in the title-medium style with 12 dp of padding on every
                    // side.
                    TextView.text(label, BaseScope.symmetricPadding(Modifier.Companion, 12f, 12f), 0L, 0L, null, 0L, null, 0L, 2, true, 1, 1,
                            MaterialTheme.INSTANCE.getTypography(c, 6).getTitleMedium(), c, 0, 0, 110588);
                    return Unit.INSTANCE;
                }), composer, 0, 252);
    }

    /**
     * A dialog that asks for one text: its title, a line under it when line is not null, the field
     * (hidden characters for a PIN) with the error under it when error is not null, and cancel and
     * save buttons; the keyboard's done action saves too. The field takes the focus.
     */
    public static void fieldDialog(String title, String line, TextFieldState field, String label, boolean pin, String error, Function0 onCancel,
                                   Function0 onSave, Composer composer) {
        // The button labels are resolved in the caller's composition, before the dialog content,
        // so the lambdas only capture strings.
        String cancelLabel = StringResources.stringResource(R.string.action_cancel, composer);
        String saveLabel = StringResources.stringResource(R.string.action_save, composer);
        // onCancel is also the dialog's dismiss request, so the back key or a tap outside cancels
        // just like the cancel button. The trailing 2 leaves the dialog properties at their
        // defaults.
        AndroidDialog_androidKt.Dialog(onCancel, null, (Function2<Composer, Integer, Unit>) (dc, df) -> {
            // The card is fixed at 420 dp wide, whatever the screen size.
            CardKt.Card(CoroutineHelper.width(Modifier.Companion, 420f), null, null, null, null, (Function3) new ComposableLambdaImpl(-1420351925, true,
                    (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, changed) -> {
                        ColumnKt.Column(BaseScope.symmetricPadding(Modifier.Companion, 24f, 24f), Alignments.top, ComposeSlots.horizontalStart,
                                (Function3<ColumnScope, Composer, Integer, Unit>) (inner, ic, flags) -> {
                                    TextView.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                            MaterialTheme.INSTANCE.getTypography(ic, 6).getTitleLarge(), ic, 0, 0, 131070);
                                    // As in the rename branch, both sides open a keyed replace
                                    // group, so an optional line that appears or goes away does
                                    // not shift the groups after it.
                                    if (line != null) {
                                        ic.startReplaceGroup(-1420351924);
                                        TextView.text(line, null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                                MaterialTheme.INSTANCE.getTypography(ic, 6).getBodySmall(), ic, 0, 0, 131066);
                                        ic.endReplaceGroup();
                                    } else {
                                        ic.startReplaceGroup(-1420351923);
                                        ic.endReplaceGroup();
                                    }
                                    SpacerHelper.spacer(ic, CoroutineHelper.height(Modifier.Companion, 16f));
                                    // 8 is a number password keyboard, 1 a text one; 7 is the done action.
                                    Callback2.textField(field, label, ComposeRemember.initialFocus(field, ic), null, null, pin, pin ? 8 : 1, 7, onSave, error, null,
                                            ic, 0, 0, 0);
                                    SpacerHelper.spacer(ic, CoroutineHelper.height(Modifier.Companion, 16f));
                                    // Cancel comes first, then save, with 12 dp between them,
                                    // centred vertically in the row.
                                    RowKt.Row(Modifier.Companion, SettingsUi.spacedBy(12f), ComposeSlots.verticalCenter,
                                            (Function3<RowScope, Composer, Integer, Unit>) (row, rc, rf) -> {
                                                Callback2.textButton(0, 60, 0L, onCancel, rc, null, null, cancelLabel, false);
                                                // The save button is always enabled. An empty or
                                                // blank entry is left for onSave to handle.
                                                Callback2.primaryButton(saveLabel, onSave, null, null, true, false, rc, 0, 12);
                                                return Unit.INSTANCE;
                                            }, ic, 0, 0);
                                    return Unit.INSTANCE;
                                }, c, 0, 0);
                        return Unit.INSTANCE;
                    }), dc, 0, 30);
            return Unit.INSTANCE;
        }, composer, 0, 2);
    }
}
