/*
 * Returns ImportRoute's generated serializer singleton, the same instance on every call.
 */
package app.fenrivan.navigation;

import kotlinx.serialization.KSerializer;

public final class ImportRouteSerializerProvider {
    public final KSerializer serializer() {
        return ImportRoute.$serializer.INSTANCE;
    }
}
