/*
 * Small static helpers gathered from several places, each a line on the library call: buffer wraps
 * an okio source in a buffered source that can be read line by line.
 */
package unnamed;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class TabButton {
    private TabButton() {
    }

    public static BufferedSource buffer(Source source) {
        return Okio.buffer(source);
    }
}
