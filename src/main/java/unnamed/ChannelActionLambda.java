/*
 * Single action class whose invoke runs one of ten unrelated UI and background tasks, chosen by
 * the byte in state. The four Object fields are untyped slots that each case casts to the types it
 * needs, so whoever builds an instance must put matching objects in the slots for its kind. Every
 * case returns Unit.INSTANCE; a kind without a case here throws IllegalArgumentException. Kinds 4
 * and 5 are the live player's Back: 4 closes the channel list and the track dialog, 5 leaves the
 * player through DpadKeyHandler.enterPipAndRecordChannel. The other kinds (library lambdas Java
 * cannot reach and app cases whose classes come with later issues) are in the marked left-out
 * lines, out of the build.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

// Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
import androidx.work.impl.foreground.SystemForegroundService;

import app.fenrivan.R;
// End of the left-out lines.
import app.fenrivan.core.model.Channel;
import app.fenrivan.core.model.Program;
import app.fenrivan.core.model.Source;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ChannelActionLambda implements Function0 {
    public final byte state;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 5; function0 lands in fourth and mutableState in third, the order in which case 5
     * reads them back.
     */
    public ChannelActionLambda(MediaPlayerHolder mediaPlayerHolder, ComponentActivity session, Function0 function0, State mutableState) {
        this.state = 5;
        this.first = mediaPlayerHolder;
        this.second = session;
        this.fourth = function0;
        this.third = mutableState;
    }

    /**
     * Fixes kind 7, with function0 in fourth and the three state holders in first, second and
     * third, as case 7 expects.
     */
    public ChannelActionLambda(Function0 function0, MutableState state2, MutableState mutableState, MutableState mutableState2) {
        this.state = 7;
        this.fourth = function0;
        this.first = state2;
        this.second = mutableState;
        this.third = mutableState2;
    }

    /**
     * General form for the other kinds; the byte is stored unchecked, and a kind without a case
     * here makes invoke throw.
     */
    public ChannelActionLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.state = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        int i = this.state;
        switch (i) {
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
            // End of the left-out lines.
            // Clears the holder in third before passing the channel id and the current string in
            // fourth to i.
            case 1:
                ((MutableState) this.third).setValue(null);
                ((Function2) this.first).invoke(((Channel) this.second).getId(), (String) ((MutableState) this.fourth).getValue());
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.fourth).setValue(null);
                ((Function4) this.first).invoke(((Channel) this.second).getId(), ((Program) this.third).getStart(), ((Program) this.third).getStop(), ((Program) this.third).getTitle());
                return Unit.INSTANCE;
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
            // End of the left-out lines.
            case 4:
                // second is reset and third cleared only when first was true, but first and fourth
                // are set to false every time.
                if (((Boolean) ((MutableState) this.first).getValue()).booleanValue()) {
                    DpadKeyHandler.setBooleanState((MutableState) this.second, false);
                    ((MutableState) this.third).setValue(Boolean.FALSE);
                }
                ((MutableState) this.first).setValue(Boolean.FALSE);
                ((MutableState) this.fourth).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                DpadKeyHandler.enterPipAndRecordChannel((MediaPlayerHolder) this.first, (ComponentActivity) this.second, (Function0) this.fourth, (State) this.third);
                return Unit.INSTANCE;
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
            // End of the left-out lines.
            case 8: {
                SourceOwner owner = (SourceOwner) this.first;
                long id = ((Source) this.second).getId();
                // The text is read from the editor before the job is launched, and fourth is
                // cleared right after launching, not when the job finishes.
                String text = ((TextFieldState) this.third).getText().toString();
                CollectorKt.launchDefault(ViewModelKt.getViewModelScope(owner), null, null, new SourceUpdateTask(owner, id, text, null), 3);
                ((MutableState) this.fourth).setValue(null);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("ChannelActionLambda kind " + i);
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
            // End of the left-out lines.
        }
    }
}
