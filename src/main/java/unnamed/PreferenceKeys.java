/*
 * Declares the Preferences.Key constants for the app's settings, each built once in the static
 * initializer from its string name. They cover the active source, the accent and AMOLED theme
 * options, refresh intervals, parental controls and the player options. Callers share these single
 * instances.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.PreferencesKeys;
import java.util.Set;

/**
 * Keys of the persisted settings.
 */
public abstract class PreferenceKeys {
	public static final Key<Long> activeSource;
	public static final Key<String> accent;
	public static final Key<Boolean> amoled;
	public static final Key<Integer> epgRefreshHours;
	public static final Key<Integer> playlistRefreshHours;
	public static final Key<String> parentalPin;
	public static final Key<Set<String>> lockedCategories;
	public static final Key<Integer> playerBuffer;
	public static final Key<String> playerDecoder;
	public static final Key<String> playerVolumeBoost;
	public static final Key<String> playerTuning;
	public static final Key<String> playerAspect;
	public static final Key<Boolean> playerReconnect;
	public static final Key<String> playerAudioLang;
	public static final Key<Boolean> playerSubtitles;
	public static final Key<Boolean> playerAutoFrameRate;
	static {
		// Each field is the camelCase form of its snake_case string; keeping that pattern keeps
		// fields and names easy to match.
		activeSource = PreferencesKeys.longKey("active_source");
		accent = PreferencesKeys.stringKey("accent");
		amoled = PreferencesKeys.booleanKey("amoled");
		// The _hours suffix marks these two as intervals counted in hours.
		epgRefreshHours = PreferencesKeys.intKey("epg_refresh_hours");
		playlistRefreshHours = PreferencesKeys.intKey("playlist_refresh_hours");
		// The PIN and the locked categories form the parental-control pair.
		parentalPin = PreferencesKeys.stringKey("parental_pin");
		lockedCategories = PreferencesKeys.stringSetKey("locked_categories");
		// From here on every name starts with player_, grouping the playback options.
		playerBuffer = PreferencesKeys.intKey("player_buffer");
		playerDecoder = PreferencesKeys.stringKey("player_decoder");
		playerVolumeBoost = PreferencesKeys.stringKey("player_volume_boost");
		playerTuning = PreferencesKeys.stringKey("player_tuning");
		playerAspect = PreferencesKeys.stringKey("player_aspect");
		playerReconnect = PreferencesKeys.booleanKey("player_reconnect");
		playerAudioLang = PreferencesKeys.stringKey("player_audio_lang");
		playerSubtitles = PreferencesKeys.booleanKey("player_subtitles");
		playerAutoFrameRate = PreferencesKeys.booleanKey("player_auto_frame_rate");
	}
}
