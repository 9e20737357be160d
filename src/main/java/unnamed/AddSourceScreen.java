/*
 * The add-source screen (AddSourceRoute): the form of the kind of source the route names, drawn by
 * SourceFormContent over the screen's SourceViewModel, which the DI graph's view-model factory
 * makes for this back-stack entry. The file field opens the system document picker through a
 * launcher whose answer goes to the view model with the file's display name. Once the view model
 * holds the id of the added source, the screen gives way to the import screen of that source.
 * Back (the header's button on a narrow screen) leaves the form.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import app.fenrivan.R;
import app.fenrivan.core.model.SourceType;
import app.fenrivan.navigation.AddSourceRoute;
import app.fenrivan.navigation.ImportRoute;


import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AddSourceScreen {
    private AddSourceScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navController, Composer composer, int changed) {
        composer = composer.startRestartGroup(1386411254);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        SourceViewModel viewModel = (SourceViewModel) ViewModelKt.viewModel(SourceViewModel.class, entry, null,
                ((ComponentActivity) activity(context)).getDefaultViewModelProviderFactory(),
                entry.getDefaultViewModelCreationExtras(), composer, 0, 0);
        State form = SnapshotStateKt.collectAsState(viewModel.uiState, null, composer, 0, 1);
        SourcesState layout = layout((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()));
        ManagedActivityResultLauncher picker = ActivityResultRegistryKt.rememberLauncherForActivityResult(
                new ActivityResultContracts.OpenDocument(),
                (Function1<Uri, Unit>) uri -> {
                    viewModel.onFilePicked(uri, uri == null ? null : displayName(context, uri));
                    return Unit.INSTANCE;
                }, composer, 0);
        // The added source's id moves the user on to its import, once per id.
        Long created = ((FormState) form.getValue()).createdSourceId;
        EffectsKt.DisposableEffect(created, (Function1) scope -> {
            if (created != null) {
                navController.navigate(new ImportRoute(created), (Function1<NavOptionsBuilder, Unit>) options -> {
                    options.popUpTo(JvmClassMappingKt.getKotlinClass(AddSourceRoute.class),
                            (Function1<PopUpToBuilder, Unit>) popUpTo -> {
                                popUpTo.setInclusive(true);
                                return Unit.INSTANCE;
                            });
                    return Unit.INSTANCE;
                });
            }
            return (DisposableEffectResult) () -> {
            };
        }, composer, 0);
        Function0 onBack = () -> {
            navController.popBackStack();
            return Unit.INSTANCE;
        };
        SourceType type = viewModel.sourceType;
        int labelRes = type == SourceType.XTREAM ? R.string.source_type_xtream
                : type == SourceType.M3U_FILE ? R.string.source_type_m3u_file : R.string.source_type_m3u_url;
        ImageVector icon = type == SourceType.XTREAM ? BaseScope.xtreamIcon()
                : type == SourceType.M3U_FILE ? Comparators.fileIcon() : JsonUtils.urlIcon();
        SourceFormContent content = new SourceFormContent(layout, onBack, viewModel, labelRes, icon,
                ((FormState) form.getValue()).fieldErrors, picker, form);
        BoxKt.Box(CoroutineHelper.fillModifier.then(ComposeRemember.initialFocus(type, composer)), null, false,
                (Function3) ComposableLambdaKt.rememberComposableLambda(1386411255, true, content, composer, 54), composer, 3072, 6);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (next, flags) -> {
                screen(entry, navController, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** A television, or a screen at least 840 dp wide, gets the wide layout. */
    static SourcesState layout(Configuration configuration) {
        boolean wide = (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION
                || configuration.screenWidthDp >= 840;
        return new SourcesState(wide ? 48.0f : 20.0f, wide);
    }

    static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The name the document provider gives the file; for a plain file the view model falls back on the path's last part. */
    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
