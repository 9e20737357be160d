/*
 * The settings screen (SettingsRoute): under its title, the sources section (the active source,
 * which opens the sources list, and the rows that organise categories and show hidden channels),
 * the appearance section (accent and AMOLED) and the refresh section (guide and playlist
 * intervals, and a guide refresh now), each section drawn by its merged composable, the player
 * section (buffer, decoder, tuning, volume boost and aspect, one chip per value labelled by LabelFormatter;
 * a chosen value is stored with the other player settings and used by the players built after it;
 * the section shows once the stored settings are read), and the backup
 * section: export (where it went shows under it) and restore, which opens the system's document
 * picker and, once the picked file is read, asks in a dialog (SwitchableComposable type 0) before
 * it replaces what is stored; a file that is not a backup says so under the row. The view model,
 * SettingsViewModel, comes from the DI graph's view-model factory for this back-stack entry.
 * The organise row opens the organise-categories screen, and the parental row under the sources
 * section the parental-control screen; the hidden row does nothing while the graph has no route
 * for its screen.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import app.fenrivan.R;
import app.fenrivan.navigation.OrganizeCategoriesRoute;
import app.fenrivan.navigation.ParentalCategoriesRoute;
import app.fenrivan.navigation.SourcesRoute;


import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsScreen {
    private SettingsScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navController, Composer composer, int changed) {
        composer = composer.startRestartGroup(1874287903);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        SettingsViewModel viewModel = (SettingsViewModel) ViewModelKt.viewModel(SettingsViewModel.class, entry, null,
                ((ComponentActivity) AddSourceScreen.activity(context)).getDefaultViewModelProviderFactory(),
                entry.getDefaultViewModelCreationExtras(), composer, 0, 0);
        State settingsState = SnapshotStateKt.collectAsState(viewModel.settingsState, null, composer, 0, 1);
        State activeSource = SnapshotStateKt.collectAsState(viewModel.activeSource, null, composer, 0, 1);
        State sourceCount = SnapshotStateKt.collectAsState(viewModel.sourceCount, null, composer, 0, 1);
        State exportedPath = SnapshotStateKt.collectAsState(viewModel.exportedPath, null, composer, 0, 1);
        State pendingRestore = SnapshotStateKt.collectAsState(viewModel.pendingRestore, null, composer, 0, 1);
        State backupFailed = SnapshotStateKt.collectAsState(viewModel.backupFailed, null, composer, 0, 1);
        State playerConfig = SnapshotStateKt.collectAsState(viewModel.playerConfig, null, composer, 0, 1);
        ManagedActivityResultLauncher picker = ActivityResultRegistryKt.rememberLauncherForActivityResult(
                new ActivityResultContracts.OpenDocument(),
                (Function1<Uri, Unit>) uri -> {
                    if (uri != null) {
                        viewModel.readBackup(uri, String.valueOf(uri.getLastPathSegment()));
                    }
                    return Unit.INSTANCE;
                }, composer, 0);
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        Function0 onSources = () -> {
            navController.navigate(SourcesRoute.INSTANCE, (Function1<NavOptionsBuilder, Unit>) options -> Unit.INSTANCE);
            return Unit.INSTANCE;
        };
        Function0 nothing = () -> Unit.INSTANCE;
        Function0 onOrganize = () -> {
            navController.navigate(OrganizeCategoriesRoute.INSTANCE, (Function1<NavOptionsBuilder, Unit>) options -> Unit.INSTANCE);
            return Unit.INSTANCE;
        };
        Function0 onParental = () -> {
            navController.navigate(ParentalCategoriesRoute.INSTANCE, (Function1<NavOptionsBuilder, Unit>) options -> Unit.INSTANCE);
            return Unit.INSTANCE;
        };
        Modifier modifier = BaseScope.symmetricPadding(ScrollKt.verticalScroll(CoroutineHelper.fillModifier,
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 24.0F, 16.0F);
        ColumnKt.Column(modifier, Alignments.top, ComposeSlots.horizontalStart, (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, flags) -> {
            TextView.text(StringResources.stringResource(R.string.settings_title, c), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    typography.getHeadlineSmall(), c, 0, 0, 131070);
            section(R.string.settings_section_sources, typography, c);
            new SwitchableComposable(onSources, onOrganize, nothing, activeSource, sourceCount).invoke(c, 0);
            SettingsRows.divider(0, c);
            SettingsRows.row(SettingsUi.lockIcon(), StringResources.stringResource(R.string.parental_title, c),
                    StringResources.stringResource(R.string.parental_row_hint, c), onParental, c, 0);
            section(R.string.settings_section_appearance, typography, c);
            new SettingsScreenContent(viewModel, settingsState, (byte) 0).invoke(c, 0);
            section(R.string.settings_section_refresh, typography, c);
            new SettingsScreenContent(viewModel, settingsState, (byte) 1).invoke(c, 0);
            PlayerConfig config = (PlayerConfig) playerConfig.getValue();
            if (config != null) {
                c.startReplaceGroup(-1706301170);
                section(R.string.settings_section_player, typography, c);
                Function1 onSelect = option -> {
                    viewModel.setPlayerConfig(with(config, option));
                    return Unit.INSTANCE;
                };
                SettingsRows.option(StringResources.stringResource(R.string.settings_buffer, c), Arrays.asList(5000, 15000, 30000), config.buffer,
                        new LabelFormatter((byte) 0), onSelect, null, c, 48, 32);
                SettingsRows.divider(0, c);
                SettingsRows.option(StringResources.stringResource(R.string.settings_decoder, c), Arrays.asList(DecoderMode.values()), config.decoder,
                        new LabelFormatter((byte) 1), onSelect, null, c, 48, 32);
                SettingsRows.divider(0, c);
                SettingsRows.option(StringResources.stringResource(R.string.settings_tuning, c), Arrays.asList(ChannelRepositoryCall.values()),
                        config.tuning, new LabelFormatter((byte) 3), onSelect, null, c, 48, 32);
                SettingsRows.divider(0, c);
                SettingsRows.option(StringResources.stringResource(R.string.settings_boost, c), Arrays.asList(AudioMode.values()), config.volumeBoost,
                        new LabelFormatter((byte) 2), onSelect, null, c, 48, 32);
                SettingsRows.divider(0, c);
                SettingsRows.option(StringResources.stringResource(R.string.settings_aspect, c), Arrays.asList(AspectMode.values()), config.aspect,
                        new LabelFormatter((byte) 4), onSelect, null, c, 48, 32);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-1706298417);
                c.endReplaceGroup();
            }
            section(R.string.settings_section_backup, typography, c);
            String exported = (String) exportedPath.getValue();
            SettingsRows.row(SettingsUi.saveIcon(), StringResources.stringResource(R.string.backup_export, c),
                    exported == null ? null : StringResources.formattedString(R.string.backup_exported, new Object[]{exported}, c), () -> {
                        viewModel.exportBackup();
                        return Unit.INSTANCE;
                    }, c, 0);
            SettingsRows.divider(0, c);
            SettingsRows.row(SettingsUi.restoreIcon(), StringResources.stringResource(R.string.backup_import, c),
                    (Boolean) backupFailed.getValue() ? StringResources.stringResource(R.string.backup_invalid, c) : null, () -> {
                        picker.launch(new String[]{"application/json", "*/*"});
                        return Unit.INSTANCE;
                    }, c, 0);
            Pair pending = (Pair) pendingRestore.getValue();
            if (pending != null) {
                c.startReplaceGroup(-1706212114);
                Function0 onCancel = () -> {
                    viewModel.cancelRestore();
                    return Unit.INSTANCE;
                };
                AndroidDialog_androidKt.Dialog(onCancel, null, (Function2<Composer, Integer, Unit>) (dc, dflags) -> {
                    Object focus = dc.rememberedValue();
                    if (focus == Composer.Companion.getEmpty()) {
                        focus = SpacerRow.create(dc);
                    }
                    FocusRequester cancelFocus = (FocusRequester) focus;
                    new SwitchableComposable((String) pending.getFirst(), (BackupCounts) pending.getSecond(), onCancel, cancelFocus, () -> {
                        viewModel.confirmRestore();
                        return Unit.INSTANCE;
                    }).invoke(dc, 0);
                    // Once the dialog's window is up, Cancel takes the focus, so the remote reaches
                    // both buttons.
                    EffectsKt.LaunchedEffect(cancelFocus, new EffectBlock(cancelFocus, null, (byte) 4), dc, 0);
                    return Unit.INSTANCE;
                }, c, 0, 2);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-1706148705);
                c.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }, composer, 0, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                screen(entry, navController, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    // The player settings with the one option of option's type replaced.
    private static PlayerConfig with(PlayerConfig c, Object option) {
        return new PlayerConfig(option instanceof Integer ? (Integer) option : c.buffer, option instanceof DecoderMode ? (DecoderMode) option : c.decoder, c.autoReconnect,
                c.preferredAudioLanguage, c.subtitlesEnabled, option instanceof AudioMode ? (AudioMode) option : c.volumeBoost,
                option instanceof ChannelRepositoryCall ? (ChannelRepositoryCall) option : c.tuning,
                option instanceof AspectMode ? (AspectMode) option : c.aspect, c.autoFrameRate);
    }

    // A section's title, spaced from the section before it.
    private static void section(int title, Typography typography, Composer composer) {
        SpacerHelper.spacer(composer, CoroutineHelper.height(Modifier.Companion, 24.0F));
        TextView.text(StringResources.stringResource(title, composer), null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                typography.getLabelLarge(), composer, 0, 0, 131066);
        SpacerHelper.spacer(composer, CoroutineHelper.height(Modifier.Companion, 4.0F));
    }
}
