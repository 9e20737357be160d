/*
 * Returns MovieDetailRoute's generated serializer singleton, which is the same instance on every
 * call.
 */
package app.fenrivan.navigation;

import kotlinx.serialization.KSerializer;

public final class MovieDetailRouteSerializerProvider {
    public final KSerializer serializer() {
        return MovieDetailRoute.$serializer.INSTANCE;
    }
}
