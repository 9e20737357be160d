/*
 * The root composable that MainActivity sets as its content: the app theme around the navigation
 * host. The main view model, taken from the activity, says whether any source is stored; until the
 * database has answered nothing is drawn and the splash screen stays up. The host then starts at
 * home when there are sources and at the sources screen when there are none, and keeps that start
 * destination. Its graph is the one DispatchFunction's graph case builds, remembered for the
 * navigation controller. The theme follows the settings (the view model's hostConfig: the chosen
 * accent as the scheme's primary and LocalHostProvider's colours, and the background drawn behind
 * every screen, black under AMOLED); until the settings are read nothing is drawn either. Under the
 * theme, texts and icons take the scheme's colour on the background (AppColors.content). A channel from a tapped reminder opens in the player. isTv
 * tells whether the device is a television.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import app.fenrivan.MainActivity;
import app.fenrivan.navigation.HomeRoute;
import app.fenrivan.navigation.SourcesRoute;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainContent implements Function2 {
    public final MainActivity activity;
    public final boolean isTv;

    public MainContent(MainActivity activity, boolean isTv) {
        this.activity = activity;
        this.isTv = isTv;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int flags = ((Integer) changed).intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            MainViewModel viewModel = (MainViewModel) this.activity.viewModelFactoryBuilder.getValue();
            State hasSources = SnapshotStateKt.collectAsState(viewModel.getHasSources(), null, composer, 0, 1);
            State hostConfig = SnapshotStateKt.collectAsState(viewModel.getHostConfig(), null, composer, 0, 1);
            HostConfig config = (HostConfig) hostConfig.getValue();
            ColorScheme scheme = config == null ? AppColors.scheme() : AppColors.scheme(config);
            Function2 host = (Function2<Composer, Integer, Unit>) (hostComposer, hostChanged) -> {
                if (hostComposer.shouldExecute((hostChanged & 3) != 2, hostChanged & 1)) {
                    NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], hostComposer, 0);
                    // The start destination is taken once, from the first answer, so that adding
                    // the first source later does not rebuild the graph; it is null until then.
                    Object empty = Composer.Companion.getEmpty();
                    Boolean known = (Boolean) hasSources.getValue();
                    Object start = hostComposer.rememberedValue();
                    if (start == empty || start == null) {
                        start = known == null || hostConfig.getValue() == null ? null : known.booleanValue() ? HomeRoute.INSTANCE : SourcesRoute.INSTANCE;
                        hostComposer.updateRememberedValue(start);
                    }
                    boolean changedController = hostComposer.changedInstance(navController) | hostComposer.changedInstance(viewModel);
                    Object graph = hostComposer.rememberedValue();
                    if (changedController || graph == empty) {
                        graph = new DispatchFunction(navController, viewModel, (byte) 10);
                        hostComposer.updateRememberedValue(graph);
                    }
                    if (start != null) {
                        hostComposer.startReplaceGroup(-1187443306);
                        // 2040 leaves the alignment, route class, type map and the transitions at
                        // their defaults; the modifier draws the scheme's background behind every screen.
                        NavHostKt.NavHost(navController, start, Comparators.background(Modifier.Companion, AppColors.background(scheme), null, 6),
                                null, null, null, null, null, null, null, null, (Function1) graph, hostComposer, 0, 0, 2040);
                        // A channel from a tapped reminder (ReminderEvents) opens in the player once the
                        // graph is set.
                        EffectsKt.LaunchedEffect(navController, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> ReminderEvents.open(navController, c), hostComposer, 0);
                    } else {
                        hostComposer.startReplaceGroup(-1187430107);
                    }
                    hostComposer.endReplaceGroup();
                    // Over every screen: the update dialog and the ad (AppPrompts).
                    AppPrompts.show(activity, hostComposer);
                } else {
                    hostComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            };
            // Texts and icons drawn straight on the background take the scheme's colour for it, as
            // under a Surface; without it they keep the default black.
            Function2 themed = (Function2<Composer, Integer, Unit>) (themeComposer, themeChanged) -> {
                if (themeComposer.shouldExecute((themeChanged & 3) != 2, themeChanged & 1)) {
                    ProvidedValue content = AppColors.content(MaterialTheme.INSTANCE.getColorScheme(themeComposer, 6));
                    CompositionLocalKt.CompositionLocalProvider(config == null ? new ProvidedValue[]{content}
                                    : new ProvidedValue[]{content, LocalHostProvider.colors.provides(config.host)},
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-421735870, true, host, themeComposer, 54), themeComposer, 48);
                } else {
                    themeComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            };
            // 3072 marks the content as static and 6 leaves the shapes and typography at their
            // defaults.
            MaterialThemeKt.MaterialTheme(scheme, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-421735869, true, themed, composer, 54), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
