/*
 * Lists the tuning presets of the player settings, each with the reference pitch in Hz that the
 * holder shifts playback to; off is 0 and means no shift.
 */
package unnamed;

public enum ChannelRepositoryCall {
    OFF((short) 0),
    HZ_432((short) 432),
    HZ_528((short) 528);

    public final short frequencyHz;

    ChannelRepositoryCall(short frequencyHz) {
        this.frequencyHz = frequencyHz;
    }
}
