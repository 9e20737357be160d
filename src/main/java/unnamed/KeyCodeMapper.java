/*
 * The player's number entry: the digit a key code types (the digit keys and the numeric keypad's),
 * the remembered InputBuffer that collects the digits, the composition local that gives a
 * channel's number (its playlist number unless a screen provides another), and the overlay that
 * shows the digits being typed.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;

import app.fenrivan.core.model.Channel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeyCodeMapper {
    public static final ProvidableCompositionLocal LocalChannelNumber = CompositionLocalKt.staticCompositionLocalOf(
            () -> (Function1<Channel, Integer>) Channel::getNumber);

    private KeyCodeMapper() {
    }

    /** 7 to 16 are the digit keys 0 to 9, 144 to 153 the keypad's. */
    public static Integer digitForKeyCode(int keyCode) {
        if (keyCode >= 7 && keyCode <= 16) {
            return keyCode - 7;
        }
        if (keyCode >= 144 && keyCode <= 153) {
            return keyCode - 144;
        }
        return null;
    }

    public static InputBuffer rememberTextBuffer(Function2 onNumber, Function0 onLastChannel, Function2 onInvalid, Composer composer) {
        boolean changed = composer.changed(onNumber) | composer.changed(onLastChannel) | composer.changed(onInvalid);
        Object value = composer.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new InputBuffer(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer), onNumber, onLastChannel, onInvalid);
            composer.updateRememberedValue(value);
        }
        return (InputBuffer) value;
    }

    /** Shows the digits while a number is being typed; label names the channel on screen and is not shown here. */
    public static void ChannelNumberOverlay(InputBuffer buffer, String label, Modifier modifier, Composer composer, int changed) {
        String text = buffer.getText();
        if (text.isEmpty()) {
            composer.startReplaceGroup(1473052101);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(1473052102);
        TextView.text(text, Comparators.background(modifier, 0xB0000000_00000000L, null, 2), 0xFFFFFFFF_00000000L, 0L, null, 0L, null, 0L, 2, true, 1, 1,
                MaterialTheme.INSTANCE.getTypography(composer, 6).getDisplayMedium(), composer, 0, 0, 110584);
        composer.endReplaceGroup();
    }
}
