package unnamed;

import android.graphics.Rect;

import androidx.media3.common.util.ParsableBitArray;

import java.util.Arrays;

public final class RleDecoder {
    public boolean dirty;
    public Rect clipBounds;
    public int[] colors;
    public int width, height;
    public boolean visible;
    public final int[] palette = new int[4];
    public int prevColor = 0xFFFFFFFF;
    public int prevIndex = -1;

    public static int paletteAt(int i, int[] p) {
        // Any index out of range, including a negative one, falls back to the first entry.
        return (i >= 0 && i < p.length) ? p[i] : p[0];
    }

    public static int withAlpha(int color, int alpha) {
        // Scales a 4-bit alpha to 8 bits by multiplying by 0x11, so 15 becomes 255 and 8 becomes
        // 136, then places it in the top byte.
        return (color & 0x00FFFFFF) | (alpha * 0x11) << 24;
    }


    public final void decodeRows(ParsableBitArray reader, boolean evenLines, Rect clipBounds, int[] pixels) {
        int w = clipBounds.width();
        int h = clipBounds.height();

        int y = !evenLines ? 1 : 0;
        // Row-major offset: each row is w ints wide, so the odd field starts at index w.
        int px = y * w;

        while (true) {
            int x = 0;
            while (true) {
                int code = 0;
                int bits = 1;
                int colorIdx;
                int runLen;
                // read nibbles until the variable-length code is complete
                while (true) {
                    // A code is complete once it reaches the threshold for its length, which is 1,
                    // 4, 16 or 64 after 0 to 3 nibbles, or after four nibbles. A single nibble 0x6
                    // gives color 2 and a run of 1. The nibbles 0,0,0,1 stop after four nibbles
                    // with code 1, and because 1 is below 4 that run fills the rest of the line in
                    // color 1.
                    if (code >= bits || bits > 64) {
                        colorIdx = code & 3;
                        runLen = (code < 4) ? w : (code >> 2);
                        break;
                    }
                    // With fewer than four bits left no code is read, and the run length 0 keeps
                    // index -1 away from the palette.
                    if (reader.bitsLeft() < 4) {
                        colorIdx = -1;
                        runLen = 0;
                        break;
                    }
                    code = (code << 4) | reader.readBits(4);
                    bits <<= 2;
                }

                if (colorIdx < 0) return;

                // Runs are clipped to the row, so a long run never spills into the next line.
                int count = Math.min(runLen, w - x);

                if (count > 0) {
                    Arrays.fill(pixels, px, px + count, palette[colorIdx]);
                    x += count;
                    px += count;
                }

                if (x >= w) {
                    y += 2;
                    if (y >= h) return;
                    px = y * w;
                    // Each row starts on a byte boundary, so any leftover bits of the previous row
                    // are skipped.
                    reader.byteAlign();
                    break;
                }
            }
        }
    }
}
