/*
 * The player settings the holder builds its player from: buffer length in ms, decoder choice,
 * whether failed streams reconnect, the preferred audio language, whether subtitles start on, the
 * loudness boost, the tuning preset, the aspect mode and whether the frame rate follows the video
 * (the last two left at fit and off by callers that do not set them). The holder and its listener
 * read the fields directly.
 */
package unnamed

class PlayerConfig @JvmOverloads constructor(
    @JvmField val buffer: Int,
    @JvmField val decoder: DecoderMode,
    @JvmField val autoReconnect: Boolean,
    @JvmField val preferredAudioLanguage: String?,
    @JvmField val subtitlesEnabled: Boolean,
    @JvmField val volumeBoost: AudioMode,
    @JvmField val tuning: ChannelRepositoryCall,
    @JvmField val aspect: AspectMode = AspectMode.FIT,
    @JvmField val autoFrameRate: Boolean = false,
)
