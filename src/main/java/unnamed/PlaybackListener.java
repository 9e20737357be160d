/*
 * Turns player callbacks into updates of the shared state held by the MediaPlayerHolder: artist
 * and title text, errors and retries, readiness, track lists and video size. Every write to
 * controller.playbackStateFlow uses the same loop: read the current value, build a copy, and
 * compareAndSet, so a concurrent writer causes a retry instead of a lost update. Error handling
 * sorts the error code into a FailureReason and looks for a response code in the cause chain. It
 * then either bumps controller.retryCount and schedules controller.progressTask after a growing
 * delay, or records the failure; reaching state 3 resets the counter. Track changes rebuild the
 * audio and subtitle TrackInfo lists for sessionStateFlow and derive an audio-only flag.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaybackListener implements Player.Listener {

    /**
     * Shared holder whose retryCount, flows, player, handler and config this listener reads and
     * writes; the listener keeps no state of its own.
     */
    public final MediaPlayerHolder controller;

    public PlaybackListener(MediaPlayerHolder controller) {
        this.controller = controller;
    }

    /**
     * Joins the metadata's trimmed artist and title into one string and stores it in the playback
     * state.
     */
    @Override
    public final void onMediaMetadataChanged(MediaMetadata cue) {
        // Throws NullPointerException early when cue is null.
        cue.getClass();
        CharSequence text = cue.title;
        String textValue;
        String validText;
        // A lone "-" counts as no text
        if (text == null || (textValue = text.toString()) == null
                || (validText = StringUtils.trim(textValue).toString()) == null || validText.length() <= 0
                || validText.equals("-")) {
            validText = null;
        }
        // The artist is trimmed and emptied the same way as the title, but a lone dash is not
        // filtered here.
        CharSequence subtext = cue.artist;
        String subtextValue;
        String validText2;
        if (subtext == null || (subtextValue = subtext.toString()) == null
                || (validText2 = StringUtils.trim(subtextValue).toString()) == null || validText2.length() <= 0) {
            validText2 = null;
        }
        // The artist comes first, so title " Song " with artist "Artist" gives "Artist – Song"; a
        // null part is dropped without leaving a separator.
        String joinToString = CollectionUtils.joinToString(UiHelpers.listOfNotNull(new String[]{validText2, validText}), " – ", null, null, null, 62);
        if (joinToString.length() == 0) {
            joinToString = null;
        }
        // When both parts were dropped, no update is made and the previous text stays in the
        // state.
        if (joinToString != null) {
            MediaPlayerHolder outer = this.controller;
            MutableStateFlow mutableStateFlow = outer.playbackStateFlow;
            Object obj;
            PlaybackState playbackState;
            // Retries until no other writer changed the flow between getValue and compareAndSet.
            do {
                obj = mutableStateFlow.getValue();
                playbackState = (PlaybackState) obj;
            } while (!mutableStateFlow.compareAndSet(obj, PlaybackState.copy(playbackState, false, false, false, false, 0, null, 0, 0, false, false, joinToString, 1023)));
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        controller.updatePlaybackState();
    }

    /**
     * Does nothing when the controller has no current mediaItem, so errors with no item neither
     * retry nor record a reason.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        error.getClass();
        MediaItem2 item = this.controller.mediaItem;
        if (item != null) {
            int code = error.errorCode;
            // Code 1002 skips classification and retry counting: it seeks within the current item
            // index to the shown position constant and prepares the player again.
            if (code == 1002) {
                this.controller.player.seekTo(this.controller.player.getCurrentMediaItemIndex(), -9223372036854775807L);
                this.controller.player.prepare();
                return;
            }
            FailureReason reason;
            // Ranges are half-open: 2000–2999 is NETWORK, 3000–3999 FORMAT, 4000–4999 DECODER;
            // anything else, such as 1500 or 5000, is UNKNOWN.
            if (2000 <= code && code < 3000) {
                reason = FailureReason.NETWORK;
            } else if (3000 <= code && code < 4000) {
                reason = FailureReason.FORMAT;
            } else {
                reason = FailureReason.UNKNOWN;
                if (4000 <= code) {
                    if (code < 5000) {
                        reason = FailureReason.DECODER;
                    }
                }
            }

            // Look for the first response code along the error's cause chain
            Sequence chain = SequencesKt.generateSequence(error.getCause(), Throwable::getCause);
            Sequence detector = SequencesKt.filterIsInstance(chain, InvalidResponseCodeException.class);
            Iterator iterator = detector.iterator();
            // Stays null when the chain has no InvalidResponseCodeException, and then the
            // client-error test cannot block a retry.
            Integer statusCode = null;
            InvalidResponseCodeException responseError = (InvalidResponseCodeException) (iterator.hasNext() ? iterator.next() : null);
            if (responseError != null) {
                statusCode = responseError.responseCode;
            }
            // Client errors are not retried, except 408 and 429
            boolean shouldRetry = !(statusCode != null && 400 <= statusCode && statusCode < 500 && statusCode != 408 && statusCode != 429)
                    && (reason == FailureReason.NETWORK || (item.retryOnError && reason != FailureReason.DECODER));

            // Retry needs the config switch on, shouldRetry, and retryCount below
            // controller.speedState. For example, a 404 never retries, a 503 with NETWORK does,
            // and FORMAT retries only if the item sets retryOnError.
            if (this.controller.playerConfig.autoReconnect && shouldRetry && this.controller.retryCount < this.controller.speedState) {

                MediaPlayerHolder outer = this.controller;
                // Incremented before the state copy and delay are computed, so the first retry
                // stores count 1 and waits 1000 ms.
                outer.retryCount = outer.retryCount + 1;
                MutableStateFlow mutableStateFlow = this.controller.playbackStateFlow;
                Object obj;
                PlaybackState playbackState;
                do {
                    obj = mutableStateFlow.getValue();
                    playbackState = (PlaybackState) obj;
                } while (!mutableStateFlow.compareAndSet(obj, PlaybackState.copy(playbackState, false, true, false, true, this.controller.retryCount, reason, 0, 0, false, false, null, 1989)));

                // Doubles per attempt, capped: counts 1 to 4 give 1000, 2000, 4000 and 8000 ms;
                // count 5 would give 16000 and becomes 15000.
                long delayMs = 1000L << (this.controller.retryCount - 1);
                if (delayMs > 15000) {
                    delayMs = 15000;
                }
                // The retry happens only when controller.progressTask runs on mainHandler after
                // the delay; this method does not prepare the player itself.
                this.controller.mainHandler.postDelayed(this.controller.progressTask, delayMs);
            } else {

                // Give-up path: the retry count in the state goes back to 0 and the reason is kept
                // for display.
                MutableStateFlow mutableStateFlow = this.controller.playbackStateFlow;
                Object obj;
                PlaybackState playbackState;
                do {
                    obj = mutableStateFlow.getValue();
                    playbackState = (PlaybackState) obj;
                } while (!mutableStateFlow.compareAndSet(obj, PlaybackState.copy(playbackState, false, false, false, false, 0, reason, 0, 0, false, false, null, 2004)));
            }
        }
    }

    /**
     * Only state 3 clears retryCount and the stored state fields. Every state, including 3, ends
     * in updatePlaybackState.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state == 3) {
            controller.retryCount = 0;
            MutableStateFlow mutableStateFlow = controller.playbackStateFlow;
            Object obj;
            PlaybackState playbackState;
            do {
                obj = mutableStateFlow.getValue();
                playbackState = (PlaybackState) obj;
            } while (!mutableStateFlow.compareAndSet(obj, PlaybackState.copy(playbackState, false, false, false, false, 0, null, 0, 0, false, false, null, 1991)));
        }
        controller.updatePlaybackState();
    }

    /**
     * Builds audio and subtitle entries for every supported track, then publishes them and the
     * audio-only flag.
     */
    @Override
    public final void onTracksChanged(Tracks tracks) {
        tracks.getClass();
        ArrayList audioTracks = new ArrayList();
        ArrayList subtitleTracks = new ArrayList();
        ImmutableList trackGroups = tracks.getGroups();
        int groupIndex = 0;
        Iterable groups = trackGroups;
        Iterator groupIterator = groups.iterator();
        while (groupIterator.hasNext()) {
            // groupIndex counts every group, including unsupported or unlisted types, so keys stay
            // tied to the group's position in tracks.groups.
            int groupIndex2 = groupIndex + 1;
            Tracks.Group group = (Tracks.Group) groupIterator.next();
            int trackCount = group.length;
            TrackGroup mediaTrackArray = group.getMediaTrackGroup();
            int trackType = mediaTrackArray.type;
            int trackIndex = 0;
            while (trackIndex < trackCount) {
                // Unsupported tracks get no TrackInfo, but their indices still advance.
                if (group.isTrackSupported(trackIndex)) {
                    Format format = mediaTrackArray.getFormat(trackIndex);
                    format.getClass();
                    // For example, the second track of the third group gets key "2:1".
                    String trackKey = groupIndex + ":" + trackIndex;
                    int trackNumber;
                    // 1-based position among entries already collected for this kind; for types
                    // other than 1 it uses the subtitle count.
                    if (trackType == 1) {
                        trackNumber = audioTracks.size() + 1;
                    } else {
                        trackNumber = subtitleTracks.size() + 1;
                    }
                    String languageId;
                    String languageTag = format.language;
                    if (languageTag != null) {
                        // "und" marks an undetermined language
                        if (languageTag.equals("und") || StringUtils.isBlank(languageTag)) {
                            languageTag = null;
                        }
                        if (languageTag != null) {
                            // Display name of the tag in the device's default locale; an unknown
                            // tag can yield an empty string, which is kept as is.
                            String language = Locale.forLanguageTag(languageTag).getDisplayLanguage(Locale.getDefault());
                            if (language.length() > 0) {
                                StringBuilder sb = new StringBuilder();
                                char char0 = language.charAt(0);
                                Locale defaultLocale = Locale.getDefault();
                                String upper = String.valueOf(char0);
                                String basic = upper.toUpperCase(defaultLocale);
                                String capitalized;
                                // Upper-casing one char can give several chars; then the first is
                                // kept and the rest lower-cased in ROOT, except for char 329,
                                // whose whole upper form is kept.
                                if (basic.length() > 1) {
                                    if (char0 != 329) {
                                        char first = basic.charAt(0);
                                        String rest = basic.substring(1).toLowerCase(Locale.ROOT);
                                        capitalized = first + rest;
                                    } else {
                                        capitalized = basic;
                                    }
                                } else {
                                    String raw = String.valueOf(char0);
                                    Locale root = Locale.ROOT;
                                    String rootUpper = raw.toUpperCase(root);
                                    // When default-locale and ROOT upper case agree, title case is
                                    // used instead, which differs for some characters.
                                    if (basic.equals(rootUpper)) {
                                        capitalized = String.valueOf(Character.toTitleCase(char0));
                                    } else {
                                        capitalized = basic;
                                    }
                                }
                                languageId = sb.append(capitalized).append(language.substring(1)).toString();
                            } else {
                                languageId = language;
                            }
                        } else {
                            languageId = null;
                        }
                    } else {
                        languageId = null;
                    }
                    String label = format.label;
                    // A non-blank format label replaces the language name entirely.
                    if (label != null) {
                        if (StringUtils.isBlank(label)) {
                            label = null;
                        }
                        if (label != null) {
                            languageId = label;
                        }
                    }
                    String codecLabel = null;
                    // Only the five listed MIME types get a codec name; any other type leaves it
                    // null.
                    if (format.sampleMimeType != null) {
                        switch (format.sampleMimeType) {
                            case "audio/eac3":
                                codecLabel = "Dolby Digital+";
                                break;
                            case "audio/eac3-joc":
                                codecLabel = "Dolby Digital+";
                                break;
                            case "audio/mp4a-latm":
                                codecLabel = "AAC";
                                break;
                            case "audio/ac3":
                                codecLabel = "Dolby Digital";
                                break;
                            case "audio/vnd.dts":
                                codecLabel = "DTS";
                                break;
                        }
                    }
                    String channelLabel = null;
                    // Mono and stereo get no channel label; 6 gives "5.1", 8 gives "7.1", and any
                    // other count above 2 gives, for example, "3ch".
                    if (format.channelCount > 2) {
                        int channels = format.channelCount;
                        if (channels != 6) {
                            if (channels != 8) {
                                channelLabel = String.valueOf(channels) + "ch";
                            } else {
                                channelLabel = "7.1";
                            }
                        } else {
                            channelLabel = "5.1";
                        }
                    }
                    // For example "English · Dolby Digital+ · 5.1"; null parts are left out.
                    String joinedDetails = CollectionUtils.joinToString(UiHelpers.listOfNotNull(new String[]{languageId, codecLabel, channelLabel}), " · ", null, null, null, 62);
                    // With no language, label, codec or channel text, the name comes from
                    // Strings.labelFor with "#" and the track number.
                    String fallbackName = joinedDetails.length() == 0 ? Strings.labelFor("#", trackNumber) : joinedDetails;
                    // Keeps the raw tag, including "und", unlike the display name.
                    String trackId = format.language;
                    boolean selected = group.isTrackSelected(trackIndex);
                    TrackInfo trackInfo = new TrackInfo(trackKey, fallbackName, trackId, selected, group, trackIndex);
                    // Only type 1 goes to audio and type 3 to subtitles; other types are built but
                    // discarded.
                    if (trackType != 1) {
                        if (trackType == 3) {
                            subtitleTracks.add(trackInfo);
                        }
                    } else {
                        audioTracks.add(trackInfo);
                    }
                }
                trackIndex++;
            }
            groupIndex = groupIndex2;
        }
        // Subtitles count as on only when type 3 is not disabled in the selection parameters and
        // at least one subtitle track exists.
        boolean subtitlesEnabled = !controller.player.getTrackSelectionParameters().disabledTrackTypes.contains(3) && !subtitleTracks.isEmpty();
        MediaPlayerHolder outer = controller;
        boolean anySubtitleSelected = false;
        if (subtitlesEnabled) {
            Iterator subtitleIterator = subtitleTracks.iterator();
            while (subtitleIterator.hasNext()) {
                if (((TrackInfo) subtitleIterator.next()).selected) {
                    anySubtitleSelected = true;
                    break;
                }
            }
        }
        // anySubtitleSelected is false whenever subtitles are off, even if a subtitle track is
        // marked selected.
        outer.sessionStateFlow.setValue(new PlaylistState(audioTracks, subtitleTracks, anySubtitleSelected));

        boolean hasVideo = false;
        boolean hasAudio = false;

        // These scans look at every group's type, supported or not, unlike the list-building loop
        // above.
        Iterator hasVideoIterator = groups.iterator();
        if (hasVideoIterator.hasNext()) {
            do {
                if (((Tracks.Group) hasVideoIterator.next()).getType() != 2) {
                    continue;
                }
                hasVideo = true;
                break;
            } while (hasVideoIterator.hasNext());
        }

        Iterator hasAudioIterator = groups.iterator();
        if (hasAudioIterator.hasNext()) {
            do {
                if (((Tracks.Group) hasAudioIterator.next()).getType() != 1) {
                    continue;
                }
                hasAudio = true;
                break;
            } while (hasAudioIterator.hasNext());
        }

        // The audio-only flag is true only for audio present with no video group; text-only media
        // gives false.
        MutableStateFlow mutableStateFlow = this.controller.playbackStateFlow;
        Object obj;
        PlaybackState playbackState;
        do {
            obj = mutableStateFlow.getValue();
            playbackState = (PlaybackState) obj;
        } while (!mutableStateFlow.compareAndSet(obj, PlaybackState.copy(playbackState, false, false, false, false, 0, null, 0, 0, false, hasAudio && !hasVideo, null, 1535)));
    }

    /**
     * Copies the reported width and height into the playback state using the same retry loop.
     */
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        videoSize.getClass();
        MediaPlayerHolder outer = this.controller;
        MutableStateFlow mutableStateFlow = outer.playbackStateFlow;
        Object obj;
        PlaybackState playbackState;
        do {
            obj = mutableStateFlow.getValue();
            playbackState = (PlaybackState) obj;
        } while (!mutableStateFlow.compareAndSet(obj, PlaybackState.copy(playbackState, false, false, false, false, 0, null, videoSize.width, videoSize.height, false, false, null, 1855)));
    }
}
