/*
 * The update-now and retry buttons of the update dialog: each launches MultiStepTask's download
 * step in the dialog's scope, which downloads the offered update with progress into status and
 * hands the package to the system installer.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.fenrivan.core.update.UpdateInfo;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class UpdateAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final Context context;
    public final UpdateInfo update;
    public final MutableState status;
    public final MutableIntState percent;
    public final MutableState apk;

    public UpdateAction(CoroutineScope scope, Context context, UpdateInfo update, MutableState status, MutableIntState percent,
                        MutableState apk, byte kind) {
        this.scope = scope;
        this.context = context;
        this.update = update;
        this.status = status;
        this.percent = percent;
        this.apk = apk;
    }

    @Override
    public final Unit invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MultiStepTask(this.context, this.update, this.status, this.percent, this.apk, null, (byte) 8));
        return Unit.INSTANCE;
    }
}
