/*
 * Returns SeriesDetailRoute's generated serializer singleton, which is the same instance on every
 * call.
 */
package app.fenrivan.navigation;

import kotlinx.serialization.KSerializer;

public final class SeriesDetailRouteSerializerProvider {
    public final KSerializer serializer() {
        return SeriesDetailRoute.$serializer.INSTANCE;
    }
}
