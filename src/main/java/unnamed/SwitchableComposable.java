/*
 * Renders one of nine composable bodies from a single object. Each constructor fixes a type byte
 * and spreads its five arguments over the fields first to fifth, and i casts those fields back for
 * the matching case. Cases 0, 1, 4 and 6 build their own layout nodes: a backup-restore
 * confirmation card, a brand card with an open-site button and an optional show/hide toggle, a box
 * with content and an overlay, and a list of source settings rows. Case 3 registers a cached
 * effect before handing content on. Cases 2, 5, 7 and the default only forward the fields to
 * another function. The field a value lands in differs between constructors, so a constructor and
 * its case in i must always be changed together.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import app.fenrivan.R;
import app.fenrivan.core.model.Source;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Several composable lambdas merged into one class; type selects which body runs.
public final class SwitchableComposable implements Function2 {
   /**
    * Set by each constructor. i runs cases 0 to 7 for the matching value, and the default body for
    * 8 or any other value.
    */
   public final byte type;
   /**
    * The five fields hold different types per case. A cast in i that does not match what the
    * constructor stored throws ClassCastException.
    */
   public final Object first;
   public final Object third;
   public final Object fifth;
   public final Object second;
   public final Object fourth;

   /**
    * Type 4: the arguments cross over, so the Function2 named third is stored in fifth and the Function0 named
    * fifth is stored in third. Case 4 reads fifth as content and third as onClick, which matches
    * this layout.
    */
   public SwitchableComposable(Modifier first, State second, Function2 third, Function3 fourth, Function0 fifth) {
      super();
      this.type = 4;
      this.first = first;
      this.second = second;
      this.fifth = third;
      this.fourth = fourth;
      this.third = fifth;
   }

   /**
    * Type 0, the restore confirmation. Whatever the parameter names say, from is the source name
    * shown in the summary and explicitRoot supplies the three counts. sortChildren becomes the
    * cancel action, hideExtraChildren the focusRequester for the cancel button, and original the
    * confirm action.
    */
   public SwitchableComposable(String from, BackupCounts explicitRoot, Function0 sortChildren, FocusRequester hideExtraChildren, Function0 original) {
      super();
      this.type = 0;
      this.first = from;
      this.second = explicitRoot;
      this.third = sortChildren;
      this.fourth = hideExtraChildren;
      this.fifth = original;
   }

   /**
    * Type 1: second and first may be null, and case 1 draws the show/hide toggle only when both
    * are non-null. sortChildren is the dismiss callback, and fullscreenCallback is the
    * focusRequester for the open-site button.
    */
   public SwitchableComposable(Context newCallback, Function0 sortChildren, FocusRequester fullscreenCallback, Boolean second, Function1 first) {
      this.type = 1;
      this.first = newCallback;
      this.third = sortChildren;
      this.fourth = fullscreenCallback;
      this.second = second;
      this.fifth = first;
   }

   /**
    * Type 3: the SnapshotStateList argument goes to fifth and the Destination argument to fourth, the reverse of their
    * parameter order. Case 3 reads them back in the same crossed way.
    */
   public SwitchableComposable(NavBackStackEntry first, DialogNavigator second, SaveableStateHolder third, SnapshotStateList fourth, DialogNavigator.Destination fifth) {
      super();
      this.type = 3;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fifth = fourth;
      this.fourth = fifth;
   }

   /**
    * Type 8, served by the default case. The fields are read back and passed to the confirm dialog in the order
    * title, focusRequester, onDismiss, message, onConfirm.
    */
   public SwitchableComposable(String title, FocusRequester focusRequester, Function0 onDismiss, String message, Function0 onConfirm, int flags) {
      super();
      this.type = 8;
      this.first = title;
      this.fourth = focusRequester;
      this.third = onDismiss;
      this.second = message;
      this.fifth = onConfirm;
   }

   /**
    * The only constructor that takes type from the caller, so the only way to reach cases 2 and 7.
    * For type 2, selectSection must be an ArrayList, queryString a Double and the other three
    * Strings. For type 7, first must be a Transition, second a TransitionAnimationState, selectSection and queryString
    * Floats, and key a FiniteAnimationSpec. Note that queryString lands in fifth and key in fourth.
    */
   public SwitchableComposable(Object otherData, Object ownData, Serializable selectSection, Number queryString, Object key, int flags, byte type) {
      this.type = type;
      this.first = otherData;
      this.second = ownData;
      this.third = selectSection;
      this.fifth = queryString;
      this.fourth = key;
   }

   /**
    * Type 5: case 5 reads each field back and passes them to its composable in the order itemProvider,
    * onSelect, shouldFetch, onSearch, sortChildren, whichever field each was kept in.
    */
   public SwitchableComposable(Function0 itemProvider, Function1 onSelect, Function1 shouldFetch, Function1 onSearch, Object sortChildren, int flags) {
      this.type = 5;
      this.third = itemProvider;
      this.first = onSelect;
      this.second = shouldFetch;
      this.fifth = onSearch;
      this.fourth = sortChildren;
   }

   /**
    * Type 6: case 6 uses primaryActionLabel, secondaryActionLabel and onSecondaryAction as the
    * click handlers of the sources, organize and hidden rows. It reads onDismiss as the active
    * Source and dismiss as the source count.
    */
   public SwitchableComposable(Function0 primaryActionLabel, Function0 secondaryActionLabel, Function0 onSecondaryAction, State onDismiss, State dismiss) {
      super();
      this.type = 6;
      this.third = primaryActionLabel;
      this.fifth = secondaryActionLabel;
      this.first = onSecondaryAction;
      this.second = onDismiss;
      this.fourth = dismiss;
   }

   /**
    * Each case casts composerArg to Composer and changedArg to Integer, and every path returns Unit. A
    * null changedArg throws NullPointerException when it is unboxed or when getClass is called on
    * it.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Fields are copied into locals once so every case reads them by name. The constants below
      // are shared by several cases, and alwaysFalse stays false.
      byte type = this.type;
      Arrangement.Vertical topArrangement = Alignments.top;
      Modifier emptyModifier = Modifier.Companion;
      Function0 nodeFactory = ComposeNodes.nodeFactory;
      Object emptySlot = Composer.Companion.getEmpty();
      boolean alwaysFalse = false;
      Unit unit = Unit.INSTANCE;
      Object fifth = this.fifth;
      Object second = this.second;
      Object third = this.third;
      Object fourth = this.fourth;
      Object first = this.first;
      switch (type) {
         case 0: {
            String sourceName = (String) first;
            BackupCounts counts = (BackupCounts) second;
            Function0 onCancel = (Function0) third;
            FocusRequester focusRequester = (FocusRequester) fourth;
            Function0 onConfirm = (Function0) fifth;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // shouldExecute gets whether the low two bits differ from 2 and changed & 1. For changed
            // 2 the first argument is false; for 0, 1 or 3 it is true. When it returns false the
            // body is skipped and only skipToGroupEnd runs, but unit is still returned.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Modifier cardModifier = BaseScope.symmetricPadding(Comparators.background(CardBorder.clip(CoroutineHelper.widthIn(520.0F, 1, emptyModifier), CardDefaults.roundedShape(24.0F)), -1003154706505138176L, null, 0),
                     26.0F, 26.0F);
               // Column setup takes the policy, a key from the composite key hash, the locals and
               // the materialized modifier before startReusableNode. Then createNode(nodeFactory)
               // or useNode runs depending on getInserting(), and the four values go through the
               // measure policy, locals, key hash and modifier setters in that order.
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, ComposeSlots.horizontalStart, composer, 0);
               int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
               ComposeUiNode.Companion.getClass();
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               Function2 setMeasurePolicy = ComposeSlots.setMeasurePolicy;
               NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
               Function2 setLocals = ComposeSlots.setLocals;
               NodeUpdater.set(setLocals, composer, locals);
               Integer compositeKey = hashCode;
               Function2 setCompositeKey = ComposeSlots.setKeyHash;
               NodeUpdater.set(setCompositeKey, composer, compositeKey);
               NodeUpdater.finishKeyHash(composer);
               Function2 setModifier = ComposeSlots.setModifier;
               NodeUpdater.set(setModifier, composer, materialized);
               // The title, summary and warning are separated by spacers of 10, 10 and 22
               // before the button row.
               String title = StringResources.stringResource(R.string.backup_restore_title, composer);
               CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
               TextView.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).getHeadlineSmall(), composer, 0, 0,
                     131070);
               SpacerKt.Spacer(CoroutineHelper.height(emptyModifier, 10.0F), composer, 0);
               // getClass throws NullPointerException here if sourceName is null, before the
               // summary is formatted.
               sourceName.getClass();
               // The summary format gets four arguments in order: the source name, then
               // counts.sources, counts.favorites and counts.history.
               TextView.text(StringResources.formattedString(R.string.backup_restore_summary, new Object[]{sourceName, counts.sources, counts.favorites, counts.history}, composer), null,
                     0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).getBodyMedium(), composer, 0, 0, 131070);
               SpacerKt.Spacer(CoroutineHelper.height(emptyModifier, 10.0F), composer, 0);
               String warning = StringResources.stringResource(R.string.backup_restore_warning, composer);
               TextStyle warningStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
               TextView.text(warning, null, BrandFont.errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, warningStyle, composer, 0, 0, 131066);
               SpacerKt.Spacer(CoroutineHelper.height(emptyModifier, 22.0F), composer, 0);
               // The row block repeats the column steps, except that the row key is set without the
               // finishKeyHash step the column takes.
               MeasurePolicy rowPolicy = BoxHelper.rowPolicy(SettingsUi.spacedBy(12.0F), ComposeSlots.verticalCenter, composer, 6);
               int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
               NodeUpdater.set(setLocals, composer, rowLocals);
               NodeUpdater.set(setCompositeKey, composer, rowHashCode);
               NodeUpdater.set(setModifier, composer, rowModifier);
               String cancelLabel = StringResources.stringResource(R.string.action_cancel, composer);
               // Only the cancel button gets focusRequester through its modifier. The confirm button gets
               // null in that position.
               Callback2.filePickerButton(0, 56, 0L, onCancel, composer, null, FocusRequesterModifierKt.focusRequester(emptyModifier, focusRequester), cancelLabel, false);
               Callback2.primaryButton(StringResources.stringResource(R.string.backup_restore_confirm, composer), onConfirm, null, null, false, false, composer, 0, 60);
               // One endNode for each startReusableNode above, the row's first and then the column's.
               composer.endNode();
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            Context context = (Context) first;
            Function0 onDismiss = (Function0) third;
            FocusRequester focusRequester = (FocusRequester) fourth;
            Boolean brandVisible = (Boolean) second;
            Function1 onBrandVisibilityChange = (Function1) fifth;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Unlike case 0, the card has no widthIn call, uses 28 instead of 26 as its
               // padding, and its column centres its children with flag 48.
               Modifier cardModifier = BaseScope.symmetricPadding(Comparators.background(CardBorder.clip(emptyModifier, CardDefaults.roundedShape(24.0F)), -1003154706505138176L, null, 0), 28.0F, 28.0F);
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, ComposeSlots.horizontalCenter, composer, 48);
               int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
               ComposeUiNode.Companion.getClass();
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               Function2 setMeasurePolicy = ComposeSlots.setMeasurePolicy;
               NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
               Function2 setLocals = ComposeSlots.setLocals;
               NodeUpdater.set(setLocals, composer, locals);
               Integer compositeKey = hashCode;
               Function2 setCompositeKey = ComposeSlots.setKeyHash;
               NodeUpdater.set(setCompositeKey, composer, compositeKey);
               NodeUpdater.finishKeyHash(composer);
               Function2 setModifier = ComposeSlots.setModifier;
               NodeUpdater.set(setModifier, composer, materialized);
               IconButtonHelper.logo(56.0F, 6, 2, composer, null);
               SpacerKt.Spacer(CoroutineHelper.height(emptyModifier, 6.0F), composer, 0);
               String tagline = StringResources.stringResource(R.string.brand_tagline, composer);
               CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
               TextStyle taglineStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
               BrandFont palette = BrandFont.INSTANCE;
               TextView.text(tagline, null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, taglineStyle, composer, 0, 0, 131066);
               SpacerKt.Spacer(CoroutineHelper.height(emptyModifier, 18.0F), composer, 0);
               BrandQr.code("https://brand.example/", 200.0F, null, composer, 54);
               SpacerKt.Spacer(CoroutineHelper.height(emptyModifier, 12.0F), composer, 0);
               String scanHint = StringResources.stringResource(R.string.brand_scan, composer);
               TextStyle scanStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
               TextView.text(scanHint, null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, scanStyle, composer, 0, 0, 131066);
               TextView.text("brand.example", null, -10779225451659264L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                     ((Typography) composer.consume(typographyLocal)).getTitleMedium(), composer, 390, 0, 131066);
               SpacerKt.Spacer(CoroutineHelper.height(emptyModifier, 20.0F), composer, 0);
               MeasurePolicy rowPolicy = BoxHelper.rowPolicy(SettingsUi.spacedBy(12.0F), ComposeSlots.verticalCenter, composer, 6);
               int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
               NodeUpdater.set(setLocals, composer, rowLocals);
               NodeUpdater.set(setCompositeKey, composer, rowHashCode);
               NodeUpdater.set(setModifier, composer, rowModifier);
               String openSiteLabel = StringResources.stringResource(R.string.brand_open_site, composer);
               // Bitwise | makes both checks run every time. A BrandAction is rebuilt and remembered
               // only when either reports true or rememberedValue yields the empty value; otherwise the stored
               // object is reused.
               boolean openSiteChanged = composer.changedInstance(context) | composer.changed(onDismiss);
               Object openSiteAction = composer.rememberedValue();
               if (openSiteChanged || openSiteAction == emptySlot) {
                  openSiteAction = new BrandAction(context, null, onDismiss, (byte) 16);
                  composer.updateRememberedValue(openSiteAction);
               }
               // The open-site button is the one that receives focusRequester.
               Callback2.primaryButton(openSiteLabel, (Function0) openSiteAction, FocusRequesterModifierKt.focusRequester(emptyModifier, focusRequester), null, false, false, composer, 0, 56);
               // The toggle needs both values. If either is null, the else branch still opens a
               // group with a different key and closes it, so both paths make exactly one
               // start/end pair.
               if (brandVisible != null && onBrandVisibilityChange != null) {
                  composer.startReplaceGroup(1888278167);
                  // For example, brandVisible true picks brand_hide and false picks brand_show.
                  String toggleLabel = StringResources.stringResource(brandVisible.booleanValue() ? R.string.brand_hide : R.string.brand_show, composer);
                  // All three captured values are checked, so a change to any of them rebuilds the
                  // BrandAction.
                  boolean toggleChanged = composer.changed(onBrandVisibilityChange) | composer.changed(brandVisible) | composer.changed(onDismiss);
                  Object toggleAction = composer.rememberedValue();
                  if (toggleChanged || toggleAction == emptySlot) {
                     toggleAction = new BrandAction(onBrandVisibilityChange, brandVisible, onDismiss, (byte) 5);
                     composer.updateRememberedValue(toggleAction);
                  }
                  Callback2.filePickerButton(0, 60, 0L, (Function0) toggleAction, composer, null, null, toggleLabel, false);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(1888512651);
                  composer.endReplaceGroup();
               }
               // These match the row's and the column's startReusableNode calls, in that order.
               composer.endNode();
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            String text = (String) first;
            String secondText = (String) second;
            ArrayList items = (ArrayList) third;
            Double amount = (Double) fifth;
            String thirdText = (String) fourth;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // The caller's changed value is only null-checked above; the composable receives
            // updateChangedFlags(1) in its place. It is not in the first commit (see AbsentComposables).
            AbsentComposables.infoRow(text, secondText, items, amount, thirdText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 3: {
            NavBackStackEntry state = (NavBackStackEntry) first;
            DialogNavigator scope = (DialogNavigator) second;
            SaveableStateHolder layoutState = (SaveableStateHolder) third;
            SnapshotStateList handler = (SnapshotStateList) fifth;
            DialogNavigator.Destination content = (DialogNavigator.Destination) fourth;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // alwaysFalse is false, so this is the same test as in the other cases.
            if (composer.shouldExecute((changed & 3) != 2 ? true : alwaysFalse, changed & 1)) {
               // Only state and scope are compared. A new handler with unchanged state and scope
               // keeps the earlier DialogHostLambda and the handler it captured.
               boolean keysChanged = composer.changedInstance(state) | composer.changedInstance(scope);
               Object effect = composer.rememberedValue();
               if (keysChanged || effect == emptySlot) {
                  effect = new DialogHostLambda(handler, state, scope, (byte) 10);
                  composer.updateRememberedValue(effect);
               }
               // DisposableEffect gets the cached effect on every pass before LocalOwnersProvider lays
               // out the content. The DialogHostLambda wrapping content and state is created anew
               // each time.
               EffectsKt.DisposableEffect(state, (Function1) effect, composer, 0);
               NavBackStackEntryProviderKt.LocalOwnersProvider(state, layoutState,
                     (Function2) ComposableLambdaKt.rememberComposableLambda(-497631156, true, new DialogHostLambda(content, state, null, (byte) 17), composer, 54), composer, 384);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            Modifier modifier = (Modifier) first;
            State state = (State) second;
            Function2 content = (Function2) fifth;
            Function3 overlay = (Function3) fourth;
            Function0 onClick = (Function0) third;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Object modifierCallback = composer.rememberedValue();
               // No inputs are checked here, so the callback is built once from the first state seen
               // and reused afterwards. It is not in the first commit (see AbsentComposables).
               if (modifierCallback == emptySlot) {
                  modifierCallback = AbsentComposables.stateCallback(state, (byte) 9);
                  composer.updateRememberedValue(modifierCallback);
               }
               // The given modifier is combined with the cached callback before the box node is
               // set up.
               Modifier boxModifier = AbsentComposables.withCallback(modifier, (Function1) modifierCallback);
               MeasurePolicy boxPolicy = BoxLayout.measurePolicy(ComposeSlots.topStart, true);
               int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
               ComposeUiNode.Companion.getClass();
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer, boxPolicy);
               NodeUpdater.set(ComposeSlots.setLocals, composer, locals);
               Integer compositeKey = hashCode;
               NodeUpdater.set(ComposeSlots.setKeyHash, composer, compositeKey);
               NodeUpdater.finishKeyHash(composer);
               NodeUpdater.set(ComposeSlots.setModifier, composer, materialized);
               // content is emitted before the overlay, both inside the one box node whose
               // startReusableNode the single endNode matches.
               content.invoke(composer, 0);
               overlay.invoke(onClick, composer, 6);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            Function0 itemProvider = (Function0) third;
            Function1 onSelect = (Function1) first;
            Function1 shouldFetch = (Function1) second;
            Function1 onSearch = (Function1) fifth;
            Object sortChildren = fourth;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // The caller's changed value is not forwarded; the composable receives
            // updateChangedFlags(1) instead. It is not in the first commit (see AbsentComposables).
            AbsentComposables.list(itemProvider, onSelect, shouldFetch, onSearch, sortChildren, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 6: {
            Function0 onSourcesClick = (Function0) third;
            Function0 onOrganizeClick = (Function0) fifth;
            Function0 onHiddenClick = (Function0) first;
            State activeSource = (State) second;
            State sourceCount = (State) fourth;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // The first row's title is the active source's name. If there is no active source,
               // or its name is null, the manage_sources string is used.
               ImageVector sourcesIcon = SettingsUi.sourcesIcon();
               Source source = (Source) activeSource.getValue();
               String name;
               if (source != null) {
                  name = source.getName();
               } else {
                  name = null;
               }
               // Both branches make one start/end group pair with different keys.
               // Strings.stringInGroup is given -1251766450 for the fallback, and the named path
               // uses -1251766946.
               if (name == null) {
                  name = Strings.stringInGroup(composer, -1251766450, R.string.manage_sources, composer, false);
               } else {
                  composer.startReplaceGroup(-1251766946);
                  composer.endReplaceGroup();
               }
               // The source count is passed twice: once as the quantity and once as the only
               // format argument, so a count of 3 supplies 3 in both places.
               String countText = StringResources.pluralString(R.plurals.settings_sources_count, ((Number) sourceCount.getValue()).intValue(),
                     new Object[]{((Number) sourceCount.getValue()).intValue()}, composer);
               Source syncSource = (Source) activeSource.getValue();
               Number lastSyncAt;
               if (syncSource != null) {
                  lastSyncAt = syncSource.getLastSyncAt();
               } else {
                  lastSyncAt = null;
               }
               String syncText;
               // With no active source or no last sync time, syncText stays null. Otherwise
               // source_last_sync is formatted with SettingsUi.syncAge applied to the time as a long.
               if (lastSyncAt == null) {
                  composer.startReplaceGroup(-149806409);
                  composer.endReplaceGroup();
                  syncText = null;
               } else {
                  composer.startReplaceGroup(-149806408);
                  syncText = StringResources.formattedString(R.string.source_last_sync, new Object[]{SettingsUi.syncAge(lastSyncAt.longValue())}, composer);
                  composer.endReplaceGroup();
               }
               SettingsRows.row(sourcesIcon, name, CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{countText, syncText}), " \u00b7 ", "", "", -1, "...", null),
                     onSourcesClick, composer, 0);
               SettingsRows.divider(0, composer);
               // Lazily built and cached reorder icon.
               ImageVector reorderIcon = SettingsUi.reorderIcon;
               // SettingsUi.reorderIcon is a static field, so the path below is assembled only
               // while it is null. Once it is set, every later call reuses the same ImageVector.
               if (reorderIcon == null) {
                  // Four sub-paths, each ended by close(), make up the bars. Three start at x 4 with y
                  // 15, 19 and 11, and the last starts at (3, 6).
                  ImageVector.Builder builder = PathBuilderSpec.builder("Rounded.Reorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  SolidColor fill = PathBuilderSpec.solidColor(-72057594037927936L);
                  PathBuilder path = new PathBuilder();
                  path.moveTo(4.0F, 15.0F);
                  path.horizontalLineToRelative(16.0F);
                  path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                  path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                  path.lineTo(4.0F, 13.0F);
                  path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                  path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                  path.close();
                  path.moveTo(4.0F, 19.0F);
                  path.horizontalLineToRelative(16.0F);
                  path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                  path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                  path.lineTo(4.0F, 17.0F);
                  path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                  path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                  path.close();
                  path.moveTo(4.0F, 11.0F);
                  path.horizontalLineToRelative(16.0F);
                  path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                  path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                  path.lineTo(4.0F, 9.0F);
                  path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                  path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                  path.close();
                  path.moveTo(3.0F, 6.0F);
                  path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                  path.horizontalLineToRelative(16.0F);
                  path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                  path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                  path.lineTo(4.0F, 5.0F);
                  path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                  path.close();
                  PathBuilderSpec.addPath(builder, path.getNodes(), fill);
                  reorderIcon = builder.build();
                  SettingsUi.reorderIcon = reorderIcon;
               }
               SettingsRows.row(reorderIcon, StringResources.stringResource(R.string.organize_title, composer), StringResources.stringResource(R.string.organize_row_hint, composer),
                     onOrganizeClick, composer, 0);
               SettingsRows.divider(0, composer);
               // The hidden row's icon comes from SettingsUi.hiddenIcon rather than from a vector
               // cached here.
               SettingsRows.row(SettingsUi.hiddenIcon(), StringResources.stringResource(R.string.hidden_title, composer), StringResources.stringResource(R.string.hidden_row_hint, composer), onHiddenClick,
                     composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 7: {
            Transition primary = (Transition) first;
            Transition.TransitionAnimationState secondary = (Transition.TransitionAnimationState) second;
            Float startValue = (Float) third;
            Float endValue = (Float) fifth;
            FiniteAnimationSpec extra = (FiniteAnimationSpec) fourth;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // As in case 2, changed is only null-checked, and animation-core's private
            // UpdateInitialAndTargetValues receives updateChangedFlags(1).
            TransitionValues.update(primary, secondary, startValue, endValue, extra, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         default: {
            // Reached for type 8 and for any type value without its own case. In that case first
            // must be a String, or the cast throws.
            String title = (String) first;
            FocusRequester focusRequester = (FocusRequester) fourth;
            Function0 onDismiss = (Function0) third;
            String message = (String) second;
            Function0 onConfirm = (Function0) fifth;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // updateChangedFlags(49) is passed in place of the caller's changed value, where the
            // other forwarding cases pass updateChangedFlags(1). The dialog is not in the first
            // commit (see AbsentComposables).
            AbsentComposables.confirmDialog(title, focusRequester, onDismiss, message, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
      }
   }
}
