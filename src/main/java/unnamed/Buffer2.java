/*
 * Declares an index-addressed buffer: length and emptiness, index clamping and stepping, row and
 * column lookup, slicing, search, and copying into float arrays, alone or with another buffer.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface Buffer2 {
    Rect createView(Buffer2 other, boolean flag);

    long length();

    long clampIndex(long index);

    boolean isEmpty();

    long advance(long steps);

    long rowStart(long index);

    long columnOf(long index);

    Buffer2 slice();

    long overlapOffset(Buffer2 other, long offset);

    long indexOf(long value);

    void readInto(float[] target);

    long distanceTo(Buffer2 other, long offset);

    void copyInto(Buffer2 other, float[] target);
}
