/*
 * The allow button of the update dialog: opens the system setting that lets this app install
 * packages, for this app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RequestInstallAction implements Function0<Unit> {
    public final Context context;

    public RequestInstallAction(Context context, byte kind) {
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + this.context.getPackageName()));
        this.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
