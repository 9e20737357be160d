/*
 * Writes integral values as unsigned decimal text to the InternalJsonWriter. When withSeparator is
 * set the text goes through printQuoted; otherwise it is written raw. Every width is read as unsigned, so
 * negative inputs print as large positive numbers.
 */
package unnamed;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class JsonNumberWriter extends Composer {

    public final boolean withSeparator;

    public JsonNumberWriter(InternalJsonWriter jsonSink, boolean withSeparator) {
        super(jsonSink);
        this.withSeparator = withSeparator;
    }

    @Override
    public final void print(byte b) {
        // Masking gives the unsigned value, so (byte) -1 is written as 255.
        String str = String.valueOf(b & 0xFF);
        if (withSeparator) {
            printQuoted(str);
        } else {
            ((InternalJsonWriter) writer).write(str);
        }
    }

    @Override
    public final void print(int i) {
        // Widening with the 32-bit mask keeps -1 as 4294967295.
        String str = Long.toString(i & 0xFFFFFFFFL, 10);
        if (withSeparator) {
            printQuoted(str);
        } else {
            ((InternalJsonWriter) writer).write(str);
        }
    }

    @Override
    public final void print(long value) {
        String str = "0";
        if (value != 0L) {
            if (value > 0L) {
                str = Long.toString(value, 10);
            } else {
                // unsigned decimal form of a value with the top bit set
                char[] digits = new char[64];
                int pos = 63;
                // An unsigned shift followed by division by 5 gives the unsigned value divided by
                // 10 without overflow. For -1, read as 18446744073709551615, the quotient is
                // 1844674407370955161, and the wrapped subtraction leaves the last digit 5.
                long quotient = (value >>> 1) / 5L;
                digits[63] = Character.forDigit((int) (value - quotient * 10L), 10);
                // The remaining digits are written right to left into the 64-char buffer, which
                // easily holds the 20 digits at most.
                for (; quotient > 0L; quotient /= 10L) {
                    pos--;
                    digits[pos] = Character.forDigit((int) (quotient % 10L), 10);
                }
                str = new String(digits, pos, 64 - pos);
            }
        }
        if (withSeparator) {
            printQuoted(str);
        } else {
            ((InternalJsonWriter) writer).write(str);
        }
    }

    @Override
    public final void print(short s) {
        String str = String.valueOf(s & 0xFFFF);
        if (withSeparator) {
            printQuoted(str);
        } else {
            ((InternalJsonWriter) writer).write(str);
        }
    }
}
