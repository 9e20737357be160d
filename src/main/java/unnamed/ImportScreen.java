/*
 * The import screen (ImportRoute): follows the sync of the source the route names, which the
 * source's unique work sync-<id> runs. While it runs the screen shows a ring filled by the stage
 * the sync reports, its name and the number of items it has read; when it has finished, Continue opens the
 * home screen as the only screen; when it has failed, the reason (a wrong password, an expired
 * account, an unreachable server or an unreadable list) and Back, which returns to the screen
 * before.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CheckCircleKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavHostController;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.fenrivan.R;
import app.fenrivan.core.model.SyncStage;
import app.fenrivan.navigation.HomeRoute;
import app.fenrivan.navigation.ImportRoute;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;

public final class ImportScreen {
    private ImportScreen() {
    }

    /**
     * Reads the route's source id, follows that source's sync work as Compose state and hands the
     * first work entry to body inside a centred, padded column. Before WorkManager reports
     * anything, that entry is null.
     */
    public static void screen(NavBackStackEntry entry, NavHostController navController, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1603771810);
        long sourceId = ((ImportRoute) NavBackStackEntryKt.toRoute(entry, JvmClassMappingKt.getKotlinClass(ImportRoute.class))).sourceId;
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The work flow is remembered and made again only when the source id changes. A new Flow
        // on every recomposition would make collectAsState drop its collection and start over.
        boolean idChanged = composer.changed(sourceId);
        Object work = composer.rememberedValue();
        if (idChanged || work == Composer.Companion.getEmpty()) {
            work = WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow("sync-" + sourceId);
            composer.updateRememberedValue(work);
        }
        // Starts from an empty list, so the first frame always takes the null-info path in body.
        State infos = SnapshotStateKt.collectAsState((Flow) work, CollectionsKt.emptyList(), null, composer, 48, 2);
        List list = (List) infos.getValue();
        // Unique work named sync-<id> is read through its first WorkInfo only. An empty list means
        // no sync has been enqueued or recorded yet.
        WorkInfo info = list.isEmpty() ? null : (WorkInfo) list.get(0);
        Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(-1603771809, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, flags) -> {
                    body(info, navController, c);
                    return Unit.INSTANCE;
                }, composer, 54);
        // The button that shows once the import has ended takes the focus.
        ColumnKt.Column(BaseScope.symmetricPadding(CoroutineHelper.fillModifier, 48.0f, 24.0f)
                        .then(ComposeRemember.initialFocus(info == null ? null : info.getState(), composer)),
                Arrangement.INSTANCE.getCenter(), ComposeSlots.horizontalCenter, content, composer, 3072, 0);
        // When Compose recomposes only this scope, the restart lambda calls screen again with the
        // same entry and controller.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (next, flags) -> {
                screen(entry, navController, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Picks one of three layouts by work state: SUCCEEDED, then FAILED or CANCELLED, and every
     * other state (ENQUEUED, RUNNING, BLOCKED) shows progress. Each layout sits in a replace group
     * with its own key, so switching between them swaps slots cleanly.
     */
    private static void body(WorkInfo info, NavHostController navController, Composer composer) {
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        // A missing WorkInfo counts as ENQUEUED, so it reaches the progress branch and shows the
        // connecting stage.
        WorkInfo.State state = info == null ? WorkInfo.State.ENQUEUED : info.getState();
        if (state == WorkInfo.State.SUCCEEDED) {
            // The accent colour for the check icon comes from the Host that LocalHostProvider
            // supplies, so it follows the chosen theme.
            composer.startReplaceGroup(-1603771808);
            IconButtonHelper.icon(CheckCircleKt.getCheckCircle(Icons.Rounded.INSTANCE), null,
                    CoroutineHelper.size(Modifier.Companion, 48.0f), ((Host) composer.consume(LocalHostProvider.colors)).accent,
                    composer, 432, 0);
            SpacerHelper.spacer(composer, CoroutineHelper.height(Modifier.Companion, 16.0f));
            TextView.text(StringResources.stringResource(R.string.import_done, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, typography.getHeadlineSmall(), composer, 0, 0, 131070);
            SpacerHelper.spacer(composer, CoroutineHelper.height(Modifier.Companion, 28.0f));
            Function0 toHome = () -> {
                navController.navigate(HomeRoute.INSTANCE, new BrowseAction(navController, (byte) 14));
                return Unit.INSTANCE;
            };
            Callback2.primaryButton(StringResources.stringResource(R.string.import_continue, composer), toHome,
                    Modifier.Companion, null, false, false, composer, 0, 24);
            composer.endReplaceGroup();
        } else if (state == WorkInfo.State.FAILED || state == WorkInfo.State.CANCELLED) {
            composer.startReplaceGroup(-1603771807);
            // Here info is never null, because a null info maps to ENQUEUED above. An error value
            // that is missing or unknown, including null, falls through to the generic
            // import_failed text.
            String error = info.getOutputData().getString("error");
            // The codes are matched with the string literal first, so a null error never throws.
            int message = "AUTH".equals(error) ? R.string.error_invalid_credentials
                    : "EXPIRED".equals(error) ? R.string.error_account_expired
                    : "NETWORK".equals(error) ? R.string.error_server_unreachable : R.string.import_failed;
            TextView.text(StringResources.stringResource(R.string.import_failed_title, composer), null, 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, typography.getHeadlineSmall(), composer, 0, 0, 131070);
            SpacerHelper.spacer(composer, CoroutineHelper.height(Modifier.Companion, 12.0f));
            // The reason is shown in the error colour, under the headline, in the body style.
            TextView.text(StringResources.stringResource(message, composer), null, BrandFont.errorColor, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, typography.getBodyMedium(), composer, 0, 0, 131066);
            SpacerHelper.spacer(composer, CoroutineHelper.height(Modifier.Companion, 28.0f));
            Function0 back = () -> {
                // popBackStack leaves this screen and returns to whatever screen opened the
                // import.
                navController.popBackStack();
                return Unit.INSTANCE;
            };
            Callback2.primaryButton(StringResources.stringResource(R.string.action_back, composer), back, Modifier.Companion,
                    null, false, false, composer, 0, 24);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1603771806);
            // Uses Data.EMPTY when there is no work yet, so getString gives null (connecting) and
            // getInt falls back to its default of 0.
            Data progress = info == null ? Data.EMPTY : info.getProgress();
            String stage = progress.getString("stage");
            // The ring is 48 dp across with a 4 dp stroke, filled to the fraction that
            // stageProgress gives.
            Callback2.progressRing(stageProgress(stage), 48.0f, 4.0f, composer);
            SpacerHelper.spacer(composer, CoroutineHelper.height(Modifier.Companion, 24.0f));
            TextView.text(StringResources.stringResource(stageText(stage), composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, typography.getHeadlineSmall(), composer, 0, 0, 131070);
            SpacerHelper.spacer(composer, CoroutineHelper.height(Modifier.Companion, 8.0f));
            // The count is whatever the sync last reported as progress. It reads 0 until the first
            // report arrives.
            TextView.text(StringResources.formattedString(R.string.import_count, new Object[]{progress.getInt("count", 0)},
                    composer), null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    typography.getBodyMedium(), composer, 0, 0, 131066);
            composer.endReplaceGroup();
        }
    }

    /** How far the import is, by its stage: connecting, then live channels, movies, series and guide. */
    private static float stageProgress(String stage) {
        // A stage name that is not a SyncStage constant makes valueOf throw
        // IllegalArgumentException during composition.
        SyncStage value = stage == null ? SyncStage.CONNECTING : SyncStage.valueOf(stage);
        // Maps ordinals 0 to 5 onto sixths, so a stage at ordinal 2 gives 3/6 = 0.5 and ordinal 5
        // fills the ring at 1.0. Even the first stage shows a sliver of 1/6 rather than an empty
        // ring.
        return (value.ordinal() + 1) / 6.0f;
    }

    /** Before the sync reports a stage it is still connecting. */
    private static int stageText(String stage) {
        // Parses the stage the same way as stageProgress, so both fail alike on an unknown name.
        SyncStage value = stage == null ? SyncStage.CONNECTING : SyncStage.valueOf(stage);
        switch (value) {
            case LIVE:
                return R.string.import_stage_live;
            case MOVIES:
                return R.string.import_stage_movies;
            case SERIES:
                return R.string.import_stage_series;
            case EPG:
                return R.string.import_stage_epg;
            // DONE can be reported while the work still runs. It then shows the finished text next
            // to a full ring, before SUCCEEDED switches the layout.
            case DONE:
                return R.string.import_done;
            default:
                // The default covers CONNECTING, including the null stage before any report.
                return R.string.import_stage_connecting;
        }
    }
}
