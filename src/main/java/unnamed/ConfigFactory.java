/*
 * Builds the player's OkHttpClient from a given one through its builder, keeping its settings but
 * dropping its cache and forcing a thirty-second read timeout, and keeps the Android context
 * alongside.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ConfigFactory {
    
    public final Context context;
    
    public final OkHttpClient config;
    
    public ConfigFactory(final Context ctx, final OkHttpClient cfg0) {
        super();
        this.context = ctx;
        OkHttpClient.Builder okBuilder = cfg0.newBuilder();
        okBuilder.cache(null);
        // This replaces the read timeout copied from cfg0, so the source's value never reaches the
        // new client.
        okBuilder.readTimeout(30L, TimeUnit.SECONDS);
        this.config = okBuilder.build();
    }
}
