/*
 * The pieces the home screen's rows are drawn with. addTabItem adds a list item under the key that
 * shows the title string above the row content. cardRow lays out a horizontal list of cards, one
 * per element, each with a title, a second line and a click action made from the element; the
 * cards are focusable, so a remote moves between them, and the first one can take the focus. cardList lays out the same cards one under
 * the other, each with an optional small second card for an action on the element (a channel's
 * favorite star), and the other screens show their lists with it. title draws a section title in
 * the theme's title style. viewModel gets a screen's view model for its back-stack entry from the
 * DI graph's view-model factory.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import android.app.Activity;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HomeRows {
    private HomeRows() {
    }

    public static void addTabItem(LazyListScope scope, String key, int titleId, Function3 row) {
        ListScope.item(scope, key, new ComposableLambdaImpl(key.hashCode(), true,
                (Function3<LazyItemScope, Composer, Integer, Unit>) (item, composer, changed) -> {
                    title(StringResources.stringResource(titleId, composer), composer);
                    row.invoke(item, composer, 0);
                    return Unit.INSTANCE;
                }), 2);
    }

    public static void title(String text, Composer composer) {
        TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium();
        // 110588 leaves out every argument but the text, modifier, overflow, line count and style.
        TextView.text(text, BaseScope.paddingEach(Modifier.Companion, 24f, 16f, 24f, 8f, 0), 0L, 0L, null, 0L, null, 0L, 2, true, 1, 1,
                style, composer, 0, 0, 110588);
    }

    /** title, subtitle and onClick take one element: the first two give text (or null), the last runs on a click. */
    public static void cardRow(List items, Function1 title, Function1 subtitle, Function1 onClick, Composer composer) {
        cardRow(items, title, subtitle, onClick, null, composer);
    }

    /** first, when not null, moves the focus to the first card as soon as that card is drawn. */
    public static void cardRow(List items, Function1 title, Function1 subtitle, Function1 onClick, FocusRequester first, Composer composer) {
        Function1<LazyListScope, Unit> content = scope -> {
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                boolean focus = i == 0 && first != null;
                ListScope.item(scope, i, new ComposableLambdaImpl(-1093211645, true,
                        (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, itemComposer, changed) -> {
                            card((String) title.invoke(item), (String) subtitle.invoke(item), () -> onClick.invoke(item), itemComposer);
                            itemComposer.startReplaceGroup(focus ? -1093211644 : -1093211643);
                            if (focus) {
                                EffectsKt.LaunchedEffect(item, new EffectBlock(first, null, (byte) 0), itemComposer, 0);
                            }
                            itemComposer.endReplaceGroup();
                            return Unit.INSTANCE;
                        }), 2);
            }
            return Unit.INSTANCE;
        };
        Modifier modifier = BaseScope.symmetricPadding(Modifier.Companion, 24f, 0f);
        // 494 leaves out the list state, padding, direction, alignment, fling, scroll flag and overscroll.
        LazyDslKt.LazyRow(first == null ? modifier : FocusableKt.focusGroup(FocusRequesterModifierKt.focusRequester(modifier, first)), null, null, false,
                Alignments.spacedAligned(12f, null), null, null, false, null, content, composer, 0, 494);
    }

    public static void card(String title, String subtitle, Function0 onClick, Composer composer) {
        Function3<ColumnScope, Composer, Integer, Unit> content = (column, cardComposer, changed) -> {
            TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(cardComposer, 6).getTitleMedium();
            TextView.text(title, BaseScope.paddingEach(Modifier.Companion, 12f, 12f, 12f, 4f, 0), 0L, 0L, null, 0L, null, 0L, 2, true, 2, 1,
                    titleStyle, cardComposer, 0, 0, 110588);
            TextStyle subtitleStyle = MaterialTheme.INSTANCE.getTypography(cardComposer, 6).getBodySmall();
            TextView.text(subtitle == null ? "" : subtitle, BaseScope.paddingEach(Modifier.Companion, 12f, 0f, 12f, 12f, 0), 0L, 0L, null, 0L,
                    null, 0L, 2, true, 1, 1, subtitleStyle, cardComposer, 0, 0, 110588);
            return Unit.INSTANCE;
        };
        // 252 leaves out enabled, shape, colours, elevation, border and interaction source.
        CardKt.Card(onClick, CoroutineHelper.width(Modifier.Companion, 200f), false, null, null, null, null, null,
                (Function3) new ComposableLambdaImpl(1590476511, true, content), composer, 0, 252);
    }

    /** action gives the label of an element's second card, or null for none; onAction runs when it is picked. */
    public static void cardList(List items, Function1 title, Function1 subtitle, Function1 onClick, Function1 action, Function1 onAction,
                                Modifier modifier, Composer composer) {
        Function1<LazyListScope, Unit> content = scope -> {
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                ListScope.item(scope, i, new ComposableLambdaImpl(-1420351934, true,
                        (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, itemComposer, changed) -> {
                            String label = action == null ? null : (String) action.invoke(item);
                            // 6 leaves out the arrangement and the alignment of the row.
                            RowKt.Row(BaseScope.paddingEach(Modifier.Companion, 0f, 4f, 0f, 4f, 0), null, null, (Function3) new ComposableLambdaImpl(
                                    -1420351933, true, (Function3<RowScope, Composer, Integer, Unit>) (row, rowComposer, rowChanged) -> {
                                        card((String) title.invoke(item), (String) subtitle.invoke(item), () -> onClick.invoke(item), rowComposer);
                                        if (label != null) {
                                            rowComposer.startReplaceGroup(-1420351932);
                                            SpacerHelper.spacer(rowComposer, CoroutineHelper.width(Modifier.Companion, 8f));
                                            CardKt.Card((Function0) () -> onAction.invoke(item), CoroutineHelper.width(Modifier.Companion, 72f), false, null, null, null,
                                                    null, null, (Function3) new ComposableLambdaImpl(-1420351931, true,
                                                            (Function3<ColumnScope, Composer, Integer, Unit>) (column, cardComposer, cardChanged) -> {
                                                                TextView.text(label, BaseScope.symmetricPadding(Modifier.Companion, 12f, 12f), 0L, 0L, null, 0L, null,
                                                                        0L, 2, true, 1, 1, MaterialTheme.INSTANCE.getTypography(cardComposer, 6).getTitleMedium(),
                                                                        cardComposer, 0, 0, 110588);
                                                                return Unit.INSTANCE;
                                                            }), rowComposer, 0, 252);
                                            rowComposer.endReplaceGroup();
                                        } else {
                                            rowComposer.startReplaceGroup(-1420351930);
                                            rowComposer.endReplaceGroup();
                                        }
                                        return Unit.INSTANCE;
                                    }), itemComposer, 0, 6);
                            return Unit.INSTANCE;
                        }), 2);
            }
            return Unit.INSTANCE;
        };
        // 510 leaves out every argument but the modifier and the content.
        LazyDslKt.LazyColumn(modifier, null, null, false, null, null, null, false, null, content, composer, 0, 510);
    }

    public static ViewModel viewModel(Class type, NavBackStackEntry entry, Composer composer) {
        Activity activity = (Activity) composer.consume(LocalActivityKt.getLocalActivity());
        return ViewModelKt.viewModel(type, entry, null, ((ComponentActivity) activity).getDefaultViewModelProviderFactory(), entry.getDefaultViewModelCreationExtras(), composer, 0, 0);
    }
}
