/*
 * One class for several small jobs: by its kind byte, a lazily made serializer for a list field
 * (kind 2, Ad's countries; kind 3, AdConfig's ads); its static helpers build the text form of the
 * data classes and fold their boolean fields into the hash; for the compiled layouts, applyKeyHash
 * writes a layout node's key hash and pathFrom starts an icon's path at a point.
 */
package unnamed;

import app.fenrivan.ui.ads.Ad;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SpacerRow implements Function0 {
    private final byte kind;

    public SpacerRow(byte kind) {
        this.kind = kind;
    }

    public static int hashWithBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static void appendPairs(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void appendInts(StringBuilder builder, int first, String second, int third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndToString(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendSuffix(StringBuilder builder, long value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String withLabel(long value, String label) {
        return label + value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 3:
                return new ArrayListSerializer(Ad.$serializer.INSTANCE);
            default:
                throw new IllegalStateException("SpacerRow kind " + this.kind);
        }
    }

    /** Writes the key hash into the layout node being composed, as Compose's layouts do. */
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter,
                                    androidx.compose.runtime.Composer updater) {
        if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), hash)) {
            updater.updateRememberedValue(hash);
            composer.apply(hash, setter);
        }
    }

    /** A path of an icon being built, starting at the given point. */
    public static androidx.compose.ui.graphics.vector.PathBuilder pathFrom(float x, float y) {
        return new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(x, y);
    }

    /** A focus requester made for an empty remembered slot, and remembered there. */
    public static androidx.compose.ui.focus.FocusRequester create(androidx.compose.runtime.Composer composer) {
        androidx.compose.ui.focus.FocusRequester requester = new androidx.compose.ui.focus.FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }
}
