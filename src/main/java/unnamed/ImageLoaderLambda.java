/*
 * Supplies a part of the image loader the first time the loader needs it, chosen by the kind byte:
 * 0 the injected OkHttpClient as the network fetcher's call factory, 1 the disk cache in the
 * image_cache folder of the app's cache directory.
 */
package unnamed;

import java.io.File;

import app.fenrivan.LumenApp;
import coil3.disk.DiskCache;
import coil3.disk.DiskCacheKt;
import kotlin.jvm.functions.Function0;

public final class ImageLoaderLambda implements Function0 {
    public final LumenApp app;
    public final byte kind;

    public ImageLoaderLambda(LumenApp app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return this.app.httpClient;
        }
        return DiskCacheKt.directory(new DiskCache.Builder(), new File(this.app.getCacheDir(), "image_cache")).build();
    }
}
