/*
 * The kind of SourceListItemLambda that cannot be built yet, moved here from
 * SourceListItemLambda.java and kept out of the build:
 * - kind 0: the live TV category option row (an option with its count, selected and focused when
 *   its id is the config's); SourceConfig, the option record he2, the click lambda tp1 and the row
 *   composable mw3.u are defined nowhere yet; it goes back with the browse issue (#6).
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class SourceListItemLambdaCases {
   public SourceListItemLambda(List items, SourceConfig config, LiveDependencies dependencies, FocusRequester focusRequester, MutableState selection) {
      this.kind = 0;
      this.items = items;
      this.handler = config;
      this.selectionState = dependencies;
      this.listState = focusRequester;
      this.selection = selection;
   }

   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      switch (kind) {
         case 0:
            {
               LazyItemScope scope = (LazyItemScope) scopeArg;
               int index = ((Number) indexArg).intValue();
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               LiveDependencies dependencies = (LiveDependencies) selectionState;
               SourceConfig config = (SourceConfig) handler;
               int dirty;
               // If the caller left the 6 bits clear, 2 or 4 is added from composer.changed(scope);
               // if the 0x30 bits are clear, 16 or 32 is added from composer.changed(index). For
               // example, changed = 0 with both calls false gives dirty = 2 | 16 = 18.
               if ((changed & 6) == 0) {
                  dirty = changed | (!composer.changed(scope) ? 2 : 4);
               } else {
                  dirty = changed;
               }

               if ((changed & 0x30) == 0) {
                  dirty |= composer.changed(index) ? 32 : 16;
               }

               // 0x93 keeps the bits worth 1, 2, 16 and 128, and the first argument is false only
               // when they equal 146. With dirty = 18, 18 & 0x93 = 18, so the first argument is
               // true.
               if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                  Pair entry = (Pair) items.get(index);
                  composer.startReplaceGroup(-1223086142);
                  he2 option = (he2) entry.getFirst();
                  String label = (String) entry.getSecond();
                  String optionId = option.a;
                  int count = option.b;
                  // An option counts as selected when Intrinsics.areEqual matches its id to config.d. The same
                  // test decides whether it gets the focusRequester, so focus goes to the selected
                  // row.
                  boolean selected = Intrinsics.areEqual(optionId, config.d);
                  boolean optionChanged = composer.changedInstance(dependencies) | composer.changedInstance(option);
                  Object onClick = composer.rememberedValue();
                  if (optionChanged || onClick == empty) {
                     // tp1 also captures selection, but it is rebuilt only when dependencies or
                     // option change.
                     onClick = new tp1(dependencies, option, selection, (byte) 2);
                     composer.updateRememberedValue(onClick);
                  }

                  Function0 onSelect = (Function0) onClick;
                  boolean focused = Intrinsics.areEqual(option.a, config.d);
                  Modifier companion = Modifier.Companion;
                  mw3.u(optionId, label, count, selected, onSelect, focused ? FocusRequesterModifierKt.focusRequester(companion, (FocusRequester) listState) : companion, composer, 0, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }      }
   }
}
