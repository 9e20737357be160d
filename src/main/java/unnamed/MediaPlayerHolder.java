/*
 * Wraps one ExoPlayer instance and republishes its status as state flows for the rest of the app.
 * The constructor builds the player once from PlayerConfig, covering buffering, decoder choice,
 * subtitle defaults, loudness gain and a pitch shift for a non-440 Hz tuning. prepareItem resets
 * state and calls loadMediaItem, which builds a media source with HTTP headers and a MIME type
 * guessed from the URL, swaps it into the player and starts playback. restartPlayback reloads the
 * held item, and the track and play/pause methods adjust the live player. The player must be used
 * on its application thread, and release ends it for good.
 */
package unnamed;

import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.OkHttpClient;

public final class MediaPlayerHolder {

  /**
   * Set only by prepareItem and read by restartPlayback, which does nothing while this is still
   * null.
   */
  public MediaItem2 mediaItem;
  /**
   * Set to zero by both prepareItem and restartPlayback.
   */
  public int retryCount;
  public final OkHttpClient dataSourceFactory;
  public final PlayerConfig playerConfig;
  public final Handler mainHandler;
  public final DefaultExtractorsFactory extractorsFactory;
  public final ExoPlayer player;
  public final MutableStateFlow playbackStateFlow;
  /**
   * Same object as playbackStateFlow, so an update through either name is seen through both.
   */
  public final MutableStateFlow stateFlow;
  public final MutableStateFlow sessionStateFlow;
  /**
   * Same object as sessionStateFlow.
   */
  public final MutableStateFlow metadataFlow;
  public final byte speedState;
  /**
   * Posted to mainHandler; prepareItem, restartPlayback and release all remove it first so no
   * stale callback runs against a new item or a released player.
   */
  public final TaskRunnable progressTask;
  /**
   * Null when the configured gain is not positive or when creating the effect threw; release
   * checks for this.
   */
  public final LoudnessEnhancer loudnessEnhancer;

  /**
   * Builds the player once with the buffering, decoder, subtitle, loudness and pitch settings
   * taken from the given config.
   */
  public MediaPlayerHolder(Context context, OkHttpClient dataSourceFactory,
      PlayerConfig config) {
    this.dataSourceFactory = dataSourceFactory;
    this.playerConfig = config;
    Context app = context.getApplicationContext();
    Handler looperHandler = new Handler(Looper.getMainLooper());
    this.mainHandler = looperHandler;
    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    // Each setting is made under the factory's own lock, matching how the factory guards its
    // settings.
    synchronized (extractorsFactory) {
      extractorsFactory.setConstantBitrateSeekingEnabled(true);
    }
    synchronized (extractorsFactory) {
      extractorsFactory.setTsExtractorFlags(9);
    }
    this.extractorsFactory = extractorsFactory;

    DefaultRenderersFactory rendererConfig = new DefaultRenderersFactory(app);
    rendererConfig.setEnableDecoderFallback(true);

    byte decoderMode;
    // Maps the preference's ordinal to a renderer mode: 0 gives 1, 1 gives 0, 2 gives 2; any other
    // ordinal fails instead of picking a default.
    switch (config.decoder.ordinal()) {
      case 0:
        decoderMode = 1;
        break;
      case 1:
        decoderMode = 0;
        break;
      case 2:
        decoderMode = 2;
        break;
      default:
        UnreachableSignal.fail();
        throw null;
    }
    rendererConfig.setExtensionRendererMode(decoderMode);

    ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(app, rendererConfig);

    int bufferMs = config.buffer;
    // Minimum buffer is at least 5000 ms and maximum is three times the configured value but at
    // least 30000 ms; bufferMs 2000 gives 5000/30000, bufferMs 15000 gives 15000/45000.
    int minBufferMs = bufferMs < 5000 ? 5000 : bufferMs;
    int maxBufferMs = bufferMs * 3;
    if (maxBufferMs < 30000) {
      maxBufferMs = 30000;
    }

    // The load control checks the policy's ordering: playback start thresholds of 1500 and 3000 ms
    // are non-negative, the minimum buffer is not below either, and the maximum is not below the
    // minimum.
    DefaultLoadControl playbackBufferBuilder = new DefaultLoadControl.Builder()
        .setBufferDurationsMs(minBufferMs, maxBufferMs, 1500, 3000).build();

    playerBuilder.setLoadControl(playbackBufferBuilder);

    playerBuilder.setAudioAttributes(AudioAttributes.DEFAULT, true);

    playerBuilder.setHandleAudioBecomingNoisy(true);

    playerBuilder.setSeekBackIncrementMs(10000);

    playerBuilder.setSeekForwardIncrementMs(10000);

    // The player is created only after all builder settings are in place, since the builder
    // takes no settings once it has built.
    this.player = playerBuilder.build();
    this.playbackStateFlow = RememberHelper.stateFlowOf(new PlaybackState());
    this.stateFlow = playbackStateFlow;
    this.sessionStateFlow = RememberHelper.stateFlowOf(new PlaylistState());
    this.metadataFlow = sessionStateFlow;
    this.speedState = 8;
    // Created once and reused, so removeCallbacks with this same instance cancels any pending
    // post.
    this.progressTask = new TaskRunnable(this, (byte) 23);
    PlaybackListener listener = new PlaybackListener(this);
    // The listener is registered before any media is set, so it sees every event from the first
    // item on.
    this.player.addListener(listener);
    String language = config.preferredAudioLanguage;
    LoudnessEnhancer enhancer = null;

    boolean disabled = config.subtitlesEnabled;
    // When a language is set or subtitles are enabled, the preferred audio language is applied and
    // track type 3 is turned off only if subtitlesEnabled is false; otherwise track type 3 is
    // simply disabled.
    if (language != null || disabled) {
      TrackSelectionParameters trackOptions =
          (TrackSelectionParameters) player.getTrackSelectionParameters();
      trackOptions.getClass();
      TrackSelectionParameters.Builder tsBuilder = trackOptions.buildUpon();
      String lang = config.preferredAudioLanguage;
      if (lang != null) {
        if (lang == null) {
          tsBuilder.setPreferredAudioLanguage(null);
        } else {
          tsBuilder.setPreferredAudioLanguage(lang);
        }
      }
      boolean textDisabled = config.subtitlesEnabled;
      tsBuilder.setTrackTypeDisabled(3, !textDisabled);
      player.setTrackSelectionParameters(tsBuilder.build());
    } else {
      TrackSelectionParameters trackOptions =
          (TrackSelectionParameters) player.getTrackSelectionParameters();
      trackOptions.getClass();
      TrackSelectionParameters.Builder tsBuilder = trackOptions.buildUpon();
      // With no language and subtitles not enabled, track type 3 starts disabled;
      // setTrackSelection can turn it back on.
      tsBuilder.setTrackTypeDisabled(3, true);
      player.setTrackSelectionParameters(tsBuilder.build());
    }

    // The effect needs a session id known before playback, so one is generated and given to the
    // player before the enhancer is attached to it.
    if (playerConfig.volumeBoost.gain > 0) {
      Object result;
      try {
        int sessionId = CollectorKt.getAudioManager(app).generateAudioSessionId();
        // A result of -1 from generateAudioSessionId is the audio manager's error value and is
        // replaced by 0.
        int createdSessionId = sessionId == -1 ? 0 : sessionId;
        player.setAudioSessionId(createdSessionId);
        LoudnessEnhancer created = new LoudnessEnhancer(createdSessionId);
        created.setTargetGain(playerConfig.volumeBoost.gain);
        created.setEnabled(true);
        result = created;
      } catch (Throwable throwable) {
        // Any failure, whether from the audio manager or the effect, is caught; the enhancer then
        // stays null and playback continues without it.
        result = new FailureResult(throwable);
      }
      if (!(result instanceof FailureResult)) {
        enhancer = (LoudnessEnhancer) result;
      }
    }
    this.loudnessEnhancer = enhancer;

    // Ratio between the configured reference frequency and the nearest equal-tempered note on 440 Hz.
    short pitchHz = playerConfig.tuning.frequencyHz;
    float pitch;
    // Tuning 0 means no shift and 432 uses a fixed 432/440 ratio; for 466 Hz, 12*log2(466/440) is
    // about 0.99, rounding gives 1 semitone, and pitch is 466/466.16, about 0.9997.
    if (pitchHz == 0) {
      pitch = 1.0f;
    } else if (pitchHz == 432) {
      pitch = 0.9818182f;
    } else {
      double standardPitchHz = 440.0;
      double semitones = Math.rint(
          12.0 * (Math.log((double) pitchHz / standardPitchHz) / Math.log(2.0)));
      pitch = (float) (pitchHz / (standardPitchHz * Math.pow(2.0, semitones / 12.0)));
    }
    // Speed stays 1.0; parameters are only set when a shift is needed, so a standard tuning leaves
    // the player's defaults alone.
    if (pitch != 1.0f) {
      player.setPlaybackParameters(new PlaybackParameters(1.0f, pitch));
    }

  }

  public final void prepareItem(MediaItem2 item) {
    // Cancels any pending progress update before the held item changes.
    this.mainHandler.removeCallbacks(this.progressTask);
    this.mediaItem = item;
    this.retryCount = 0;


    PlaybackState newState = new PlaybackState();
    MutableStateFlow stateFlow = this.playbackStateFlow;
    stateFlow.getClass();
    // Both flows are reset to fresh states so nothing from the previous item stays visible while
    // the new one loads.
    stateFlow.setValue(newState);
    PlaylistState newSessionState = new PlaylistState();
    MutableStateFlow sessionFlow = this.sessionStateFlow;
    sessionFlow.getClass();
    sessionFlow.setValue(newSessionState);

    loadMediaItem(item, item.startPositionMs);
  }

  /**
   * Builds a media source for the item and hands it to the existing player, starting at the given
   * position (live items start at the default position).
   */
  public final void loadMediaItem(MediaItem2 item, long positionMs) {
    OkHttpClient dataSourceFactory = this.dataSourceFactory;

    // Headers, user agent and the call factory given to the constructor are combined into one
    // config per load.
    OkHttpDataSource.Factory config = new OkHttpDataSource.Factory(dataSourceFactory);
    String userAgent = item.userAgent;
    if (userAgent == null) {
      // Items without their own user agent get a fixed default string.
      userAgent = "FenriVan/1.0 (Linux; Android) ExoPlayer";
    }
    config.setUserAgent(userAgent);
    String referer = item.referer;
    if (referer != null) {
      // When a referer is present, the header map is cleared and holds only the Referer entry.
      Map singletonHeaders = Collections.singletonMap("Referer", referer);
      singletonHeaders.getClass();
      config.setDefaultRequestProperties(singletonHeaders);
    }

    MediaItem.LiveConfiguration.Builder liveSettingsBuilder = new MediaItem.LiveConfiguration.Builder();

    Uri uri = null;
    String itemUrl = item.url;
    if (itemUrl != null) {
      uri = Uri.parse(itemUrl);
    }

    String mimeType = null;
    String itemUrlRaw = item.url;
    // The type is guessed from the URL without its query, lowercased; for example a path ending in
    // /index.m3u8 followed by ?token=1 is taken as HLS, while "type=m3u8" is also matched against
    // the full URL including its query.
    String urlPath = StringUtils.substringBefore(itemUrlRaw, '?');

    Locale root = Locale.ROOT;
    root.getClass();
    String lowerPath = urlPath.toLowerCase(root);
    lowerPath.getClass();
    if (StringsKt.endsWith(lowerPath, ".m3u8", false)
        || StringUtils.contains(lowerPath, ".m3u8", false)
        || StringUtils.contains(itemUrlRaw, "type=m3u8", false)) {
      mimeType = "application/x-mpegURL";
    } else if (StringsKt.endsWith(lowerPath, ".ts", false)) {
      mimeType = "video/mp2t";
    } else if (StringsKt.endsWith(lowerPath, ".mkv", false)) {
      mimeType = "video/x-matroska";
    } else if (StringsKt.endsWith(lowerPath, ".mp4", false) ||
        StringsKt.endsWith(lowerPath, ".m4v", false)) {
      mimeType = "video/mp4";
    }

    boolean isLiveStream = item.isLive;
    if (isLiveStream) {
      // Live items get a live target offset of 8000 ms; other items keep the empty live settings.
      liveSettingsBuilder.setTargetOffsetMs(8000L);
    }

    MediaItem source = new MediaItem.Builder().setUri(uri).setMimeType(mimeType)
        .setLiveConfiguration(liveSettingsBuilder.build()).build();
    DefaultExtractorsFactory extractors = this.extractorsFactory;
    final MediaSource hlsSource = new DefaultMediaSourceFactory(config, extractors)
        .createMediaSource(source);
    hlsSource.getClass();

    ExoPlayer exoPlayer = player;
    // Live items ignore positionMs and pass -9223372036854775807L so the player picks its default
    // position.
    long startPositionMs = isLiveStream ? -9223372036854775807L : positionMs;
    // This must run on the player's application thread; the new source becomes the whole playlist.
    List mediaSources = Collections.singletonList(hlsSource);
    exoPlayer.setMediaSources(mediaSources, 0, startPositionMs);

    // Prepare follows the source change so loading starts on the new item, and play-when-ready
    // makes it start as soon as it can.
    player.prepare();
    player.setPlayWhenReady(true);

  }

  /**
   * Reloads the held item after resetting the retry counter and the published state.
   */
  public final void restartPlayback() {
    this.retryCount = 0;
    this.mainHandler.removeCallbacks(this.progressTask);
    MutableStateFlow flow;
    Object current;
    // Compare-and-set loop: if another update changes the value between read and write, the copy
    // is rebuilt from the newer value.
    do {
      flow = this.playbackStateFlow;
      current = flow.getValue();
    } while (!flow.compareAndSet(current, PlaybackState.copy((PlaybackState) current,
        false, true, false, true, 0, null, 0, 0, false, false, null, 2005)));
    MediaItem2 item = this.mediaItem;
    if (item == null) {
      return;
    }

    // Non-live items resume from the current position; live items pass 0, which loadMediaItem
    // ignores in favour of the default position.
    long startPositionMs = item.isLive ? 0L : player.getCurrentPosition();
    this.loadMediaItem(item, startPositionMs);
  }

  /**
   * Ends the player and everything attached to it; the holder cannot play again afterwards.
   */
  public final void release() {
    this.mainHandler.removeCallbacks(this.progressTask);

    try {
      // Errors while releasing the audio effect are swallowed so the player release still runs.
      AudioEffect enhancer = this.loudnessEnhancer;
      if (enhancer != null) {
        enhancer.release();
      }
    } catch (Throwable ignored) {
    }

    ExoPlayer exoPlayer = this.player;
    exoPlayer.getClass();
    exoPlayer.release();

  }

  /**
   * Adds an override for the track's group and indices on top of the current parameters; other
   * overrides and settings are kept.
   */
  public final void selectTrack(TrackInfo track) {
    Tracks.Group group = track.group;
    ExoPlayer currentPlayer = player;
    TrackSelectionParameters currentOptions =
        (TrackSelectionParameters) currentPlayer.getTrackSelectionParameters();
    currentOptions.getClass();
    TrackSelectionParameters.Builder builder = currentOptions.buildUpon();
    TrackSelectionOverride override = new TrackSelectionOverride(group.getMediaTrackGroup(), track.trackIndices);
    builder.addOverride(override);
    currentPlayer.setTrackSelectionParameters(builder.build());
  }

  /**
   * A null track or a track without a group turns track type 3 off; otherwise it is turned on and
   * the given group and indices are forced.
   */
  public final void setTrackSelection(TrackInfo track) {
    TrackSelectionParameters trackSelectorOptions =
        (TrackSelectionParameters) this.player.getTrackSelectionParameters();
    trackSelectorOptions.getClass();
    TrackSelectionParameters.Builder builder = trackSelectorOptions.buildUpon();

    Tracks.Group group = track != null ? track.group : null;
    if (group == null) {
      builder.setTrackTypeDisabled(3, true);
    } else {
      builder.setTrackTypeDisabled(3, false);
      builder.addOverride(new TrackSelectionOverride(track.group.getMediaTrackGroup(), track.trackIndices));
    }
    this.player.setTrackSelectionParameters(builder.build());
  }

  /**
   * Rebuilds the published state from the player in a compare-and-set loop, retrying if the flow
   * changed meanwhile.
   */
  public final void updatePlaybackState() {
    MutableStateFlow flow;
    PlaybackState current;
    PlaybackState newState;
    do {
      flow = this.playbackStateFlow;
      current = (PlaybackState) flow.getValue();
      ExoPlayer exoPlayer = this.player;
      boolean isPlaying = exoPlayer.getPlayWhenReady();
      int playbackState = exoPlayer.getPlaybackState();
      // Player states 1 and 2 both count as buffering here, and state 4 as ended; for example
      // state 2 gives buffering true and ended false.
      boolean isBuffering = playbackState == 2 || playbackState == 1;
      int playbackState2 = exoPlayer.getPlaybackState();
      boolean isEnded = playbackState2 == 4;
      boolean isLive = false;
      if (exoPlayer.isCurrentMediaItemSeekable()) {
        MediaItem2 item = this.mediaItem;
        if ((item != null && !item.isLive)) {
          isLive = true;
        }
      }
      newState = PlaybackState.copy(current, isPlaying, isBuffering, isEnded,
          false, 0, null, 0, 0, isLive, false, null, 1784);
    } while (!flow.compareAndSet(current, newState));
  }

  /**
   * Switches play-when-ready; the player need not be ready for either change to take effect.
   */
  public final void togglePlayPause() {
    ExoPlayer player = this.player;
    if (player.getPlayWhenReady()) {
      player.setPlayWhenReady(false);
    } else {
      // Resuming an ended item first seeks to 0, since only setting play-when-ready would leave it
      // at the end.
      if (player.getPlaybackState() == 4) {
        player.seekTo(0L);
      }
      player.setPlayWhenReady(true);
    }
  }

}
