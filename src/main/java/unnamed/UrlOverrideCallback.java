/*
 * Callback pair: a completion notice and a per-request URL override decision.
 */
package unnamed;

import android.net.Uri;

public interface UrlOverrideCallback {
    void onFinished();

    boolean shouldOverrideUrl(Uri uri, WebRequest webRequest, boolean flag);
}
