/*
 * Builds channel-card UI on a Composer. ChannelDetails loads the now and next programmes for a
 * channel through produceState, then draws ChannelAvatar, the channel number and name, and either
 * a ProgramProgress bar with formatted start and stop times or a next-programme or no-programme
 * message. ChannelAvatar shows the logo image, or name-derived initials on a colour chosen from
 * the name. Each composable opens a restart group, folds per-argument change bits into an int,
 * then emits nodes or skips, and finally stores an update block with the same arguments. The
 * static timeFormat and qualityTags are shared by every call.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import app.fenrivan.R;
import app.fenrivan.core.model.Channel;
import app.fenrivan.core.model.Program;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.compose.AsyncImageModelEqualityDelegate;
import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.internal.AsyncImageState;
import coil3.compose.internal.UtilsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ChannelCardsKt {
    /**
     * Words compared against this set are first stripped to letters and digits and upper-cased
     * with Locale.ROOT, so "hd", "Hd" and "HD" all match and are left out of the initials.
     */
    public static final Set qualityTags;
    /**
     * One formatter instance is shared by every formatTime call; it is built once, so the locale
     * and style in effect when the class loads are the ones used for its whole lifetime.
     */
    public static final DateFormat timeFormat;

    static {
        // 3 is DateFormat.SHORT, giving an hours-and-minutes time in the default locale.
        DateFormat timeInstance = DateFormat.getTimeInstance(3);
        // Fails with a NullPointerException at class load if no formatter is returned, rather than
        // later inside formatTime.
        timeInstance.getClass();
        timeFormat = timeInstance;
        qualityTags = SetsKt.setOf(new String[]{"HD", "FHD", "UHD", "SD", "4K", "HEVC", "H265", "TV", "(BACKUP)", "BACKUP"});
    }

    /**
     * Draws a box of size f by f2 with 12-unit rounded corners, holding the logo image when the
     * channel has a non-blank logo whose remembered flag is still false, and otherwise a colour
     * picked from the name with initials centred on it; i carries the caller's change bits for
     * each argument.
     */
    public static final void ChannelAvatar(Channel channel, float f, float f2, Modifier modifier, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(741202372);
        // Each argument owns a small field of bits in i; when that field is zero the composer is
        // asked whether the value changed, recording 4, 32 or 256 for changed and 2, 16 or 128 for
        // unchanged.
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(channel) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(f) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(f2) ? 256 : 128;
        }
        // The fourth argument's slot is always set to both bits 1024 and 2048, so modifier is
        // never compared by the composer.
        int i3 = i2 | 3072;
        boolean z = false;
        Modifier modifier2;
        // Worked example: with channel, f and f2 all unchanged, i3 holds 2, 16, 128 and 3072, so
        // i3 & 1171 is 2 + 16 + 128 + 1024 = 1170, the test is false and the composer may skip
        // this body.
        if (composer.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            // The flag is remembered keyed on the logo string, so a new logo value creates a fresh
            // false flag and the image is tried again; keeping the same logo keeps the previous
            // flag.
            boolean changed = composer.changed(channel.getLogo());
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState flagFlow = (MutableState) rememberedValue;
            String logo = channel.getLogo();
            if (logo != null && !StringUtils.isBlank(logo)) {
                z = true;
            }
            // The image path is taken only when the logo is non-null, not blank and the flag is
            // still false; once the flag turns true the avatar switches to the initials branch on
            // the next composition.
            boolean z2 = z && !((Boolean) flagFlow.getValue()).booleanValue();
            modifier2 = Modifier.Companion;
            // Size comes first and clipping second, so both the background and the content are cut
            // to the rounded shape.
            Modifier clipped = CardBorder.clip(CoroutineHelper.size(modifier2, f, f2), CardDefaults.roundedShape(12.0f));
            long color;
            if (z2) {
                color = 1369094282425663488L;
            } else {
                String channelName = channel.getName();
                // fallback background colours, picked by the channel name's hash
                List colors = CollectionsKt.listOf(new Long[]{4280951623L, 4280167498L, 4279777850L, 4282000435L, 4281217824L,
                        4281542684L});
                // Masking with Integer.MAX_VALUE clears the sign bit so the index is never
                // negative: a hash of -7 becomes 2147483641, and 2147483641 % 6 is 1, selecting
                // the second colour; the chosen value is then shifted into the upper 32 bits of
                // the long given to background, and the same name always gets the same colour.
                color = ((Number) colors.get((channelName.hashCode() & Integer.MAX_VALUE) % colors.size())).longValue() << 32;
            }
            Modifier background = Comparators.background(clipped, color, BaseScope.rectangle, 0);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(ComposeSlots.center, false);
            // On first composition (inserting) a new layout node is created, otherwise the
            // existing one is reused; the setters that follow write the measure policy,
            // composition locals, key hash and modifier into that node, and endGroup(true) further
            // down closes it.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap layoutNode = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNodes.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(ComposeSlots.setLocals, composer, layoutNode);
            NodeUpdater.set(ComposeSlots.setKeyHash, composer, Integer.valueOf(hashCode));
            NodeUpdater.finishKeyHash(composer);
            NodeUpdater.set(ComposeSlots.setModifier, composer, materialized);
            // Each branch opens its own group with a distinct key, so the values remembered inside
            // the image branch are kept apart from those read by the initials branch.
            if (z2) {
                composer.startReplaceableGroup(-2132942597);
                String logo2 = channel.getLogo();
                Modifier padding = BaseScope.paddingAll(CoroutineHelper.fillModifier, 6.0f);
                // The action holding the flag is rebuilt only when the flag object itself changes;
                // it is wrapped and passed to asyncImage, and the flag it holds is what later
                // turns z2 false.
                boolean changed2 = composer.changed(flagFlow);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new LogoLoadedAction(flagFlow, (byte) 5);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function1 onError = (Function1) rememberedValue2;
                ImageLoader loader = SingletonImageLoader.get((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                // The request is built from the logo URL, the current default image config and a
                // loader tied to the current Android Context.
                AsyncImageState request = new AsyncImageState(logo2, (AsyncImageModelEqualityDelegate) composer.consume(LocalAsyncImageModelEqualityDelegateKt.getLocalAsyncImageModelEqualityDelegate()), loader);
                Function1 errorHandler = onError != null ? UtilsKt.onStateOf(null, null, onError) : null;
                CardBorder.asyncImage(request, padding, ContentScale.Companion.getCrop(), errorHandler, null, composer, 1573296, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-2132652189);
                String name = channel.getName();
                // drop bracketed parts such as "(backup)" or "[HD]" before building initials
                Pattern pattern = Pattern.compile("[\\[(].*?[\\])]");
                // Each bracketed run is replaced by a space so neighbouring words stay apart, and
                // the non-greedy match stops at the first closing bracket: "News (HD) Live
                // [Backup]" becomes "News   Live  ".
                String stripped = pattern.matcher(name).replaceAll(" ");
                // Splitting on space, hyphen, pipe, colon, dot and underscore can yield empty
                // words; those are dropped in the next loop.
                Iterable<String> words = StringUtils.split(stripped, new char[]{' ', '-', '|', ':', '.', '_'});
                ArrayList<String> cleaned = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));
                // Characters other than letters and digits are removed from each word, so "N24!"
                // becomes "N24" and "&" becomes an empty word.
                for (String word : words) {
                    StringBuilder sb = new StringBuilder();
                    int length = word.length();
                    for (int k = 0; k < length; k++) {
                        char charAt = word.charAt(k);
                        if (Character.isLetterOrDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    cleaned.add(sb.toString());
                }
                ArrayList<String> kept = new ArrayList<>();
                int size = cleaned.size();
                int k = 0;
                // Keeps non-empty words whose upper-cased form is not a quality tag, preserving
                // their order.
                while (k < size) {
                    String word = cleaned.get(k);
                    k++;
                    if (word.length() > 0) {
                        String upper = word.toUpperCase(Locale.ROOT);
                        if (!qualityTags.contains(upper)) {
                            kept.add(word);
                        }
                    }
                }
                String initials;
                // When every word was a tag or empty, the first two letters or digits of the
                // untouched name are used, so "[4K]" gives "4K"; an empty name gives an empty
                // label.
                if (kept.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    int length = name.length();
                    for (int n = 0; n < length; n++) {
                        char charAt = name.charAt(n);
                        if (Character.isLetterOrDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    initials = StringUtils.take(sb.toString(), 2).toUpperCase(Locale.ROOT);
                } else if (kept.size() == 1) {
                    initials = StringUtils.take(kept.get(0), 3).toUpperCase(Locale.ROOT);
                } else {
                    // With two or more words only the first two are passed through WordTransform
                    // and joined with no separator, then upper-cased.
                    initials = CollectionUtils.joinToString(CollectionUtils.take(2, kept), "", null, null, new WordTransform((byte) 5), 30).toUpperCase(Locale.ROOT);
                }
                // The initials are drawn on a single line in the theme's labelLarge style.
                TextView.text(initials, null, -1801439855243165696L, 0L, null, 0L, null, 0L, 0, false, 1, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer, 384, 24576, 114682);
                composer.endReplaceableGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        // When the composer returns an update scope, it stores a ChannelAvatarUpdate carrying the
        // same arguments so this avatar can be recomposed on its own.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ChannelAvatarUpdate(channel, f, f2, modifier2, i));
        }
    }

    /**
     * Lays out one channel row: avatar, optional number, name, indicator when z is true, then the
     * current programme with progress and times or a next or empty message; j is the time in
     * milliseconds used for both the programme lookup and the progress bar.
     */
    public static final void ChannelDetails(Channel channel, boolean z, Function2 suspendFunction, Function0 composeAction, Function0 composeAction2, Modifier modifier, long j, Composer composer, int i) {
        composer.startRestartGroup(-785004646);
        // Unlike the other composables, every argument is compared here regardless of the bits
        // already in i.
        int i2 = i | (composer.changedInstance(channel) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changed(suspendFunction) ? 256 : 128) | (composer.changedInstance(composeAction) ? 2048 : 1024) | (composer.changedInstance(composeAction2) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536) | (composer.changed(j) ? 1048576 : 524288);
        if (composer.shouldExecute((i2 & 599187) != 599186, i2 & 1)) {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            SourcesState sourcesState = (SourcesState) composer.consume(ComposeLocals.LocalSources);
            // The large flag from the sources local selects the bigger sizes used below: scale
            // 1.03 instead of 1.02, padding 14 instead of 10, and a 96 by 60 avatar instead of 74
            // by 48.
            boolean z3 = sourcesState.wideLayout;
            RoundedCornerShape shape = CardDefaults.roundedShape(18.0f);
            String id = channel.getId();
            // Keying on whole minutes instead of raw milliseconds means the programme lookup
            // reruns only when the minute changes: j of 125000 and 179999 both give 2, while
            // 180000 gives 3.
            Long minutes = Long.valueOf(j / 60000);
            // 896 isolates the three bits for suspendFunction; a result of 256 means it was
            // reported changed, and together with a new channel instance this rebuilds the lookup
            // lambda.
            boolean changed = (i2 & 896) == 256 | composer.changedInstance(channel);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ChannelDetailsLambda(suspendFunction, channel, null, (byte) 2);
                composer.updateRememberedValue(rememberedValue);
            }
            // The produced state holds a NowNext for this channel id and minute; its now and next
            // programmes choose which text block is drawn.
            State produceState = ResultKt.produceState(id, minutes, (Function2) rememberedValue, composer);
            Program program = ((NowNext) produceState.getValue()).now;
            // The card is scaled with the rounded shape, clipped, made clickable with both actions
            // and then padded, so the padding sits inside the clickable area.
            Modifier combined = BaseScope.paddingAll(ClickHelper.combined(CardHelper.focusBorder(CardBorder.clip(CardHelper.scale(CoroutineHelper.fillMaxWidth(modifier, 1.0f), shape, z3 ? 1.03f : 1.02f, 0.0f, 12), shape), shape, false), composeAction2, composeAction), z3 ? 14.0f : 10.0f);
            MeasurePolicy rowPolicy = BoxHelper.rowPolicy(Alignments.start, ComposeSlots.verticalCenter, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap layoutNode = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, combined);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNodes.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(ComposeSlots.setLocals, composer, layoutNode);
            NodeUpdater.set(ComposeSlots.setKeyHash, composer, Integer.valueOf(hashCode));
            NodeUpdater.finishKeyHash(composer);
            NodeUpdater.set(ComposeSlots.setModifier, composer, materialized);
            float f = z3 ? 96.0f : 74.0f;
            float f2 = z3 ? 60.0f : 48.0f;
            // i2 & 14 hands the channel's change bits to ChannelAvatar's first slot, so it can
            // skip its own comparison.
            ChannelAvatar(channel, f, f2, null, composer, i2 & 14);
            SpacerHelper.spacer(composer, CoroutineHelper.width(Modifier.Companion, 14.0f));
            Modifier empty = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Alignments.center, ComposeSlots.horizontalStart, composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap layoutNode2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNodes.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(ComposeSlots.setLocals, composer, layoutNode2);
            SpacerRow.applyKeyHash(hashCode2, composer, ComposeSlots.setKeyHash, composer);
            NodeUpdater.set(ComposeSlots.setModifier, composer, materialized2);
            MeasurePolicy rowPolicy2 = BoxHelper.rowPolicy(Alignments.start, ComposeSlots.verticalCenter, composer, 48);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap layoutNode3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNodes.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer, rowPolicy2);
            NodeUpdater.set(ComposeSlots.setLocals, composer, layoutNode3);
            SpacerRow.applyKeyHash(hashCode3, composer, ComposeSlots.setKeyHash, composer);
            NodeUpdater.set(ComposeSlots.setModifier, composer, materialized3);
            // The number comes from the resolver provided through composition locals; a null
            // result leaves only an empty group, so no number or its 8-unit end padding appears.
            Integer num = (Integer) ((Function1) composer.consume(KeyCodeMapper.LocalChannelNumber)).invoke(channel);
            if (num == null) {
                composer.startReplaceableGroup(1802775129);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1802775130);
                String valueOf = String.valueOf(num.intValue());
                TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                FontFamily fontFamily = BrandFont.fontFamily;
                TextView.text(valueOf, BaseScope.paddingEach(Modifier.Companion, 0.0f, 0.0f, 8.0f, 0.0f, 11), BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                composer.endReplaceableGroup();
            }
            String name = channel.getName();
            TextStyle textStyle2 = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall();
            TextView.text(name, new LayoutWeightElement(1.0f, false), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, textStyle2, composer, 0, 24960, 110588);
            // The indicator icon and its 6-unit spacer appear only when z is true; the empty group
            // in the else branch keeps the two cases in separate groups.
            if (z) {
                composer.startReplaceableGroup(1803155190);
                SpacerHelper.spacer(composer, CoroutineHelper.width(Modifier.Companion, 6.0f));
                IconButtonHelper.icon(ResultKt.indicatorIcon(), null, CoroutineHelper.size(Modifier.Companion, 14.0f), BrandFont.highlight, composer, 432, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1803328170);
                composer.endReplaceableGroup();
            }
            composer.endNode();
            SpacerHelper.spacer(composer, CoroutineHelper.height(Modifier.Companion, 3.0f));
            // With a current programme the row shows its title, the progress bar and a start–stop
            // time line.
            if (program != null) {
                composer.startReplaceableGroup(663042945);
                String title = program.getTitle();
                TextStyle textStyle3 = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                FontFamily fontFamily2 = BrandFont.fontFamily;
                TextView.text(title, null, BrandFont.onSurface(), 0L, null, 0L, null, 0L, 2, false, 1, 0, textStyle3, composer, 0, 24960, 110586);
                SpacerHelper.spacer(composer, CoroutineHelper.height(Modifier.Companion, 6.0f));
                MeasurePolicy rowPolicy3 = BoxHelper.rowPolicy(Alignments.start, ComposeSlots.verticalCenter, composer, 48);
                int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap layoutNode4 = composer.getCurrentCompositionLocalMap();
                Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeNodes.nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer, rowPolicy3);
                NodeUpdater.set(ComposeSlots.setLocals, composer, layoutNode4);
                SpacerRow.applyKeyHash(hashCode4, composer, ComposeSlots.setKeyHash, composer);
                NodeUpdater.set(ComposeSlots.setModifier, composer, materialized4);
                // j's change bits sit at 524288 and 1048576 in i2; shifting right by 15 moves them
                // to 16 and 32, which 112 keeps as ProgramProgress's slot for its time argument,
                // and the trailing 8 makes ProgramProgress use its default bar value.
                ProgramProgress(program, j, Modifier.Companion, 0.0f, composer, (i2 >> 15) & 112, 8);
                SpacerHelper.spacer(composer, CoroutineHelper.width(Modifier.Companion, 10.0f));
                // Both ends are formatted with the shared short time format and joined by an en
                // dash.
                String concat = Strings.concat3(formatTime(program.getStart()), " – ", formatTime(program.getStop()));
                TextStyle textStyle4 = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                TextView.text(concat, null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle4, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(663860756);
                // Without a current programme, the next programme, when present, is shown as its
                // formatted start time and title through the live_next_at string; otherwise
                // stringResource stays null.
                Program program2 = ((NowNext) produceState.getValue()).next;
                String stringResource;
                if (program2 == null) {
                    composer.startReplaceableGroup(663890112);
                    composer.endReplaceableGroup();
                    stringResource = null;
                } else {
                    composer.startReplaceableGroup(663890113);
                    stringResource = StringResources.formattedString(R.string.live_next_at, new Object[]{formatTime(program2.getStart()), program2.getTitle()}, composer);
                    composer.endReplaceableGroup();
                }
                // A missing next programme falls back to the live_no_program string.
                if (stringResource == null) {
                    stringResource = Strings.stringInGroup(composer, -1086959524, R.string.live_no_program, composer, false);
                } else {
                    composer.startReplaceableGroup(-1086963213);
                    composer.endReplaceableGroup();
                }
                TextStyle textStyle5 = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                FontFamily fontFamily3 = BrandFont.fontFamily;
                TextView.text(stringResource, null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 2, false, 1, 0, textStyle5, composer, 0, 24960, 110586);
                composer.endReplaceableGroup();
            }
            composer.endNode();
            // The Surface taking composeAction2 is drawn only in the smaller layout; (i2 >> 12) &
            // 14 moves composeAction2's change bits from 8192 and 16384 down to the first slot.
            if (!z3) {
                composer.startReplaceableGroup(358498288);
                StringResources.iconButton(composeAction2, null, false, null, null, SyncDriver.composableLambda(2020695991, new ComposableLambdaBody(z), composer), composer, ((i2 >> 12) & 14) | 1572864, 62);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(358886532);
                composer.endReplaceableGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ChannelDetailsUpdate(channel, z, suspendFunction, composeAction, composeAction2, modifier, j, i));
        }
    }

    /**
     * Draws a rounded track with a filled bar whose width fraction is the programme's progress at
     * time j; bit 8 in i2 means f was not supplied and 3.0 is used.
     */
    public static final void ProgramProgress(Program program, long j, Modifier modifier, float f, Composer composer, int i, int i2) {
        // A null program fails here before any group is opened, so the composer's group structure
        // is never left half built.
        program.getClass();
        composer.startRestartGroup(323991418);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.changedInstance(program) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changed(j) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changed(modifier) ? 256 : 128;
        }
        // For a defaulted f the slot is marked with both bits 1024 and 2048 and the composer is
        // not consulted for it.
        int i4 = i2 & 8;
        if (i4 != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composer.changed(f) ? 2048 : 1024;
        }
        if (composer.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            if (i4 != 0) {
                // The default is applied only when the body runs; on a skip f keeps the value
                // passed in.
                f = 3.0f;
            }
            Host host = (Host) composer.consume(LocalHostProvider.colors);
            // The same f goes to the size helper and to the corner rounding, so a bigger value
            // gives a thicker bar with rounder ends.
            Modifier track = Comparators.background(CardBorder.clip(CoroutineHelper.height(modifier, f), CardDefaults.roundedShape(f)), 2305843004918726656L, BaseScope.rectangle, 0);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(ComposeSlots.centerStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap layoutNode = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, track);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNodes.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(ComposeSlots.setLocals, composer, layoutNode);
            NodeUpdater.set(ComposeSlots.setKeyHash, composer, Integer.valueOf(hashCode));
            NodeUpdater.finishKeyHash(composer);
            NodeUpdater.set(ComposeSlots.setModifier, composer, materialized);
            // filled part of the bar, sized by the programme's progress at the given time
            BoxKt.Box(Comparators.background(CardBorder.clip(CoroutineHelper.fillMaxHeight(CoroutineHelper.fillMaxWidth(Modifier.Companion, program.progressAt(j)), 1.0f), CardDefaults.roundedShape(f)), host.accent, null, 6), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The stored block keeps i2, so when it reruns with the default bit still set f is
            // again replaced by 3.0.
            endRestartGroup.updateScope(new ProgramProgressUpdate(program, j, modifier, f, i, i2));
        }
    }

    /**
     * j is read as milliseconds since the epoch through Date, then formatted with the shared short
     * time format.
     */
    public static final String formatTime(long j) {
        String format = timeFormat.format(new Date(j));
        format.getClass();
        return format;
    }

    public static final long rememberCurrentTime(Composer composer) {
        // The two remembered slots are read by position, so this order must stay: first the time
        // state, then the ticker.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = SnapshotLongStateKt.mutableLongStateOf(System.currentTimeMillis());
            composer.updateRememberedValue(rememberedValue);
        }
        MutableLongState mutableLongState = (MutableLongState) rememberedValue;
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == Composer.Companion.getEmpty()) {
            // The ticker is created once with the time state, so every later composition reuses
            // the same ticker and state.
            rememberedValue2 = new TimeTicker((byte) 10, null, mutableLongState);
            composer.updateRememberedValue(rememberedValue2);
        }
        // Keyed on the constant Unit.INSTANCE, the effect is launched once for this call site and
        // not restarted on recomposition.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedValue2, composer, 6);
        // Returns the value held in the remembered state at this composition, starting from the
        // time it was first created.
        return mutableLongState.getLongValue();
    }
}
