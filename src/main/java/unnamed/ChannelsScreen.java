/*
 * The live channels screen (ChannelsRoute). Over the lists, when the categories are grouped by
 * country, a row of country cards (all countries first) chooses the country. On the left the
 * category menu lists the favorites, all channels (of the country) and each category with its
 * channel count; on the right are the channels of the chosen entry as ChannelCardsKt's channel
 * cards (logo or initials, number, name, favorite star, the programme on air and the next one).
 * A channel card plays the channel and, held, adds it to or removes it from the favorites; screen
 * gets the view models for the route's back-stack entry. Categories the user hid are left out, and
 * a category locked under the parental PIN opens only once the PIN is given (a wrong one is
 * refused).
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.fenrivan.R;
import app.fenrivan.core.model.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChannelsScreen {
    private ChannelsScreen() {
    }

    public static void screen(NavBackStackEntry entry, NavHostController navigator, Composer composer, int changed) {
        content((LiveDependencies) HomeRows.viewModel(LiveDependencies.class, entry, composer), (ParentalViewModel) HomeRows.viewModel(ParentalViewModel.class,
                entry, composer), HomeActions.of(navigator).onChannel, composer, 0);
    }

    public static void content(LiveDependencies viewModel, ParentalViewModel parental, Function1 onChannel, Composer composer, int changed) {
        State menuState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getMenu(), (LifecycleOwner) null, null, null, composer, 0, 7);
        State channelsState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getChannels(), (LifecycleOwner) null, null, null, composer, 0, 7);
        State favoritesState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getFavoriteIds(), (LifecycleOwner) null, null, null, composer, 0, 7);
        String favoritesLabel = StringResources.stringResource(R.string.home_favorites, composer);
        String allLabel = StringResources.stringResource(R.string.live_all_channels, composer);
        String allCountries = StringResources.stringResource(R.string.live_all_countries, composer);
        String otherCountries = StringResources.stringResource(R.string.live_other_countries, composer);
        String channelsLabel = StringResources.stringResource(R.string.home_channel_count, composer);
        String title = StringResources.stringResource(R.string.home_live_tv, composer);
        // A locked category asks for the PIN first (ParentalViewModel.open).
        Function1 onOpen = key -> {
            viewModel.select((String) key);
            return Unit.INSTANCE;
        };
        // 6 leaves out the arrangement and the alignment.
        ColumnKt.Column(CoroutineHelper.fillModifier, null, null, (Function3) new ComposableLambdaImpl(-1806530941, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, columnChanged) -> {
                    HomeRows.title(title, c);
                    MenuState menu = (MenuState) menuState.getValue();
                    if (menu != null && menu.grouped) {
                        c.startReplaceGroup(-1806530940);
                        List countries = new ArrayList();
                        countries.add(new CountryCount("", menu.total));
                        countries.addAll(menu.countryCounts);
                        HomeRows.cardRow(countries, item -> {
                            String code = ((CountryCount) item).countryCode;
                            String name = code.equals("__other__") ? otherCountries : code;
                            return code.isEmpty() ? allCountries : code.equals(menu.selectedCountry) ? "● " + name : name;
                        }, item -> ((CountryCount) item).count + " " + channelsLabel, item -> {
                            viewModel.chooseCountry(((CountryCount) item).countryCode);
                            return Unit.INSTANCE;
                        }, c);
                        c.endReplaceGroup();
                    } else {
                        c.startReplaceGroup(-1806530939);
                        c.endReplaceGroup();
                    }
                    // The categories the user hid are not listed.
                    List entries = new ArrayList();
                    if (menu != null) {
                        for (Object item : menu.entries) {
                            if (!((MenuEntry) item).hidden) {
                                entries.add(item);
                            }
                        }
                    }
                    RowKt.Row(BaseScope.paddingEach(Modifier.Companion, 24f, 8f, 24f, 0f, 0), null, null, (Function3) new ComposableLambdaImpl(-1806530938, true,
                            (Function3<RowScope, Composer, Integer, Unit>) (row, rc, rowChanged) -> {
                                HomeRows.cardList(entries, item -> {
                                    MenuEntry entry = (MenuEntry) item;
                                    return entry.type == EntryType.FAVORITES ? favoritesLabel : entry.type == EntryType.ALL ? allLabel : entry.title;
                                }, item -> ((MenuEntry) item).count + " " + channelsLabel, item -> {
                                    parental.open(((MenuEntry) item).key, onOpen);
                                    return Unit.INSTANCE;
                                }, null, null, CoroutineHelper.width(Modifier.Companion, 216f), rc);
                                SpacerHelper.spacer(rc, CoroutineHelper.width(Modifier.Companion, 16f));
                                channelCards((List) channelsState.getValue(), (Set) favoritesState.getValue(), (Function2) viewModel.getNowNext(), item -> {
                                    viewModel.toggleFavorite((Channel) item);
                                    return Unit.INSTANCE;
                                }, onChannel, rc);
                                return Unit.INSTANCE;
                            }), c, 0, 6);
                    return Unit.INSTANCE;
                }), composer, 0, 6);
        ParentalCategoriesScreen.pinDialog(parental, onOpen, composer);
    }

    /**
     * The channels as ChannelCardsKt's cards, with the programmes on air now and next at the
     * current minute (nowNext looks them up): picking a card opens the channel, holding it (or its
     * star button on a small screen) runs onToggle, which adds it to or removes it from the
     * favorites; the star marks the ids in favorites. The first card takes the focus. The favorites screen draws its list the same way.
     */
    public static void channelCards(List channels, Set favorites, Function2 nowNext, Function1 onToggle, Function1 onChannel, Composer composer) {
        long now = ChannelCardsKt.rememberCurrentTime(composer);
        // The first card takes the focus when it is drawn, so the remote starts on it.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new FocusRequester();
            composer.updateRememberedValue(remembered);
        }
        FocusRequester firstFocus = (FocusRequester) remembered;
        Function1<LazyListScope, Unit> content = scope -> {
            for (Object item : channels) {
                Channel channel = (Channel) item;
                ListScope.item(scope, channel.getId(), new ComposableLambdaImpl(-1806530937, true,
                        (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, ic, itemChanged) -> {
                            ChannelCardsKt.ChannelDetails(channel, favorites.contains(channel.getId()), nowNext, () -> onChannel.invoke(channel),
                                    () -> onToggle.invoke(channel), channel == channels.get(0) ? FocusRequesterModifierKt.focusRequester(Modifier.Companion, firstFocus) : Modifier.Companion, now, ic, 0);
                            if (channel == channels.get(0)) {
                                ic.startReplaceGroup(-1806530936);
                                EffectsKt.LaunchedEffect(channel, new EffectBlock(firstFocus, null, (byte) 0), ic, 0);
                                ic.endReplaceGroup();
                            } else {
                                ic.startReplaceGroup(-1806530935);
                                ic.endReplaceGroup();
                            }
                            return Unit.INSTANCE;
                        }), 0);
            }
            return Unit.INSTANCE;
        };
        // 510 leaves out every argument but the modifier and the content.
        LazyDslKt.LazyColumn(CoroutineHelper.fillMaxWidth(Modifier.Companion, 1f), null, null, false, null, null, null, false, null, content, composer, 0, 510);
    }
}
