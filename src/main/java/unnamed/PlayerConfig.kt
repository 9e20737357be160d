/*
 * The player settings the holder builds its player from: buffer length in ms, decoder choice,
 * whether failed streams reconnect, the preferred audio language, whether subtitles start on, the
 * loudness boost and the tuning preset. The holder and its listener read the fields directly.
 */
package unnamed

class PlayerConfig(
    @JvmField val buffer: Int,
    @JvmField val decoder: DecoderMode,
    @JvmField val autoReconnect: Boolean,
    @JvmField val preferredAudioLanguage: String?,
    @JvmField val subtitlesEnabled: Boolean,
    @JvmField val volumeBoost: AudioMode,
    @JvmField val tuning: ChannelRepositoryCall,
)
