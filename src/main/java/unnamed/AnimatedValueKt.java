/*
 * Creates remembered animated values on a Composer. animateValue keeps a coroutine scope and one
 * AnimatedValue per call site, and on later compositions hands any changed target, converter or
 * spec to an AnimatedValueEffect run as a side effect. The two float helpers supply the converter
 * and the spring specs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class AnimatedValueKt {
    /**
     * Springs with default arguments; bouncySpec only overrides the damping with 0.4.
     */
    public static final AnimationSpec defaultSpec = CallbackSpecs.spring$default(0.0f, 0.0f, (DampingSpec) null, 7);
    public static final AnimationSpec bouncySpec = CallbackSpecs.spring$default(0.0f, 0.0f, new DampingSpec(0.4f), 3);

    public static final AnimatedValue animateFloat(float f, String str, Composer composer) {
        // The float is wrapped in a DampingSpec and animated with bouncySpec through the damping
        // converter.
        return animateValue(new DampingSpec(f), BaseScope.dampingConverter, bouncySpec, (Float) null, str, composer, 8);
    }

    public static final AnimatedValue animateFloatWithSpec$default(float f, AnimationSpec spec, String str, Composer composer, int i, int i2) {
        // Bit 2 of i2 marks spec as not supplied, in which case defaultSpec is used.
        if ((i2 & 2) != 0) {
            spec = defaultSpec;
        }
        composer.startReplaceableGroup(1144320933);
        composer.endGroup(false);
        return animateValue(f, BaseScope.floatConverter, spec, (Float) null, str, composer, 0);
    }

    public static final AnimatedValue animateValue(Object obj, MediaItem converter, SourceFactory spec, Float f, String str, Composer composer, int i) {
        if ((i & 8) != 0) {
            f = null;
        }
        // The scope and the AnimatedValue are remembered in two positional slots, so their order
        // must not change; the AnimatedValue is built once from the first target and reused
        // afterwards.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = RememberHelper.rememberCoroutineScope(composer);
            composer.updateRememberedValue(rememberedValue);
        }
        CoroutineScope coroutineScope = (CoroutineScope) rememberedValue;
        Object rememberedValue2 = composer.rememberedValue();
        boolean reused;
        if (rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new AnimatedValue(obj, converter, spec, f, str, coroutineScope);
            composer.updateRememberedValue(rememberedValue2);
            reused = false;
        } else {
            reused = true;
        }
        AnimatedValue animatedValue = (AnimatedValue) rememberedValue2;
        // Only a reused AnimatedValue needs updating; on first composition it was just built from
        // these same arguments, so only an empty group is opened.
        if (reused) {
            composer.startReplaceableGroup(-2111846729);
            boolean z = composer.changedInstance(obj) | composer.changedInstance(converter) | composer.changedInstance(spec) | composer.changedInstance(f) | composer.changed((Object) null);
            Object rememberedValue3 = composer.rememberedValue();
            // A new effect is built whenever any input changes, and SideEffect then applies the
            // new target, converter and spec to the existing AnimatedValue.
            if (z || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new AnimatedValueEffect(animatedValue, obj, converter, spec, f, str);
                composer.updateRememberedValue(rememberedValue3);
            }
            RememberHelper.SideEffect((ComposeAction) rememberedValue3, composer);
            composer.endGroup(false);
        } else {
            composer.startReplaceableGroup(-2111593986);
            composer.endGroup(false);
        }
        return animatedValue;
    }
}
