/*
 * Hands out Ad's generated serializer singleton; each call returns the same instance.
 */
package app.fenrivan.ui.ads;

import kotlinx.serialization.KSerializer;

public final class AdSerializerProvider {
    public final KSerializer serializer() {
        return Ad.$serializer.INSTANCE;
    }
}
