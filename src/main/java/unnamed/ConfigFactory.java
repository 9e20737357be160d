/*
 * Builds a DataSourceFactory from a given one by copying its settings into a fresh builder, then
 * forcing a thirty-second value into y and clearing l, and keeps the Android context alongside.
 */
package unnamed;

import android.content.Context;

public final class ConfigFactory {
    
    public final Context context;
    
    public final DataSourceFactory config;
    
    public ConfigFactory(final Context ctx, final DataSourceFactory cfg0) {
        super();
        this.context = ctx;
        DataSourceFactoryBuilder okBuilder = new DataSourceFactoryBuilder();
        okBuilder.a = cfg0.a;
        // Fields do not line up by letter: b takes cfg0.D, and from c onward each builder field
        // reads the cfg0 field one letter earlier.
        okBuilder.b = cfg0.D;
        CollectionHelpers.addAll(okBuilder.c, cfg0.b);
        CollectionHelpers.addAll(okBuilder.d, cfg0.c);
        okBuilder.e = cfg0.d;
        okBuilder.f = cfg0.e;
        okBuilder.g = cfg0.f;
        okBuilder.h = cfg0.g;
        okBuilder.i = cfg0.h;
        okBuilder.j = cfg0.i;
        okBuilder.k = cfg0.j;
        okBuilder.m = cfg0.l;
        okBuilder.n = cfg0.m;
        okBuilder.o = cfg0.n;
        okBuilder.p = cfg0.o;
        okBuilder.q = cfg0.p;
        okBuilder.r = cfg0.q;
        okBuilder.s = cfg0.r;
        okBuilder.t = cfg0.s;
        okBuilder.u = cfg0.t;
        okBuilder.v = cfg0.u;
        okBuilder.w = cfg0.v;
        okBuilder.x = cfg0.w;
        okBuilder.y = cfg0.x;
        okBuilder.z = cfg0.y;
        okBuilder.A = cfg0.z;
        // The long-to-int-to-short casts keep only the low 16 bits of cfg0.A.
        okBuilder.B = (short) (int) (long) cfg0.A;
        okBuilder.C = cfg0.B;
        okBuilder.D = cfg0.C;
        okBuilder.l = null;
        long timeoutMs = TimeoutHelpers.fromSeconds(30L);
        // This replaces the y copied from cfg0.x above, so the source's value never reaches the
        // new factory.
        okBuilder.y = timeoutMs;
        this.config = new DataSourceFactory(okBuilder);
    }
}
