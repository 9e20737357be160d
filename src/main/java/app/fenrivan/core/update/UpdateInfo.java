/*
 * Holds update metadata (version code and name, a URL, optional notes and a mandatory flag)
 * together with the kotlinx.serialization serializer that reads and writes it. Decoding walks the
 * input element by element and records each property it sees in a bit mask. It then hands the mask
 * to the constructor, which rejects input that lacks any of the three required properties and
 * fills in defaults for the two optional ones. Encoding always writes the required properties and
 * writes the optional ones only when they differ from their defaults or the format asks for
 * defaults, so an omitted optional decodes back to the same value.
 */
package app.fenrivan.core.update;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import java.lang.Deprecated;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashCombiner;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.SpacerRow;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.UiHelpers;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class UpdateInfo {
    public static final UpdateInfoCompanion Companion = new UpdateInfoCompanion();
    public final long versionCode;
    public final String versionName;
    public final String url;
    public final String notes;
    public final boolean mandatory;

    // seen holds one bit per decoded property; the first three are required.
    public UpdateInfo(int seen, long versionCode, String versionName, String url, String notes, boolean mandatory) {
        // Fails when any of the low three bits is clear. For seen = 11 (binary 01011), url was
        // never read: 11 & 7 is 3, not 7, so the missing-field exception is raised.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.url = url;
        // Absent notes become null and an absent mandatory becomes false, whatever was passed for
        // them, so the placeholder locals in deserialize never reach the object.
        if ((seen & 8) == 0) {
            this.notes = null;
        } else {
            this.notes = notes;
        }
        if ((seen & 0x10) == 0) {
            this.mandatory = false;
            return;
        }
        this.mandatory = mandatory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateInfo)) return false;
        UpdateInfo o = (UpdateInfo) other;
        return this.versionCode == o.versionCode
            && UiHelpers.safeEquals(this.versionName, o.versionName)
            && UiHelpers.safeEquals(this.url, o.url)
            && UiHelpers.safeEquals(this.notes, o.notes)
            && this.mandatory == o.mandatory;
    }

    @Override
    public final int hashCode() {
        int n1 = HashCombiner.hashString(HashCombiner.hashString(Long.hashCode(this.versionCode) * 31, 31, this.versionName), 31, this.url);
        int n2 = (n1 + (this.notes == null ? 0 : this.notes.hashCode())) * 31;
        return Boolean.hashCode(this.mandatory) + n2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateInfo(versionCode=");
        sb.append(this.versionCode);
        sb.append(", versionName=");
        sb.append(this.versionName);
        SpacerRow.appendPairs(sb, ", url=", this.url, ", notes=", this.notes);
        sb.append(", mandatory=");
        sb.append(this.mandatory);
        sb.append(")");
        return sb.toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares five elements in the order that the switch in deserialize and
            // childSerializers expect; the second argument marks notes and mandatory as optional.
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("app.fenrivan.core.update.UpdateInfo", INSTANCE, 5);
            serialDescriptor.addElement("versionCode", false);
            serialDescriptor.addElement("versionName", false);
            serialDescriptor.addElement("url", false);
            serialDescriptor.addElement("notes", true);
            serialDescriptor.addElement("mandatory", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The serializers are listed by element index, and notes uses the nullable wrapper
            // because its value may be null.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
            return new KSerializer[]{LongSerializer.INSTANCE, stringSerializer, stringSerializer, nullableString, BooleanSerializer.INSTANCE};
        }

        @Override
        public final UpdateInfo deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            // The locals start at placeholder values, and the constructor decides from seen which
            // of them were actually read.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen = 0;
            boolean mandatory = false;
            long versionCode = 0L;
            String versionName = null;
            String url = null;
            String notes = null;
            boolean reading = true;
            while (reading) {
                // An index of -1 means the decoder has no more elements and ends the loop; an
                // index outside 0 to 4 raises UnknownFieldException instead of being skipped.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        versionCode = input.decodeLongElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        versionName = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        url = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        notes = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, notes);
                        seen |= 8;
                        break;
                    case 4:
                        mandatory = input.decodeBooleanElement(descriptor, 4);
                        seen |= 0x10;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new UpdateInfo(seen, versionCode, versionName, url, notes, mandatory);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, UpdateInfo value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            long versionCode = value.versionCode;
            boolean mandatory = value.mandatory;
            String notes = value.notes;
            // versionCode, versionName and url are always written because decoding requires all
            // three.
            output.encodeLongElement(descriptor, 0, versionCode);
            output.encodeStringElement(descriptor, 1, value.versionName);
            output.encodeStringElement(descriptor, 2, value.url);
            // Optional properties are written only when set or when defaults are to be encoded.
            if (output.shouldEncodeElementDefault(descriptor, 3) || notes != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, notes);
            }
            // A false mandatory is omitted, since decoding restores false when the element is
            // absent.
            if (output.shouldEncodeElementDefault(descriptor, 4) || mandatory) {
                output.encodeBooleanElement(descriptor, 4, mandatory);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // UpdateInfo has no type parameters, so no serializers are needed here.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; a value of any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (UpdateInfo) value);
        }
    }
}
