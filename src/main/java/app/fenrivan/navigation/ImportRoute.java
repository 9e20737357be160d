/*
 * Defines a serializable navigation destination holding one long sourceId, plus its serializer,
 * which reads and writes a single required element. The serializer decodes the element into a
 * local, marks it in a bit mask, and passes both to the mask-taking constructor, which refuses to
 * build a route when the element was absent. The plain constructor is for callers building a route
 * directly. Equality, hash and text form use only sourceId.
 */
package app.fenrivan.navigation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.lang.Deprecated;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class ImportRoute {

    /**
     * Companion type that supplies the serializer for this route.
     */
    public static final ImportRouteSerializerProvider Companion = new ImportRouteSerializerProvider();
    public final long sourceId;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.fenrivan.navigation.ImportRoute", INSTANCE, 1);
            // sourceId is element 0 and the false flag marks it required, so the mask check below
            // demands it.
            generatedDescriptor.addElement("sourceId", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The element uses the shared long serializer, so no lazy holder is needed here as it
            // is in routes with enum fields.
            return new KSerializer[]{LongSerializer.INSTANCE};
        }

        @Override
        public final ImportRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seenMask = 0;
            boolean running = true;
            // 0 is only a placeholder; if the element never arrives the mask stays 0 and the
            // constructor throws instead of keeping it.
            long decodedSourceId = 0;
            while (running) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    running = false;
                } else {
                    // Only index 0 is valid; any other index ends decoding with
                    // UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    decodedSourceId = input.decodeLongElement(descriptor, 0);
                    seenMask = 1;
                }
            }
            // Finish the structure before constructing, so decoding ends cleanly before the mask
            // is checked.
            input.endStructure(descriptor);
            return new ImportRoute(seenMask, decodedSourceId);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ImportRoute importRoute) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            long sourceId = importRoute.sourceId;
            // The long is written together with its element index, which keeps the value tied to
            // element 0 of the descriptor.
            output.encodeLongElement(descriptor, 0, sourceId);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ImportRoute) value);
        }
    }

    // Called by the serializer; the mask marks which fields were read.
    public ImportRoute(int seenMask, long sourceId) {
        // Bit 0 set means sourceId was read; without it the constructor raises the missing-fields
        // error.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, ImportRoute.$serializer.INSTANCE.getDescriptor());
            // Guarantees the field is never assigned from an absent element.
            throw null;
        }
        this.sourceId = sourceId;
    }

    public ImportRoute(long sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportRoute)) {
            return false;
        }
        return this.sourceId == ((ImportRoute) obj).sourceId;
    }

    @Override
    public final int hashCode() {
        // Hash of a long folds high and low halves; for example 5 gives 5 and 1L << 32 gives 1.
        return Long.hashCode(this.sourceId);
    }

    @Override
    public final String toString() {
        return "ImportRoute(sourceId=" + this.sourceId + ")";
    }
}
