/*
 * A two-argument suspend block that writes a region string into the preferences receiver, under a
 * key built by q43.h from timestamp and a prefix. i first makes a fresh copy through u, which is
 * where repository gets set, then runs w on that copy. w casts repository, so it relies on having
 * gone through u. Kind 0 always stores under live_country_, while kind 1 uses server_tz_ and may
 * remove the key.
 */
package unnamed;

public final class RegionSyncCoroutine extends do4 implements fg1 {
    public Object repository;
    public final byte kind;
    public final long timestamp;
    public final String region;

    public RegionSyncCoroutine(long timestamp, String region, mh0 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.timestamp = timestamp;
        this.region = region;
    }

    @Override
    public final Object i(Object receiver, Object completion) {
        byte kind = this.kind;
        j45 unit = j45.a;
        eu2 preferences = (eu2) receiver;
        mh0 continuation = (mh0) completion;
        switch (kind) {
            case 0:
                {
                    ((RegionSyncCoroutine) u(continuation, preferences)).w(unit);
                    return unit;
                }
            default:
                {
                    ((RegionSyncCoroutine) u(continuation, preferences)).w(unit);
                    return unit;
                }
        }
    }

    @Override
    public final mh0 u(mh0 continuation, Object receiver) {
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
    public final Object w(Object result) {
        byte kind = this.kind;
        j45 unit = j45.a;
        String region = this.region;
        long timestamp = this.timestamp;
        eu2 preferences = (eu2) this.repository;
        switch (kind) {
            case 0:
                {
                    mn1.S(result);
                    String name = q43.h(timestamp, "live_country_");
                    rk3 key = new rk3(name);
                    preferences.f(key, region);
                    return unit;
                }
            default:
                {
                    mn1.S(result);
                    String name = q43.h(timestamp, "server_tz_");
                    rk3 key = new rk3(name);
                    // A blank time zone clears the stored value
                    if (region != null && !ql4.t0(region)) {
                        preferences.f(key, region);
                    } else {
                        preferences.d(key);
                    }
                    return unit;
                }
        }
    }
}
