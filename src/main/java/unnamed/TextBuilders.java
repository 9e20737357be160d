/*
 * Small static helpers for the data classes' toString: begin starts the text with a label, a value
 * and the next label.
 */
package unnamed;

public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder begin(long value, String label, String nextLabel) {
        return new StringBuilder(label).append(value).append(nextLabel);
    }
}
