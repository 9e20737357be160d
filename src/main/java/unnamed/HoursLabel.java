/*
 * The label of a refresh interval among the settings' options: the number of hours, as the plural
 * settings_hours gives it. Kinds 28 (guide) and 29 (playlist) label alike.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import app.fenrivan.R;

import kotlin.jvm.functions.Function3;

public final class HoursLabel implements Function3 {
    public final byte kind;

    public HoursLabel(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object composer, Object changed) {
        int hours = (Integer) value;
        return StringResources.pluralString(R.plurals.settings_hours, hours, new Object[]{hours}, (Composer) composer);
    }
}
