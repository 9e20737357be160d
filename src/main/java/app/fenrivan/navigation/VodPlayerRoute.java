/*
 * Defines a serializable destination for on-demand playback holding a ContentType, an id and
 * optional start, end and title values, with the serializer for all five. Decoding marks each
 * element in its own bit, 1, 2, 4, 8 and 16 by index, and the mask-taking constructor demands both
 * required bits and sets each optional field to null when its bit is clear. Encoding always writes
 * type and id, and writes each optional field only when it is non-null or the output asks for
 * defaults. The enum serializer comes from a lazy slot shared by childSerializers, deserialize and
 * serialize.
 */
package app.fenrivan.navigation;

import app.fenrivan.core.model.ContentType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ContentTypeSerialArgs;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
public final class VodPlayerRoute {

    /**
     * Companion type that supplies this route's serializer.
     */
    public static final VodPlayerRouteSerializerProvider Companion = new VodPlayerRouteSerializerProvider();
    // Lazily created serializers for the fields, indexed by element; only the enum field needs one.
    public static final Lazy[] $childSerializers;

    public final ContentType type;

    public final String id;

    public final Long start;

    public final Long end;

    public final String title;

    static {
        ContentTypeSerialArgs initializer = new ContentTypeSerialArgs((byte) 19);
        // Slots 1 to 4 stay null because those elements use the fixed string and long serializers
        // picked in childSerializers and the decode and encode paths.
        $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer), null, null, null, null};
    }

    /**
     * Shortcut for a route with no start, end or title; all three are passed as null.
     */
    public VodPlayerRoute(ContentType contentType, String str) {
        this(contentType, str, null, null, null);
    }

    // Called by the serializer; the mask marks which fields were read.
    public VodPlayerRoute(int seenMask, ContentType contentType, String str, Long startValue, Long endValue, String str2) {
        // 3 covers bits 1 and 2, so both type and id must have been read; example, mask 1 gives 1
        // & 3 = 1 and throws.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, VodPlayerRoute.$serializer.INSTANCE.getDescriptor());
            // Prevents a route being built without its required fields.
            throw null;
        }
        this.type = contentType;
        this.id = str;
        // A clear bit leaves the field null; example, mask 7 keeps start but sets end and title to
        // null.
        if ((seenMask & 4) == 0) {
            this.start = null;
        } else {
            this.start = startValue;
        }
        if ((seenMask & 8) == 0) {
            this.end = null;
        } else {
            this.end = endValue;
        }
        if ((seenMask & 16) == 0) {
            this.title = null;
        } else {
            this.title = str2;
        }
    }

    public VodPlayerRoute(ContentType contentType, String str, Long startValue, Long endValue, String str2) {
        this.type = contentType;
        this.id = str;
        this.start = startValue;
        this.end = endValue;
        this.title = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodPlayerRoute)) {
            return false;
        }
        VodPlayerRoute vodPlayerRoute = (VodPlayerRoute) obj;
        // type is compared by reference and the other four fields with safeEquals, so all five
        // must match.
        return this.type == vodPlayerRoute.type && UiHelpers.safeEquals(this.id, vodPlayerRoute.id) && UiHelpers.safeEquals(this.start, vodPlayerRoute.start) && UiHelpers.safeEquals(this.end, vodPlayerRoute.end) && UiHelpers.safeEquals(this.title, vodPlayerRoute.title);
    }

    @Override
    public final int hashCode() {
        // The enum's hash times 31 is combined with id, seeding the running hash for the optional
        // fields.
        int hash = Strings.hashWith(this.type.hashCode() * 31, 31, this.id);
        Long startValue = this.start;
        // Each nullable field adds 0 when null, then the sum is multiplied by 31 before the next
        // field is added.
        int hashWithStart = (hash + (startValue == null ? 0 : startValue.hashCode())) * 31;
        Long endValue = this.end;
        int hashWithEnd = (hashWithStart + (endValue == null ? 0 : endValue.hashCode())) * 31;
        String str = this.title;
        return hashWithEnd + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "VodPlayerRoute(type=" + this.type + ", id=" + this.id + ", start=" + this.start + ", end=" + this.end + ", title=" + this.title + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.fenrivan.navigation.VodPlayerRoute", INSTANCE, 5);
            // Element order here sets the indexes used by the decode switch and the mask bits:
            // type 0, id 1, start 2, end 3, title 4.
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("id", false);
            // true marks the last three elements optional, matching the bits the constructor
            // treats as defaulting to null.
            generatedDescriptor.addElement("start", true);
            generatedDescriptor.addElement("end", true);
            generatedDescriptor.addElement("title", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = VodPlayerRoute.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // Slot 0 resolves the lazy enum serializer; the three optional elements use nullable
            // wrappers.
            return new KSerializer[]{(KSerializer) childSerializers[0].getValue(), stringSerializer, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final VodPlayerRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = VodPlayerRoute.$childSerializers;
            ContentType contentType = null;
            String decodedId = null;
            Long startValue = null;
            Long endValue = null;
            String str = null;
            boolean running = true;
            // Bits are OR-ed in, so the order elements arrive in does not matter.
            int seenMask = 0;
            while (running) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        // The earlier contentType is passed as the prior value; a repeated element
                        // is replaced by the later read.
                        contentType = (ContentType) input.decodeSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), contentType);
                        seenMask |= 1;
                        break;
                    case 1:
                        decodedId = input.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        // A present null still sets bit 4, and the field ends up null just as if
                        // start were absent.
                        startValue = (Long) input.decodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, startValue);
                        seenMask |= 4;
                        break;
                    case 3:
                        endValue = (Long) input.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, endValue);
                        seenMask |= 8;
                        break;
                    case 4:
                        str = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, str);
                        seenMask |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Example: input with type, id and title gives mask 1|2|16 = 19, which passes the
            // required check and leaves start and end null.
            return new VodPlayerRoute(seenMask, contentType, decodedId, startValue, endValue, str);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VodPlayerRoute vodPlayerRoute) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The enum serializer and fields are read into locals before writing; writes then
            // follow element index order 0 to 4.
            KSerializer typeSerializer = (KSerializer) VodPlayerRoute.$childSerializers[0].getValue();
            ContentType contentType = vodPlayerRoute.type;
            String titleValue = vodPlayerRoute.title;
            Long endValue = vodPlayerRoute.end;
            Long startValue = vodPlayerRoute.start;
            output.encodeSerializableElement(descriptor, 0, typeSerializer, contentType);
            output.encodeStringElement(descriptor, 1, vodPlayerRoute.id);
            // Optional fields are written when non-null or when defaults are encoded.
            if (output.shouldEncodeElementDefault(descriptor, 2) || startValue != null) {
                output.encodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, startValue);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || endValue != null) {
                output.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, endValue);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || titleValue != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, titleValue);
            }
            // Ends the structure after every element has been written.
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (VodPlayerRoute) value);
        }
    }
}
