/*
 * Parts of the sources screen. row draws one source of the list: a clickable card (the click makes
 * the source the active one, which the card marks with an accent outline and the word for "in
 * use") with the kind's icon, the source's name and kind and, for an Xtream account, its details
 * (ScreenContent kind 8: expiry, connections, trial), and beside the card icon buttons to read it
 * again, rename it and delete it, which the remote reaches with right from the card.
 * secondaryButton is the outlined button of a panel's second choice.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.DeleteKt;
import androidx.compose.material.icons.rounded.EditKt;
import androidx.compose.material.icons.rounded.RefreshKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.fenrivan.R;
import app.fenrivan.core.model.Source;
import app.fenrivan.core.model.SourceType;
import app.fenrivan.core.model.XtreamAccount;

import java.text.DateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static composables: row and secondaryButton, which SourcesScreen's panels use, and
 * the iconAction helper; the private constructor keeps it from being instantiated.
 */
public final class SourceRows {
    private SourceRows() {
    }

    /**
     * Draws only from its arguments. selected tells whether this source is the active one, and the
     * four callbacks come from the caller. For example, a selected M3U_FILE source gets the file
     * label, the in-use subtitle built from that label, the file icon and a 2 dp accent border.
     */
    public static void row(Source source, boolean selected, Function0 onClick, Function0 onRefresh, Function0 onRename,
                           Function0 onDelete, Composer composer, int changed) {
        // This group's fixed key has to be closed by endReplaceGroup at the end of the method, so
        // the row's slots stay separate from its caller's.
        composer.startReplaceGroup(-2017146790);
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        // host.accent is the single colour that marks the selected row, on the border, the icon
        // and the subtitle.
        Host host = (Host) composer.consume(LocalHostProvider.colors);
        SourceType type = source.getType();
        // XTREAM and M3U_FILE each get their own label; any other type falls to the URL label.
        String kind = StringResources.stringResource(type == SourceType.XTREAM ? R.string.source_type_xtream
                : type == SourceType.M3U_FILE ? R.string.source_type_m3u_file : R.string.source_type_m3u_url, composer);
        // Only the active source uses the formatted in-use string, which takes the kind label as
        // its argument; every other row shows the bare label.
        String subtitle = selected ? StringResources.formattedString(R.string.sources_in_use, new Object[]{kind}, composer) : kind;
        String refresh = StringResources.stringResource(R.string.sources_refresh, composer);
        String rename = StringResources.stringResource(R.string.sources_rename, composer);
        String delete = StringResources.stringResource(R.string.sources_delete, composer);
        // Makes the same three-way choice as the label above, so a row's icon and label always
        // name the same kind.
        ImageVector icon = type == SourceType.XTREAM ? BaseScope.xtreamIcon()
                : type == SourceType.M3U_FILE ? Comparators.fileIcon() : JsonUtils.urlIcon();
        // A null border leaves the card without an outline, so only the selected card is outlined.
        BorderStroke border = selected ? CardDefaults.border(2.0f, host.accent) : null;
        // This is null for a source without an Xtream account, and then the details row below is
        // skipped.
        XtreamAccount account = source.getAccount();
        // The card's body is a padded row holding the 28 dp icon, a 16 dp gap and a text column
        // that takes the remaining width.
        Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(-2017146789, true,
                (Function3<ColumnScope, Composer, Integer, Unit>) (column, c, flags) -> {
                    Function3 row = (Function3) ComposableLambdaKt.rememberComposableLambda(-2017146788, true,
                            (Function3<RowScope, Composer, Integer, Unit>) (scope, r, rowFlags) -> {
                                IconButtonHelper.icon(icon, null, CoroutineHelper.size(Modifier.Companion, 28.0f),
                                        selected ? host.accent : 0L, r, 48, selected ? 0 : 8);
                                SpacerHelper.spacer(r, CoroutineHelper.width(Modifier.Companion, 16.0f));
                                // Weight 1 with fill gives the texts all the width left after the
                                // icon and the gap, so their width is bounded by the card.
                                ColumnKt.Column(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), Alignments.top,
                                        ComposeSlots.horizontalStart, (Function3) ComposableLambdaKt.rememberComposableLambda(-2017146787, true,
                                                (Function3<ColumnScope, Composer, Integer, Unit>) (texts, t, textFlags) -> {
                                                    TextView.text(source.getName(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                                                            typography.getTitleMedium(), t, 0, 0, 110590);
                                                    TextView.text(subtitle, null, selected ? host.accent : BrandFont.hintColor(), 0L,
                                                            null, 0L, null, 0L, 0, false, 0, 0, typography.getBodySmall(), t, 0, 0,
                                                            131066);
                                                    // DateFormat.getDateInstance() formats dates in the
                                                    // default locale's default style; ScreenContent kind
                                                    // 8 uses it for the account details.
                                                    if (account != null) {
                                                        RowKt.Row(Modifier.Companion, Alignments.start, ComposeSlots.verticalCenter,
                                                                (Function3) ComposableLambdaKt.rememberComposableLambda(-2017146781, true,
                                                                        new ScreenContent(account, DateFormat.getDateInstance(), (byte) 8), t, 54),
                                                                t, 3072, 0);
                                                    }
                                                    return Unit.INSTANCE;
                                                }, r, 54), r, 3072, 0);
                                return Unit.INSTANCE;
                            }, c, 54);
                    // The padding is 16 dp horizontally and 10 dp vertically around the icon and
                    // texts.
                    RowKt.Row(BaseScope.symmetricPadding(Modifier.Companion, 16.0f, 10.0f), Alignments.start, ComposeSlots.verticalCenter,
                            row, c, 3072, 0);
                    return Unit.INSTANCE;
                }, composer, 54);
        // In the outer row the card takes weight 1 and the three buttons keep their natural size
        // at the right, in the order refresh, rename, delete. That is also the order in which the
        // remote moves through them.
        RowKt.Row(CoroutineHelper.fillMaxWidth(Modifier.Companion, 1.0f), Alignments.start, ComposeSlots.verticalCenter,
                (Function3) ComposableLambdaKt.rememberComposableLambda(-2017146780, true,
                        (Function3<RowScope, Composer, Integer, Unit>) (line, l, lineFlags) -> {
                            // Left out: enabled, shape, colours, elevation and interaction source.
                            CardKt.Card(onClick, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), true, null, null,
                                    null, border, null, content, l, 0, 188);
                            SpacerHelper.spacer(l, CoroutineHelper.width(Modifier.Companion, 8.0f));
                            // Each iconAction call passes its own key, and the three keys must
                            // stay distinct so the remembered icon lambdas do not share a group.
                            iconAction(RefreshKt.getRefresh(Icons.Rounded.INSTANCE), refresh, onRefresh, l, -2017146786);
                            iconAction(EditKt.getEdit(Icons.Rounded.INSTANCE), rename, onRename, l, -2017146785);
                            iconAction(DeleteKt.getDelete(Icons.Rounded.INSTANCE), delete, onDelete, l, -2017146784);
                            return Unit.INSTANCE;
                        }, composer, 54), composer, 3072, 0);
        composer.endReplaceGroup();
    }

    /**
     * An always-enabled outlined button whose text uses the default style. SourcesScreen.buttons
     * places it after the primary button as the dismiss choice.
     */
    public static void secondaryButton(String text, Function0 onClick, Composer composer) {
        composer.startReplaceGroup(-2017146783);
        Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(-2017146782, true,
                (Function3<RowScope, Composer, Integer, Unit>) (scope, c, flags) -> {
                    TextView.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return Unit.INSTANCE;
                }, composer, 54);
        ButtonKt.OutlinedButton(onClick, Modifier.Companion, true, null, null, null, null, null, null, content, composer, 0, 508);
        composer.endReplaceGroup();
    }

    /** An icon button whose icon carries its action's name for accessibility. */
    private static void iconAction(ImageVector icon, String description, Function0 onClick, Composer composer, int key) {
        // key comes from the caller, which lets several buttons in one row each remember their own
        // content lambda.
        Function2 content = (Function2) ComposableLambdaKt.rememberComposableLambda(key, true,
                (Function2<Composer, Integer, Unit>) (c, flags) -> {
                    IconButtonHelper.icon(icon, description, null, 0L, c, 0, 12);
                    return Unit.INSTANCE;
                }, composer, 54);
        // The button runs onClick, and the icon lambda above is its only content.
        StringResources.iconButton(onClick, null, false, null, null, content, composer, 1572864, 62);
    }
}
