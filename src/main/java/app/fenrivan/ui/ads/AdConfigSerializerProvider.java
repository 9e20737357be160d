/*
 * Hands out AdConfig's generated serializer singleton; each call returns the same instance.
 */
package app.fenrivan.ui.ads;

import kotlinx.serialization.KSerializer;

public final class AdConfigSerializerProvider {
    public final KSerializer serializer() {
        return AdConfig.$serializer.INSTANCE;
    }
}
