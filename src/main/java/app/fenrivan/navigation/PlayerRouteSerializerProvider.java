/*
 * Returns PlayerRoute's generated serializer singleton, the same instance on every call.
 */
package app.fenrivan.navigation;

import kotlinx.serialization.KSerializer;

public final class PlayerRouteSerializerProvider {
    public final KSerializer serializer() {
        return PlayerRoute.$serializer.INSTANCE;
    }
}
