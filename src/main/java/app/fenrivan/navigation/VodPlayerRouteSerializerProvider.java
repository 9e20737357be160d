/*
 * Returns VodPlayerRoute's generated serializer singleton, which is the same instance on every
 * call.
 */
package app.fenrivan.navigation;

import kotlinx.serialization.KSerializer;

public final class VodPlayerRouteSerializerProvider {
    public final KSerializer serializer() {
        return VodPlayerRoute.$serializer.INSTANCE;
    }
}
