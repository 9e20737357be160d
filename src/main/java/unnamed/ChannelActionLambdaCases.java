/*
 * The kinds of ChannelActionLambda that cannot be built, moved here from ChannelActionLambda.java
 * and kept out of the build: library lambdas that R8 merged into the app's class, whose library
 * state Java cannot reach, and app cases whose classes come with a later issue (those kinds go back
 * into ChannelActionLambda with their issue). Per kind:
 * - kind 0: material3's modal bottom sheet hide lambda (SheetState, its anchored draggable state
 *   and the launched hide and animation jobs); SheetTransition, SheetAnimation and SheetCompletion
 *   are R8-merged lambdas with no library counterpart, and the anchors live in the package-private
 *   AnchoredDraggableState of material3 1.4.0.
 * - kind 3: an animation-core lambda that rebuilds a target animation (hx1, MotionAnimation over
 *   BaseScope.FLOAT) by writing its private bounds and running flags; unidentified, no served class
 *   exposes those fields.
 * - kinds 4, 5 and 6: the player issue's panel and channel actions: need PlayerScreen,
 *   PlayerSession, ChannelItem, ChannelUpdateTask and RepeatCounter (#7).
 * - kind 7: a PIN-check step: needs VerifyReason (VERIFY_FOR_CATEGORIES), which the first commit
 *   does not hold.
 * - kind 9: the update issue's install action: needs UpdateState, UpdateReady, UpdateInstalling,
 *   RepeatCounter and Equality (#10).
 * - kind 10 and above (the old default): work-runtime's WorkForegroundUpdater.setForegroundAsync
 *   lambda, which reads Processor's private lock, wake lock and pending/foreground maps
 *   (androidx.work.impl.Processor, work-runtime 2.10.0) and the package-private
 *   SystemForegroundDispatcher intents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.work.impl.foreground.SystemForegroundService;

import app.fenrivan.R;
import app.fenrivan.core.model.Channel;

import java.io.File;
import java.util.UUID;

final class ChannelActionLambdaCases {
    public final byte state;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 5; function0 lands in fourth and mutableState in third, the order in which case 5
     * reads them back.
     */
    public ChannelActionLambdaCases(MediaPlayerHolder mediaPlayerHolder, PlayerSession session, ComposeAction function0, ou2 mutableState) {
        this.state = 5;
        this.first = mediaPlayerHolder;
        this.second = session;
        this.fourth = function0;
        this.third = mutableState;
    }

    public final Object invoke() {
        int i = this.state;
        switch (i) {
            case 0:
                SheetController sheet = (SheetController) this.first;
                // Only when the sheet is Expanded and a PartiallyExpanded anchor exists do the
                // flag-0 transition and the SheetAnimation run as two separate jobs. Otherwise a
                // single flag-1 transition runs, and the callback in fourth is attached through
                // SheetCompletion when that job completes.
                if (sheet.current() == SheetPosition.Expanded && sheet.dragState.anchors().hasAnchor(SheetPosition.PartiallyExpanded)) {
                    CollectorKt.launchJob((xi0) this.second, null, null, new SheetTransition(sheet, null, (byte) 0), 3);
                    CollectorKt.launchJob((xi0) this.second, null, null, new SheetAnimation((SheetMotion) this.third, null, (byte) 0), 3);
                } else {
                    CollectorKt.launchJob((xi0) this.second, null, null, new SheetTransition(sheet, null, (byte) 1), 3).onCompletion(new SheetCompletion(sheet, (ComposeAction) this.fourth, (byte) 1));
                }
                return j45.a;
            case 3:
                hx1 target = (hx1) this.second;
                // Float.equals compares values and is false against null, so the animation is
                // rebuilt when either bound changed or was never set. With first 0.0 and third 1.0
                // against k 0.0 and l 0.5, l differs and a new MotionAnimation is made. Equal
                // bounds leave target untouched.
                if (!((Float) this.first).equals(target.k) || !((Float) this.third).equals(target.l)) {
                    target.k = (Float) this.first;
                    target.l = (Float) this.third;
                    target.n = new MotionAnimation((MotionSpec) this.fourth, BaseScope.FLOAT, (Float) this.first, (Float) this.third, null);
                    target.r.active.setValue(Boolean.TRUE);
                    target.o = false;
                    target.p = true;
                }
                return j45.a;
            case 4:
                // second is reset and third cleared only when first was true, but first and fourth
                // are set to false every time.
                if (((Boolean) ((ou2) this.first).getValue()).booleanValue()) {
                    PlayerScreen.setState((ou2) this.second, false);
                    ((ou2) this.third).setValue(Boolean.FALSE);
                }
                ((ou2) this.first).setValue(Boolean.FALSE);
                ((ou2) this.fourth).setValue(Boolean.FALSE);
                return j45.a;
            case 5:
                PlayerScreen.onAction((MediaPlayerHolder) this.first, (PlayerSession) this.second, (ComposeAction) this.fourth, (ou2) this.third);
                return j45.a;
            case 6: {
                ChannelListViewModel viewModel = (ChannelListViewModel) this.first;
                ChannelItem channelItem = (ChannelItem) viewModel.selection.getValue();
                Channel channel = channelItem.channel();
                // Without a channel no update job is launched, yet the state reset and the long
                // toast still happen.
                if (channel != null) {
                    CollectorKt.launchJob(ViewModelScopes.scopeOf(viewModel), null, null, new ChannelUpdateTask(viewModel, channel, channelItem, null, (byte) 1), 3);
                }
                PlayerScreen.resetState((ou2) this.third, (RepeatCounter) this.fourth);
                Toast.makeText((Context) this.second, R.string.channel_hidden_toast, 1).show();
                return j45.a;
            }
            case 7:
                if (((Boolean) ((ou2) this.first).getValue()).booleanValue()) {
                    ((ComposeAction) this.fourth).invoke();
                } else {
                    ((ou2) this.second).setValue(null);
                    ((ou2) this.third).setValue(VerifyReason.VERIFY_FOR_CATEGORIES);
                }
                return j45.a;
            // The counter in second is incremented on every invoke, even when nothing gets
            // installed.
            case 9:
                ((RepeatCounter) this.second).setCount(((RepeatCounter) this.second).getCount() + 1);
                File file = (File) ((ou2) this.third).getValue();
                if (Equality.same((UpdateState) ((ou2) this.fourth).getValue(), UpdateReady.INSTANCE) && file != null) {
                    AppInstaller unknownAppInstall = AppInstaller.INSTANCE;
                    Context context = (Context) this.first;
                    int version = Build.VERSION.SDK_INT;
                    // From API 26 the app must be allowed to request package installs; older
                    // versions need no such permission, so allow is true there.
                    boolean allow = 26 <= version ? context.getPackageManager().canRequestPackageInstalls() : true;
                    // The state moves to UpdateInstalling before install is called, so a repeated
                    // invoke no longer matches UpdateReady.
                    if (allow) {
                        ((ou2) this.fourth).setValue(UpdateInstalling.INSTANCE);
                        AppInstaller.install((Context) this.first, file);
                    }
                }
                return j45.a;
            // Moves a running WorkManager job to the foreground; the work entry is looked up by
            // the UUID string and must exist and be unfinished, otherwise illegalState is raised.
            default: {
                ForegroundUpdater updater = (ForegroundUpdater) this.first;
                ForegroundDetails details = (ForegroundDetails) this.third;
                Context serviceContext = (Context) this.fourth;
                String workSpecId = ((UUID) this.second).toString();
                WorkEntry entry = updater.specs.find(workSpecId);
                if (entry != null && !entry.state.isFinished()) {
                    // Hand the running work over to the foreground service
                    ForegroundProcessor processor = updater.processor;
                    // Under the processor lock the runner moves from pending to foreground, and a
                    // wake lock is created and acquired only when none is held. If the id is not
                    // pending, the notify intent below is still sent.
                    synchronized (processor.lock) {
                        WorkLog.get().info(ForegroundProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        WorkRunner runner = (WorkRunner) processor.pending.remove(workSpecId);
                        if (runner != null) {
                            if (processor.wakeLock == null) {
                                PowerManager.WakeLock newWakeLock = WakeLockFactory.create(processor.context);
                                processor.wakeLock = newWakeLock;
                                newWakeLock.acquire();
                            }
                            processor.foreground.put(workSpecId, runner);
                            Intent startIntent = ForegroundIntents.startForegroundIntent(processor.context, TabButton.generationalId(runner.spec), details);
                            Context processorContext = processor.context;
                            if (Build.VERSION.SDK_INT >= 26) {
                                ServiceStarter.startForegroundService(processorContext, startIntent);
                            } else {
                                processorContext.startService(startIntent);
                            }
                        }
                    }
                    GenerationalWorkId workId = TabButton.generationalId(entry);
                    String tag = ForegroundIntents.TAG;
                    // The ACTION_NOTIFY intent sent to SystemForegroundService carries the
                    // notification id, the service type, the notification and the generational
                    // work id.
                    Intent intent = new Intent(serviceContext, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", details.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", details.serviceType);
                    intent.putExtra("KEY_NOTIFICATION", details.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", workId.workSpecId);
                    intent.putExtra("KEY_GENERATION", workId.generation);
                    serviceContext.startService(intent);
                } else {
                    CoroutineErrors.illegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                return null;
            }
        }
    }
}
