/*
 * Gives callers access to the single UpdateInfo serializer instance.
 */
package app.fenrivan.core.update;

import kotlinx.serialization.KSerializer;

public final class UpdateInfoCompanion {

    public final KSerializer serializer() {
        return UpdateInfo.$serializer.INSTANCE;
    }
}
