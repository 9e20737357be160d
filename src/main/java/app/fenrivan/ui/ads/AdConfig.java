/*
 * Holds ad scheduling settings (version, interval, first delay and a list of ads) together with
 * its own serializer, and every element is optional. Decoding marks each element read as a bit in
 * seen1. The constructor substitutes 1, 45, 10 and an empty list for the rest, so even an empty
 * object decodes. Encoding leaves out elements equal to those same defaults unless the encoder
 * requests defaults, which keeps the decoded value equal to the encoded one.
 */
package app.fenrivan.ui.ads;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.DataClassHelpers;
import kotlin.collections.EmptyList;
import java.lang.Deprecated;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import unnamed.SpacerRow;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.UiHelpers;
import kotlinx.serialization.UnknownFieldException;
import kotlin.LazyKt;

@Serializable
public final class AdConfig {
    public static final AdConfigSerializerProvider Companion = new AdConfigSerializerProvider();
    /**
     * Only index 3 (ads) has a lazy serializer; getValue() must never be called on the null slots.
     */
    public static final Lazy[] $$delegates;
    public final int version;
    public final int intervalMinutes;
    public final int firstDelayMinutes;
    /**
     * Never null after the seen1 constructor: absent ads become EmptyList.INSTANCE.
     */
    public final List<Ad> ads;

    static {
        SpacerRow spacerRow = new SpacerRow((byte) 3);
        $$delegates = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, spacerRow)};
    }

    /**
     * No element is required, so there is no missing-field check. Example: input holding only
     * intervalMinutes=30 gives seen1 = 2, which yields version 1, intervalMinutes 30,
     * firstDelayMinutes 10 and an empty ads list. With seen1 = 15, all four arguments are kept.
     */
    public AdConfig(
            int seen1,
            int version,
            int interval,
            int firstDelay,
            List ads
    ) {
        // Elements whose bit is missing from seen1 take their default value.
        if ((seen1 & 1) == 0) {
            // These defaults must equal the ones tested in serialize; changing only one side makes
            // omitted elements decode differently.
            this.version = 1;
        } else {
            this.version = version;
        }

        if ((seen1 & 2) == 0) {
            this.intervalMinutes = 45;
        } else {
            this.intervalMinutes = interval;
        }

        if ((seen1 & 4) == 0) {
            this.firstDelayMinutes = 10;
        } else {
            this.firstDelayMinutes = firstDelay;
        }

        if ((seen1 & 8) == 0) {
            this.ads = EmptyList.INSTANCE;
        } else {
            this.ads = ads;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdConfig)) {
            return false;
        } else {
            AdConfig that = (AdConfig) other;

            if (this.version != that.version) {
                return false;
            } else if (this.intervalMinutes != that.intervalMinutes) {
                return false;
            } else if (this.firstDelayMinutes != that.firstDelayMinutes) {
                return false;
            } else if (!UiHelpers.safeEquals(this.ads, that.ads)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts with version times 31, folds in the two ints with multiplier 31, then adds the
        // ads hash last with no further multiply. It covers the same four fields as equals.
        int result = Integer.hashCode(this.version) * 31;
        result = DataClassHelpers.addIntHash(this.intervalMinutes, result, 31);
        result = DataClassHelpers.addIntHash(this.firstDelayMinutes, result, 31);
        return this.ads.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints the field names, which here are also the serial names.
        return DataClassHelpers.builderWithInts("AdConfig(version=", this.version, ", intervalMinutes=", this.intervalMinutes, ", firstDelayMinutes=")
                .append(this.firstDelayMinutes).append(", ads=").append(this.ads).append(")").toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // All four elements are marked optional, which is what allows the constructor to
            // default every one of them. The names are the keys expected in encoded input.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.fenrivan.ui.ads.AdConfig", INSTANCE, 4);
            desc.addElement("version", true);
            desc.addElement("intervalMinutes", true);
            desc.addElement("firstDelayMinutes", true);
            desc.addElement("ads", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] delegates = AdConfig.$$delegates;
            KSerializer[] serializers = new KSerializer[4];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = intSerializer;
            serializers[1] = intSerializer;
            serializers[2] = intSerializer;
            serializers[3] = (KSerializer) delegates[3].getValue();
            return serializers;
        }

        @Override
        public final AdConfig deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder structDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] delegates = AdConfig.$$delegates;

            int seen1 = 0;
            int version = 0;
            int interval = 0;
            int firstDelay = 0;
            List list = null;
            boolean reading = true;

            while (reading) {
                int index = structDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        version = structDecoder.decodeIntElement(serialDescriptor, 0);
                        // Each read sets bit 1 << index; a repeated element sets the same bit
                        // again.
                        seen1 |= 1;
                        continue;
                    case 1:
                        interval = structDecoder.decodeIntElement(serialDescriptor, 1);
                        seen1 |= 2;
                        continue;
                    case 2:
                        firstDelay = structDecoder.decodeIntElement(serialDescriptor, 2);
                        seen1 |= 4;
                        continue;
                    case 3:
                        list = (List) structDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) delegates[3].getValue(), list);
                        seen1 |= 8;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            structDecoder.endStructure(serialDescriptor);
            return new AdConfig(seen1, version, interval, firstDelay, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads all fields first, then writes each element only when shouldEncodeElementDefault is
         * true or the value differs from its default. Example: with defaults off, a config with
         * version 1, interval 60, delay 10 and empty ads writes only intervalMinutes=60. Decoding
         * that output gives seen1 = 2 and the same four values.
         */
        public final void serialize(Encoder encoder, AdConfig value) {
            List ads = value.ads;
            int firstDelay = value.firstDelayMinutes;
            int interval = value.intervalMinutes;
            int version = value.version;
            SerialDescriptor serialDesc = $serializer.descriptor;
            CompositeEncoder struct = encoder.beginStructure(serialDesc);
            Lazy[] delegates = AdConfig.$$delegates;
            if (struct.shouldEncodeElementDefault(serialDesc, 0) || version != 1) {
                struct.encodeIntElement(serialDesc, 0, version);
            }

            if (struct.shouldEncodeElementDefault(serialDesc, 1) || interval != 45) {
                struct.encodeIntElement(serialDesc, 1, interval);
            }

            if (struct.shouldEncodeElementDefault(serialDesc, 2) || firstDelay != 10) {
                struct.encodeIntElement(serialDesc, 2, firstDelay);
            }

            // ads is tested against the same EmptyList.INSTANCE that the constructor uses as its
            // default.
            if (struct.shouldEncodeElementDefault(serialDesc, 3) || !UiHelpers.safeEquals(ads, EmptyList.INSTANCE)) {
                struct.encodeSerializableElement(serialDesc, 3, (KSerializer) delegates[3].getValue(), ads);
            }

            struct.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, (AdConfig) value);
        }
    }
}
