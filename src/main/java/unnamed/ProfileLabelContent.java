/*
 * Draws one stored label in one of several composable forms, with the byte kind picking the form
 * each time invoke runs. invoke receives three untyped arguments whose real types depend on kind: a
 * scope or modifier, the Composer, and an int of change flags. Most branches emit text through
 * TextView.text or a titled row through MovieScreenParts.labelled and return Unit, while case 7
 * instead returns a modifier. Any kind above 7 or below 0 lands in the default branch. Kinds 0, 7
 * and the default are in the marked left-out lines.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.fenrivan.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ProfileLabelContent implements Function3 {
    /**
     * Set once at construction, so one instance always draws the same form; callers must pass
     * arguments of the types that branch casts to, or the cast throws ClassCastException.
     */
    public final byte kind;
    public final String label;

    public ProfileLabelContent(String label, byte kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        Modifier.Companion baseModifier = Modifier.Companion;
        String label = this.label;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 0:
                {
                    dg scope = (dg) first;
                    ah1 composer = (ah1) second;
                    int changed = (Integer) third;
                    // The second argument is false only when changed & 0x11 is exactly 16, so
                    // changed 16 gives false while 0 or 17 gives true; when S returns false
                    // nothing is drawn and V runs instead.
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // Only this branch replaces a null label with an empty string; the other
                        // branches pass the field on unchanged.
                        String text = label == null ? "" : label;
                        pw4 style = ((el2) composer.j(gl2.a)).b.l;
                        long color = aj2.f;
                        rv4.b(text, z15.b0(kq2.k, 4.0F, 6.0F, 0.0F, 0.0F, 12), color, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, style, composer, 0, 0, 131064);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // End of the left-out lines.
            case 1:
                {
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                        ColorScheme colorState = AppColors.scheme();
                        long color = BrandFont.hintColor();
                        Modifier modifier = CoroutineHelper.widthIn(820.0F, 1, baseModifier);
                        // Same call as in case 3 except that 2, 6, 24960 and 110584 replace the
                        // zeros there, so both share style, color and width modifier but not those
                        // settings.
                        TextView.text(this.label, modifier, color, 0L, null, 0L, null, 0L, 2, false, 6, 0, style, composer, 48,
                                24960, 110584);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Cases 2 and 5 are identical, both pairing the label with the vod_cast
                        // string; only case 4 uses vod_director.
                        MovieScreenParts.labelled(StringResources.stringResource(R.string.vod_cast, composer), label, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                        ColorScheme colorState = AppColors.scheme();
                        long color = BrandFont.hintColor();
                        Modifier modifier = CoroutineHelper.widthIn(820.0F, 1, baseModifier);
                        TextView.text(this.label, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0,
                                131064);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        MovieScreenParts.labelled(StringResources.stringResource(R.string.vod_director, composer), label, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        MovieScreenParts.labelled(StringResources.stringResource(R.string.vod_cast, composer), label, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // When neither bit 1 nor bit 2 is set, changed(modifier) decides which one to
                    // add: 4 when it returns true, otherwise 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(modifier) ? 4 : 2;
                    }
                    // Under mask 0x13 only 18 gives false; for example changed 0 becomes 2 above,
                    // and 2 & 0x13 is 2, so drawing goes ahead.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineLarge();
                        // Shifting left three and masking with 0x70 moves bits 1 to 3 of changed
                        // into bits 4 to 6, so changed 4 passes 32 and changed 2 passes 16.
                        TextView.text(this.label, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, style, composer,
                                changed << 3 & 0x70, 24576, 114684);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 7:
                {
                    nq2 modifier = (nq2) first;
                    ah1 composer = (ah1) second;
                    // Opens a group that the p(false) before the return closes; the pair runs on
                    // both paths, whether or not focus is attached.
                    composer.a0(814715400);
                    // Only the item whose label is the one to focus gets a focus request attached
                    if (s02.q((String) ConfigHolder.focusedLabel.getValue(), label)) {
                        // Each P result is compared with the sentinel Composer.Empty; on the sentinel a new
                        // requester comes from q43.f(composer), otherwise the held one is reused.
                        Object remembered = composer.P();
                        Object empty = Composer.Companion.getEmpty();
                        kc1 focusRequester = (kc1) (remembered == empty ? q43.f(composer) : remembered);
                        boolean labelChanged = composer.f(label);
                        Object effect = composer.P();
                        // The se2 effect is rebuilt and stored with j0 when f reports a different
                        // label or the slot is still empty; otherwise the stored one is reused.
                        if (labelChanged || effect == empty) {
                            effect = new se2(label, focusRequester, null, (byte) 21);
                            composer.j0(effect);
                        }
                        vi5.h((fg1) effect, composer, unit);
                        // The matching label gets back the input chained through k10.A with the
                        // requester; any other label gets back the very modifier it was given.
                        modifier = k10.A(modifier, focusRequester);
                    }
                    composer.p(false);
                    return modifier;
                }
            // End of the left-out lines.
            default:
                {
                    throw new IllegalArgumentException("ProfileLabelContent kind " + kind);
                    // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                    ly4 scope = (ly4) first;
                    ah1 composer = (ah1) second;
                    int changed = (Integer) third;
                    // Here bit 3 picks how the scope is checked, f when clear and h when set, and
                    // the answer again adds 4 or 2.
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.f(scope) : composer.h(scope)) ? 4 : 2;
                    }
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        String text = this.label;
                        // The text goes both directly and into the da4 lambda that bo.I wraps;
                        // only changed & 0xe, bits 1 to 3, is forwarded.
                        jy4.b(scope, text, null, 0.0F, null, 0L, 0L, bo.I(660974002, new da4(text), composer), composer,
                                changed & 0xe);
                    } else {
                        composer.V();
                    }
                    return unit;
                    // End of the left-out lines.
                }
        }
    }
}
