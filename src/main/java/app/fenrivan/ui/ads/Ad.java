/*
 * Holds one ad entry decoded from structured data and carries its own serializer, which reads and
 * writes ten named elements. Deserialization walks the input element by element and records each
 * element it sees as a bit in seen1. It then passes everything to the seen1 constructor, which
 * fills defaults for absent optional elements and rejects input lacking id or image. Serialization
 * skips any optional element still equal to its default unless the encoder asks for defaults, so a
 * written Ad decodes back to an equal one. The descriptor order, the seen1 bit positions,
 * childSerializers and the delegates array all share the indices 0 to 9.
 */
package app.fenrivan.ui.ads;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.DataClassHelpers;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.EmptyList;
import java.lang.Deprecated;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import unnamed.SpacerRow;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Strings;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.UiHelpers;
import kotlinx.serialization.UnknownFieldException;
import kotlin.LazyKt;

@Serializable
public final class Ad {
    /**
     * Lets callers write Ad.Companion.serializer(), which returns the $serializer singleton.
     */
    public static final AdSerializerProvider Companion = new AdSerializerProvider();
    /**
     * Per-element serializers indexed like the descriptor. Only slot 8 (countries) is filled; the
     * other slots stay null because those elements use fixed serializers, so getValue() may only
     * be called on index 8.
     */
    public static final Lazy[] $$delegates;
    public final String adId;
    public final String imageUrl;
    public final String linkUrl;
    public final String label;
    public final int duration;
    public final int weight;
    public final String start;
    public final String end;
    /**
     * Never null after the seen1 constructor: an absent countries element becomes
     * EmptyList.INSTANCE.
     */
    public final List<String> countries;
    public final String place;

    static {
        // The countries entry is wrapped by LazyKt.lazy with LazyThreadSafetyMode.PUBLICATION and
        // is read through getValue() wherever the countries serializer is needed.
        SpacerRow spacerRow = new SpacerRow((byte) 2);
        $$delegates = new Lazy[]{null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, spacerRow), null};
    }

    /**
     * Called by deserialize with the collected values; seen1 decides, element by element, whether
     * the argument or the default is kept, so arguments for absent elements are ignored. Example:
     * input with id, image and weight=3 gives seen1 = 1|2|32 = 35. Since 35 & 3 == 3 the check
     * passes, duration falls back to 12, weight becomes 3 and countries becomes
     * EmptyList.INSTANCE.
     */
    public Ad(int seen1,
        String adId, String imageUrl, String linkUrl,
        String label, int duration, int weight, String start,
        String end, List countries, String place) {
        // Bit n of seen1 is set when element n was present; id and image are required.
        if (3 != (seen1 & 3)) {
            // Reached when id or image is missing; for example, seen1 = 1 gives 1 & 3 = 1. The
            // report gets the required mask 3 and the descriptor, and the throw after it means the
            // constructor never finishes with a required field unassigned.
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.adId = adId;
        this.imageUrl = imageUrl;
        if ((seen1 & 4) == 0) {
            this.linkUrl = null;
        } else {
            this.linkUrl = linkUrl;
        }

        if ((seen1 & 8) == 0) {
            this.label = null;
        } else {
            this.label = label;
        }

        // The default 12 must match the 12 that serialize treats as default, or an omitted seconds
        // element would decode to a different duration.
        if ((seen1 & 16) == 0) {
            this.duration = 12;
        } else {
            this.duration = duration;
        }

        // Weight follows the same pairing: its default is 1 here and in serialize.
        if ((seen1 & 32) == 0) {
            this.weight = 1;
        } else {
            this.weight = weight;
        }

        if ((seen1 & 64) == 0) {
            this.start = null;
        } else {
            this.start = start;
        }

        if ((seen1 & 128) == 0) {
            this.end = null;
        } else {
            this.end = end;
        }

        // An absent countries element becomes the shared empty list instead of null, the same
        // object serialize compares against.
        if ((seen1 & 256) == 0) {
            this.countries = EmptyList.INSTANCE;
        } else {
            this.countries = countries;
        }

        if ((seen1 & 512) == 0) {
            this.place = null;
        } else {
            this.place = place;
        }
    }

    /**
     * Compares all ten fields in declaration order, with nullable ones going through
     * UiHelpers.safeEquals and ints compared by value. It must stay in step with hashCode so that
     * equal ads hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Ad)) {
            return false;
        } else {
            Ad that = (Ad) other;
            if (!UiHelpers.safeEquals(this.adId, that.adId)) {
                return false;
            } else if (!UiHelpers.safeEquals(this.imageUrl, that.imageUrl)) {
                return false;
            } else if (!UiHelpers.safeEquals(this.linkUrl, that.linkUrl)) {
                return false;
            } else if (!UiHelpers.safeEquals(this.label, that.label)) {
                return false;
            } else if (this.duration != that.duration) {
                return false;
            } else if (this.weight != that.weight) {
                return false;
            } else if (!UiHelpers.safeEquals(this.start, that.start)) {
                return false;
            } else if (!UiHelpers.safeEquals(this.end, that.end)) {
                return false;
            } else if (!UiHelpers.safeEquals(this.countries, that.countries)) {
                return false;
            } else if (!UiHelpers.safeEquals(this.place, that.place)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with multiplier 31; nullable strings contribute 0 when
        // null, and place is added last without a trailing multiply. adId and imageUrl are
        // dereferenced directly, so both are assumed non-null.
        int result = DataClassHelpers.addStringHash(this.adId.hashCode() * 31, 31, this.imageUrl);
        result = (result + (this.linkUrl == null ? 0 : this.linkUrl.hashCode())) * 31;
        result = (result + (this.label == null ? 0 : this.label.hashCode())) * 31;
        result = DataClassHelpers.addIntHash(this.duration, result, 31);
        result = DataClassHelpers.addIntHash(this.weight, result, 31);
        result = (result + (this.start == null ? 0 : this.start.hashCode())) * 31;
        result = DataClassHelpers.addListHash((result + (this.end == null ? 0 : this.end.hashCode())) * 31, 31, this.countries);
        return result + (this.place != null ? this.place.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels use the serial names (id, image, seconds) rather than the field names, so the
        // output reads like the encoded keys.
        StringBuilder builder = Strings.builderWithStrings("Ad(id=", this.adId, ", image=", this.imageUrl, ", link=");
        Strings.appendStrings(builder, this.linkUrl, ", label=", this.label, ", seconds=");
        Strings.appendInts(builder, this.duration, ", weight=", this.weight, ", start=");
        Strings.appendStrings(builder, this.start, ", end=", this.end, ", countries=");
        return builder.append(this.countries).append(", place=").append(this.place).append(")").toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order fixes the index that every other method uses, and the boolean marks an
            // element as optional. Only id and image are false, which matches the required mask 3
            // in the constructor. The names are the keys in encoded data, which is why adId is
            // read from id and duration from seconds.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.fenrivan.ui.ads.Ad", INSTANCE, 10);
            desc.addElement("id", false);
            desc.addElement("image", false);
            desc.addElement("link", true);
            desc.addElement("label", true);
            desc.addElement("seconds", true);
            desc.addElement("weight", true);
            desc.addElement("start", true);
            desc.addElement("end", true);
            desc.addElement("countries", true);
            desc.addElement("place", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] delegates = Ad.$$delegates;
            KSerializer[] serializers = new KSerializer[10];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[4] = intSerializer;
            serializers[5] = intSerializer;
            serializers[6] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[8] = (KSerializer) delegates[8].getValue();
            serializers[9] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public final Ad deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder structDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] delegates = Ad.$$delegates;

            List countries = null;
            String place = null;
            String adId = null;
            String imageUrl = null;
            String linkUrl = null;
            String label = null;
            String start = null;
            String end = null;
            boolean reading = true;
            // seen1 collects bit 1 << index for each element read. The zero and null starting
            // values are discarded by the constructor for any element never read.
            int seen1 = 0;
            int duration = 0;
            int weight = 0;

            while (reading) {
                int index = structDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        adId = structDecoder.decodeStringElement(serialDescriptor, 0);
                        // A repeated element sets the same bit again, so duplicates leave seen1
                        // unchanged.
                        seen1 |= 1;
                        continue;
                    case 1:
                        imageUrl = structDecoder.decodeStringElement(serialDescriptor, 1);
                        seen1 |= 2;
                        continue;
                    case 2:
                        linkUrl = (String) structDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, linkUrl);
                        seen1 |= 4;
                        continue;
                    case 3:
                        label = (String) structDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, label);
                        seen1 |= 8;
                        continue;
                    case 4:
                        duration = structDecoder.decodeIntElement(serialDescriptor, 4);
                        seen1 |= 16;
                        continue;
                    case 5:
                        weight = structDecoder.decodeIntElement(serialDescriptor, 5);
                        seen1 |= 32;
                        continue;
                    case 6:
                        start = (String) structDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, start);
                        seen1 |= 64;
                        continue;
                    case 7:
                        end = (String) structDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, end);
                        seen1 |= 128;
                        continue;
                    case 8:
                        countries = (List) structDecoder.decodeSerializableElement(serialDescriptor, 8, (KSerializer) delegates[8].getValue(), countries);
                        seen1 |= 256;
                        continue;
                    case 9:
                        place = (String) structDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, place);
                        seen1 |= 512;
                        continue;
                    default:
                        // Any index outside 0 to 9 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }

            // endStructure runs only after the loop ends normally; an exception from a read leaves
            // it uncalled.
            structDecoder.endStructure(serialDescriptor);
            return new Ad(seen1, adId, imageUrl, linkUrl, label, duration, weight, start, end, countries, place);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes id and image unconditionally, then writes each optional element only when
         * shouldEncodeElementDefault is true or the value differs from its constructor default.
         * Example: with defaults off, an Ad with duration 12 and weight 5 omits seconds and writes
         * weight 5. Decoding that output restores duration 12, so the round trip gives an equal Ad.
         */
        public final void serialize(Encoder encoder, Ad value) {
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder funnel = encoder.beginStructure(desc);
            Lazy[] delegates = Ad.$$delegates;
            String adId = value.adId;
            String place = value.place;
            List countries = value.countries;
            String end = value.end;
            String start = value.start;
            int weight = value.weight;
            int duration = value.duration;
            String label = value.label;
            String linkUrl = value.linkUrl;

            funnel.encodeStringElement(desc, 0, adId);
            funnel.encodeStringElement(desc, 1, value.imageUrl);

            if (funnel.shouldEncodeElementDefault(desc, 2) || linkUrl != null) {
                funnel.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, linkUrl);
            }

            if (funnel.shouldEncodeElementDefault(desc, 3) || label != null) {
                funnel.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, label);
            }

            // encodeIntElement takes the descriptor and index first, like encodeStringElement and
            // encodeNullableSerializableElement.
            if (funnel.shouldEncodeElementDefault(desc, 4) || duration != 12) {
                funnel.encodeIntElement(desc, 4, duration);
            }

            if (funnel.shouldEncodeElementDefault(desc, 5) || weight != 1) {
                funnel.encodeIntElement(desc, 5, weight);
            }

            if (funnel.shouldEncodeElementDefault(desc, 6) || start != null) {
                funnel.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, start);
            }

            if (funnel.shouldEncodeElementDefault(desc, 7) || end != null) {
                funnel.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, end);
            }

            // countries is compared with EmptyList.INSTANCE through safeEquals, the same object
            // the constructor uses as its default.
            if (funnel.shouldEncodeElementDefault(desc, 8) || !UiHelpers.safeEquals(countries, EmptyList.INSTANCE)) {
                funnel.encodeSerializableElement(desc, 8, (KSerializer) delegates[8].getValue(), countries);
            }

            if (funnel.shouldEncodeElementDefault(desc, 9) || place != null) {
                funnel.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, place);
            }

            funnel.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Ad has no type parameters, so no type-argument serializers are supplied.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, (Ad) value);
        }
    }
}
