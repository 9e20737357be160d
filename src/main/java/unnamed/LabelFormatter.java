/*
 * Maps a settings or player value to its localized label through the composer. The variant byte
 * fixed at construction decides which type invoke casts its first argument to and which string
 * resources it picks from. Each branch opens a composer group with a fixed key, resolves the
 * string through the composer and closes the group before returning, so start and end calls stay
 * paired on every normal path.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import app.fenrivan.R;

import kotlin.jvm.functions.Function3;

public final class LabelFormatter implements Function3 {

    /**
     * Selects the branch of invoke: 0 is buffer length, 1 is decoder mode, 2 is audio boost and 3
     * is tuning preset; any other value means aspect mode.
     */
    public final byte variant;

    public LabelFormatter(byte variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object value, Object composerObject, Object changed) {
        byte variant = this.variant;
        String label = null;
        switch (variant) {
            case 0: {
                // Only exact matches pick the short or normal label. 5000 gives short and 15000
                // gives normal, while any other value, such as 30000, fails both comparisons and
                // gives long.
                int bufferMs = (Integer) value;
                Composer composer = (Composer) composerObject;
                composer.startReplaceGroup(2038805346);
                String text = StringResources.stringResource(bufferMs != 5000
                        ? bufferMs != 15000 ? R.string.settings_buffer_long : R.string.settings_buffer_normal
                        : R.string.settings_buffer_short, composer);
                composer.endReplaceGroup();
                return text;
            }
            case 1: {
                DecoderMode mode = (DecoderMode) value;
                Composer composer = (Composer) composerObject;
                composer.startReplaceGroup(-1356904591);
                // Labels follow the enum's declaration order through ordinal, so reordering the
                // DecoderMode constants changes which label each mode shows.
                switch (mode.ordinal()) {
                    case 0:
                        label = StringResources.stringResource(R.string.settings_decoder_auto, composer);
                        composer.endReplaceGroup();
                        break;
                    case 1:
                        label = StringResources.stringResource(R.string.settings_decoder_hw, composer);
                        composer.endReplaceGroup();
                        break;
                    case 2:
                        label = StringResources.stringResource(R.string.settings_decoder_sw, composer);
                        composer.endReplaceGroup();
                        break;
                    default:
                        // An ordinal outside 0 to 2 goes to UnreachableSignal.fail, and the branch then
                        // ends with null.
                        UnreachableSignal.fail();
                        return null;
                }
                return label;
            }
            case 2: {
                AudioMode boost = (AudioMode) value;
                Composer composer = (Composer) composerObject;
                composer.startReplaceGroup(1940586708);
                // Uses the same ordinal mapping as the decoder case: 0 is off, 1 is medium and 2
                // is high.
                switch (boost.ordinal()) {
                    case 0:
                        label = StringResources.stringResource(R.string.settings_boost_off, composer);
                        composer.endReplaceGroup();
                        break;
                    case 1:
                        label = StringResources.stringResource(R.string.settings_boost_medium, composer);
                        composer.endReplaceGroup();
                        break;
                    case 2:
                        label = StringResources.stringResource(R.string.settings_boost_high, composer);
                        composer.endReplaceGroup();
                        break;
                    default:
                        UnreachableSignal.fail();
                        return null;
                }
                return label;
            }
            case 3: {
                ChannelRepositoryCall preset = (ChannelRepositoryCall) value;
                Composer composer = (Composer) composerObject;
                composer.startReplaceGroup(632495031);
                String text;
                // Every preset except OFF shows its frequency, and the int cast drops any
                // fractional part of frequencyHz before it is formatted into settings_tuning_hz.
                if (preset != ChannelRepositoryCall.OFF) {
                    // The nested group has its own key, which keeps this branch's composer
                    // structure apart from the OFF branch.
                    composer.startReplaceGroup(-2057626167);
                    text = StringResources.formattedString(R.string.settings_tuning_hz, new Object[]{(int) preset.frequencyHz}, composer);
                    composer.endReplaceGroup();
                } else {
                    // The OFF label goes through Strings.stringInGroup, which gets its own group key and
                    // the off resource instead of inline start and end calls.
                    text = Strings.stringInGroup(composer, -2057628669, R.string.settings_tuning_off, composer, false);
                }
                composer.endReplaceGroup();
                return text;
            }
            // Reached for variant 4 and for any value outside 0 to 3, and always treats the value
            // as an AspectMode.
            default: {
                AspectMode mode = (AspectMode) value;
                Composer composer = (Composer) composerObject;
                composer.startReplaceGroup(-1255924130);
                // Ordinals 0 to 4 map to fit, fill, zoom, 16:9 and 4:3 in that order.
                switch (mode.ordinal()) {
                    case 0:
                        label = StringResources.stringResource(R.string.player_aspect_fit, composer);
                        composer.endReplaceGroup();
                        break;
                    case 1:
                        label = StringResources.stringResource(R.string.player_aspect_fill, composer);
                        composer.endReplaceGroup();
                        break;
                    case 2:
                        label = StringResources.stringResource(R.string.player_aspect_zoom, composer);
                        composer.endReplaceGroup();
                        break;
                    case 3:
                        label = StringResources.stringResource(R.string.player_aspect_16_9, composer);
                        composer.endReplaceGroup();
                        break;
                    case 4:
                        label = StringResources.stringResource(R.string.player_aspect_4_3, composer);
                        composer.endReplaceGroup();
                        break;
                    default:
                        UnreachableSignal.fail();
                        return null;
                }
                return label;
            }
        }
    }
}
