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
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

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
  public final DataSourceFactory dataSourceFactory;
  public final PlayerConfig playerConfig;
  public final Handler mainHandler;
  public final ExtractorFactory extractorsFactory;
  public final ExoPlayerImpl player;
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
  public MediaPlayerHolder(Context context, DataSourceFactory dataSourceFactory,
      PlayerConfig config) {
    this.dataSourceFactory = dataSourceFactory;
    this.playerConfig = config;
    Context app = context.getApplicationContext();
    Handler looperHandler = new Handler(Looper.getMainLooper());
    this.mainHandler = looperHandler;
    ExtractorFactory extractorsFactory = new ExtractorFactory();
    // Each field write happens under the factory's own lock, matching how the factory guards its
    // settings.
    synchronized (extractorsFactory) {
      extractorsFactory.seekingEnabled = true;
    }
    synchronized (extractorsFactory) {
      extractorsFactory.flags = 9;
    }
    this.extractorsFactory = extractorsFactory;

    RendererConfig rendererConfig = new RendererConfig(app);
    rendererConfig.enableDecoderFallback = true;

    byte decoderMode;
    // Maps the preference's ordinal to a renderer mode: 0 gives 1, 1 gives 0, 2 gives 2; any other
    // ordinal fails instead of picking a default.
    switch (config.decoderPreference.ordinal()) {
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
    rendererConfig.extensionMode = decoderMode;

    ExoPlayerBuilder playerBuilder = new ExoPlayerBuilder(app, rendererConfig);

    HashMap priorities = new HashMap();
    priorities.put(TrackType.DEFAULT.id, 144179200);

    int bufferMs = config.bufferMs;
    // Minimum buffer is at least 5000 ms and maximum is three times the configured value but at
    // least 30000 ms; bufferMs 2000 gives 5000/30000, bufferMs 15000 gives 15000/45000.
    int minBufferMs = bufferMs < 5000 ? 5000 : bufferMs;
    int maxBufferMs = bufferMs * 3;
    if (maxBufferMs < 30000) {
      maxBufferMs = 30000;
    }

    // These checks hold the policy's ordering: playback start thresholds of 1500 and 3000 ms are
    // non-negative, the minimum buffer is not below either, and the maximum is not below the
    // minimum.
    BufferingPolicy.checkAtLeast(1500, 0, "bufferForPlaybackMs", "0");
    BufferingPolicy.checkAtLeast(3000, 0, "bufferForPlaybackAfterRebufferMs", "0");
    BufferingPolicy.checkAtLeast(minBufferMs, 1500, "minBufferMs", "bufferForPlaybackMs");
    BufferingPolicy.checkAtLeast(minBufferMs, 3000, "minBufferMs",
        "bufferForPlaybackAfterRebufferMs");
    BufferingPolicy.checkAtLeast(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");

    Allocator allocator = new Allocator();
    // The same minimum and maximum are passed twice each, and the 1500 and 3000 ms start
    // thresholds twice each, so both pairs of limits in the policy match.
    BufferingPolicy playbackBufferBuilder = new BufferingPolicy(
        allocator, minBufferMs, minBufferMs, maxBufferMs, maxBufferMs,
        1500, 1500, 3000, 3000,
        false, priorities);

    // Every setter on the builder first checks that build has not been marked; once buildCalled is
    // true below, any further configuration fails this check.
    SpacerHelper.checkState(!playerBuilder.buildCalled);
    playerBuilder.loadControlSupplier = new MediaSourceFactory(playbackBufferBuilder, (byte) 1);

    BandwidthMeter bandwidthMeter = new BandwidthMeter(3);
    SpacerHelper.checkState(!playerBuilder.buildCalled);
    playerBuilder.bandwidthMeter = bandwidthMeter;

    playerBuilder.handleAudioFocus = true;

    SpacerHelper.checkState(!playerBuilder.buildCalled);
    playerBuilder.handleAudioBecomingNoisy = true;

    SpacerHelper.checkState(!playerBuilder.buildCalled);
    playerBuilder.seekBackIncrementMs = 10000;

    SpacerHelper.checkState(!playerBuilder.buildCalled);
    playerBuilder.seekForwardIncrementMs = 10000;

    SpacerHelper.checkState(!playerBuilder.buildCalled);
    playerBuilder.buildCalled = true;

    // The player is created only after all builder settings are in place, since the builder is
    // marked as built just before.
    this.player = new ExoPlayerImpl(playerBuilder);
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
    this.player.listeners.add(listener);
    String language = config.subtitleLanguage;
    LoudnessEnhancer enhancer = null;

    boolean disabled = config.subtitlesEnabled;
    // When a language is set or subtitles are enabled, the preferred text language is applied and
    // track type 3 is turned off only if subtitlesEnabled is false; otherwise track type 3 is
    // simply disabled.
    if (language != null || disabled) {
      DefaultTrackSelectorOptions trackOptions =
          (DefaultTrackSelectorOptions) player.getTrackSelectionParameters();
      trackOptions.getClass();
      TrackSelectionBuilder tsBuilder = new TrackSelectionBuilder(trackOptions);
      String lang = config.subtitleLanguage;
      if (lang != null) {
        if (lang == null) {
          tsBuilder.clearTextLanguage();
        } else {
          tsBuilder.setTextLanguage(lang);
        }
      }
      boolean textDisabled = config.subtitlesEnabled;
      tsBuilder.setTrackTypeDisabled(3, !textDisabled);
      player.setTrackSelectionParameters(tsBuilder.build());
    } else {
      DefaultTrackSelectorOptions trackOptions =
          (DefaultTrackSelectorOptions) player.getTrackSelectionParameters();
      trackOptions.getClass();
      TrackSelectionBuilder tsBuilder = new TrackSelectionBuilder(trackOptions);
      // With no language and subtitles not enabled, track type 3 starts disabled;
      // setTrackSelection can turn it back on.
      tsBuilder.setTrackTypeDisabled(3, true);
      player.setTrackSelectionParameters(tsBuilder.build());
    }

    // The effect needs a session id known before playback, so one is generated and given to the
    // player before the enhancer is attached to it.
    if (playerConfig.loudness.gain > 0) {
      Object result;
      try {
        int sessionId = CollectorKt.getAudioManager(app).generateAudioSessionId();
        // A result of -1 from generateAudioSessionId is the audio manager's error value and is
        // replaced by 0.
        int createdSessionId = sessionId == -1 ? 0 : sessionId;
        player.setAudioSessionId(createdSessionId);
        LoudnessEnhancer created = new LoudnessEnhancer(createdSessionId);
        created.setTargetGain(playerConfig.loudness.gain);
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
    stateFlow.updateState(null, newState);
    PlaylistState newSessionState = new PlaylistState();
    MutableStateFlow sessionFlow = this.sessionStateFlow;
    sessionFlow.getClass();
    sessionFlow.updateState(null, newSessionState);

    loadMediaItem(item, item.startPositionMs);
  }

  /**
   * Builds a media source for the item and hands it to the existing player, starting at the given
   * position (live items start at the default position).
   */
  public final void loadMediaItem(MediaItem2 item, long positionMs) {
    DataSourceFactory dataSourceFactory = this.dataSourceFactory;

    // Headers, user agent and the call factory given to the constructor are combined into one
    // config per load.
    DataSourceConfig config = new DataSourceConfig();
    config.callFactory = dataSourceFactory;
    config.requestHeaders = new HttpHeaders((byte) 12);
    String userAgent = item.userAgent;
    if (userAgent == null) {
      // Items without their own user agent get a fixed default string.
      userAgent = "FenriVan/1.0 (Linux; Android) ExoPlayer";
    }
    config.userAgent = userAgent;
    String referer = item.referer;
    if (referer != null) {
      // When a referer is present, the header map is cleared and holds only the Referer entry; the
      // snapshot is dropped under the same lock so a later read rebuilds it.
      Map singletonHeaders = Collections.singletonMap("Referer", referer);
      singletonHeaders.getClass();
      HttpHeaders cfgHeaders = (HttpHeaders) config.requestHeaders;
      synchronized (cfgHeaders) {
        cfgHeaders.snapshot = null;
        HashMap headersMap = (HashMap) cfgHeaders.values;
        headersMap.clear();
        headersMap.putAll(singletonHeaders);
      }
    }

    ClippingBuilder clippingBuilder = new ClippingBuilder();
    new DrmSettingsBuilder();
    List streamKeys = Collections.EMPTY_LIST;
    TrackGroupSource emptyIterator = TrackGroupList2.EMPTY_ITERATOR;
    ImmutableList emptySubtitleMimeTypes = ImmutableList.EMPTY;

    RequestBuilder liveSettingsBuilder = new RequestBuilder();
    MediaTypeResolver requestMetadata = MediaTypeResolver.EMPTY;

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
    if (StringMatching.endsWith(lowerPath, ".m3u8", false)
        || StringUtils.contains(lowerPath, ".m3u8", false)
        || StringUtils.contains(itemUrlRaw, "type=m3u8", false)) {
      mimeType = "application/x-mpegURL";
    } else if (StringMatching.endsWith(lowerPath, ".ts", false)) {
      mimeType = "video/mp2t";
    } else if (StringMatching.endsWith(lowerPath, ".mkv", false)) {
      mimeType = "video/x-matroska";
    } else if (StringMatching.endsWith(lowerPath, ".mp4", false) ||
        StringMatching.endsWith(lowerPath, ".m4v", false)) {
      mimeType = "video/mp4";
    }

    boolean isLiveStream = item.isLive;
    if (isLiveStream) {
      RequestBuilder timeoutController =
          new RequestBuilder();
      // Live items get a live target offset of 8000 ms; other items keep the empty live settings.
      timeoutController.targetOffsetMs = 8000L;
      liveSettingsBuilder = new RequestPolicy(timeoutController).toBuilder();
    }

    MediaItemSource media = null;
    if (uri != null) {
      media = new MediaItemSource(uri,
          mimeType,
          null,
          streamKeys,
          emptySubtitleMimeTypes,
          -9223372036854775807L);
    }
    MediaSourceRequest source = new MediaSourceRequest("", new ClippingSettings(clippingBuilder),
        media, new RequestPolicy(liveSettingsBuilder), Cue.EMPTY, requestMetadata);
    ExtractorFactory extractors = this.extractorsFactory;
    final MediaSource hlsSource = new MediaSourceProvider(config, extractors)
        .createMediaSource(source);
    hlsSource.getClass();

    ExoPlayerImpl exoPlayer = player;
    // Live items ignore positionMs and pass -9223372036854775807L so the player picks its default
    // position.
    long startPositionMs = isLiveStream ? -9223372036854775807L : positionMs;
    // Both checks require this to run on the player's application thread.
    exoPlayer.verifyApplicationThread();
    List mediaSources = Collections.singletonList(hlsSource);
    exoPlayer.verifyApplicationThread();
    exoPlayer.getCurrentWindowIndexInternal(exoPlayer.playbackInfo);
    exoPlayer.getCurrentPosition();
    // Counts this change as an operation the internal player must acknowledge before its state is
    // treated as settled.
    exoPlayer.pendingOperationAcks++;
    ArrayList mediaSourceHolders = exoPlayer.mediaSourceHolderSnapshots;
    // The snapshot list is replaced, not appended to, so the new source becomes the whole
    // playlist.
    mediaSourceHolders.clear();
    ArrayList holders = new ArrayList();
    for (int i = 0; i < mediaSources.size(); i++) {
      MediaSource mediaSource = (MediaSource) mediaSources.get(i);
      boolean lazyUuids = exoPlayer.useLazyPreparation;
      MediaSourceHolder holder = new MediaSourceHolder(mediaSource, lazyUuids);
      holders.add(holder);
      Object uid = holder.uid;
      MaskingSource maskingSource = holder.mediaSource;
      mediaSourceHolders.add(i, new PlaylistEntry(uid, maskingSource));
    }
    ShuffleOrder shuffleOrder = exoPlayer.shuffleOrder;
    int size = holders.size();
    shuffleOrder.getClass();
    // The new shuffle order is seeded from the old one's random source and sized to the new holder
    // count, here always one.
    long seed = shuffleOrder.random.nextLong();
    Random random = new Random(seed);
    exoPlayer.shuffleOrder = new ShuffleOrder(random).withLength(size);
    PlaylistTimeline timeline = new PlaylistTimeline(mediaSourceHolders, exoPlayer.shuffleOrder);
    int windowCount = timeline.windowCount;
    // Rejects a timeline that is not empty yet reports no windows.
    if (!timeline.isEmpty() && windowCount <= 0) {
      throw new IllegalSeekException();
    }
    PlaybackInfo maskedInfo = exoPlayer.maskTimelineAndPosition(exoPlayer.playbackInfo, timeline,
        exoPlayer.maskWindowPositionMsOrGetPeriodPositionUs(timeline, 0, startPositionMs));

    // An idle player stays idle (1); otherwise the masked state is 2 when the timeline has windows
    // and 4 when it is empty.
    int playbackState;
    if (maskedInfo.playbackState == 1) {
      playbackState = 1;
    } else {
      playbackState = 4;
      if (!timeline.isEmpty() && windowCount > 0) {
        playbackState = 2;
      }
    }
    PlaybackInfo playbackInfo = ExoPlayerImpl.maskPlaybackState(maskedInfo, playbackState);

    PlayerMessageHandler playerMessageHandler = exoPlayer.internalPlayer;
    long positionUs = Util.msToUs(startPositionMs);
    ShuffleOrder shuffleOrder2 = exoPlayer.shuffleOrder;
    PlaylistUpdate messageData = new PlaylistUpdate(holders, shuffleOrder2, 0, positionUs);
    // Message 17 carries the holders, shuffle order, start window 0 and start position in
    // microseconds to the playback thread.
    playerMessageHandler.handler.obtainMessage(17, messageData).sendToTarget();

    // A period change is only reported when the previous timeline had content and its period uid
    // differs from the new one.
    boolean periodChanged =
        !exoPlayer.playbackInfo.periodId.periodUid.equals(playbackInfo.periodId.periodUid)
            && !exoPlayer.playbackInfo.timeline.isEmpty();
    exoPlayer.updatePlaybackInfo(playbackInfo, 0, periodChanged, 4,
        exoPlayer.getCurrentPositionUsInternal(playbackInfo), -1, false);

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

    ExoPlayerImpl exoPlayer = this.player;
    exoPlayer.getClass();
    int identityHash = System.identityHashCode(exoPlayer);

    // Logs the player's identity hash, device info and registered module list before the release.
    StringBuilder message = new StringBuilder("Release ");
    message.append(Integer.toHexString(identityHash));
    message.append(" [AndroidXMedia3/1.9.4] [");
    message.append(Util.DEVICE_DEBUG_INFO);
    message.append("] [");

    HashSet registeredModules = VersionInfo.registeredModules;
    String modulesText;
    synchronized (VersionInfo.class) {
      modulesText = VersionInfo.registeredModulesText;
    }

    message.append(modulesText);
    message.append("]");
    RememberHelper.logInfo("ExoPlayerImpl", message.toString());


    // Turns off the noisy-audio receiver and the wake and Wi-Fi locks so nothing keeps the device
    // awake after release.
    exoPlayer.verifyApplicationThread();
    exoPlayer.audioBecomingNoisyManager.setEnabled(false);
    exoPlayer.wakeLockManager.setStayAwake(false);
    exoPlayer.wifiLockManager.setStayAwake(false);

    DeviceIdMonitor deviceIdMonitor = exoPlayer.E;
    // The device-id listener exists only on API 34 and later, and is unregistered only if the
    // weakly held context is still alive.
    if (deviceIdMonitor != null && Build.VERSION.SDK_INT >= 34) {
      Context context = (Context) ((WeakReference) deviceIdMonitor.contextRef).get();
      if (context != null) {
        context.unregisterDeviceIdChangeListener(
            (DeviceIdChangeListener) deviceIdMonitor.listener);
      }
    }

    ReleaseCoordinator releaseCoordinator = exoPlayer.D;
    EventHandler eventHandler = (EventHandler) releaseCoordinator.handler;
    eventHandler.handler.removeCallbacksAndMessages(null);
    ((ExoPlayerImpl) releaseCoordinator.player).E((ReleaseTarget) releaseCoordinator.listener);

    PlayerMessageHandler messageHandler = exoPlayer.internalPlayer;
    boolean released;
    // Asks the playback thread to release with message 7 and waits up to 500 ms; a player already
    // released or whose thread is gone counts as released.
    if (!messageHandler.released && messageHandler.playbackLooper.getThread().isAlive()) {
      messageHandler.released = true;
      MessageWaiter messageWaiter = new MessageWaiter(messageHandler.clock);
      messageHandler.handler.obtainMessage(7, messageWaiter).sendToTarget();
      released = messageWaiter.blockUntil(500L);
    } else {
      released = true;
    }
    // On timeout an error event is sent while listeners are still registered, before they are
    // released just below.
    if (!released) {
      exoPlayer.listeners.sendEvent(10, new Preconditions((byte) 29));
    }
    exoPlayer.listeners.release();

    EventHandler playbackInfoUpdate = exoPlayer.playbackInfoUpdateHandler;
    playbackInfoUpdate.handler.removeCallbacksAndMessages(null);

    // Removes the analytics collector from the bandwidth meter's dispatcher, marking each matching
    // entry released so in-flight dispatches skip it.
    ListenerSet listenerSet = exoPlayer.bandwidthMeter;
    ListenerHolder holder = exoPlayer.analyticsCollector;
    CopyOnWriteArrayList listeners = listenerSet.eventDispatcher.listeners;
    for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
      if (entry.listener == holder) {
        entry.released = true;
        listeners.remove(entry);
      }
    }

    // A player sleeping for offload first gets its estimated position fixed into the state.
    PlaybackInfo playbackInfo = exoPlayer.playbackInfo;
    if (playbackInfo.sleepingForOffload) {
      playbackInfo = playbackInfo.copyWithEstimatedPosition();
      exoPlayer.playbackInfo = playbackInfo;
    }

    // The state is masked to 1 with the loading period set to the current one, and the buffered
    // position collapsed onto the current position with zero buffered duration.
    playbackInfo = ExoPlayerImpl.maskPlaybackState(playbackInfo, 1);
    exoPlayer.playbackInfo = playbackInfo;
    playbackInfo = playbackInfo.copyWithLoadingMediaPeriodId(playbackInfo.periodId);
    exoPlayer.playbackInfo = playbackInfo;

    playbackInfo.bufferedPositionUs = playbackInfo.positionUs;
    exoPlayer.playbackInfo.totalBufferedDurationUs = 0L;

    ListenerHolder analyticsCollector = exoPlayer.analyticsCollector;
    EventHandler analyticsHandler = analyticsCollector.handler;
    analyticsHandler.getClass();
    analyticsHandler.post(new TaskRunnable(analyticsCollector, (byte) 13));

    exoPlayer.removeSurfaceCallbacks();

    // Only a surface this player created is released here.
    Surface surface = exoPlayer.ownedSurface;
    if (surface != null) {
      surface.release();
      exoPlayer.ownedSurface = null;
    }

    exoPlayer.currentCueGroup = TrackGroupList.EMPTY;
    // Set last, after all teardown steps have run.
    exoPlayer.playerReleased = true;

  }

  /**
   * Adds an override for the track's group and indices on top of the current parameters; other
   * overrides and settings are kept.
   */
  public final void selectTrack(TrackInfo track) {
    TrackGroup group = track.group;
    ExoPlayerImpl currentPlayer = player;
    DefaultTrackSelectorOptions currentOptions =
        (DefaultTrackSelectorOptions) currentPlayer.getTrackSelectionParameters();
    currentOptions.getClass();
    TrackSelectionBuilder builder = new TrackSelectionBuilder(currentOptions);
    TrackSelectionOverride override = new TrackSelectionOverride(group.mediaGroup, track.trackIndices);
    builder.addOverride(override);
    currentPlayer.setTrackSelectionParameters(builder.build());
  }

  /**
   * A null track or a track without a group turns track type 3 off; otherwise it is turned on and
   * the given group and indices are forced.
   */
  public final void setTrackSelection(TrackInfo track) {
    DefaultTrackSelectorOptions trackSelectorOptions =
        (DefaultTrackSelectorOptions) this.player.getTrackSelectionParameters();
    trackSelectorOptions.getClass();
    TrackSelectionBuilder builder = new TrackSelectionBuilder(trackSelectorOptions);

    TrackGroup group = track != null ? track.group : null;
    if (group == null) {
      builder.setTrackTypeDisabled(3, true);
    } else {
      builder.setTrackTypeDisabled(3, false);
      builder.addOverride(new TrackSelectionOverride(track.group.mediaGroup, track.trackIndices));
    }
    this.player.setTrackSelectionParameters(new DefaultTrackSelectorOptions(builder));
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
      ExoPlayerImpl exoPlayer = this.player;
      boolean isPlaying = exoPlayer.getPlayWhenReady();
      int playbackState = exoPlayer.getPlaybackState();
      // Player states 1 and 2 both count as buffering here, and state 4 as ended; for example
      // state 2 gives buffering true and ended false.
      boolean isBuffering = playbackState == 2 || playbackState == 1;
      int playbackState2 = exoPlayer.getPlaybackState();
      boolean isEnded = playbackState2 == 4;
      boolean isLive = false;
      if (exoPlayer.w()) {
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
    ExoPlayerImpl player = this.player;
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
