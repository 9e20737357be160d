/*
 * Static helpers that wrap an iterator, or a seed with a next function, as an ErrorChain sequence,
 * and that drain a sequence into a joined string or a list. The builders take no elements
 * themselves; the consumers iterate the sequence once, from start to end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceHelpers extends SequenceUtils {
    /**
     * Wraps the iterator in an IteratorSource inside an IteratorSequence. A null iterator throws
     * at the getClass check.
     */
    public static ErrorChain asSequence(Iterator iterator) {
        iterator.getClass();
        IteratorSource source = new IteratorSource(iterator, (byte) 1);
        return new IteratorSequence(source);
    }

    /**
     * A null seed returns k21.a at once. Otherwise the seed and nextFunction are handed to an it0.
     */
    public static ErrorChain seedSequence(Object seed, Transformer nextFunction) {
        if (seed == null) {
            return k21.a;
        }
        return new it0(new ResultRequest(seed, (byte) 2), nextFunction);
    }

    /**
     * The separator goes before every element except the first, so a, b and c joined with ", "
     * give "a, b, c". Each element is appended through SpacerHelper.appendElement.
     */
    public static String joinToString(ErrorChain sequence, String separator) {
        sequence.getClass();
        StringBuilder buffer = new StringBuilder();
        buffer.append((CharSequence) "");
        int count = 0;
        Iterator iterator = sequence.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (++count > 1) {
                buffer.append((CharSequence) separator);
            }

            SpacerHelper.appendElement(buffer, element, null);
        }

        buffer.append((CharSequence) "");
        return buffer.toString();
    }

    /**
     * Returns f21.k when there are no elements, a singleton list for exactly one, and a new
     * ArrayList holding them in order otherwise.
     */
    public static List toList(ErrorChain sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return f21.k;
        } else {
            Object element = iterator.next();
            if (!iterator.hasNext()) {
                return ComposeRemember.singletonList(element);
            } else {
                ArrayList destination = new ArrayList();
                destination.add(element);

                while (iterator.hasNext()) {
                    destination.add(iterator.next());
                }

                return destination;
            }
        }
    }
}
