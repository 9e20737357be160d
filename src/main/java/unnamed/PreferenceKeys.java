/*
 * Declares the SettingKey constants for the app's settings, each built once in the static
 * initializer from its string name. They cover the active source, the accent and AMOLED theme
 * options, refresh intervals, parental controls and the player options. Callers share these single
 * instances.
 */
package unnamed;

/**
 * Keys of the persisted settings.
 */
public abstract class PreferenceKeys {
	public static final SettingKey activeSource;
	public static final SettingKey accent;
	public static final SettingKey amoled;
	public static final SettingKey epgRefreshHours;
	public static final SettingKey playlistRefreshHours;
	public static final SettingKey parentalPin;
	public static final SettingKey lockedCategories;
	public static final SettingKey playerBuffer;
	public static final SettingKey playerDecoder;
	public static final SettingKey playerVolumeBoost;
	public static final SettingKey playerTuning;
	public static final SettingKey playerAspect;
	public static final SettingKey playerReconnect;
	public static final SettingKey playerAudioLang;
	public static final SettingKey playerSubtitles;
	public static final SettingKey playerAutoFrameRate;
	static {
		// Each field is the camelCase form of its snake_case string; keeping that pattern keeps
		// fields and names easy to match.
		activeSource = new SettingKey("active_source");
		accent = new SettingKey("accent");
		amoled = new SettingKey("amoled");
		// The _hours suffix marks these two as intervals counted in hours.
		epgRefreshHours = new SettingKey("epg_refresh_hours");
		playlistRefreshHours = new SettingKey("playlist_refresh_hours");
		// The PIN and the locked categories form the parental-control pair.
		parentalPin = new SettingKey("parental_pin");
		lockedCategories = new SettingKey("locked_categories");
		// From here on every name starts with player_, grouping the playback options.
		playerBuffer = new SettingKey("player_buffer");
		playerDecoder = new SettingKey("player_decoder");
		playerVolumeBoost = new SettingKey("player_volume_boost");
		playerTuning = new SettingKey("player_tuning");
		playerAspect = new SettingKey("player_aspect");
		playerReconnect = new SettingKey("player_reconnect");
		playerAudioLang = new SettingKey("player_audio_lang");
		playerSubtitles = new SettingKey("player_subtitles");
		playerAutoFrameRate = new SettingKey("player_auto_frame_rate");
	}
}
