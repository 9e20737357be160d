/*
 * Small static helpers that the app's Java calls all over, each a line on the Kotlin runtime:
 * null-safe equality for the data classes' equals, a list of the non-null elements, and the
 * failure for a late-initialised property read before it was set; and one on
 * Compose's animation core: copyList copies an animation vector. epgField is the add-source
 * form's guide address field.
 */
package unnamed;

import java.util.List;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static <T> List<T> listOfNotNull(T[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static <T extends AnimationVector> T copyList(T vector) {
        return AnimationVectorsKt.copy(vector);
    }

    /**
     * The add-source form's guide (XMLTV) address field, over the view model's epgUrlField, with
     * the message of its error under it when error is a string resource.
     */
    public static void epgField(SourceViewModel viewModel, Integer error, androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceGroup(-1121539914);
        String label = StringResources.stringResource(app.fenrivan.R.string.field_epg_url, composer);
        String hint = StringResources.stringResource(app.fenrivan.R.string.field_epg_url_placeholder, composer);
        String errorText;
        if (error == null) {
            composer.startReplaceGroup(-1121539913);
            composer.endReplaceGroup();
            errorText = null;
        } else {
            composer.startReplaceGroup(-1121539912);
            errorText = StringResources.stringResource(error, composer);
            composer.endReplaceGroup();
        }
        Callback2.textField(viewModel.epgUrlField, label, null, hint,
                androidx.compose.material.icons.rounded.DateRangeKt.getDateRange(androidx.compose.material.icons.Icons.Rounded.INSTANCE),
                false, 5, 0, null, errorText, null, composer, 0, 0, 1444);
        composer.endReplaceGroup();
    }
}
