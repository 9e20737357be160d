/*
 * Defines a serializable navigation destination for playing a channel, holding a required
 * channelId and an optional, nullable categoryKey, plus the serializer for both. Decoding sets bit
 * 1 for channelId and bit 2 for categoryKey, and the mask-taking constructor requires bit 1 and
 * falls back to null for categoryKey when bit 2 is clear. Encoding always writes channelId but
 * writes categoryKey only when it is non-null or the output asks for defaults, so a null key is
 * normally left out and decodes back to null. Equality and hash cover both fields.
 */
package app.fenrivan.navigation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.lang.Deprecated;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.UiHelpers;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class PlayerRoute {

    /**
     * Companion type that supplies this route's serializer.
     */
    public static final PlayerRouteSerializerProvider Companion = new PlayerRouteSerializerProvider();

    public final String channelId;

    public final String categoryKey;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.fenrivan.navigation.PlayerRoute", INSTANCE, 2);
            generatedDescriptor.addElement("channelId", false);
            // true marks categoryKey optional, so input may omit it without failing the mask
            // check.
            generatedDescriptor.addElement("categoryKey", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The second element wraps the string serializer as nullable, since categoryKey may be
            // null.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final PlayerRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String decodedChannelId = null;
            String decodedCategoryKey = null;
            boolean running = true;
            // Bits are OR-ed in so reading one element never clears the other's bit.
            int seenMask = 0;
            while (running) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    decodedChannelId = input.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // A present but null key still sets bit 2; it then stays null after
                    // construction either way.
                    decodedCategoryKey = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, decodedCategoryKey);
                    seenMask |= 2;
                }
            }
            input.endStructure(descriptor);
            // Example: input with only channelId gives mask 1, so 1 & 1 passes and categoryKey
            // becomes null; input with only categoryKey gives mask 2 and throws.
            return new PlayerRoute(seenMask, decodedChannelId, decodedCategoryKey);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PlayerRoute playerRoute) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, playerRoute.channelId);
            // The optional key is written when non-null or when defaults are encoded.
            if (output.shouldEncodeElementDefault(descriptor, 1) || playerRoute.categoryKey != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, playerRoute.categoryKey);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PlayerRoute) value);
        }
    }

    // Called by the serializer; the mask marks which fields were read.
    public PlayerRoute(int seenMask, String str, String str2) {
        // Only bit 1, channelId, is required; bit 2 is checked separately below.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, PlayerRoute.$serializer.INSTANCE.getDescriptor());
            // Ensures no route is built when channelId was not read.
            throw null;
        }
        this.channelId = str;
        // A clear bit 2 means the key was absent from input, and the default null is used.
        if ((seenMask & 2) == 0) {
            this.categoryKey = null;
        } else {
            this.categoryKey = str2;
        }
    }

    public PlayerRoute(String channelId, String categoryKey) {
        this.channelId = channelId;
        this.categoryKey = categoryKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerRoute)) {
            return false;
        }
        PlayerRoute playerRoute = (PlayerRoute) obj;
        return UiHelpers.safeEquals(this.channelId, playerRoute.channelId) && UiHelpers.safeEquals(this.categoryKey, playerRoute.categoryKey);
    }

    @Override
    public final int hashCode() {
        // channelId's hash is multiplied by 31 before the key's hash is added.
        int hash = this.channelId.hashCode() * 31;
        String str = this.categoryKey;
        // A null key contributes 0; for example, a route with no key hashes to
        // channelId.hashCode() * 31.
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "PlayerRoute(channelId=" + this.channelId + ", categoryKey=" + this.categoryKey + ")";
    }
}
