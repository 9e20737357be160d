/*
 * Holds a clock source, an optional listener, a playback speed and packed flag bits.
 */
package unnamed;

public final class PlaybackSettings {

	public final ClockSource clock;
	public SettingsListener listener;
	public float speed;
	public long flags;

	public PlaybackSettings(ClockSource clock) {
		this.clock = clock;
		this.flags = LongPacking.pack(0, 0, 0, 0, 15);
	}
}
