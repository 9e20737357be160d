/*
 * Defines a serializable navigation destination for a series, identified by a single String id,
 * together with its serializer for one required element. The serializer decodes the id into a
 * local, notes it in a bit mask and calls the mask-taking constructor, which throws if the id was
 * never read. The single-string constructor is for building the route directly in code. Equality,
 * hash and text form all depend on id alone.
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
public final class SeriesDetailRoute {

    /**
     * Companion type that supplies this route's serializer.
     */
    public static final SeriesDetailRouteSerializerProvider Companion = new SeriesDetailRouteSerializerProvider();

    public final String id;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.fenrivan.navigation.SeriesDetailRoute", INSTANCE, 1);
            // id is element 0; false marks it as required input.
            generatedDescriptor.addElement("id", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The only element uses the shared string serializer.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final SeriesDetailRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seenMask = 0;
            boolean running = true;
            // Placeholder until the id element arrives; the mask check stops a still-null id from
            // being used.
            String decodedId = null;
            while (running) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    running = false;
                } else {
                    // Indexes other than 0 are rejected with UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    decodedId = input.decodeStringElement(descriptor, 0);
                    seenMask = 1;
                }
            }
            // The structure is finished before the route is built from the decoded value.
            input.endStructure(descriptor);
            // The constructor takes id first and mask second, unlike routes whose mask comes
            // first.
            return new SeriesDetailRoute(decodedId, seenMask);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SeriesDetailRoute seriesDetailRoute) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // id is written every time because it is required.
            output.encodeStringElement(descriptor, 0, seriesDetailRoute.id);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SeriesDetailRoute) value);
        }
    }

    // Called by the serializer; the mask marks which fields were read.
    public SeriesDetailRoute(String str, int seenMask) {
        // A mask without bit 0 means id was absent, and the missing-fields error is raised.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, SeriesDetailRoute.$serializer.INSTANCE.getDescriptor());
            // The id field is never assigned from input that lacked it.
            throw null;
        }
        this.id = str;
    }

    public SeriesDetailRoute(String id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesDetailRoute)) {
            return false;
        }
        // Routes are equal when their ids match; no other state exists.
        return UiHelpers.safeEquals(this.id, ((SeriesDetailRoute) obj).id);
    }

    @Override
    public final int hashCode() {
        // Hash is taken from id directly, in step with equals.
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat3("SeriesDetailRoute(id=", this.id, ")");
    }
}
