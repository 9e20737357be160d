/*
 * Replaces one regex match of a template placeholder with a time value. Group 1 is the token and
 * group 2 its parameter. Named tokens, compared case-insensitively, return millisecond numbers or
 * a formatted time. Single-letter tokens, compared case-sensitively, format the start time. Any
 * other token returns the matched text unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class TimestampResolver implements Function1 {

    /**
     * The *Utc values are passed to formatTime, and the *Millis values are returned as plain
     * numbers.
     */
    public final long startUtc;
    public final long startMillis;
    public final long endUtc;
    public final long endMillis;

    public final long nowUtc;

    public final long nowMillis;

    public final long durationMillis;


    public TimestampResolver(
            long startUtc, long startMillis, long endUtc, long endMillis,
            long nowUtc, long nowMillis, long durationMillis
    ) {
        this.startUtc = startUtc;
        this.startMillis = startMillis;
        this.endUtc = endUtc;
        this.endMillis = endMillis;
        this.nowUtc = nowUtc;
        this.nowMillis = nowMillis;
        this.durationMillis = durationMillis;
    }

    @Override
    public Object invoke(Object input) {
        MatchResult match = (MatchResult) input;
        CatchupUrlBuilder instance = CatchupUrlBuilder.INSTANCE;
        String token = (String) ((List) match.getGroupValues()).get(1);
        String param = (String) ((List) match.getGroupValues()).get(2);

        // Locale.ROOT keeps the lowercasing independent of the default locale, so a token like
        // "TIMESTAMP" still matches under a Turkish locale.
        String token_lower = token.toLowerCase(Locale.ROOT);

        switch (token_lower) {
            case "duration": {
                // A positive numeric parameter divides the duration: durationMillis 3_600_000 with
                // param "1000" gives "3600". A zero, negative or non-numeric parameter leaves it
                // unchanged, so there is never a division by zero.
                Number durationFactor = StringsKt.toLongOrNull(param);
                long duration = durationMillis;
                if (durationFactor != null) {
                    if (durationFactor.longValue() <= 0L) {
                        durationFactor = null;
                    }

                    if (durationFactor != null) {
                        duration = duration / durationFactor.longValue();
                    }
                }

                return String.valueOf(duration);
            }
            case "offset": {
                // Elapsed time since start with the same divisor rule. For example, 90_000 ms
                // elapsed with param "60" gives "1500".
                long duration_local = nowMillis - startMillis;
                Number offsetFactor = StringsKt.toLongOrNull(param);
                if (offsetFactor != null) {
                    Number factor = offsetFactor.longValue() > 0L ? offsetFactor : null;
                    if (factor != null) {
                        duration_local /= factor.longValue();
                    }
                }

                return String.valueOf(duration_local);
            }
            case "timestamp_start":
            case "utc":
            case "start":
                // a non-numeric parameter is a date format
                if (param.length() > 0) {
                    for (int i = 0; i < param.length(); ++i) {
                        if (!Character.isDigit(param.charAt(i))) {
                            return CatchupUrlBuilder.formatTime(startUtc, param);
                        }
                    }
                }

                // An empty or all-digit parameter returns the raw startMillis; the digits
                // themselves are not used.
                return String.valueOf(startMillis);
            case "utcend":
            case "end":
                if (param.length() > 0) {
                    for (int i = 0; i < param.length(); ++i) {
                        if (!Character.isDigit(param.charAt(i))) {
                            return CatchupUrlBuilder.formatTime(endUtc, param);
                        }
                    }
                }

                // Same rule as the start tokens, using the end values.
                return String.valueOf(endMillis);
            case "now":
            case "lutc":
            case "timestamp":
                if (param.length() > 0) {
                    for (int i = 0; i < param.length(); ++i) {
                        if (!Character.isDigit(param.charAt(i))) {
                            return CatchupUrlBuilder.formatTime(nowUtc, param);
                        }
                    }
                }

                // Same rule, using the current-time values.
                return String.valueOf(nowMillis);
            default:
                break;
        }

        // Reached only for tokens that matched no named case. These compare exactly, so "M" and
        // "m" are different cases, and each formats startUtc with the token itself as the pattern.
        switch (token) {
            case "S":
                return CatchupUrlBuilder.formatTime(startUtc, "S");
            case "Y":
                return CatchupUrlBuilder.formatTime(startUtc, "Y");
            case "M":
                return CatchupUrlBuilder.formatTime(startUtc, "M");
            case "m":
                return CatchupUrlBuilder.formatTime(startUtc, "m");
            case "d":
                return CatchupUrlBuilder.formatTime(startUtc, "d");
            case "H":
                return CatchupUrlBuilder.formatTime(startUtc, "H");
            default:
                // Any unknown token returns the whole matched text, so the placeholder stays as
                // written.
                String result = match.getValue();
                return result;
        }
    }
}
