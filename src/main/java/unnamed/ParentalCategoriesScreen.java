/*
 * The parental-control screen (ParentalCategoriesRoute), opened from the settings: under its title,
 * the PIN field with its save button (a line under it says when a PIN is set; saving a blank PIN
 * removes it), then the live categories of the active source, each with a switch that locks it. A
 * locked category asks for the PIN when the live channels screen opens it (pinDialog), as long as
 * a PIN is set. The view model, ParentalViewModel, comes from the DI graph's view-model factory
 * for this back-stack entry.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.fenrivan.R;
import app.fenrivan.core.model.Category;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ParentalCategoriesScreen {
    private ParentalCategoriesScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navController, Composer composer, int changed) {
        ParentalViewModel viewModel = (ParentalViewModel) HomeRows.viewModel(ParentalViewModel.class, entry, composer);
        State categories = SnapshotStateKt.collectAsState(viewModel.categories, null, composer, 0, 1);
        State locked = SnapshotStateKt.collectAsState(viewModel.locked, null, composer, 0, 1);
        State hasPin = SnapshotStateKt.collectAsState(viewModel.hasPin, null, composer, 0, 1);
        String title = StringResources.stringResource(R.string.parental_title, composer);
        String pinLabel = StringResources.stringResource(R.string.parental_pin, composer);
        String pinSet = StringResources.stringResource(R.string.parental_pin_set, composer);
        String saveLabel = StringResources.stringResource(R.string.action_save, composer);
        String lockedLabel = StringResources.stringResource(R.string.parental_locked, composer);
        Function0 onSave = () -> viewModel.savePin();
        ColumnKt.Column(ComposeRemember.initialFocus(title, composer).then(CoroutineHelper.fillModifier), Alignments.top, ComposeSlots.horizontalStart,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, flags) -> {
                    HomeRows.title(title, c);
                    ColumnKt.Column(BaseScope.symmetricPadding(CoroutineHelper.widthIn(480f, 0, Modifier.Companion), 24f, 0f), Alignments.top,
                            ComposeSlots.horizontalStart, (Function3<ColumnScope, Composer, Integer, Unit>) (pinColumn, pc, pf) -> {
                                // 8 is a number password keyboard and 7 the done action, which saves.
                                Callback2.textField(viewModel.pinField, pinLabel, null, null, SettingsUi.lockIcon(), true, 8, 7, onSave, null, null, pc, 0, 0, 4);
                                SpacerHelper.spacer(pc, CoroutineHelper.height(Modifier.Companion, 8f));
                                Callback2.primaryButton(saveLabel, onSave, null, null, true, false, pc, 0, 12);
                                if ((Boolean) hasPin.getValue()) {
                                    pc.startReplaceGroup(-1420351919);
                                    TextView.text(pinSet, null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                            MaterialTheme.INSTANCE.getTypography(pc, 6).getBodySmall(), pc, 0, 0, 131066);
                                    pc.endReplaceGroup();
                                } else {
                                    pc.startReplaceGroup(-1420351918);
                                    pc.endReplaceGroup();
                                }
                                return Unit.INSTANCE;
                            }, c, 0, 0);
                    List list = (List) categories.getValue();
                    Set lockedKeys = (Set) locked.getValue();
                    Function1<LazyListScope, Unit> content = scope -> {
                        for (Object item : list) {
                            Category category = (Category) item;
                            boolean isLocked = lockedKeys.contains(category.getKey());
                            ListScope.item(scope, category.getKey(), new ComposableLambdaImpl(-1420351922, true,
                                    (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, ic, itemChanged) -> {
                                        SettingsRows.toggle(category.getName(), isLocked ? lockedLabel : null, isLocked, (Function1) value -> {
                                            viewModel.setLocked(category.getKey(), (Boolean) value);
                                            return Unit.INSTANCE;
                                        }, ic, 0);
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
    }

    /**
     * The dialog the live channels screen shows while a locked category waits for the PIN: the
     * right PIN opens the category with onOpen, a wrong one is refused and says so.
     */
    public static void pinDialog(ParentalViewModel viewModel, Function1 onOpen, Composer composer) {
        State pinFor = SnapshotStateKt.collectAsState(viewModel.pinFor, null, composer, 0, 1);
        State refused = SnapshotStateKt.collectAsState(viewModel.pinRefused, null, composer, 0, 1);
        if (pinFor.getValue() != null) {
            composer.startReplaceGroup(-1420351921);
            OrganizeCategoriesScreen.fieldDialog(StringResources.stringResource(R.string.parental_title, composer),
                    StringResources.stringResource(R.string.parental_pin_prompt, composer), viewModel.pinField,
                    StringResources.stringResource(R.string.parental_pin, composer), true,
                    (Boolean) refused.getValue() ? StringResources.stringResource(R.string.parental_pin_wrong, composer) : null, () -> {
                        viewModel.cancelPin();
                        return Unit.INSTANCE;
                    }, () -> viewModel.submitPin(onOpen), composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1420351920);
            composer.endReplaceGroup();
        }
    }
}
