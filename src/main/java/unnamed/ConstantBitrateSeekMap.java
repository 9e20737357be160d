/*
 * Converts byte positions to playback time for a constant-bitrate stream. It keeps duration, frame
 * count, frame size and seekability alongside the SeekMapBase state it was built from.
 */
package unnamed;

public final class ConstantBitrateSeekMap extends SeekMapBase implements SeekMapApi {
    public final long durationUs;
    public final int numberOfFrames;
    public final int frameSize;
    public final boolean isSeekable;
    public final long dataEndPosition;

    public ConstantBitrateSeekMap(long length, long durationUs, int numberOfFrames, int frameSize, boolean isSeekable, boolean flag) {
        super(length, durationUs, numberOfFrames, frameSize, isSeekable, flag);
        this.durationUs = durationUs;
        this.numberOfFrames = numberOfFrames;
        this.frameSize = frameSize;
        this.isSeekable = isSeekable;
        this.dataEndPosition = length == -1L ? -1L : length;
    }

    @Override
    public final long getDataSize() {
        return this.dataEndPosition;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getTimeUs(long position) {
        // Uses bitrate and firstFramePosition from SeekMapBase. Bytes past the first frame,
        // clamped at zero, are shifted left by 3 to get bits, then scaled to microseconds; for
        // example, 16000 bytes at bitrate 128000 give 128000 bits, which is 1000000 us.
        return (Math.max(0L, position - firstFramePosition) << 3) * 1000000L / bitrate;
    }

    @Override
    public final int getBitrate() {
        return this.numberOfFrames;
    }
}
