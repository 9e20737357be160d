/*
 * A two-argument suspend block that writes a region string into the preferences receiver, under a
 * key built by Strings.withId from timestamp and a prefix. invoke first makes a fresh copy through
 * create, which is where repository gets set, then runs invokeSuspend on that copy. invokeSuspend
 * casts repository, so it relies on having gone through create. Kind 0 always stores under live_country_, while kind 1 uses server_tz_ and may
 * remove the key.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RegionSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object repository;
    public final byte kind;
    public final long timestamp;
    public final String region;

    public RegionSyncCoroutine(long timestamp, String region, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.timestamp = timestamp;
        this.region = region;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutablePreferences preferences = (MutablePreferences) receiver;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                {
                    ((RegionSyncCoroutine) create(preferences, continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((RegionSyncCoroutine) create(preferences, continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    String region = this.region;
                    // The copy keeps timestamp and region but fixes its own kind, so case 0 always
                    // yields kind 0 and every other kind yields kind 1.
                    RegionSyncCoroutine coroutine = new RegionSyncCoroutine(timestamp, region, continuation, (byte) 0);
                    coroutine.repository = receiver;
                    return coroutine;
                }
            default:
                {
                    String region = this.region;
                    RegionSyncCoroutine coroutine = new RegionSyncCoroutine(timestamp, region, continuation, (byte) 1);
                    coroutine.repository = receiver;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String region = this.region;
        long timestamp = this.timestamp;
        MutablePreferences preferences = (MutablePreferences) this.repository;
        switch (kind) {
            case 0:
                {
                    ResultKt.throwOnFailure(result);
                    String name = Strings.withId(timestamp, "live_country_");
                    Preferences.Key key = new Preferences.Key(name);
                    preferences.set(key, region);
                    return unit;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    String name = Strings.withId(timestamp, "server_tz_");
                    Preferences.Key key = new Preferences.Key(name);
                    // A blank time zone clears the stored value
                    if (region != null && !StringUtils.isBlank(region)) {
                        preferences.set(key, region);
                    } else {
                        preferences.remove(key);
                    }
                    return unit;
                }
        }
    }
}
