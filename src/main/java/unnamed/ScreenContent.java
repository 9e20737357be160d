/*
 * Packs three-argument callbacks for many call sites into one class: the kind byte selects the
 * branch of invoke, and the two captures plus three arguments are cast to what that branch
 * expects. Most branches emit composable UI, checking the changed flags first and skipping the
 * group when nothing changed; one measures a layout, one binds a route argument into a path or
 * query, one builds an animated offset modifier, and the last applies a resolved typeface span to
 * text. Branches share the locals declared before the switch, and all but the layout and modifier
 * branches return Unit. Only kind 8, the account details of an Xtream source in its sources row,
 * is in the build; the other kinds are in the marked left-out lines.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.fenrivan.R;
import app.fenrivan.core.model.XtreamAccount;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.serialization.KSerializer;

public final class ScreenContent implements Function3 {
    /**
     * Selects the invoke branch; values other than 0 to 8 use the font span branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public ScreenContent(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte kind = this.kind;
        // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
        Lambda0 nodeFactory = NodeFactories.CONSTRUCTOR;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        // End of the left-out lines.
        // Shared across branches: rating and result carry the rating and expiry text, and i is
        // zero, serving as loop counter in kind 3 and as default font weight in the last branch.
        Double rating = null;
        String text = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        int i = 0;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 0: {
                LocalValue value = (LocalValue) first;
                ComposableContent content = (ComposableContent) second;
                ContentScope scope = (ContentScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                // Since i is still zero, the second argument is false only when (changed & 0x11)
                // equals 16, which is the only case where the group can be skipped.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : i != 0)) {
                    // Makes value the current valueLocal for everything content emits.
                    LocalProviders.provide(Locals.valueLocal.provides(value), content, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Lambda1 isEnabled = (Lambda1) first;
                AnimatedScope animatedScope = (AnimatedScopeImpl) second;
                MeasureScope measureScope = (MeasureScope) arg0;
                Placeable placeable = ((Measurable) arg1).measure(((Constraints) arg2).packed);
                long size;
                // During lookahead, if isEnabled rejects the target state, the layout reports zero
                // size so the content takes no space in that pass.
                if (measureScope.isLookingAhead() && !(Boolean) isEnabled.invoke(animatedScope.targetState.getValue())) {
                    size = 0L;
                } else {
                    // Width and height are packed into one long and unpacked below: width 100 and
                    // height 40 give (100 << 32) | 40, then 100 and 40 again; zero unpacks to 0 by
                    // 0.
                    size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
                }
                int width = (int) (size >> 32);
                int height = (int) (size & 0xffffffffL);
                PlaceLambda place = new PlaceLambda(placeable, (byte) 2);
                return measureScope.layout(width, height, EmptyMap.INSTANCE, place);
            }
            case 2: {
                Lambda1 builder = (Lambda1) first;
                HitTarget target = (HitTarget) second;
                BoxContentScope scope = (BoxContentScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Object remembered = composer.rememberedValue();
                    // The holder is created once and kept in the slot table; its items are cleared
                    // every pass so builder repopulates them from scratch instead of appending to
                    // the last pass.
                    if (remembered == empty) {
                        remembered = new HitHolder();
                        composer.updateRememberedValue(remembered);
                    }
                    HitHolder hitHolder = (HitHolder) remembered;
                    hitHolder.items.clear();
                    builder.invoke(hitHolder);
                    // Rendering happens after builder runs, so it sees only this pass's items.
                    hitHolder.render(target, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Double value = (Double) first;
                ArrayList labels = (ArrayList) second;
                ContentScope scope = (ContentScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // A rating shows only when present and above zero; null, 0.0 or a negative
                    // value takes the empty replace group.
                    if (value != null && value.doubleValue() > 0.0) {
                        rating = value;
                        result = rating;
                    }
                    if (result == null) {
                        // Both branches open a replace group with their own key, so switching
                        // between shown and hidden keeps the slot table consistent.
                        composer.startReplaceGroup(-681474285);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-681474284);
                        double ratingValue = rating.doubleValue();
                        Modifier rowModifier = Paddings.padding(Cards.withShape(companion, CardDefaults.shape(), false),
                                10.0F, 4.0F);
                        VerticalAlignment alignment = UiConstants.centerVertically;
                        RowMeasurePolicy policy = Rows.measurePolicy(Arrangements.START, alignment, composer, 48);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        Modifier materialized = RememberHelper.materialize(composer, rowModifier);
                        UiNode.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(UiConstants.setMeasurePolicy, composer, policy);
                        Updaters.set(UiConstants.setLocalMap, composer, localMap);
                        Integer keyHash = hashCode;
                        Updaters.set(UiConstants.setCompositeKeyHash, composer, keyHash);
                        Updaters.applyKeyHash(composer);
                        Updaters.set(UiConstants.setModifier, composer, materialized);
                        CardBorderSpec icon = ComposeUtils.ratingIcon();
                        long starColor = AppColors.WARNING;
                        IconViews.icon(icon, null, Sizes.size(companion, 14.0F), starColor, composer, 432, 0);
                        Spacers.spacer(composer, Sizes.width(companion, 4.0F));
                        // Formats with one decimal in the default locale, rounding half up, so
                        // 4.25 gives 4.3 and 7 gives 7.0.
                        Texts.text(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(ratingValue)}, 1)),
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((ThemeColors) composer.consume(LocalTheme.LOCAL)).typography.label, composer, 0, 0,
                                131070);
                        // end(true) closes the row node and end(false) the replace group opened
                        // above.
                        composer.end(true);
                        composer.end(false);
                    }
                    int size = labels.size();
                    // Each label string is emitted after the rating, in list order; i starts at
                    // zero from the shared declaration.
                    while (i < size) {
                        Object label = labels.get(i);
                        i++;
                        Callback2.label((String) label, null, null, false, composer, 0, 14);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ComposeAction backAction = (ComposeAction) first;
                ErrorHolder retryAction = (ErrorHolder) second;
                RowContentScope scope = (RowContentScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : i != 0)) {
                    AlignLambda alignLambda = new AlignLambda((byte) 6);
                    // Lays back and retry out in a row with 12 spacing, aligned to the top.
                    RowMeasurePolicy policy = Rows.measurePolicy(new SpacedArrangement(12.0F, alignLambda),
                            UiConstants.top, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    Modifier materialized = RememberHelper.materialize(composer, companion);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(UiConstants.setMeasurePolicy, composer, policy);
                    Updaters.set(UiConstants.setLocalMap, composer, localMap);
                    Integer keyHash = hashCode;
                    Updaters.set(UiConstants.setCompositeKeyHash, composer, keyHash);
                    Updaters.applyKeyHash(composer);
                    Updaters.set(UiConstants.setModifier, composer, materialized);
                    // Back uses the caller's action directly; only retry needs a remembered
                    // wrapper.
                    Callback2.button(0, 60, 0L, backAction, composer, null, null,
                            StringResources.get(R.string.action_back, composer), false);
                    String retryText = StringResources.get(R.string.action_retry, composer);
                    // The retry callback is recreated when retryAction is a different instance, so
                    // it always targets the current holder's retry method.
                    boolean instanceChanged = composer.changedInstance(retryAction);
                    Object remembered = composer.rememberedValue();
                    if (instanceChanged || remembered == empty) {
                        remembered = new FunctionMarker(0, retryAction, ErrorHolder.class, "retry", "retry()V", 0,
                                (byte) 10);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback2.iconButton(retryText, (ComposeAction) (CallableBase) remembered, null, Cards.refreshIcon(),
                            false, false, composer, 0, 52);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                EpgViewModel epgViewModel = (EpgViewModel) first;
                ObservedState categoryState = (MutableState2) second;
                ItemScope scope = (ItemScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : i != 0)) {
                    // Picks the empty message: a trimmed query of two or more characters means a
                    // search found nothing; otherwise the favorites category sentinel chooses the
                    // empty favorites text, and anything else the plain empty text. A query of " a
                    // " trims to one character, so it falls through to the category check.
                    String message = StringResources.get(
                            StringUtils.trim((String) epgViewModel.query.getValue()).toString().length() >= 2
                                    ? R.string.search_none_here
                                    : Equality.areEqual((String) categoryState.getValue(), "__favorites__")
                                    ? R.string.vod_empty_favorites
                                    : R.string.vod_empty, composer);
                    Palette palette = AppColors.PALETTE;
                    long color = AppColors.emptyTextColor();
                    Texts.text(message, Paddings.paddingDefault(companion, 0.0F, 24.0F, 1), color, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Map arguments = (Map) first;
                ParamHolder paramHolder = (ParamHolder) second;
                int elementIndex = (Integer) arg0;
                String name = (String) arg1;
                ParamDescriptor param = (ParamDescriptor) arg2;
                name.getClass();
                param.getClass();
                // The name must be present in arguments; a missing entry makes found null and the
                // getClass check throws.
                Object found = arguments.get(name);
                found.getClass();
                List bindings = (List) found;
                // A parameter binds as a query when it is a StringListParam or its element is
                // optional in the serializer's descriptor; all others bind into the path.
                int ordinal = (!(param instanceof StringListParam)
                        && !((KSerializer) paramHolder.serializer).getDescriptor().isElementOptional(elementIndex)
                        ? ParamKind.PATH
                        : ParamKind.QUERY).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Only PATH and QUERY are produced above, so the expression shown never
                        // reaches this branch.
                        Unreachable.fail();
                        return result;
                    }
                    Iterator iterator = bindings.iterator();
                    while (iterator.hasNext()) {
                        // A query parameter adds one entry per value, so three values yield three
                        // repeated entries and an empty list adds none.
                        paramHolder.addQuery(name, (String) iterator.next());
                    }
                } else {
                    // A path parameter takes exactly one value; zero or several throw with the
                    // count in the message.
                    if (bindings.size() != 1) {
                        String message = ("Expected one value for argument " + name + ", found " + bindings.size()
                                + "values instead.").toString();
                        throw new IllegalArgumentException(message);
                    }
                    String segment = (String) Lists.first(bindings);
                    // The current path, a slash and the segment go to ComposeStrings.concat and
                    // the result is stored back, so later path parameters append after this one in
                    // call order.
                    paramHolder.path = ComposeStrings.concat((String) paramHolder.path, "/", segment);
                }
                result = unit;
                return result;
            }
            case 7: {
                ComposeAction offsetProvider = (ComposeAction) first;
                Lambda1 modifierFactory = (Lambda1) second;
                Modifier receiver = (Modifier) arg0;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Everything remembered below lives in one replace group, and the three
                // rememberedValue reads must happen in the same order on every pass because slots
                // are matched by position.
                composer.startReplaceGroup(759876635);
                Object rememberedState = composer.rememberedValue();
                if (rememberedState == empty) {
                    // Built once on first composition from offsetProvider and reused afterwards.
                    rememberedState = DerivedStates.derivedOf(offsetProvider);
                    composer.updateRememberedValue(rememberedState);
                }
                ObservedState offsetState = (ObservedState) rememberedState;
                Object rememberedWrapper = composer.rememberedValue();
                // The wrapper starts from the derived value at first composition, with the offset
                // converter and a fixed threshold.
                if (rememberedWrapper == empty) {
                    PackedOffset value = (PackedOffset) offsetState.getValue();
                    long packed = value.packed;
                    VectorConverter converter = VectorConverters.OFFSET;
                    PackedOffset threshold = new PackedOffset(4333543705419175690L);
                    rememberedWrapper = new Wrapper(value, converter, threshold, 8);
                    composer.updateRememberedValue(rememberedWrapper);
                }
                Wrapper wrapper = (Wrapper) rememberedWrapper;
                boolean wrapperChanged = composer.changedInstance(wrapper);
                Object rememberedBlock = composer.rememberedValue();
                // The suspend block is rebuilt when the wrapper instance changes, and is launched
                // with Unit as its key.
                if (wrapperChanged || rememberedBlock == empty) {
                    rememberedBlock = new SuspendBlock2(offsetState, wrapper, null, (byte) 12);
                    composer.updateRememberedValue(rememberedBlock);
                }
                Effects.launched((Lambda2) rememberedBlock, composer, unit);
                Source source = wrapper.source;
                boolean sourceChanged = composer.changed(source);
                Object rememberedSelector = composer.rememberedValue();
                // A new Selector is made whenever the wrapper's source changes, so the factory
                // always sees the current source.
                if (sourceChanged || rememberedSelector == empty) {
                    rememberedSelector = new Selector(source, (byte) 0);
                    composer.updateRememberedValue(rememberedSelector);
                }
                // This branch returns the factory's modifier for the selector, not Unit.
                Modifier modifier = (Modifier) modifierFactory.invoke((ComposeAction) rememberedSelector);
                composer.end(false);
                return modifier;
            }
            // End of the left-out lines.
            case 8: {
                XtreamAccount account = (XtreamAccount) first;
                DateFormat format = (DateFormat) second;
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Number expiresAt = account.getExpiresAt();
                    // Both branches open a replace group whose keys differ by one, and the shared
                    // end(false) below closes whichever was opened.
                    if (expiresAt == null) {
                        composer.startReplaceGroup(-372958187);
                    } else {
                        composer.startReplaceGroup(-372958186);
                        Object[] args = new Object[1];
                        long longValue = expiresAt.longValue();
                        (args[0] = format.format(new Date(longValue))).getClass();
                        text = StringResources.formattedString(R.string.source_expires, args, composer);
                        result = text;
                    }
                    composer.endReplaceGroup();
                    // When no expiry text was built, the no-expiry string is fetched inside its
                    // own group; the else branch opens and closes an empty group with a different
                    // key, so the slot structure still differs by branch.
                    if (result == null) {
                        text = ComposeStrings.groupString(composer, 1373445705, R.string.source_no_expiry, composer, false);
                        result = text;
                    } else {
                        composer.startReplaceGroup(1373442016);
                        composer.endReplaceGroup();
                    }
                    long color;
                    // Only a known expiry can warn: 604800000 is 7 × 24 × 3600 × 1000 ms, so an
                    // expiry three days ahead leaves about 259200000 and warns, and an expiry
                    // already past is negative and also warns.
                    if (account.getExpiresAt() != null) {
                        Long expiry = account.getExpiresAt();
                        expiry.getClass();
                        // Less than seven days left
                        if (expiry - System.currentTimeMillis() < 604800000L) {
                            color = AppColors.WARNING;
                        } else {
                            color = AppColors.NORMAL;
                        }
                    } else {
                        color = AppColors.NORMAL;
                    }
                    Callback2.label(text, null, color, false, composer, 0, 10);
                    if (account.getMaxConnections() != null) {
                        composer.startReplaceGroup(-372579273);
                        Integer activeConnections = account.getActiveConnections();
                        // Active connections default to 0 when unknown, so with a max of 2 and no
                        // active count the label is formatted with 0 and 2.
                        int active = activeConnections != null ? activeConnections.intValue() : 0;
                        Object[] params = new Object[2];
                        params[0] = active;
                        (params[1] = account.getMaxConnections()).getClass();
                        Callback2.label(StringResources.formattedString(R.string.source_connections, params, composer), null, null,
                                false, composer, 0, 14);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-372445694);
                        composer.endReplaceGroup();
                    }
                    // The trial group opens in both branches with different keys, and the common
                    // end(false) closes it.
                    if (account.isTrial()) {
                        composer.startReplaceGroup(1373460104);
                        String trialText = StringResources.stringResource(R.string.source_trial, composer);
                        long trialColor = AppColors.WARNING;
                        Callback2.label(trialText, null, trialColor, false, composer, 0, 10);
                    } else {
                        composer.startReplaceGroup(-372340542);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            default: {
                Spannable spannable = (Spannable) first;
                StyleHolder styleHolder = (StyleHolder) second;
                FontRequest fontRequest = (FontRequest) arg0;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                FontFamilies family = fontRequest.family;
                FontStyle style = fontRequest.style;
                // A missing style resolves as NORMAL, a missing weight as 0 from the shared i, and
                // a missing width as 65535; these values key the cache lookup.
                FontStyle resolvedStyle = style == null ? FontStyle.NORMAL : style;
                FontWeight weight = fontRequest.weight;
                int weightValue = weight != null ? weight.value : i;
                FontWidth width = fontRequest.width;
                int widthValue = width != null ? width.value : 65535;
                SpanFontHost host = (SpanFontHost) styleHolder.host;
                Result resolved = ((FontCache) host.fontCache).resolve(family, resolvedStyle, weightValue, widthValue);
                Typeface typeface;
                // An unloaded result is pushed onto the host's pending chain as a new PendingFont
                // linked to the previous head, and that wrapper's value is used as the typeface.
                if (!(resolved instanceof Loaded)) {
                    PendingFont pending = host.pending;
                    Object value = (host.pending = new PendingFont(resolved, pending)).value;
                    value.getClass();
                    typeface = (Typeface) value;
                } else {
                    Object data = ((Loaded) resolved).value;
                    data.getClass();
                    typeface = (Typeface) data;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // start..end does not take the typeface.
                spannable.setSpan(new CustomTypefaceSpan(typeface, (byte) 1), start, end, 33);
                return unit;
            }
            // End of the left-out lines.
            default:
                throw new IllegalArgumentException("ScreenContent kind " + kind);
        }
    }
}
