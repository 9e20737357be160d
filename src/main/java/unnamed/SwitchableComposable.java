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

import app.fenrivan.R;
import app.fenrivan.core.model.Source;

import java.io.Serializable;
import java.util.ArrayList;

// Several composable lambdas merged into one class; type selects which body runs.
public final class SwitchableComposable implements fg1 {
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
    * Type 4: the arguments cross over, so the r90 named third is stored in fifth and the pf1 named
    * fifth is stored in third. Case 4 reads fifth as content and third as onClick, which matches
    * this layout.
    */
   public SwitchableComposable(nq2 first, ou2 second, r90 third, mq fourth, pf1 fifth) {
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
   public SwitchableComposable(String from, BackupCounts explicitRoot, pf1 sortChildren, kc1 hideExtraChildren, pf1 original) {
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
   public SwitchableComposable(Context newCallback, pf1 sortChildren, kc1 fullscreenCallback, Boolean second, rf1 first) {
      this.type = 1;
      this.first = newCallback;
      this.third = sortChildren;
      this.fourth = fullscreenCallback;
      this.second = second;
      this.fifth = first;
   }

   /**
    * Type 3: the kf4 argument goes to fifth and the nu0 argument to fourth, the reverse of their
    * parameter order. Case 3 reads them back in the same crossed way.
    */
   public SwitchableComposable(rv2 first, ou0 second, s04 third, kf4 fourth, nu0 fifth) {
      super();
      this.type = 3;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fifth = fourth;
      this.fourth = fifth;
   }

   /**
    * Type 8, served by the default case. The fields are read back and passed to mn1.a in the order
    * title, focusRequester, onDismiss, message, onConfirm.
    */
   public SwitchableComposable(String title, kc1 focusRequester, pf1 onDismiss, String message, pf1 onConfirm, int flags) {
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
    * Strings. For type 7, first must be a g05, second an e05, selectSection and queryString
    * Floats, and key a wi4. Note that queryString lands in fifth and key in fourth.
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
    * Type 5: case 5 reads each field back and passes them to jr1.d in the order itemProvider,
    * onSelect, shouldFetch, onSearch, sortChildren, whichever field each was kept in.
    */
   public SwitchableComposable(pf1 itemProvider, rf1 onSelect, rf1 shouldFetch, rf1 onSearch, c44 sortChildren, int flags) {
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
   public SwitchableComposable(pf1 primaryActionLabel, pf1 secondaryActionLabel, pf1 onSecondaryAction, ou2 onDismiss, ou2 dismiss) {
      super();
      this.type = 6;
      this.third = primaryActionLabel;
      this.fifth = secondaryActionLabel;
      this.first = onSecondaryAction;
      this.second = onDismiss;
      this.fourth = dismiss;
   }

   /**
    * Each case casts composerArg to ah1 and changedArg to Integer, and every path returns j45.a. A
    * null changedArg throws NullPointerException when it is unboxed or when getClass is called on
    * it.
    */
   @Override
   public final Object i(Object composerArg, Object changedArg) {
      // Fields are copied into locals once so every case reads them by name. The constants below
      // are shared by several cases, and alwaysFalse stays false.
      byte type = this.type;
      gi topArrangement = ki.b;
      kq2 emptyModifier = kq2.k;
      cf1 nodeFactory = u52.c0;
      ab0 emptySlot = bb0.a;
      boolean alwaysFalse = false;
      j45 unit = j45.a;
      Object fifth = this.fifth;
      Object second = this.second;
      Object third = this.third;
      Object fourth = this.fourth;
      Object first = this.first;
      switch (type) {
         case 0: {
            String sourceName = (String) first;
            BackupCounts counts = (BackupCounts) second;
            pf1 onCancel = (pf1) third;
            kc1 focusRequester = (kc1) fourth;
            pf1 onConfirm = (pf1) fifth;
            ah1 composer = (ah1) composerArg;
            int changed = (Integer) changedArg;
            // S gets changed & 1 and whether the low two bits differ from 2. For changed 2 the
            // second argument is false; for 0, 1 or 3 it is true. When S returns false the body is
            // skipped and only V runs, but unit is still returned.
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               nq2 cardModifier = z15.X(vi5.s(l9.m(ra3.f0(520.0F, 1, emptyModifier), ww3.b(24.0F)), -1003154706505138176L, z15.z),
                     26.0F);
               // Column setup takes the policy, a key from composer.U, the locals and the
               // materialized modifier before d0. Then k(nodeFactory) or m0 runs depending on
               // composer.T, and the four values go through the o6.R, o6.Q, o6.S and o6.P setters
               // in that order.
               a70 columnPolicy = y60.a(topArrangement, o6.x, composer, 0);
               int hashCode = Long.hashCode(composer.U);
               oc3 locals = composer.l();
               nq2 materialized = r02.E(composer, cardModifier);
               ua0.c.getClass();
               composer.d0();
               if (composer.T) {
                  composer.k(nodeFactory);
               } else {
                  composer.m0();
               }
               w90 setMeasurePolicy = o6.R;
               vo1.C(setMeasurePolicy, composer, columnPolicy);
               w90 setLocals = o6.Q;
               vo1.C(setLocals, composer, locals);
               Integer compositeKey = hashCode;
               w90 setCompositeKey = o6.S;
               vo1.C(setCompositeKey, composer, compositeKey);
               vo1.A(composer);
               w90 setModifier = o6.P;
               vo1.C(setModifier, composer, materialized);
               // The title, summary and warning are separated by cu1.c spacers of 10, 10 and 22
               // before the button row.
               String title = dt1.O(R.string.backup_restore_title, composer);
               k01 typographyLocal = gl2.a;
               rv4.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((el2) composer.j(typographyLocal)).b.f, composer, 0, 0,
                     131070);
               cu1.c(composer, ra3.E(emptyModifier, 10.0F));
               // getClass throws NullPointerException here if sourceName is null, before the
               // summary is formatted.
               sourceName.getClass();
               // The summary format gets four arguments in order: the source name, then counts.a,
               // counts.b and counts.c.
               rv4.b(dt1.P(R.string.backup_restore_summary, new Object[]{sourceName, counts.a, counts.b, counts.c}, composer), null,
                     0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((el2) composer.j(typographyLocal)).b.k, composer, 0, 0, 131070);
               cu1.c(composer, ra3.E(emptyModifier, 10.0F));
               String warning = dt1.O(R.string.backup_restore_warning, composer);
               pw4 warningStyle = ((el2) composer.j(typographyLocal)).b.k;
               rv4.b(warning, null, aj2.e, 0L, null, 0L, null, 0L, 0, false, 0, 0, warningStyle, composer, 0, 0, 131066);
               cu1.c(composer, ra3.E(emptyModifier, 22.0F));
               // The row block repeats the column steps, except that q43.m takes the row key and
               // the key setter where the column used vo1.C and vo1.A.
               gx3 rowPolicy = fx3.a(new ii(12.0F, new oz0((byte) 6)), o6.u, composer, 6);
               int rowHashCode = Long.hashCode(composer.U);
               oc3 rowLocals = composer.l();
               nq2 rowModifier = r02.E(composer, emptyModifier);
               composer.d0();
               if (composer.T) {
                  composer.k(nodeFactory);
               } else {
                  composer.m0();
               }
               vo1.C(setMeasurePolicy, composer, rowPolicy);
               vo1.C(setLocals, composer, rowLocals);
               q43.m(rowHashCode, composer, setCompositeKey, composer);
               vo1.C(setModifier, composer, rowModifier);
               String cancelLabel = dt1.O(R.string.action_cancel, composer);
               // Only the cancel button gets focusRequester through k10.A. The confirm button gets
               // null in that position.
               k10.c(0, 56, 0L, onCancel, composer, null, k10.A(emptyModifier, focusRequester), cancelLabel, false);
               k10.e(dt1.O(R.string.backup_restore_confirm, composer), onConfirm, null, null, false, false, composer, 0, 60);
               // One p(true) for each d0 above, the row's first and then the column's.
               composer.p(true);
               composer.p(true);
            } else {
               composer.V();
            }
            return unit;
         }
         case 1: {
            Context context = (Context) first;
            pf1 onDismiss = (pf1) third;
            kc1 focusRequester = (kc1) fourth;
            Boolean brandVisible = (Boolean) second;
            rf1 onBrandVisibilityChange = (rf1) fifth;
            ah1 composer = (ah1) composerArg;
            int changed = (Integer) changedArg;
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               // Unlike case 0, the card has no ra3.f0 width call, uses 28 instead of 26 as the
               // last z15.X value, and its column passes o6.y with flag 48.
               nq2 cardModifier = z15.X(vi5.s(l9.m(emptyModifier, ww3.b(24.0F)), -1003154706505138176L, z15.z), 28.0F);
               a70 columnPolicy = y60.a(topArrangement, o6.y, composer, 48);
               int hashCode = Long.hashCode(composer.U);
               oc3 locals = composer.l();
               nq2 materialized = r02.E(composer, cardModifier);
               ua0.c.getClass();
               composer.d0();
               if (composer.T) {
                  composer.k(nodeFactory);
               } else {
                  composer.m0();
               }
               w90 setMeasurePolicy = o6.R;
               vo1.C(setMeasurePolicy, composer, columnPolicy);
               w90 setLocals = o6.Q;
               vo1.C(setLocals, composer, locals);
               Integer compositeKey = hashCode;
               w90 setCompositeKey = o6.S;
               vo1.C(setCompositeKey, composer, compositeKey);
               vo1.A(composer);
               w90 setModifier = o6.P;
               vo1.C(setModifier, composer, materialized);
               cg5.n(56.0F, 6, 2, composer, null);
               cu1.c(composer, ra3.E(emptyModifier, 6.0F));
               String tagline = dt1.O(R.string.brand_tagline, composer);
               k01 typographyLocal = gl2.a;
               pw4 taglineStyle = ((el2) composer.j(typographyLocal)).b.k;
               w93 palette = aj2.a;
               rv4.b(tagline, null, aj2.e(), 0L, null, 0L, null, 0L, 0, false, 0, 0, taglineStyle, composer, 0, 0, 131066);
               cu1.c(composer, ra3.E(emptyModifier, 18.0F));
               cg5.h("https://brand.example/", 200.0F, null, composer, 54);
               cu1.c(composer, ra3.E(emptyModifier, 12.0F));
               String scanHint = dt1.O(R.string.brand_scan, composer);
               pw4 scanStyle = ((el2) composer.j(typographyLocal)).b.l;
               rv4.b(scanHint, null, aj2.f(), 0L, null, 0L, null, 0L, 0, false, 0, 0, scanStyle, composer, 0, 0, 131066);
               rv4.b("brand.example", null, -10779225451659264L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                     ((el2) composer.j(typographyLocal)).b.h, composer, 390, 0, 131066);
               cu1.c(composer, ra3.E(emptyModifier, 20.0F));
               gx3 rowPolicy = fx3.a(new ii(12.0F, new oz0((byte) 6)), o6.u, composer, 6);
               int rowHashCode = Long.hashCode(composer.U);
               oc3 rowLocals = composer.l();
               nq2 rowModifier = r02.E(composer, emptyModifier);
               composer.d0();
               if (composer.T) {
                  composer.k(nodeFactory);
               } else {
                  composer.m0();
               }
               vo1.C(setMeasurePolicy, composer, rowPolicy);
               vo1.C(setLocals, composer, rowLocals);
               q43.m(rowHashCode, composer, setCompositeKey, composer);
               vo1.C(setModifier, composer, rowModifier);
               String openSiteLabel = dt1.O(R.string.brand_open_site, composer);
               // Bitwise | makes both h and f run every time. A z4 is rebuilt and stored with j0
               // only when either reports true or P yields the bb0.a value; otherwise the stored
               // object is reused.
               boolean openSiteChanged = composer.h(context) | composer.f(onDismiss);
               Object openSiteAction = composer.P();
               if (openSiteChanged || openSiteAction == emptySlot) {
                  openSiteAction = new z4(context, onDismiss, (byte) 16);
                  composer.j0(openSiteAction);
               }
               // The open-site button is the one that receives focusRequester.
               k10.e(openSiteLabel, (pf1) openSiteAction, k10.A(emptyModifier, focusRequester), null, false, false, composer, 0, 56);
               // The toggle needs both values. If either is null, the else branch still calls a0,
               // with a different key, and then p(false), so both paths make exactly one a0/p
               // pair.
               if (brandVisible != null && onBrandVisibilityChange != null) {
                  composer.a0(1888278167);
                  // For example, brandVisible true picks brand_hide and false picks brand_show.
                  String toggleLabel = dt1.O(brandVisible.booleanValue() ? R.string.brand_hide : R.string.brand_show, composer);
                  // All three captured values are checked, so a change to any of them rebuilds the
                  // nn action.
                  boolean toggleChanged = composer.f(onBrandVisibilityChange) | composer.f(brandVisible) | composer.f(onDismiss);
                  Object toggleAction = composer.P();
                  if (toggleChanged || toggleAction == emptySlot) {
                     toggleAction = new nn(onBrandVisibilityChange, brandVisible, onDismiss, (byte) 5);
                     composer.j0(toggleAction);
                  }
                  k10.c(0, 60, 0L, (pf1) toggleAction, composer, null, null, toggleLabel, false);
                  composer.p(false);
               } else {
                  composer.a0(1888512651);
                  composer.p(false);
               }
               // These match the row's and the column's d0 calls, in that order.
               composer.p(true);
               composer.p(true);
            } else {
               composer.V();
            }
            return unit;
         }
         case 2: {
            String text = (String) first;
            String secondText = (String) second;
            ArrayList items = (ArrayList) third;
            Double amount = (Double) fifth;
            String thirdText = (String) fourth;
            ah1 composer = (ah1) composerArg;
            ((Integer) changedArg).getClass();
            // The caller's changed value is only null-checked above; s02.f receives mn1.V(1) in
            // its place.
            s02.f(text, secondText, items, amount, thirdText, composer, mn1.V(1));
            return unit;
         }
         case 3: {
            rv2 state = (rv2) first;
            ou0 scope = (ou0) second;
            s04 layoutState = (s04) third;
            kf4 handler = (kf4) fifth;
            nu0 content = (nu0) fourth;
            ah1 composer = (ah1) composerArg;
            int changed = (Integer) changedArg;
            // alwaysFalse is false, so this is the same test as in the other cases.
            if (composer.S(changed & 1, (changed & 3) != 2 ? true : alwaysFalse)) {
               // Only state and scope are compared. A new handler with unchanged state and scope
               // keeps the earlier ke object and the handler it captured.
               boolean keysChanged = composer.h(state) | composer.h(scope);
               Object effect = composer.P();
               if (keysChanged || effect == emptySlot) {
                  effect = new ke(handler, state, scope, (byte) 10);
                  composer.j0(effect);
               }
               // vi5.d gets the cached effect on every pass before mn1.f lays out the content. The
               // b5 wrapping content and state is created anew each time.
               vi5.d(state, (rf1) effect, composer);
               mn1.f(state, layoutState, bo.I(-497631156, new b5(content, state, (byte) 17), composer), composer, 384);
            } else {
               composer.V();
            }
            return unit;
         }
         case 4: {
            nq2 modifier = (nq2) first;
            ou2 state = (ou2) second;
            r90 content = (r90) fifth;
            mq overlay = (mq) fourth;
            pf1 onClick = (pf1) third;
            ah1 composer = (ah1) composerArg;
            int changed = (Integer) changedArg;
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               Object modifierCallback = composer.P();
               // No inputs are checked here, so the pd is built once from the first state seen and
               // reused afterwards.
               if (modifierCallback == emptySlot) {
                  modifierCallback = new pd(state, (byte) 9);
                  composer.j0(modifierCallback);
               }
               // so3.I0 combines the given modifier with the cached callback before the box node
               // is set up.
               nq2 boxModifier = so3.I0(modifier, (rf1) modifierCallback);
               tl2 boxPolicy = uu.c(o6.l, true);
               int hashCode = Long.hashCode(composer.U);
               oc3 locals = composer.l();
               nq2 materialized = r02.E(composer, boxModifier);
               ua0.c.getClass();
               composer.d0();
               if (composer.T) {
                  composer.k(nodeFactory);
               } else {
                  composer.m0();
               }
               vo1.C(o6.R, composer, boxPolicy);
               vo1.C(o6.Q, composer, locals);
               Integer compositeKey = hashCode;
               vo1.C(o6.S, composer, compositeKey);
               vo1.A(composer);
               vo1.C(o6.P, composer, materialized);
               // content is emitted before the overlay, both inside the one box node whose d0 the
               // single p(true) matches.
               content.i(composer, 0);
               overlay.b(onClick, composer, 6);
               composer.p(true);
            } else {
               composer.V();
            }
            return unit;
         }
         case 5: {
            pf1 itemProvider = (pf1) third;
            rf1 onSelect = (rf1) first;
            rf1 shouldFetch = (rf1) second;
            rf1 onSearch = (rf1) fifth;
            c44 sortChildren = (c44) fourth;
            ah1 composer = (ah1) composerArg;
            ((Integer) changedArg).getClass();
            // The caller's changed value is not forwarded; jr1.d receives mn1.V(1) instead.
            jr1.d(itemProvider, onSelect, shouldFetch, onSearch, sortChildren, composer, mn1.V(1));
            return unit;
         }
         case 6: {
            pf1 onSourcesClick = (pf1) third;
            pf1 onOrganizeClick = (pf1) fifth;
            pf1 onHiddenClick = (pf1) first;
            wj4 activeSource = (ou2) second;
            wj4 sourceCount = (ou2) fourth;
            ah1 composer = (ah1) composerArg;
            int changed = (Integer) changedArg;
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               // The first row's title is the active source's name. If there is no active source,
               // or its name is null, the manage_sources string is used.
               xu1 sourcesIcon = z15.K();
               Source source = (Source) activeSource.getValue();
               String name;
               if (source != null) {
                  name = source.getName();
               } else {
                  name = null;
               }
               // Both branches make one a0/p(false) pair with different keys. ni1.k is given
               // -1251766450 for the fallback, and the named path uses -1251766946.
               if (name == null) {
                  name = ni1.k(composer, -1251766450, R.string.manage_sources, composer, false);
               } else {
                  composer.a0(-1251766946);
                  composer.p(false);
               }
               // The source count is passed twice: once as the quantity and once as the only
               // format argument, so a count of 3 supplies 3 in both places.
               String countText = dt1.J(R.plurals.settings_sources_count, ((Number) sourceCount.getValue()).intValue(),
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
               // source_last_sync is formatted with lu.B applied to the time as a long.
               if (lastSyncAt == null) {
                  composer.a0(-149806409);
                  composer.p(false);
                  syncText = null;
               } else {
                  composer.a0(-149806408);
                  syncText = dt1.P(R.string.source_last_sync, new Object[]{lu.B(lastSyncAt.longValue())}, composer);
                  composer.p(false);
               }
               bv1.d(sourcesIcon, name, e60.i0(xi.D0(new String[]{countText, syncText}), " \u00b7 ", null, null, null, 62),
                     onSourcesClick, composer, 0);
               bv1.b(0, composer);
               // Lazily built and cached reorder icon.
               xu1 reorderIcon = cu1.d;
               // cu1.d is a static field, so the path below is assembled only while it is null.
               // Once it is set, every later call reuses the same xu1.
               if (reorderIcon == null) {
                  // Four sub-paths, each ended by j(), make up the bars. Three start at x 4 with y
                  // 15, 19 and 11, and the last starts at (3, 6).
                  wu1 builder = new wu1("Rounded.Reorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  uf4 fill = new uf4(-72057594037927936L);
                  oy path = new oy((byte) 2);
                  path.s(4.0F, 15.0F);
                  path.p(16.0F);
                  path.l(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                  path.u(-0.45F, -1.0F, -1.0F, -1.0F);
                  path.q(4.0F, 13.0F);
                  path.l(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                  path.u(0.45F, 1.0F, 1.0F, 1.0F);
                  path.j();
                  path.s(4.0F, 19.0F);
                  path.p(16.0F);
                  path.l(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                  path.u(-0.45F, -1.0F, -1.0F, -1.0F);
                  path.q(4.0F, 17.0F);
                  path.l(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                  path.u(0.45F, 1.0F, 1.0F, 1.0F);
                  path.j();
                  path.s(4.0F, 11.0F);
                  path.p(16.0F);
                  path.l(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                  path.u(-0.45F, -1.0F, -1.0F, -1.0F);
                  path.q(4.0F, 9.0F);
                  path.l(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                  path.u(0.45F, 1.0F, 1.0F, 1.0F);
                  path.j();
                  path.s(3.0F, 6.0F);
                  path.l(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                  path.p(16.0F);
                  path.l(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                  path.u(-0.45F, -1.0F, -1.0F, -1.0F);
                  path.q(4.0F, 5.0F);
                  path.l(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                  path.j();
                  wu1.a(builder, path.b, fill);
                  reorderIcon = builder.b();
                  cu1.d = reorderIcon;
               }
               bv1.d(reorderIcon, dt1.O(R.string.organize_title, composer), dt1.O(R.string.organize_row_hint, composer),
                     onOrganizeClick, composer, 0);
               bv1.b(0, composer);
               // The hidden row's icon comes from dt1.y rather than from a vector cached here.
               bv1.d(dt1.y(), dt1.O(R.string.hidden_title, composer), dt1.O(R.string.hidden_row_hint, composer), onHiddenClick,
                     composer, 0);
            } else {
               composer.V();
            }
            return unit;
         }
         case 7: {
            g05 primary = (g05) first;
            e05 secondary = (e05) second;
            Float startValue = (Float) third;
            Float endValue = (Float) fifth;
            wi4 extra = (wi4) fourth;
            ah1 composer = (ah1) composerArg;
            ((Integer) changedArg).getClass();
            // As in case 2, changed is only null-checked, and hl2.i receives mn1.V(1).
            hl2.i(primary, secondary, startValue, endValue, extra, composer, mn1.V(1));
            return unit;
         }
         default: {
            // Reached for type 8 and for any type value without its own case. In that case first
            // must be a String, or the cast throws.
            String title = (String) first;
            kc1 focusRequester = (kc1) fourth;
            pf1 onDismiss = (pf1) third;
            String message = (String) second;
            pf1 onConfirm = (pf1) fifth;
            ah1 composer = (ah1) composerArg;
            ((Integer) changedArg).getClass();
            // mn1.V(49) is passed in place of the caller's changed value, where the other
            // forwarding cases pass mn1.V(1).
            mn1.a(title, focusRequester, onDismiss, message, onConfirm, composer, mn1.V(49));
            return unit;
         }
      }
   }
}
