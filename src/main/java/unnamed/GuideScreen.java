/*
 * The programme guide (EpgRoute): under its title, one row per channel of the active source that
 * carries a guide id (EpgViewModel's guide state): the channel's card, which plays it, then its
 * programmes in the guide's time window as cards in time order (title, start and end times, and a
 * mark on those with a reminder set), scrolled to the programme on air, so that moving right goes
 * forward in time and moving left back. A programme on air plays the channel; a past one plays
 * from the channel's catch-up address where the channel has catch-up for it; a future one sets or
 * clears its reminder. screen gets the view models for the route's back-stack entry and makes the
 * actions from the navigation host's controller; guide draws the guide, and ComposeSwitchLambda
 * kind 3 is its restart lambda.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.fenrivan.R;
import app.fenrivan.core.model.Channel;
import app.fenrivan.core.model.ContentType;
import app.fenrivan.core.model.Program;
import app.fenrivan.navigation.PlayerRoute;
import app.fenrivan.navigation.VodPlayerRoute;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class GuideScreen {
    private GuideScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navigator, Composer composer, int changed) {
        ReminderViewModel reminders = (ReminderViewModel) HomeRows.viewModel(ReminderViewModel.class, entry, composer);
        Function2 onRemind = (channel, program) -> {
            reminders.toggleReminder((Channel) channel, (Program) program);
            return Unit.INSTANCE;
        };
        Function0 onBack = () -> {
            navigator.popBackStack();
            return Unit.INSTANCE;
        };
        // Without times the channel plays live; with a programme's times, from its catch-up address.
        Function4 onPlay = (item, start, end, title) -> {
            Channel channel = (Channel) item;
            navigator.navigate(start == null ? new PlayerRoute(channel.getId(), channel.getCategoryKey())
                    : new VodPlayerRoute(ContentType.LIVE, channel.getId(), (Long) start, (Long) end, (String) title));
            return Unit.INSTANCE;
        };
        guide(onRemind, onBack, onPlay, (EpgViewModel) HomeRows.viewModel(EpgViewModel.class, entry, composer), composer, 0);
    }

    /**
     * onRemind takes a channel and a programme; onPlay a channel, and a past programme's start,
     * end and title (all null to play it live).
     */
    public static void guide(Function2 onRemind, Function0 onBack, Function4 onPlay, EpgViewModel viewModel, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1739460212);
        BackHandlerKt.BackHandler(true, onBack, composer, 0, 0);
        State channelsState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getEpgState(), (LifecycleOwner) null, null, null, composer, 0, 7);
        // The reminders' view model of the same back-stack entry marks the programmes with a reminder set.
        ReminderViewModel reminders = (ReminderViewModel) HomeRows.viewModel(ReminderViewModel.class,
                (NavBackStackEntry) LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6), composer);
        State keysState = FlowExtKt.collectAsStateWithLifecycle(reminders.getReminderKeys(), (LifecycleOwner) null, null, null, composer, 0, 7);
        long now = ChannelCardsKt.rememberCurrentTime(composer);
        String title = StringResources.stringResource(R.string.home_guide, composer);
        String reminderLabel = StringResources.stringResource(R.string.guide_reminder, composer);
        List channels = (List) channelsState.getValue();
        Set keys = (Set) keysState.getValue();
        Function1<LazyListScope, Unit> content = scope -> {
            ListScope.item(scope, "title", new ComposableLambdaImpl(-1739460211, true,
                    (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, ic, itemChanged) -> {
                        HomeRows.title(title, ic);
                        return Unit.INSTANCE;
                    }), 2);
            for (Object item : channels) {
                Channel channel = (Channel) item;
                ListScope.item(scope, channel.getId(), new ComposableLambdaImpl(-1739460210, true,
                        (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, ic, itemChanged) -> {
                            row(channel, viewModel, keys, now, reminderLabel, onRemind, onPlay, ic);
                            return Unit.INSTANCE;
                        }), 2);
            }
            return Unit.INSTANCE;
        };
        // 510 leaves out every argument but the modifier and the content.
        LazyDslKt.LazyColumn(CoroutineHelper.fillModifier, null, null, false, null, null, null, false, null, content, composer, 0, 510);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeSwitchLambda(onRemind, onBack, onPlay, viewModel, changed, (byte) 3));
        }
    }

    private static void row(Channel channel, EpgViewModel viewModel, Set keys, long now, String reminderLabel, Function2 onRemind, Function4 onPlay,
                            Composer composer) {
        List programmes = (List) SnapshotStateKt.produceState(Collections.emptyList(), channel, new GuideProgrammes(viewModel, channel), composer, 0)
                .getValue();
        // 6 leaves out the arrangement and the alignment.
        RowKt.Row(BaseScope.paddingEach(Modifier.Companion, 24f, 4f, 0f, 4f, 0), null, null, (Function3) new ComposableLambdaImpl(-1739460209, true,
                (Function3<RowScope, Composer, Integer, Unit>) (row, rc, rowChanged) -> {
                    Integer number = channel.getNumber();
                    HomeRows.card(channel.getName(), number == null ? null : number.toString(), () -> onPlay.invoke(channel, null, null, null), rc);
                    SpacerHelper.spacer(rc, CoroutineHelper.width(Modifier.Companion, 12f));
                    // The list state is made once the programmes are there (a group of its own),
                    // so that it starts at the first programme that has not ended.
                    rc.startReplaceGroup(programmes.isEmpty() ? -1739460208 : -1739460207);
                    int onAir = 0;
                    while (onAir < programmes.size() - 1 && ((Program) programmes.get(onAir)).getStop() <= now) {
                        onAir++;
                    }
                    LazyListState state = LazyListStateKt.rememberLazyListState(onAir, 0, rc, 0, 2);
                    Function1<LazyListScope, Unit> content = scope -> {
                        for (Object item : programmes) {
                            Program program = (Program) item;
                            String key = new ProgramReminder(program.getStart(), program.getStop(), channel.getId(), channel.getName(), program.getTitle()).key();
                            String times = ChannelCardsKt.formatTime(program.getStart()) + " \u2013 " + ChannelCardsKt.formatTime(program.getStop());
                            ListScope.item(scope, program.getStart(), new ComposableLambdaImpl(-1739460206, true,
                                    (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, ic, itemChanged) -> {
                                        HomeRows.card(program.getTitle(), keys.contains(key) ? times + " \u00b7 " + reminderLabel : times,
                                                () -> pick(channel, program, onRemind, onPlay), ic);
                                        return Unit.INSTANCE;
                                    }), 2);
                        }
                        return Unit.INSTANCE;
                    };
                    // 492 leaves out the padding, direction, alignment, fling, scroll flag and overscroll.
                    LazyDslKt.LazyRow(Modifier.Companion, state, null, false, Alignments.spacedAligned(12f, null), null, null, false, null, content, rc, 0, 492);
                    rc.endReplaceGroup();
                    return Unit.INSTANCE;
                }), composer, 0, 6);
    }

    /** A future programme toggles its reminder, one on air plays live, a past one plays from catch-up where the channel has it. */
    private static Unit pick(Channel channel, Program program, Function2 onRemind, Function4 onPlay) {
        long now = System.currentTimeMillis();
        if (program.getStart() > now) {
            onRemind.invoke(channel, program);
        } else if (program.getStop() > now) {
            onPlay.invoke(channel, null, null, null);
        } else if (CatchupUrlBuilder.supportsCatchup(channel, program.getStart(), now)) {
            onPlay.invoke(channel, program.getStart(), program.getStop(), program.getTitle());
        }
        return Unit.INSTANCE;
    }
}
