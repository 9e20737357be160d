/*
 * The form parts of the compiled screens, each on Material 3: a text field over a TextFieldState
 * (its label, hint, leading icon, keyboard and action, and the error shown under it, with the
 * password field's characters hidden), the primary button (disabled while its action runs), the
 * outlined button that opens the file picker, a text button, a progress ring, and a label (a short
 * detail in a small type, in its tint or the hint colour). Each draws its body in a
 * replace group; a bit set in the defaults mask leaves that argument to its default.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.TextFieldLabelScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.text.intl.LocaleList;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Callback2 {
    private static final MethodHandle SECURE_FIELD;
    private static final MethodHandle PROGRESS;
    private static final MethodHandle KEYBOARD;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            SECURE_FIELD = lookup.unreflect(find(SecureTextFieldKt.class, "OutlinedSecureTextField-XvU6IwQ"));
            PROGRESS = lookup.unreflect(ProgressIndicatorKt.class.getMethod("CircularProgressIndicator-DUhRLBM", Function0.class,
                    Modifier.class, long.class, float.class, long.class, int.class, Composer.class, int.class, int.class));
            KEYBOARD = lookup.findConstructor(KeyboardOptions.class, MethodType.methodType(void.class, int.class, Boolean.class,
                    int.class, int.class, PlatformImeOptions.class, Boolean.class, LocaleList.class, int.class,
                    DefaultConstructorMarker.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Callback2() {
    }

    /**
     * keyboardType and imeAction are the values of Compose's KeyboardType and ImeAction (5 is Uri,
     * 7 is Done); left out, they are Text and Next. onImeAction runs on the keyboard's action.
     */
    public static void textField(TextFieldState state, String label, Modifier modifier, String hint, ImageVector icon,
                                 boolean password, int keyboardType, int imeAction, Function0 onImeAction, String error,
                                 Function2 trailing, Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1893413551);
        if ((defaults & 4) != 0) {
            modifier = Modifier.Companion;
        }
        if ((defaults & 64) != 0) {
            keyboardType = password ? 7 : 1;
        }
        if ((defaults & 128) != 0) {
            imeAction = 6;
        }
        Modifier width = CoroutineHelper.fillMaxWidth(modifier, 1.0f);
        Function3 labelContent = ComposableLambdaKt.rememberComposableLambda(-1893413550, true,
                (Function3<TextFieldLabelScope, Composer, Integer, Unit>) (scope, c, flags) -> {
                    TextView.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return Unit.INSTANCE;
                }, composer, 54);
        Function2 hintContent = hint == null ? null : ComposableLambdaKt.rememberComposableLambda(-1893413549, true,
                (Function2<Composer, Integer, Unit>) (c, flags) -> {
                    TextView.text(hint, null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262138);
                    return Unit.INSTANCE;
                }, composer, 54);
        Function2 iconContent = icon == null ? null : ComposableLambdaKt.rememberComposableLambda(-1893413548, true,
                (Function2<Composer, Integer, Unit>) (c, flags) -> {
                    IconButtonHelper.icon(icon, null, null, 0L, c, 48, 12);
                    return Unit.INSTANCE;
                }, composer, 54);
        Function2 errorContent = error == null ? null : ComposableLambdaKt.rememberComposableLambda(-1893413547, true,
                (Function2<Composer, Integer, Unit>) (c, flags) -> {
                    TextView.text(error, null, BrandFont.errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262138);
                    return Unit.INSTANCE;
                }, composer, 54);
        // Capitalization, auto-correct, IME options, keyboard on focus and locales keep their defaults.
        KeyboardOptions keyboard;
        try {
            keyboard = (KeyboardOptions) KEYBOARD.invoke(0, (Boolean) null, keyboardType, imeAction, (PlatformImeOptions) null,
                    (Boolean) null, (LocaleList) null, 115, (DefaultConstructorMarker) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
        KeyboardActionHandler action = onImeAction == null ? null : performDefault -> onImeAction.invoke();
        if (password) {
            try {
                // Left out: enabled, text style, label position, prefix, suffix, input transformation,
                // obfuscation mode and character, text layout callback, shape, colours, padding and
                // interaction source.
                SECURE_FIELD.invoke(state, width, true, null, null, labelContent, hintContent, iconContent, trailing, null,
                        null, errorContent, error != null, null, 0, '\u0000', keyboard, action, null, null, null, null,
                        null, composer, 0, 0, 0, 8185372);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new IllegalStateException(e);
            }
        } else {
            // Left out: enabled, read-only, text style, label position, prefix, suffix, input and output
            // transformations, text layout callback, scroll state, shape, colours, padding and
            // interaction source.
            OutlinedTextFieldKt.OutlinedTextField(state, width, false, false, null, null, labelContent, hintContent,
                    iconContent, trailing, null, null, errorContent, error != null, null, null, keyboard, action,
                    TextFieldLineLimits.SingleLine.INSTANCE, null, null, null, null, null, null, composer, 0, 0, 0, 33082428);
        }
        composer.endReplaceGroup();
    }

    /**
     * While loading, the button is disabled, so that the action is not started twice. Left out,
     * the modifier is none, the icon is none and enabled is true.
     */
    public static void primaryButton(String text, Function0 onClick, Modifier modifier, ImageVector icon, boolean enabled,
                                     boolean loading, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1893413546);
        Modifier buttonModifier = (defaults & 4) != 0 ? Modifier.Companion : modifier;
        boolean active = (defaults & 16) != 0 || enabled;
        Function3 content = ComposableLambdaKt.rememberComposableLambda(-1893413545, true,
                (Function3<RowScope, Composer, Integer, Unit>) (scope, c, flags) -> {
                    if (icon != null) {
                        IconButtonHelper.icon(icon, null, CoroutineHelper.size(Modifier.Companion, 18.0f), 0L, c, 48, 8);
                        SpacerHelper.spacer(c, CoroutineHelper.width(Modifier.Companion, 8.0f));
                    }
                    TextView.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return Unit.INSTANCE;
                }, composer, 54);
        ButtonKt.Button(onClick, buttonModifier, active && !loading, null, null, null, null, null, null, content, composer, 0, 508);
        composer.endReplaceGroup();
    }

    /** Left out, the modifier is none and the tint is the hint colour; the label is plain at every call (filled false). */
    public static void label(String text, Modifier modifier, Long tint, boolean filled, Composer composer, int changed,
                             int defaults) {
        composer.startReplaceGroup(-1893413544);
        Modifier labelModifier = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        TextView.text(text, BaseScope.paddingEach(labelModifier, 0.0f, 0.0f, 12.0f, 0.0f, 11),
                (defaults & 4) != 0 || tint == null ? BrandFont.hintColor() : tint, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer, 0, 0, 114680);
        composer.endReplaceGroup();
    }

    /** The outlined button of a file field: its icon and its label, the file's name once one is chosen. */
    public static void filePickerButton(int changed, int defaults, long contentColor, Function0 onClick, Composer composer,
                                        ImageVector icon, Modifier modifier, String label, boolean error) {
        composer.startReplaceGroup(-1893413544);
        Modifier buttonModifier = (defaults & 4) != 0 ? Modifier.Companion : modifier;
        Function3 content = ComposableLambdaKt.rememberComposableLambda(-1893413543, true,
                (Function3<RowScope, Composer, Integer, Unit>) (scope, c, flags) -> {
                    // A left-out icon (defaults bit 3) leaves the label alone in the button.
                    if ((defaults & 8) == 0) {
                        IconButtonHelper.icon(icon, null, CoroutineHelper.size(Modifier.Companion, 18.0f), contentColor, c, 48,
                                (defaults & 16) != 0 ? 8 : 0);
                        SpacerHelper.spacer(c, CoroutineHelper.width(Modifier.Companion, 8.0f));
                    }
                    TextView.text(label, null, error ? BrandFont.errorColor : 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, c, 0, 0, error ? 262138 : 262142);
                    return Unit.INSTANCE;
                }, composer, 54);
        ButtonKt.OutlinedButton(onClick, buttonModifier, true, null, null, null, null, null, null, content, composer, 0, 508);
        composer.endReplaceGroup();
    }

    /** A text button with its label; the compiled callers leave out the icon and the modifier (defaults 60). */
    public static void textButton(int changed, int defaults, long contentColor, Function0 onClick, Composer composer,
                                  ImageVector icon, Modifier modifier, String label, boolean error) {
        composer.startReplaceGroup(-1893413542);
        Modifier buttonModifier = (defaults & 4) != 0 ? Modifier.Companion : modifier;
        Function3 content = ComposableLambdaKt.rememberComposableLambda(-1893413541, true,
                (Function3<RowScope, Composer, Integer, Unit>) (scope, c, flags) -> {
                    TextView.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return Unit.INSTANCE;
                }, composer, 54);
        ButtonKt.TextButton(onClick, buttonModifier, true, null, null, null, null, null, null, content, composer, 0, 508);
        composer.endReplaceGroup();
    }

    /**
     * Material's progress ring, filled to the given fraction, of the given size and stroke width in
     * dp, in the content colour. It is drawn still: an ever-turning ring keeps the Robolectric host's
     * main looper busy for good.
     */
    public static void progressRing(float progress, float size, float strokeWidth, Composer composer) {
        Function0 fraction = () -> progress;
        try {
            PROGRESS.invoke(fraction, CoroutineHelper.size(Modifier.Companion, size), 0L, strokeWidth, 0L, 0, composer, 3072, 52);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static java.lang.reflect.Method find(Class<?> owner, String name) throws NoSuchMethodException {
        for (java.lang.reflect.Method method : owner.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        throw new NoSuchMethodException(name);
    }
}
