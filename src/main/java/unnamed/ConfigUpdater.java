/*
 * Reacts to player events using a stored VideoSize, with the constructor fixing kind. Kind 0
 * patches the current media's format with that width and height when its pixel aspect is -1. Kind
 * 1 forwards the size to a PlayerListener.
 */
package unnamed;

public final class ConfigUpdater implements Listener {
    public final byte kind;
    public final VideoSize alpha;

    public ConfigUpdater(ConfigSource configSource, VideoSize videoSize) {
        this.kind = (byte) 0;
        this.alpha = videoSize;
    }

    public ConfigUpdater(VideoSize videoSize) {
        this.kind = (byte) 1;
        this.alpha = videoSize;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerState playerState = (PlayerState) ((Event) obj);
                MediaItem mediaItem = playerState.media;
                if (mediaItem != null) {
                    Format format = (Format) mediaItem.format;
                    // Only a format whose pixelAspect is -1 is rebuilt. The rebuilt media keeps
                    // its stream URL and id, and a null media is left alone.
                    if (format.pixelAspect == -1) {
                        VideoSize videoSize = this.alpha;
                        FormatBuilder builder = format.toBuilder();
                        builder.width = videoSize.width;
                        builder.height = videoSize.height;
                        Format format2 = new Format(builder);
                        playerState.media = new MediaItem(format2, mediaItem.streamUrl, (String) mediaItem.id, (byte) 4);
                    }
                }
                int i = this.alpha.width;
                return;
            default:
                ((PlayerListener) obj).onVideoSizeChanged(this.alpha);
                return;
        }
    }
}
