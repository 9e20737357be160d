/*
 * Defines a serializable navigation destination identified by one String id, with the serializer
 * that encodes it as a single required element. Decoding reads the id into a local, records it in
 * a bit mask and passes both to the mask-taking constructor, which throws when the id element was
 * missing. Note the constructor arguments run string first and mask second, which keeps its
 * signature apart from the single-string constructor. Equality, hash and text form depend only on
 * id.
 */
package app.fenrivan.navigation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.lang.Deprecated;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Strings;
import unnamed.UiHelpers;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class MovieDetailRoute {

    /**
     * Companion type that supplies this route's serializer.
     */
    public static final MovieDetailRouteSerializerProvider Companion = new MovieDetailRouteSerializerProvider();

    public final String id;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.fenrivan.navigation.MovieDetailRoute", INSTANCE, 1);
            // id is element 0 and marked required by the false flag.
            generatedDescriptor.addElement("id", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One fixed string serializer covers the only element.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final MovieDetailRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seenMask = 0;
            boolean running = true;
            // null stands until the id element is read; the mask check keeps an unread null from
            // becoming the route's id.
            String decodedId = null;
            while (running) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    running = false;
                } else {
                    // Any index other than 0 stops decoding with UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    decodedId = input.decodeStringElement(descriptor, 0);
                    seenMask = 1;
                }
            }
            input.endStructure(descriptor);
            // Argument order is id then mask, the reverse of the other routes' mask-taking
            // constructors.
            return new MovieDetailRoute(decodedId, seenMask);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MovieDetailRoute movieDetailRoute) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The id is always written because the element is required.
            output.encodeStringElement(descriptor, 0, movieDetailRoute.id);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MovieDetailRoute) value);
        }
    }

    // Called by the serializer; the mask marks which fields were read.
    public MovieDetailRoute(String str, int seenMask) {
        // Bit 0 records that id was read; a mask without it raises the missing-fields error.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, MovieDetailRoute.$serializer.INSTANCE.getDescriptor());
            // The assignment below is never reached for an unread id.
            throw null;
        }
        this.id = str;
    }

    public MovieDetailRoute(String id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDetailRoute)) {
            return false;
        }
        // Equality rests only on id, matching the hash below.
        return UiHelpers.safeEquals(this.id, ((MovieDetailRoute) obj).id);
    }

    @Override
    public final int hashCode() {
        // Hash is the id's own string hash.
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        // Text form is the prefix, the id and a closing parenthesis.
        return Strings.concat3("MovieDetailRoute(id=", this.id, ")");
    }
}
