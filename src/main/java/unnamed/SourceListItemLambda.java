/*
 * Renders one item of a lazy list, in one of two forms chosen by kind. Kind 0 shows a selectable
 * option row for a SourceConfig; any other kind shows a Source row with four actions. Both
 * branches first fold the scope and index into the changed bits and skip through
 * composer.shouldExecute when nothing changed. Otherwise they read items at the given index, wrap
 * the body in a replace group, and reuse click handlers kept in composer slots. Kind 0, which waits
 * for the live TV category list, is in the marked left-out lines.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import app.fenrivan.core.model.Source;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

// Merged lazy-list item lambda; kind selects which item body runs.
public final class SourceListItemLambda implements Function4 {
   /**
    * The config constructor sets kind to 0 and the owner constructor sets it to 1; any non-zero
    * value runs the Source branch.
    */
   public final byte kind;
   public final List items;
   /**
    * For kind 0, handler, selectionState and listState hold the config, the dependencies and the
    * focusRequester; for kind 1 they hold the owner and two MutableState holders.
    */
   public final Object handler;
   public final Object selectionState;
   public final Object listState;
   public final MutableState selection;
   // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.

   public SourceListItemLambda(List items, SourceConfig config, LiveDependencies dependencies, kc1 focusRequester, ou2 selection) {
      this.kind = 0;
      this.items = items;
      this.handler = config;
      this.selectionState = dependencies;
      this.listState = focusRequester;
      this.selection = selection;
   }
   // End of the left-out lines.

   public SourceListItemLambda(List items, SourceOwner owner, MutableState selection, MutableState selectionState, MutableState listState) {
      this.kind = 1;
      this.items = items;
      this.handler = owner;
      this.selection = selection;
      this.selectionState = selectionState;
      this.listState = listState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object listState = this.listState;
      Object selectionState = this.selectionState;
      State selection = this.selection;
      List items = this.items;
      Object handler = this.handler;
      Object empty = Composer.Companion.getEmpty();
      switch (kind) {
         // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
         case 0:
            {
               w72 scope = (w72) scopeArg;
               int index = ((Number) indexArg).intValue();
               ah1 composer = (ah1) composerArg;
               int changed = ((Number) changedArg).intValue();
               LiveDependencies dependencies = (LiveDependencies) selectionState;
               SourceConfig config = (SourceConfig) handler;
               int dirty;
               // If the caller left the 6 bits clear, 2 or 4 is added from composer.f(scope); if
               // the 0x30 bits are clear, 16 or 32 is added from composer.d(index). For example,
               // changed = 0 with both calls false gives dirty = 2 | 16 = 18.
               if ((changed & 6) == 0) {
                  dirty = changed | (!composer.f(scope) ? 2 : 4);
               } else {
                  dirty = changed;
               }

               if ((changed & 0x30) == 0) {
                  dirty |= composer.d(index) ? 32 : 16;
               }

               // 0x93 keeps the bits worth 1, 2, 16 and 128, and the second argument is false only
               // when they equal 146. With dirty = 18, 18 & 0x93 = 18, so the second argument is
               // true.
               if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                  y83 entry = (y83) items.get(index);
                  composer.a0(-1223086142);
                  he2 option = (he2) entry.k;
                  String label = (String) entry.l;
                  String optionId = option.a;
                  int count = option.b;
                  // An option counts as selected when s02.q matches its id to config.d. The same
                  // test decides whether it gets the focusRequester, so focus goes to the selected
                  // row.
                  boolean selected = s02.q(optionId, config.d);
                  boolean optionChanged = composer.h(dependencies) | composer.h(option);
                  Object onClick = composer.P();
                  if (optionChanged || onClick == empty) {
                     // tp1 also captures selection, but it is rebuilt only when dependencies or
                     // option change.
                     onClick = new tp1(dependencies, option, selection, (byte) 2);
                     composer.j0(onClick);
                  }

                  pf1 onSelect = (pf1) onClick;
                  boolean focused = s02.q(option.a, config.d);
                  nq2 companion = kq2.k;
                  mw3.u(optionId, label, count, selected, onSelect, focused ? k10.A(companion, (kc1) listState) : companion, composer, 0, 0);
                  composer.p(false);
               } else {
                  composer.V();
               }

               return unit;
            }
         // End of the left-out lines.
         default:
            {
               LazyItemScope scope = (LazyItemScope) scopeArg;
               int index = ((Number) indexArg).intValue();
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               SourceOwner owner = (SourceOwner) handler;
               int dirty;
               if ((changed & 6) == 0) {
                  dirty = changed | (!composer.changed(scope) ? 2 : 4);
               } else {
                  dirty = changed;
               }

               if ((changed & 0x30) == 0) {
                  dirty |= composer.changed(index) ? 32 : 16;
               }

               // Uses the same dirty-bit skip test as kind 0.
               if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                  Source source = (Source) items.get(index);
                  composer.startReplaceGroup(519756557);
                  long id = source.getId();
                  Long selectedId = (Long) selection.getValue();
                  // A row is selected only when selection holds a non-null Long equal to the
                  // source id; a null value leaves every row unselected.
                  boolean selected = selectedId != null && id == selectedId.longValue();
                  boolean clickChanged = composer.changedInstance(owner) | composer.changedInstance(source);
                  Object clickAction = composer.rememberedValue();
                  if (clickChanged || clickAction == empty) {
                     // SourceRowAction with byte 0 and with byte 1 builds two different owner actions
                     // for the same source, each read through its own rememberedValue call in
                     // sequence.
                     clickAction = new SourceRowAction(owner, source, (byte) 0);
                     composer.updateRememberedValue(clickAction);
                  }

                  Function0 onClick = (Function0) clickAction;
                  boolean altClickChanged = composer.changedInstance(owner) | composer.changedInstance(source);
                  Object altClickAction = composer.rememberedValue();
                  if (altClickChanged || altClickAction == empty) {
                     altClickAction = new SourceRowAction(owner, source, (byte) 1);
                     composer.updateRememberedValue(altClickAction);
                  }

                  Function0 onAltClick = (Function0) altClickAction;
                  boolean primaryChanged = composer.changedInstance(source);
                  Object primaryAction = composer.rememberedValue();
                  if (primaryChanged || primaryAction == empty) {
                     // The SourceDialogAction actions capture selectionState and listState
                     // respectively, but their only key is source.
                     primaryAction = new SourceDialogAction(source, (MutableState) selectionState, (byte) 0);
                     composer.updateRememberedValue(primaryAction);
                  }

                  Function0 onOpenPrimary = (Function0) primaryAction;
                  boolean secondaryChanged = composer.changedInstance(source);
                  Object secondaryAction = composer.rememberedValue();
                  if (secondaryChanged || secondaryAction == empty) {
                     secondaryAction = new SourceDialogAction(source, (MutableState) listState, (byte) 1);
                     composer.updateRememberedValue(secondaryAction);
                  }

                  SourceRows.row(source, selected, onClick, onAltClick, onOpenPrimary, (Function0) secondaryAction, composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
      }
   }
}
