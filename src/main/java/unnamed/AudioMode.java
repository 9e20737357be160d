/*
 * Lists the loudness boost levels of the player settings, each with the target gain in millibels
 * that the holder gives its loudness enhancer; off has none.
 */
package unnamed;

public enum AudioMode {
    OFF(0),
    MEDIUM(600),
    HIGH(1200);

    public final int gain;

    AudioMode(int gain) {
        this.gain = gain;
    }
}
