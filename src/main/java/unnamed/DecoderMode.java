/*
 * Lists the decoder choices of the player settings, in the order their labels and the holder's
 * renderer modes follow: automatic, hardware only, software preferred.
 */
package unnamed;

public enum DecoderMode {
    AUTO,
    HARDWARE,
    SOFTWARE;
}
