/*
 * Turns a channel and a time window into a playback URL for past content, picking the URL scheme
 * from the channel's catchup type. supportsCatchup checks that a moment lies inside the channel's
 * catchup window, then asks buildCatchupUrl for a one-minute window, treating a null result as
 * unsupported. buildCatchupUrl clamps the window and then appends query parameters, expands
 * placeholders in a catchup source, splices a timeshift segment into the stream path, or rebuilds
 * a timeshift path from parts of a live URL. The regex patterns are compiled once at class load.
 */
package unnamed;

import app.fenrivan.core.model.Channel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CatchupUrlBuilder {
    public static final CatchupUrlBuilder INSTANCE = new CatchupUrlBuilder();
    public static final Regex INDEX_PATTERN;
    public static final Regex LIVE_URL_PATTERN;
    public static final Regex MPEGTS_PATTERN;
    public static final Regex PLACEHOLDER_PATTERN;

    /**
     * Returns false when the type is null or blank, when the target is not strictly in the past,
     * or when it is more than catchupDays days back; a missing or smaller day count becomes 1.
     * With 3 days, a target two days ago passes the window check and then depends on
     * buildCatchupUrl, while one four days ago fails.
     */
    public static boolean supportsCatchup(Channel channel, long targetTimeMs, long nowMs)
    {
        boolean requiresCatchupSupport;
        int catchupDurationDays;
        if (channel.getCatchupType() == null || StringUtils.isBlank(channel.getCatchupType()))
        {
            catchupDurationDays = 0;
        }
        else
        {
            Integer catchupDuration = channel.getCatchupDays();
            catchupDurationDays = (catchupDuration != null) ? catchupDuration : 1;
            if (catchupDurationDays < 1) {
                catchupDurationDays = 1;
            }
        }
        boolean checkpointQuotaEnforcementEnabled = catchupDurationDays > 0;
        // The probe window is one minute from the target, the same minimum that buildCatchupUrl
        // enforces.
        requiresCatchupSupport = !checkpointQuotaEnforcementEnabled || targetTimeMs >= nowMs || targetTimeMs < nowMs - (86400000L * (long) catchupDurationDays) ? false : buildCatchupUrl(channel, targetTimeMs, targetTimeMs + 60000L, nowMs, null) != null;
        return requiresCatchupSupport;
    }

    /**
     * Converts a compact pattern into SimpleDateFormat syntax. H, M, S, Y, d and m become HH, mm,
     * ss, yyyy, dd and MM, other letters are quoted as literals, and other characters pass
     * through, so Y-m-d H:M becomes yyyy-MM-dd HH:mm. Output is always in UTC with the US locale.
     */
    public static String formatTime(long ms, String patternStr) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < patternStr.length(); i++) {
            char c = patternStr.charAt(i);
            switch (c) {
                case 'H': sb.append("HH"); break;
                case 'M': sb.append("mm"); break;
                case 'S': sb.append("ss"); break;
                case 'Y': sb.append("yyyy"); break;
                case 'd': sb.append("dd"); break;
                case 'm': sb.append("MM"); break;
                default:
                    if (Character.isLetter(c)) {
                        sb.append("'").append(c).append("'");
                    } else {
                        sb.append(c);
                    }
            }
        }
        String javaPattern = sb.toString();
        SimpleDateFormat sdf = new SimpleDateFormat(javaPattern, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(ms);
    }

    /**
     * Returns null for a null or unknown type, an empty source, or a stream URL that no pattern
     * matches. The timeZone argument is read only by the xc branch.
     */
    public static String buildCatchupUrl(Channel channel, long startMs, long endMs, long nowMs, String timeZone) {
        String catchupType = channel.getCatchupType();
        if (catchupType == null) return null;
        
        String type = StringUtils.trim(catchupType).toString(); 
        if (type == null) return null;
        String typeLower = type.toLowerCase(Locale.ROOT);
        
        // Clamp endMs
        long effectiveEndMs = Math.min(endMs, nowMs);
        // The window ends at nowMs at the latest, yet always spans at least one minute. A start 30
        // s before now with an end an hour later gives an end of now, which is then raised to
        // start + 60000.
        if (effectiveEndMs < startMs + 60000) {
            effectiveEndMs = startMs + 60000;
        }
        
        String streamUrl;

        switch (typeLower) {
            // Appends utc (the start) and lutc (now) in epoch seconds, using & when the URL
            // already has a query.
            case "shift":
                streamUrl = channel.getStreamUrl();
                char sep = StringUtils.contains(streamUrl, '?') ? '&' : '?';
                long utcSec = startMs / 1000;
                long lutcSec = nowMs / 1000;
                return streamUrl + sep + "utc=" + utcSec + "&lutc=" + lutcSec;

            case "default":
            case "append":
            case "":
                String source = channel.getCatchupSource();
                if (source != null) {
                    source = StringUtils.trim(source).toString();
                }
                if (source == null) {
                    source = "";
                }

                // A missing or blank source yields null because there is nothing to expand.
                if (source.length() == 0) return null;

                // Except for "append", an absolute catchup_source URL is used as-is (after placeholder expansion).
                if (!typeLower.equals("append") && StringsKt.startsWith(source, "http", true)) {
                    // The resolver receives start, end and now in both milliseconds and seconds,
                    // plus the duration in whole seconds. With start 1000000 ms and end 4600000
                    // ms, the duration is 4600 − 1000 = 3600.
                    return CatchupUrlBuilder.PLACEHOLDER_PATTERN.replace(source, new TimestampResolver(startMs, startMs / 1000, effectiveEndMs, effectiveEndMs / 1000, nowMs, nowMs / 1000, effectiveEndMs / 1000 - startMs / 1000));
                }

                // Otherwise treat as path suffix for the current stream_url.
                streamUrl = channel.getStreamUrl();
                // The source is appended directly, so it must carry any separator it needs.
                return CatchupUrlBuilder.PLACEHOLDER_PATTERN.replace(streamUrl + source, new TimestampResolver(startMs, startMs / 1000, effectiveEndMs, effectiveEndMs / 1000, nowMs, nowMs / 1000, effectiveEndMs / 1000 - startMs / 1000));

            case "flussonic":
            case "flussonic-hls":
            case "flussonic-ts":
            case "fs":
                streamUrl = channel.getStreamUrl();

                long startSeconds = startMs / 1000;
                // The duration uses the clamped end, so it is never below 60 seconds.
                long durationSeconds = (effectiveEndMs - startMs) / 1000;

                // Check for HLS (index/video/mono m3u8) -> use string splicing
                MatchResult indexMatch = CatchupUrlBuilder.INDEX_PATTERN.find(streamUrl, 0);
                if (indexMatch != null) {
                    // Groups 1 to 3 are the file stem, the .m3u8 extension and the optional query.
                    // With start 1000 s and duration 3600 s, index.m3u8?x=1 becomes
                    // index-1000-3600.m3u8?x=1.
                    IntRange mainRange = indexMatch.getRange();
                    Object base = ((List) indexMatch.getGroupValues()).get(1);
                    Object ext = ((List) indexMatch.getGroupValues()).get(2);
                    Object query = ((List) indexMatch.getGroupValues()).get(3);
                    
                    var timeshiftPart = "/" + base + "-" + startSeconds + "-" + durationSeconds + ext + query;
                    
                    var mainRangeStart = mainRange.getFirst();
                    // Adding one turns the inclusive last index into an end bound just past the
                    // match.
                    var mainRangeEnd = mainRange.getLast() + 1;
                    return StringUtils.replaceRange(streamUrl, mainRangeStart, mainRangeEnd, timeshiftPart).toString();
                }

                // Check for MPEG-TS -> use string splicing
                MatchResult mpegtsMatch = CatchupUrlBuilder.MPEGTS_PATTERN.find(streamUrl, 0);
                if (mpegtsMatch != null) {
                    IntRange mainRange = mpegtsMatch.getRange();
                    // A trailing /mpegts keeps its query and becomes /timeshift_abs-<start
                    // seconds>.ts.
                    var timeshiftPart = "/timeshift_abs-" + startSeconds + ".ts" + ((List) mpegtsMatch.getGroupValues()).get(1);
                    
                    var mainRangeStart = mainRange.getFirst();
                    var mainRangeEnd = mainRange.getLast() + 1;
                    return StringUtils.replaceRange(streamUrl, mainRangeStart, mainRangeEnd, timeshiftPart).toString();
                }

                // Neither suffix matched, so this type cannot be served.
                return null;

            case "xc":
                streamUrl = channel.getStreamUrl();
                
                // The pattern needs a scheme and host, an optional live/ segment, a user, a
                // password and a numeric stream id, with an optional extension and query; anything
                // else yields null.
                MatchResult match = LIVE_URL_PATTERN.find(streamUrl, 0);
                if (match == null) return null;
                
                // Group 1: BaseUrl, Group 2: UserName, Group 3: Password, Group 4: StreamId
                String baseUrl = (String) ((List) match.getGroupValues()).get(1);
                String user = (String) ((List) match.getGroupValues()).get(2);
                String password = (String) ((List) match.getGroupValues()).get(3);
                String streamId = (String) ((List) match.getGroupValues()).get(4);

                // Duration in minutes
                long durationMinutes = (effectiveEndMs - startMs) / 60000;
                // Partial minutes are truncated, so 90 min 59 s gives 90, and the clamped window
                // keeps the result at least 1.
                if (durationMinutes < 1) durationMinutes = 1;

                // Format: yyyy-MM-dd:HH-mm
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
                // TimeZone.getTimeZone returns GMT for an id it does not recognise rather than
                // null, so only a null timeZone reaches the explicit UTC choice.
                sdf.setTimeZone(timeZone != null && TimeZone.getTimeZone(timeZone) != null ? TimeZone.getTimeZone(timeZone) : TimeZone.getTimeZone("UTC"));
                
                // Use startMs as the anchor time
                String timeStr = sdf.format(startMs);

                // Xtream: /timeshift/<user>/<pass>/<duration_min>/<yyyy-MM-dd:HH-mm>/<stream_id>.ts
                return baseUrl + "/timeshift/" + user + "/" + password + "/" + durationMinutes + "/" + timeStr + "/" + streamId + ".ts";
        }
        
        return null;
    }

    static {
        INDEX_PATTERN = new Regex("/(index|video|mono)(\\.m3u8)(\\?.*)?$");
        LIVE_URL_PATTERN = new Regex("^(https?://[^/]+)/(?:live/)?([^/]+)/([^/]+)/(\\d+)(?:\\.\\w+)?(?:\\?.*)?$");
        MPEGTS_PATTERN = new Regex("/mpegts(\\?.*)?$");
        // Matches ${name} or {name}, with an optional :argument captured in group 2 up to the
        // closing brace.
        PLACEHOLDER_PATTERN = new Regex("\\$?\\{([a-zA-Z]+)(?::([^}]*))?\\}");
    }
}
