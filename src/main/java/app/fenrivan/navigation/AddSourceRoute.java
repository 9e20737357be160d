/*
 * Defines a serializable navigation destination that carries one SourceType, together with the
 * serializer that writes and reads it as a one-element structure named after the class. The enum
 * field's serializer is held in a lazy slot in $childSerializers, and both childSerializers and
 * the encode and decode paths read that same slot. Decoding records each field it reads in a bit
 * mask and hands the mask to the mask-taking constructor, which rejects input without the type
 * element. Equality, hash and text form depend only on type.
 */
package app.fenrivan.navigation;

import app.fenrivan.core.model.SourceType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.EnumSerialArgs;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.lang.Deprecated;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class AddSourceRoute {
    public static final AddSourceRouteCompanion Companion = new AddSourceRouteCompanion();
    // Lazily created serializers for the fields, indexed by element.
    public static final Lazy[] $childSerializers;

    public final SourceType type;

    static {
        // The array has one slot because the descriptor declares one element, and slot 0 lines up
        // with element index 0, type.
        EnumSerialArgs initializer = new EnumSerialArgs((byte) 4);
        $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
    }

    public AddSourceRoute(SourceType type) {
        this.type = type;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        /**
         * Single shared serializer; the companion returns it and the mask-taking constructor reads
         * its descriptor when reporting missing fields.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element count of 1 must match the single addElement call below; the false flag
            // marks type as required, which the constructor's mask check enforces.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.fenrivan.navigation.AddSourceRoute", INSTANCE, 1);
            generatedDescriptor.addElement("type", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Calling getValue here creates the enum serializer on first use, so it is only built
            // once something asks for it.
            return new KSerializer[]{(KSerializer) AddSourceRoute.$childSerializers[0].getValue()};
        }

        @Override
        public final AddSourceRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = AddSourceRoute.$childSerializers;
            // Bit 0 of the mask is set once element 0 has been read; it stays 0 if the input never
            // names type.
            int seenMask = 0;
            boolean running = true;
            Object decodedType = null;
            while (running) {
                // Element indexes are read until -1 marks the end; any index other than 0 raises
                // UnknownFieldException, so unknown fields stop decoding.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        // The earlier decodedType is passed in as the prior value; if type appears
                        // twice, the later read replaces it.
                        decodedType = input.decodeSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), decodedType);
                        seenMask = 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is finished before the object is built, so a failing constructor never
            // leaves it open.
            input.endStructure(descriptor);
            // Example: input with no elements leaves seenMask at 0, and the constructor then fails
            // because 0 & 1 is not 1.
            return new AddSourceRoute(seenMask, (SourceType) decodedType);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AddSourceRoute addSourceRoute) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // type is always written, with no shouldEncodeElementDefault check, because it is a
            // required element.
            output.encodeSerializableElement(descriptor, 0, (KSerializer) AddSourceRoute.$childSerializers[0].getValue(), addSourceRoute.type);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; a value that is not an AddSourceRoute fails the cast with
            // ClassCastException.
            serialize(encoder, (AddSourceRoute) value);
        }
    }

    // Called by the serializer; the mask marks which fields were read.
    public AddSourceRoute(int seenMask, SourceType sourceType) {
        // Bit 0 must be set, meaning the type element was decoded.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, AddSourceRoute.$serializer.INSTANCE.getDescriptor());
            // Throwing here means the assignment below is never reached when type was missing,
            // even if the call above returned.
            throw null;
        }
        this.type = sourceType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddSourceRoute)) {
            return false;
        }
        AddSourceRoute addSourceRoute = (AddSourceRoute) obj;
        // SourceType is compared by reference, as each enum constant exists once.
        return this.type == addSourceRoute.type;
    }

    @Override
    public final int hashCode() {
        // Hash comes from type alone, consistent with equals comparing only type.
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "AddSourceRoute(type=" + this.type + ")";
    }
}
