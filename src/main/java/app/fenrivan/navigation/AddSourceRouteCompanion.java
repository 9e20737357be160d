/*
 * Returns the shared AddSourceRoute serializer singleton.
 */
package app.fenrivan.navigation;

import kotlinx.serialization.KSerializer;

public final class AddSourceRouteCompanion {

    public final KSerializer serializer() {
        return AddSourceRoute.$serializer.INSTANCE;
    }
}
