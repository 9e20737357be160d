/*
 * What the player holder publishes about playback: playing, buffering and ended, a reconnect in
 * progress with its retry count, the failure reason, the video size, whether the item can be
 * sought, whether it is audio only, and the artist and title text the stream carries. copy makes
 * a changed copy; each set bit of its mask keeps that field's current value instead.
 */
package unnamed;

public final class PlaybackState {
    public final boolean playing;
    public final boolean buffering;
    public final boolean ended;
    public final boolean reconnecting;
    public final int retryCount;
    public final FailureReason errorMessage;
    public final int videoWidth;
    public final int videoHeight;
    public final boolean seekEnabled;
    public final boolean audioOnly;
    public final String metadataText;

    public PlaybackState() {
        this(false, false, false, false, 0, null, 0, 0, false, false, null);
    }

    public PlaybackState(boolean playing, boolean buffering, boolean ended, boolean reconnecting, int retryCount,
            FailureReason errorMessage, int videoWidth, int videoHeight, boolean seekEnabled, boolean audioOnly,
            String metadataText) {
        this.playing = playing;
        this.buffering = buffering;
        this.ended = ended;
        this.reconnecting = reconnecting;
        this.retryCount = retryCount;
        this.errorMessage = errorMessage;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.seekEnabled = seekEnabled;
        this.audioOnly = audioOnly;
        this.metadataText = metadataText;
    }

    // Bit 0 keeps playing, bit 1 buffering, and so on in field order up to bit 10 for metadataText.
    public static PlaybackState copy(PlaybackState s, boolean playing, boolean buffering, boolean ended,
            boolean reconnecting, int retryCount, FailureReason errorMessage, int videoWidth, int videoHeight,
            boolean seekEnabled, boolean audioOnly, String metadataText, int mask) {
        return new PlaybackState(
                (mask & 1) != 0 ? s.playing : playing,
                (mask & 2) != 0 ? s.buffering : buffering,
                (mask & 4) != 0 ? s.ended : ended,
                (mask & 8) != 0 ? s.reconnecting : reconnecting,
                (mask & 16) != 0 ? s.retryCount : retryCount,
                (mask & 32) != 0 ? s.errorMessage : errorMessage,
                (mask & 64) != 0 ? s.videoWidth : videoWidth,
                (mask & 128) != 0 ? s.videoHeight : videoHeight,
                (mask & 256) != 0 ? s.seekEnabled : seekEnabled,
                (mask & 512) != 0 ? s.audioOnly : audioOnly,
                (mask & 1024) != 0 ? s.metadataText : metadataText);
    }
}
