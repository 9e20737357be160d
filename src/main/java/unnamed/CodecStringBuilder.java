/*
 * Works as a separator-based joiner and split strategy. Through from, it also parses a
 * configuration record into a dotted codec string. The type byte only affects toString, which
 * wraps the separator in angle brackets for type 4.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class CodecStringBuilder implements SplitStrategy {
    public final byte type;
    public final String separator;

    public CodecStringBuilder(String str, byte b) {
        this.type = b;
        this.separator = str;
    }

    /**
     * The one-argument form uses type 1 and rejects a null separator.
     */
    public CodecStringBuilder(String str) {
        this.type = (byte) 1;
        if (str == null) {
            throw new NullPointerException();
        }
        this.separator = str;
    }

    // Builds a codec string of the form <type>.<profile>.<level>
    public static CodecStringBuilder from(ParsableBuffer buffer) {
        // Two leading bytes are skipped. The next byte holds the profile in its upper seven bits
        // and the level's high bit in bit 0, and the top five bits of the byte after it give the
        // rest of the level.
        buffer.skipBytes(2);
        int header = buffer.readUnsignedByte();
        int profile = header >> 1;
        // Example: bytes 0x11 then 0x30 give profile 8 and level 32 + 6 = 38, so the string is the
        // profile's prefix followed by .08.38.
        int level = ((header & 1) << 5) | ((buffer.readUnsignedByte() >> 3) & 31);
        String str;
        switch (profile) {
            case 4:
            case 5:
            case 7:
            case 8:
                str = "dvhe";
                break;
            case 9:
                str = "dvav";
                break;
            case 10:
                str = "dav1";
                break;
            default:
                // Profiles without a known prefix return null rather than a builder.
                return null;
        }
        // Values below 10 are padded to two digits.
        return new CodecStringBuilder(str + (profile < 10 ? ".0" : ".") + profile + (level < 10 ? ".0" : ".") + level, (byte) 0);
    }

    @Override
    public final Iterator iterator(NodeCodec nodeCodec, CharSequence charSequence) {
        return new SplittingIterator(this, nodeCodec, charSequence, (byte) 1);
    }

    public final void appendTo(StringBuilder stringBuilder, Iterator it) {
        try {
            // Separators go only between items, so an empty iterator leaves the builder unchanged;
            // an IOException from the StringBuilder is wrapped as AssertionError.
            if (it.hasNext()) {
                ((Appendable) stringBuilder).append(CodecStringBuilder.toCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) stringBuilder).append((CharSequence) this.separator);
                    ((Appendable) stringBuilder).append(CodecStringBuilder.toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public final String join(List list) {
        Iterator it = list.iterator();
        StringBuilder stringBuilder = new StringBuilder();
        appendTo(stringBuilder, it);
        return stringBuilder.toString();
    }

    /**
     * Null items are rejected; character sequences pass through as they are, and anything else
     * goes through toString.
     */
    public static CharSequence toCharSequence(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        } else if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        } else {
            return obj.toString();
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case (byte) 4:
                String str = this.separator;
                StringBuilder stringBuilder = new StringBuilder("<");
                stringBuilder.append(str);
                stringBuilder.append(">");
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }
}
