/*
 * Renders one of eleven Compose bodies from a single function object, where the byte kind picks
 * the branch in invoke. Four untyped slots hold the captured values, and each branch casts them back to
 * its own types. Kinds 0, 2, 3, 4, 5 and 8 only cast the slots and forward them to another
 * composable. Kinds 1, 6, 7, 9 and the default build UI inline: they skip work through composer.S
 * and reuse handlers kept in composer slots. Each inline node follows one fixed order: d0, then k
 * or m0, then the policy, locals, key and modifier setters, then the children, then p(true).
 * Kind 3 is the restart lambda of the programme guide (GuideScreen.guide); every other kind, and
 * the constructor over bg1, is in the marked left-out lines.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.fenrivan.R;
import app.fenrivan.core.model.Category;
import app.fenrivan.core.model.Episode;
import app.fenrivan.core.model.Source;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Merged composable lambda; kind selects which body runs.
public final class ComposeSwitchLambda implements Function2 {
   /**
    * Values 0 through 9 each have their own case; every other value, including 10, runs the
    * default branch.
    */
   public final byte kind;
   /**
    * All kinds share these four slots, but each branch casts them to different types, so a slot
    * filled for one kind must not be read under another kind.
    */
   public final Object modifier;
   public final Object viewModel;
   public final Object callbacks;
   public final Object state;

   // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
   /**
    * Stores the first argument as viewModel and the second as modifier; the kind passed by the
    * caller decides how i casts them.
    */
   public ComposeSwitchLambda(bg1 viewModel, nq2 modifier, Object callbacks, Object state, int flags, byte kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.modifier = modifier;
      this.callbacks = callbacks;
      this.state = state;
   }
   // End of the left-out lines.

   /**
    * Takes callbacks and state first; kinds 0, 6 and 7 cast the value stored in viewModel back to
    * rf1.
    */
   public ComposeSwitchLambda(Object callbacks, Object state, Function1 viewModel, Object modifier, byte kind) {
      this.kind = kind;
      this.callbacks = callbacks;
      this.state = state;
      this.viewModel = viewModel;
      this.modifier = modifier;
   }

   /**
    * Slot order is viewModel, callbacks, state, modifier, the same order in which branches 2, 3,
    * 5, 8 and 9 cast them.
    */
   public ComposeSwitchLambda(Object viewModel, Object callbacks, Object state, Object modifier, byte kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.callbacks = callbacks;
      this.state = state;
      this.modifier = modifier;
   }

   /**
    * Always sets kind to 1, so objects built this way can only reach the box-and-overlay branch,
    * whose casts match these parameter types.
    */
   public ComposeSwitchLambda(Modifier modifier, MutableState viewModel, ComposableLambdaImpl callbacks, Function3 state) {
      this.kind = 1;
      this.modifier = modifier;
      this.viewModel = viewModel;
      this.callbacks = callbacks;
      this.state = state;
   }

   /**
    * Uses the same slot order as the five-argument Object constructor.
    */
   public ComposeSwitchLambda(Object viewModel, Object callbacks, Object state, Object modifier, int flags, byte kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.callbacks = callbacks;
      this.state = state;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      // These are loaded once before the switch so the inline branches can share them: the column
      // alignment, the factory passed to k, and the empty marker that P results are compared
      // against.
      Arrangement.Vertical top = Alignments.top;
      Function0 nodeFactory = ComposeNodes.nodeFactory;
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      Object modifier = this.modifier;
      Object state = this.state;
      Object callbacks = this.callbacks;
      Object viewModel = this.viewModel;
      switch (kind) {
         // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
         case 0:
            {
               rf1 first = (rf1) viewModel;
               nq2 nq = (nq2) modifier;
               rf1 second = (rf1) callbacks;
               rf1 third = (rf1) state;
               ah1 composer = (ah1) composerArg;
               // Forwards the four slots unchanged, with mn1.V as the extra argument.
               s02.b(first, nq, second, third, composer, mn1.V(3073));
               return unit;
            }
         case 1:
            {
               nq2 nq = (nq2) modifier;
               ou2 visible = (ou2) viewModel;
               r90 content = (r90) callbacks;
               mq overlay = (mq) state;
               ah1 composer = (ah1) composerArg;
               int changed = (Integer) changedArg;
               // S receives the lowest bit of changed and whether the two low bits differ from 2:
               // changed = 2 gives false, while changed = 0 or 1 gives true. When S returns false,
               // V runs instead of the body.
               if (composer.S(changed & 1, (changed & 3) != 2)) {
                  // The pd is built only when the slot holds the empty marker, then written with
                  // j0, so later passes read back the same instance instead of creating a new one.
                  Object onPositioned = composer.P();
                  if (onPositioned == empty) {
                     onPositioned = new pd(visible, (byte) 1);
                     composer.j0(onPositioned);
                  }

                  // Wraps the caller's modifier with the pd callback, which is tied to visible.
                  nq2 tracked = so3.I0(nq, (rf1) onPositioned);
                  tl2 boxPolicy = uu.c(o6.l, true);
                  // The key, the locals and the materialized modifier are computed before d0 and
                  // written into the node by the setter calls that follow the k or m0 step.
                  int compositeKey = Long.hashCode(composer.U);
                  oc3 locals = composer.l();
                  nq2 materialized = r02.E(composer, tracked);
                  composer.d0();
                  // When T is set, the node is created through nodeFactory; otherwise m0 runs.
                  // Both paths then apply the same setters in the same order.
                  if (composer.T) {
                     composer.k(nodeFactory);
                  } else {
                     composer.m0();
                  }

                  vo1.C(o6.R, composer, boxPolicy);
                  vo1.C(o6.Q, composer, locals);
                  Integer key = compositeKey;
                  vo1.C(o6.S, composer, key);
                  vo1.A(composer);
                  vo1.C(o6.P, composer, materialized);
                  // The content is composed inside the box node, before the overlay.
                  content.i(composer, 0);
                  // The dismiss handler, a StateClickHandler over visible, is created once in the
                  // same way as onPositioned and then passed to overlay.b.
                  Object onDismiss = composer.P();
                  if (onDismiss == empty) {
                     onDismiss = new StateClickHandler(visible, (byte) 6);
                     composer.j0(onDismiss);
                  }

                  overlay.b((pf1) onDismiss, composer, 6);
                  // Closes the node opened by d0; the two calls must stay paired.
                  composer.p(true);
               } else {
                  composer.V();
               }

               return unit;
            }
         case 2:
            {
               // Kinds 2 to 5 only cast the slots and forward them, with the composer, to a single
               // composable each.
               Episode episode = (Episode) viewModel;
               WatchProgress progress = (WatchProgress) callbacks;
               String label = (String) state;
               pf1 onClick = (pf1) modifier;
               ah1 composer = (ah1) composerArg;
               s02.h(episode, progress, label, onClick, composer, mn1.V(1));
               return unit;
            }
         // End of the left-out lines.
         case 3:
            {
               Function2 content = (Function2) viewModel;
               Function0 action = (Function0) callbacks;
               Function4 itemContent = (Function4) state;
               EpgViewModel epgViewModel = (EpgViewModel) modifier;
               Composer composer = (Composer) composerArg;
               GuideScreen.guide(content, action, itemContent, epgViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
               return unit;
            }
         // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
         case 4:
            {
               y62 y = (y62) viewModel;
               nq2 nq = (nq2) modifier;
               s82 s = (s82) callbacks;
               k82 k = (k82) state;
               ah1 composer = (ah1) composerArg;
               gu1.a(y, nq, s, k, composer, mn1.V(1));
               return unit;
            }
         case 5:
            {
               q60 colors = (q60) viewModel;
               fb4 shapes = (fb4) callbacks;
               p25 typography = (p25) state;
               r90 content = (r90) modifier;
               ah1 composer = (ah1) composerArg;
               gl2.a(colors, shapes, typography, content, composer, mn1.V(3073));
               return unit;
            }
         case 6:
            {
               Category category = ((j53) callbacks).a;
               yu4 nameField = (yu4) state;
               rf1 onRename = (rf1) viewModel;
               kc1 focusRequester = (kc1) modifier;
               ah1 composer = (ah1) composerArg;
               int changed = (Integer) changedArg;
               // Uses the same skip test as kind 1; the category comes from the j53 held in
               // callbacks.
               if (composer.S(changed & 1, (changed & 3) != 2)) {
                  kq2 companion = kq2.k;
                  nq2 sized = l9.m(ra3.e0(companion, 320.0F, 480.0F), ww3.b(26.0F));
                  w93 colorScheme = aj2.a;
                  nq2 padded = z15.X(vi5.s(sized, aj2.b(), z15.z), 24.0F);
                  // Opens the outer column node; the setter objects are kept in local variables so
                  // the inner row can reuse them.
                  a70 columnPolicy = y60.a(top, o6.x, composer, 0);
                  int compositeKey = Long.hashCode(composer.U);
                  oc3 locals = composer.l();
                  nq2 materialized = r02.E(composer, padded);
                  composer.d0();
                  if (composer.T) {
                     composer.k(nodeFactory);
                  } else {
                     composer.m0();
                  }

                  w90 setPolicy = o6.R;
                  vo1.C(setPolicy, composer, columnPolicy);
                  w90 setLocals = o6.Q;
                  vo1.C(setLocals, composer, locals);
                  Integer key = compositeKey;
                  w90 setKey = o6.S;
                  vo1.C(setKey, composer, key);
                  vo1.A(composer);
                  w90 setModifier = o6.P;
                  vo1.C(setModifier, composer, materialized);
                  String title = dt1.O(R.string.organize_rename, composer);
                  k01 theme = gl2.a;
                  rv4.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((el2) composer.j(theme)).b.g, composer, 0, 0, 131070);
                  // When s02.q returns false for the name and the original name, an extra line
                  // showing the original name is added. Each branch opens an a0 group with its own
                  // key and closes it with p(false), so the two cases get different group layouts.
                  if (!s02.q(category.getName(), category.getOriginalName())) {
                     composer.a0(2080812828);
                     String original = dt1.P(R.string.organize_original, new Object[]{category.getOriginalName()}, composer);
                     pw4 smallStyle = ((el2) composer.j(theme)).b.l;
                     long secondaryColor = aj2.e();
                     rv4.b(original, z15.b0(companion, 0.0F, 4.0F, 0.0F, 0.0F, 13), secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 0, 131064);
                     composer.p(false);
                  } else {
                     composer.a0(2081090991);
                     composer.p(false);
                  }

                  cu1.c(composer, ra3.E(companion, 16.0F));
                  String nameLabel = dt1.O(R.string.organize_name, composer);
                  // f reports a change in onRename or nameField; either change, or an empty slot,
                  // rebuilds the m03 done action so it never holds outdated captures.
                  boolean doneChanged = composer.f(onRename) | composer.f(nameField);
                  Object onDone = composer.P();
                  if (doneChanged || onDone == empty) {
                     onDone = new m03(onRename, nameField, (byte) 1);
                     composer.j0(onDone);
                  }

                  // The text field receives nameField, the label, the done action and the caller's
                  // focusRequester.
                  k10.i(nameField, nameLabel, null, null, null, false, 0, 7, (pf1) onDone, null, focusRequester, composer, 12582912, 6, 636);
                  cu1.c(composer, ra3.E(companion, 20.0F));
                  nq2 fullWidth = ra3.A(companion, 1.0F);
                  // Opens an inner row node inside the column with the same node sequence; q43.m
                  // stands where the column used the key setter followed by vo1.A.
                  gx3 rowPolicy = fx3.a(new ii(10.0F, new oz0((byte) 5)), o6.u, composer, 6);
                  int rowKey = Long.hashCode(composer.U);
                  oc3 rowLocals = composer.l();
                  nq2 rowModifier = r02.E(composer, fullWidth);
                  composer.d0();
                  if (composer.T) {
                     composer.k(nodeFactory);
                  } else {
                     composer.m0();
                  }

                  vo1.C(setPolicy, composer, rowPolicy);
                  vo1.C(setLocals, composer, rowLocals);
                  q43.m(rowKey, composer, setKey, composer);
                  vo1.C(setModifier, composer, rowModifier);
                  // The restore button appears under the same condition as the original-name line.
                  // Each branch opens a group with a different key, and the single p(false) after
                  // the if/else closes whichever group was opened.
                  if (!s02.q(category.getName(), category.getOriginalName())) {
                     composer.a0(1768007750);
                     String restoreLabel = dt1.O(R.string.organize_restore_name, composer);
                     boolean restoreChanged = composer.f(onRename);
                     Object onRestore = composer.P();
                     if (restoreChanged || onRestore == empty) {
                        // kv captures only onRename, so onRename is its only key.
                        onRestore = new kv(onRename, (byte) 3);
                        composer.j0(onRestore);
                     }

                     k10.c(0, 60, 0L, (pf1) onRestore, composer, null, null, restoreLabel, false);
                  } else {
                     composer.a0(-1026250989);
                  }

                  composer.p(false);
                  String saveLabel = dt1.O(R.string.action_save, composer);
                  // The save action is built like the done action but with byte 2, and depends on
                  // the same two keys.
                  boolean saveChanged = composer.f(onRename) | composer.f(nameField);
                  Object onSave = composer.P();
                  if (saveChanged || onSave == empty) {
                     onSave = new m03(onRename, nameField, (byte) 2);
                     composer.j0(onSave);
                  }

                  k10.e(saveLabel, (pf1) onSave, null, null, false, false, composer, 0, 60);
                  // The first close ends the row and the second ends the column, in reverse order
                  // of opening.
                  composer.p(true);
                  composer.p(true);
               } else {
                  composer.V();
               }

               return unit;
            }
         case 7:
            {
               // Reminder layout that uses the same outer column and inner row as kind 6; entry
               // fields b, c, d and e supply the text lines.
               TimedEntry entry = (TimedEntry) callbacks;
               kc1 focusRequester = (kc1) state;
               rf1 onWatch = (rf1) viewModel;
               ou2 visible = (ou2) modifier;
               ah1 composer = (ah1) composerArg;
               int changed = (Integer) changedArg;
               if (composer.S(changed & 1, (changed & 3) != 2)) {
                  kq2 companion = kq2.k;
                  nq2 sized = l9.m(ra3.e0(companion, 320.0F, 480.0F), ww3.b(26.0F));
                  w93 colorScheme = aj2.a;
                  nq2 padded = z15.X(vi5.s(sized, aj2.b(), z15.z), 24.0F);
                  a70 columnPolicy = y60.a(top, o6.x, composer, 0);
                  int compositeKey = Long.hashCode(composer.U);
                  oc3 locals = composer.l();
                  nq2 materialized = r02.E(composer, padded);
                  composer.d0();
                  if (composer.T) {
                     composer.k(nodeFactory);
                  } else {
                     composer.m0();
                  }

                  w90 setPolicy = o6.R;
                  vo1.C(setPolicy, composer, columnPolicy);
                  w90 setLocals = o6.Q;
                  vo1.C(setLocals, composer, locals);
                  Integer key = compositeKey;
                  w90 setKey = o6.S;
                  vo1.C(setKey, composer, key);
                  vo1.A(composer);
                  w90 setModifier = o6.P;
                  vo1.C(setModifier, composer, materialized);
                  String title = dt1.O(R.string.reminder_now_title, composer);
                  k01 theme = gl2.a;
                  pw4 headlineStyle = ((el2) composer.j(theme)).b.m;
                  // The title takes its colour from the h2 provided under ax4.a and its style from
                  // b.m of the theme.
                  rv4.b(title, null, ((h2) composer.j(ax4.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 0, 0, 131066);
                  cu1.c(composer, ra3.E(companion, 6.0F));
                  rv4.b(entry.c, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((el2) composer.j(theme)).b.g, composer, 0, 0, 131070);
                  // With entry.b = "News", the text is "News · ", then formatTime(entry.d), then "
                  // – ", then formatTime(entry.e).
                  String details = entry.b + " \u00b7 " + ChannelCardsKt.formatTime(entry.d) + " \u2013 " + ChannelCardsKt.formatTime(entry.e);
                  pw4 detailStyle = ((el2) composer.j(theme)).b.k;
                  long secondaryColor = aj2.e();
                  rv4.b(details, z15.b0(companion, 0.0F, 4.0F, 0.0F, 0.0F, 13), secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, 48, 0, 131064);
                  cu1.c(composer, ra3.E(companion, 20.0F));
                  nq2 fullWidth = ra3.A(companion, 1.0F);
                  gx3 rowPolicy = fx3.a(new ii(10.0F, new oz0((byte) 5)), o6.u, composer, 6);
                  int rowKey = Long.hashCode(composer.U);
                  oc3 rowLocals = composer.l();
                  nq2 rowModifier = r02.E(composer, fullWidth);
                  composer.d0();
                  if (composer.T) {
                     composer.k(nodeFactory);
                  } else {
                     composer.m0();
                  }

                  vo1.C(setPolicy, composer, rowPolicy);
                  vo1.C(setLocals, composer, rowLocals);
                  q43.m(rowKey, composer, setKey, composer);
                  vo1.C(setModifier, composer, rowModifier);
                  String closeLabel = dt1.O(R.string.action_close, composer);
                  // The close action captures only the final visible slot, so it is created once,
                  // when the slot is empty.
                  Object onClose = composer.P();
                  if (onClose == empty) {
                     onClose = new ActionFunction(visible, (byte) 7);
                     composer.j0(onClose);
                  }

                  k10.c(48, 60, 0L, (pf1) onClose, composer, null, null, closeLabel, false);
                  String watchLabel = dt1.O(R.string.reminder_watch, composer);
                  xu1 watchIcon = bv1.C();
                  // Only the watch button gets the focusRequester modifier, so focus requests land
                  // on that button.
                  nq2 focused = k10.A(companion, focusRequester);
                  // The SourceClickFunction is rebuilt when onWatch or entry changes; visible is
                  // captured too but is not part of the key.
                  boolean watchChanged = composer.f(onWatch) | composer.h(entry);
                  Object onWatchClick = composer.P();
                  if (watchChanged || onWatchClick == empty) {
                     onWatchClick = new SourceClickFunction(onWatch, entry, visible, (byte) 19);
                     composer.j0(onWatchClick);
                  }

                  k10.e(watchLabel, (pf1) onWatchClick, focused, watchIcon, false, false, composer, 0, 48);
                  // The first close ends the row and the second ends the column, matching the two
                  // d0 calls.
                  composer.p(true);
                  composer.p(true);
               } else {
                  composer.V();
               }

               return unit;
            }
         case 8:
            {
               pf1 first = (pf1) viewModel;
               pf1 second = (pf1) callbacks;
               pf1 third = (pf1) state;
               SourceOwner owner = (SourceOwner) modifier;
               ah1 composer = (ah1) composerArg;
               // Forwards the three pf1 values and the SourceOwner to dt1.h.
               dt1.h(first, second, third, owner, composer, mn1.V(1));
               return unit;
            }
         case 9:
            {
               SourceOwner owner = (SourceOwner) viewModel;
               Source source = (Source) callbacks;
               yu4 nameField = (yu4) state;
               ou2 visible = (ou2) modifier;
               ah1 composer = (ah1) composerArg;
               int changed = (Integer) changedArg;
               if (composer.S(changed & 1, (changed & 3) != 2)) {
                  // The ChannelActionLambda is keyed on owner, source and nameField; visible is
                  // captured but is not a key. The action becomes the first argument of r02.f.
                  boolean keysChanged = composer.h(owner) | composer.h(source) | composer.f(nameField);
                  Object onClick = composer.P();
                  if (keysChanged || onClick == empty) {
                     onClick = new ChannelActionLambda(owner, source, nameField, visible, (byte) 8);
                     composer.j0(onClick);
                  }

                  r02.f((pf1) onClick, null, false, null, null, null, z15.i, composer, 805306368);
               } else {
                  composer.V();
               }

               return unit;
            }
         // End of the left-out lines.
         // Builds a selection handle: zp3 gives the position from selectionState and handle,
         // followed by pointer input, hover, and a drag action passed through z3.s to uu.a.
         default:
            {
               throw new IllegalArgumentException("ComposeSwitchLambda kind " + kind);
               // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
               aw4 selectionState = (aw4) viewModel;
               vg handle = (vg) callbacks;
               pt2 interactionSource = (pt2) state;
               k55 textLayout = (k55) modifier;
               ah1 composer = (ah1) composerArg;
               int changed = (Integer) changedArg;
               if (composer.S(changed & 1, (changed & 3) != 2)) {
                  zp3 positionProvider = new zp3(selectionState, handle, (byte) 10);
                  nq2 handleModifier = hl2.w(kq2.k, positionProvider);
                  Object pointerBlock = composer.P();
                  // The kv4 pointer block captures nothing, so it is created once and never
                  // rebuilt.
                  if (pointerBlock == empty) {
                     pointerBlock = new kv4((byte) 4);
                     composer.j0(pointerBlock);
                  }

                  // g64.a applies the pointer block, R appends an hw4 over an io0 of
                  // selectionState and handle, and mw3.Y attaches interactionSource. This order
                  // decides how the modifiers chain.
                  nq2 pointerModifier = mw3.Y(g64.a(handleModifier, false, (rf1) pointerBlock).R(new hw4(new io0(selectionState, handle))), interactionSource);
                  nq2 hoverModifier = zr1.x(pointerModifier, r02.j);
                  // The yv4 drag action is rebuilt when selectionState, handle or textLayout
                  // changes.
                  boolean keysChanged = composer.h(selectionState) | composer.f(handle) | composer.h(textLayout);
                  Object onDrag = composer.P();
                  if (keysChanged || onDrag == empty) {
                     onDrag = new yv4(selectionState, handle, textLayout);
                     composer.j0(onDrag);
                  }

                  // z3.s joins the drag action and interactionSource to the hover modifier before
                  // the result is passed to uu.a.
                  uu.a(z3.s(hoverModifier, interactionSource, (pf1) onDrag), composer, 0);
               } else {
                  composer.V();
               }

               return unit;
               // End of the left-out lines.
            }
      }
   }
}
