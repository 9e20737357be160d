/*
 * Builds the full-screen player screen in Jetpack Compose and supplies the platform helpers it
 * needs. PlayerContent obtains a ChannelListViewModel and the hosting ComponentActivity, collects
 * the model's and player's flows as state, and keeps every overlay flag (controls, channel list,
 * dialogs, exit arming) in remembered MutableState objects that are shared by the back handlers,
 * the key handler, the pointer handlers and the launched effects. It then emits a Box with the
 * video surface and, outside picture-in-picture, the overlays. The static helpers handle
 * picture-in-picture parameters, brightness, volume and key mapping, and enterPipAndRecordChannel
 * writes shared static state into PipStore.
 */
package unnamed;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Rational;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.LocalActivityKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.fenrivan.core.model.Channel;
import app.fenrivan.core.model.Region;

import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Declares no instance members, so all state lives either in values remembered by the composer or
 * in PipStore's static fields.
 */
public abstract class DpadKeyHandler {
    /** D-pad arrows, D-pad center, enter and numpad enter. */
    public static final Set navigationKeyCodes = ArraysKt.toSet(new Integer[]{19, 20, 21, 22, 23, 66, 160});

    /**
     * Registers an effect keyed on the activity, built from the activity, the current View and the
     * enabled flag. The remembered ActivityEffect is rebuilt whenever any of those three inputs
     * changes, so the effect always sees the latest flag.
     */
    public static final void bindViewEffect(final ComponentActivity activity, final boolean enabled, Composer composer, final int changed) {
        composer.startRestartGroup(1266286087);
        // Each parameter has a slot in this mask, where 4 or 32 means changed and 2 or 16 means
        // the same. For example, an unchanged activity (2) and an unchanged flag (16) give 18;
        // then (n3 & 0x13) equals 18 and the group may skip to its end.
        final int n3 = (composer.changedInstance(activity) ? 4 : 2) | changed | (composer.changed(enabled) ? 32 : 16);
        if (composer.shouldExecute((n3 & 0x13) != 18, n3 & 0x1)) {
            final View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // (n3 & 0x70) == 0x20 is true only when the enabled slot is marked changed, so a new
            // flag value forces a new ActivityEffect even when the activity and view are the same.
            final boolean b = composer.changedInstance(activity) | composer.changedInstance(view) | (n3 & 0x70) == 0x20;
            Object rememberedValue = composer.rememberedValue();
            if (b || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActivityEffect((byte) 2, activity, view, enabled);
                composer.updateRememberedValue(rememberedValue);
            }
            EffectsKt.DisposableEffect(activity, Boolean.valueOf(enabled), (Function1) rememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope is null when nothing read here can invalidate the group. Otherwise it
        // stores a block that re-invokes this function with the same arguments on recomposition;
        // byte 0 picks that block's variant.
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new EffectUpdate(activity, enabled, changed, (byte) 0));
        }
    }

    /**
     * Installs the picture-in-picture effect, keyed on both the activity and the enabled flag, so
     * toggling the flag re-runs it with a freshly built PipEffect.
     */
    public static final void bindPipEffect(final ComponentActivity activity, final boolean enabled, Composer composer, final int changed) {
        composer.startRestartGroup(1873369602);
        final int n3 = (composer.changedInstance(activity) ? 4 : 2) | changed | (composer.changed(enabled) ? 32 : 16);
        ScopeUpdateScope endRestartGroup;
        if (composer.shouldExecute((n3 & 0x13) != 18, n3 & 0x1)) {
            // PictureInPictureParams exists only from API 26, and the effect needs an activity.
            // This path ends the restart group itself and returns before reaching the shared
            // ending below, so a restart block is still registered.
            if (Build.VERSION.SDK_INT < 26 || activity == null) {
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new EffectUpdate(activity, enabled, changed, (byte) 1));
                }
                return;
            }
            final Boolean key = enabled;
            // The PipEffect is rebuilt only when the activity instance changes or the enabled slot
            // is marked changed.
            final boolean b = composer.changedInstance(activity) | (n3 & 0x70) == 0x20;
            Object rememberedValue = composer.rememberedValue();
            if (b || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PipEffect((byte) 3, activity, enabled);
                composer.updateRememberedValue(rememberedValue);
            }
            EffectsKt.DisposableEffect(activity, key, (Function1) rememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new EffectUpdate(activity, enabled, changed, (byte) 2));
    }

    /**
     * The viewModel parameter is honoured only when defaults are skipped or the whole group is
     * skipped. On the normal path the model comes from the LocalViewModelStoreOwner. Every
     * remembered value below is read by position, so the order and count of rememberedValue calls
     * must stay the same on every composition; adding one conditionally would shift all later
     * slots.
     */
    public static final void PlayerContent(final Function0 onExit, final ChannelListViewModel viewModel, Composer composer, final int changed) {
        final Shape shape = BaseScope.rectangle;
        final Modifier fillElement = CoroutineHelper.fillModifier;
        composer.startRestartGroup(-104279458);
        // OR-ing in 0x10 marks the viewModel slot as the same, so only onExit and the caller's
        // bits can mark the group dirty.
        final int dirty = (composer.changedInstance(onExit) ? 4 : 2) | changed | 0x10;
        ChannelListViewModel model;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 0x1)) {
            composer.startDefaults();
            int defaultsDirty;
            // Bit 1 of changed together with valid defaults means defaults were already resolved
            // on an earlier pass, so the passed model is reused. Clearing 0x70 drops the viewModel
            // slot from the dirty bits that later checks read.
            if ((changed & 0x1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                defaultsDirty = dirty & ~0x70;
                model = viewModel;
            } else {
                final ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (owner == null) {
                    CoroutineErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The factory and creation extras come from the owner, so the same owner returns
                // the same model instance across recompositions.
                final ViewModelProvider.Factory factory = ((ComponentActivity) composer.consume(LocalActivityKt.getLocalActivity())).getDefaultViewModelProviderFactory();
                final CreationExtras extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                model = (ChannelListViewModel) ViewModelKt.viewModel(ChannelListViewModel.class, owner, null, factory, extras, composer, 0, 0);
                defaultsDirty = dirty & ~0x70;
            }
            composer.endDefaults();
            // tvMode selects between the remote-style input path (tap pointer handlers, two-step
            // exit) and the touch path (drag and swipe gestures, picture-in-picture).
            final boolean tvMode = AddSourceScreen.layout((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).wideLayout;
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final boolean contextChanged = composer.changed(context);
            Object activityValue = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // The activity lookup is remembered and repeated only when the context changes. If the
            // chain ends at a context that is not a ContextWrapper before any ComponentActivity is
            // found, null is stored and every activity-dependent helper below receives null.
            if (contextChanged || activityValue == empty) {
                // Walk up the ContextWrapper chain to the hosting activity.
                Context current = context;
                while (true) {
                    if (current instanceof ContextWrapper) {
                        if (!(current instanceof ComponentActivity)) {
                            current = ((ContextWrapper) current).getBaseContext();
                            continue;
                        }
                        activityValue = current;
                    } else {
                        activityValue = null;
                    }
                    composer.updateRememberedValue(activityValue);
                    break;
                }
            }
            final ComponentActivity activity = (ComponentActivity) activityValue;
            // Reading these State objects during composition subscribes this group, so new flow
            // emissions recompose the screen.
            final State playerState = SnapshotStateKt.collectAsState(model.getCurrentPlayer(), null, composer, 0, 1);
            final State channelListState = SnapshotStateKt.collectAsState(model.getChannelListFlow(), null, composer, 0, 1);
            final State aspectModeState = SnapshotStateKt.collectAsState(model.getAspectModeFlow(), null, composer, 0, 1);
            final MediaPlayerHolder player = (MediaPlayerHolder) playerState.getValue();
            // With no player yet, only a progress indicator is drawn and the function returns
            // early, registering the restart block with byte 1. Once currentPlayer emits a player,
            // the collected state triggers recomposition into the full path.
            if (player == null) {
                composer.startReplaceableGroup(-1327530783);
                // Full-size opaque black background while no player is available.
                LayoutHelper.progressIndicator(Comparators.background(fillElement, -72057594037927936L, shape, 0), composer, 6);
                composer.endReplaceableGroup();
                final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new PlayerContentUpdate(onExit, model, changed, (byte) 1));
                }
                return;
            }
            // An empty replaceable group keeps the group structure parallel to the no-player
            // branch, so both branches open exactly one group at this position.
            composer.startReplaceableGroup(-1428297205);
            composer.endReplaceableGroup();
            final State playbackState = SnapshotStateKt.collectAsState(player.stateFlow, null, composer, 0, 1);
            final State metadataState = SnapshotStateKt.collectAsState(player.metadataFlow, null, composer, 0, 1);
            // The controls start visible (TRUE) and every other overlay flag starts FALSE. These
            // MutableState objects are created once and handed to many lambdas below, so they act
            // as the screen's shared mutable state.
            Object controlsValue = composer.rememberedValue();
            if (controlsValue == empty) {
                controlsValue = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(controlsValue);
            }
            final MutableState controlsVisible = (MutableState) controlsValue;
            Object exitArmedValue = composer.rememberedValue();
            if (exitArmedValue == empty) {
                exitArmedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(exitArmedValue);
            }
            final MutableState exitArmed = (MutableState) exitArmedValue;
            Object counterValue = composer.rememberedValue();
            if (counterValue == empty) {
                counterValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(counterValue);
            }
            final MutableIntState interactionCounter = (MutableIntState) counterValue;
            Object channelListValue = composer.rememberedValue();
            if (channelListValue == empty) {
                channelListValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(channelListValue);
            }
            final MutableState channelListVisible = (MutableState) channelListValue;
            Object trackDialogValue = composer.rememberedValue();
            if (trackDialogValue == empty) {
                trackDialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(trackDialogValue);
            }
            final MutableState trackDialogVisible = (MutableState) trackDialogValue;
            Object brandDialogValue = composer.rememberedValue();
            if (brandDialogValue == empty) {
                brandDialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(brandDialogValue);
            }
            final MutableState brandDialogVisible = (MutableState) brandDialogValue;
            Object channelActionsValue = composer.rememberedValue();
            if (channelActionsValue == empty) {
                channelActionsValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(channelActionsValue);
            }
            final MutableState channelActionsVisible = (MutableState) channelActionsValue;
            // The digit-entry buffer is rebuilt whenever the model instance changes, because its
            // number callback and its lastChannel method reference both capture the model. The
            // invalid-input callback captures the context instead.
            final boolean modelChanged = composer.changedInstance(model);
            Object onNumber = composer.rememberedValue();
            if (modelChanged || onNumber == empty) {
                onNumber = new FetchSuspendLambda((byte) 2, null, model);
                composer.updateRememberedValue(onNumber);
            }
            final boolean modelChanged2 = composer.changedInstance(model);
            Object lastChannel = composer.rememberedValue();
            if (modelChanged2 || lastChannel == empty) {
                lastChannel = new ResetFunction(0, model, ChannelListViewModel.class, "lastChannel", "lastChannel()V", 0, (byte) 17);
                composer.updateRememberedValue(lastChannel);
            }
            final boolean contextChanged2 = composer.changedInstance(context);
            Object onInvalid = composer.rememberedValue();
            if (contextChanged2 || onInvalid == empty) {
                onInvalid = new ContextLambda(context, (byte) 1);
                composer.updateRememberedValue(onInvalid);
            }
            final InputBuffer numberInput = KeyCodeMapper.rememberTextBuffer((Function2) onNumber, (Function0) lastChannel, (Function2) onInvalid, composer);
            // channelNumberOf maps a Channel to its display number, or null. It is used both for
            // the number overlay label and for the channel-actions row.
            final Function1 channelNumberOf = (Function1) composer.consume(KeyCodeMapper.LocalChannelNumber);
            final State favoriteChannelsState = SnapshotStateKt.collectAsState(model.getFavoriteChannels(), null, composer, 0, 1);
            final State favoriteCategoriesState = SnapshotStateKt.collectAsState(model.getFavoriteCategories(), null, composer, 0, 1);
            Object messageValue = composer.rememberedValue();
            if (messageValue == empty) {
                messageValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(messageValue);
            }
            final MutableState overlayMessage = (MutableState) messageValue;
            // inPip gates every overlay below. While in picture-in-picture, only the video and
            // channel info are emitted.
            final boolean inPip = rememberInPipState(activity, composer);
            final Object primaryValue = composer.rememberedValue();
            // Each of these two values is created through rememberBackHandler only when its slot
            // is empty. primaryBackHandler then serves as the root box's focus requester and is
            // also passed to the overlay focus tasks, while overlayBackHandler goes to the key
            // handler and the overlay content.
            final FocusRequester primaryBackHandler = (FocusRequester) (primaryValue == empty ? SpacerRow.create(composer) : primaryValue);
            final Object overlayValue = composer.rememberedValue();
            final FocusRequester overlayBackHandler = (FocusRequester) (overlayValue == empty ? SpacerRow.create(composer) : overlayValue);
            Object keyHeldValue = composer.rememberedValue();
            if (keyHeldValue == empty) {
                keyHeldValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(keyHeldValue);
            }
            final MutableState keyHeld = (MutableState) keyHeldValue;
            final FocusManager focusManager = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
            // These six values are the keys of the auto-hide effect. A change to any overlay flag,
            // to playback visibility, or to interactionCounter's count restarts the task. Bumping
            // the counter is how user activity resets the hide timer.
            final Object[] elements = new Object[6];
            elements[0] = ((Boolean) controlsVisible.getValue()).booleanValue();
            elements[1] = interactionCounter.getIntValue();
            elements[2] = ((Boolean) channelListVisible.getValue()).booleanValue();
            elements[3] = ((Boolean) trackDialogVisible.getValue()).booleanValue();
            elements[4] = ((Boolean) brandDialogVisible.getValue()).booleanValue();
            elements[5] = ((PlaybackState) playbackState.getValue()).buffering;
            final boolean playbackChanged = composer.changed(playbackState);
            Object autoHide = composer.rememberedValue();
            // The auto-hide task is rebuilt when the playbackState object itself changes, because
            // it captures that object along with the four overlay flags.
            if (playbackChanged || autoHide == empty) {
                autoHide = new MultiStepTask(controlsVisible, channelListVisible, trackDialogVisible, brandDialogVisible, playbackState, null, (byte) 3);
                composer.updateRememberedValue(autoHide);
            }
            EffectsKt.LaunchedEffect(elements, (Function2) autoHide, composer, 0);
            final Boolean controlsShown = (Boolean) controlsVisible.getValue();
            Object onControlsShown = composer.rememberedValue();
            if (onControlsShown == empty) {
                // This task is created once and restarts each time controlsVisible flips, since
                // the current Boolean is its effect key. It captures exitArmed as well as the
                // controls flag.
                onControlsShown = new ProgressLambda(controlsVisible, exitArmed, null, (byte) 9);
                composer.updateRememberedValue(onControlsShown);
            }
            EffectsKt.LaunchedEffect(controlsShown, (Function2) onControlsShown, composer, 0);
            final OverlayMessage message = (OverlayMessage) overlayMessage.getValue();
            Object onMessage = composer.rememberedValue();
            if (onMessage == empty) {
                // Restarts whenever the shown message changes, including to or from null, so each
                // new message gets its own run.
                onMessage = new OverlayLambda(overlayMessage, null, (byte) 2);
                composer.updateRememberedValue(onMessage);
            }
            EffectsKt.LaunchedEffect(message, (Function2) onMessage, composer, 0);
            final Integer index = ((ChannelListState) channelListState.getValue()).currentIndex;
            final boolean channelChanged = composer.changed(channelListState);
            Object onIndex = composer.rememberedValue();
            if (channelChanged || onIndex == empty) {
                // Keyed on the focused index from channelListState. A change of channel restarts
                // this job, which can touch the controls flag and the interaction counter.
                onIndex = new CacheRefreshJob(channelListState, controlsVisible, interactionCounter, null, (byte) 5);
                composer.updateRememberedValue(onIndex);
            }
            EffectsKt.LaunchedEffect(index, (Function2) onIndex, composer, 0);
            final Boolean listShown = (Boolean) channelListVisible.getValue();
            final Boolean tracksShown = (Boolean) trackDialogVisible.getValue();
            final Boolean brandShown = (Boolean) brandDialogVisible.getValue();
            final Boolean controlsShown2 = (Boolean) controlsVisible.getValue();
            Object focusTask = composer.rememberedValue();
            if (focusTask == empty) {
                // Runs again whenever any of the four overlay flags changes, with the primary
                // handler available for restoring focus.
                focusTask = new OverlayFocusTask(channelListVisible, trackDialogVisible, brandDialogVisible, controlsVisible, primaryBackHandler, null);
                composer.updateRememberedValue(focusTask);
            }
            EffectsKt.LaunchedEffect(new Object[]{listShown, tracksShown, brandShown, controlsShown2}, (Function2) focusTask, composer, 0);
            Object focusRequest = composer.rememberedValue();
            if (focusRequest == empty) {
                focusRequest = new ToggleLambda(primaryBackHandler, null, (byte) 0);
                composer.updateRememberedValue(focusRequest);
            }
            // Keyed on Unit, so this runs once each time the composable enters composition and is
            // not restarted by later recompositions.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) focusRequest, composer, 0);
            // The view effect is enabled only in touch mode. In TV mode the activity and a TV-only
            // player setting are handed to ContentSwitch instead.
            bindViewEffect(activity, !tvMode, composer, 0);
            PlayerUtilsKt.ContentSwitch(activity, player.player, tvMode && player.playerConfig.autoFrameRate, composer, 0);
            // Picture-in-picture is enabled only in touch mode while playback has no error message
            // and has not ended. For example, an error appearing makes the flag false, and
            // bindPipEffect re-runs with it.
            bindPipEffect(activity, !tvMode && ((PlaybackState) playbackState.getValue()).errorMessage == null && !((PlaybackState) playbackState.getValue()).ended, composer, 0);
            // The three back handlers below have mutually exclusive conditions, so at most one is
            // enabled at a time. An open track dialog or channel list takes back presses to close
            // panels. In TV mode with nothing open and exit not armed, back runs the arming
            // action. Exit is allowed only when no dialog or list is open and, in TV mode, exit is
            // armed. With only the brand dialog open, none of the three is enabled.
            final boolean panelOpen = (Boolean) trackDialogVisible.getValue() || (Boolean) channelListVisible.getValue();
            Object closePanels = composer.rememberedValue();
            if (closePanels == empty) {
                closePanels = new ChannelActionLambda(channelListVisible, exitArmed, controlsVisible, trackDialogVisible, (byte) 4);
                composer.updateRememberedValue(closePanels);
            }
            BackHandlerKt.BackHandler(panelOpen, (Function0) closePanels, composer, 48, 0);
            final boolean armExit = tvMode && !(Boolean) exitArmed.getValue() && !(Boolean) channelListVisible.getValue()
                    && !(Boolean) trackDialogVisible.getValue() && !(Boolean) brandDialogVisible.getValue();
            Object armAction = composer.rememberedValue();
            if (armAction == empty) {
                armAction = new ControlsAction(exitArmed, controlsVisible, interactionCounter, (byte) 0);
                composer.updateRememberedValue(armAction);
            }
            BackHandlerKt.BackHandler(armExit, (Function0) armAction, composer, 48, 0);
            final boolean exitAllowed = !(Boolean) trackDialogVisible.getValue() && !(Boolean) brandDialogVisible.getValue()
                    && !(Boolean) channelListVisible.getValue() && (!tvMode || (Boolean) exitArmed.getValue());
            // (defaultsDirty & 0xE) == 0x4 is true when the onExit slot is marked changed, so a
            // new callback produces a new exit action. The action is also rebuilt when the channel
            // state, player or activity changes.
            final boolean exitChanged = composer.changed(channelListState) | composer.changedInstance(player) | composer.changedInstance(activity) | (defaultsDirty & 0xE) == 0x4;
            Object exitAction = composer.rememberedValue();
            if (exitChanged || exitAction == empty) {
                exitAction = new ChannelActionLambda(player, activity, onExit, channelListState);
                composer.updateRememberedValue(exitAction);
            }
            BackHandlerKt.BackHandler(exitAllowed, (Function0) exitAction, composer, 0, 0);
            // The distance is 90 dp in pixels (the LocalDensity value times 90). For example, 2.0 gives 180
            // and 1.0 gives 90. A changed value rebuilds the swipe handler below.
            final float swipeThreshold = ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity() * 90.0f;
            // The root box fills the screen on an opaque background, registers primaryBackHandler
            // as its focus requester and is focusable, so the key handler attached next can
            // receive key events once focus is requested.
            final Modifier focusedModifier = FocusableKt.focusable(FocusRequesterModifierKt.focusRequester(Comparators.background(fillElement, -72057594037927936L, shape, 0), primaryBackHandler), true, null);
            final boolean keyHandlerChanged = composer.changed(numberInput) | composer.changed(tvMode) | composer.changedInstance(focusManager) | composer.changedInstance(model) | composer.changedInstance(player);
            Object keyHandler = composer.rememberedValue();
            if (keyHandlerChanged || keyHandler == empty) {
                // The key handler captures nearly all shared state. It is rebuilt when the number
                // buffer, mode, focus manager, model or player changes; the MutableState objects
                // are stable and need no keys.
                keyHandler = new KeyEventHandler(numberInput, tvMode, focusManager, model, player, channelListVisible, trackDialogVisible, brandDialogVisible,
                        channelActionsVisible, exitArmed, interactionCounter, keyHeld, overlayBackHandler, controlsVisible);
                composer.updateRememberedValue(keyHandler);
            }
            final Modifier keyModifier = KeyInputModifierKt.onKeyEvent(focusedModifier, (Function1) keyHandler);
            final Modifier.Companion companion = Modifier.Companion;
            Modifier pointerModifier;
            // In TV mode, two pointer handlers keyed on Unit are stacked, one built on the
            // show-controls action and one on the mark-shown action. Both capture the controls
            // flag and the interaction counter.
            if (tvMode) {
                composer.startReplaceableGroup(-1428078164);
                Object showValue = composer.rememberedValue();
                if (showValue == empty) {
                    showValue = new ShowControlsAction(controlsVisible, interactionCounter, (byte) 0);
                    composer.updateRememberedValue(showValue);
                }
                final Function0 onTap = (Function0) showValue;
                Object markValue = composer.rememberedValue();
                if (markValue == empty) {
                    markValue = new MarkShownReference(controlsVisible, interactionCounter, (byte) 0);
                    composer.updateRememberedValue(markValue);
                }
                final Function0 onMark = (Function0) markValue;
                pointerModifier = SuspendingPointerInputFilterKt.pointerInput(SuspendingPointerInputFilterKt.pointerInput(companion, Unit.INSTANCE, new ActionPointerLambda(onTap, (byte) 0)),
                        Unit.INSTANCE, new ActionPointerLambda(onMark, (byte) 1));
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1428048816);
                // The drag handler is keyed on gestureKey, so a new value restarts pointer input.
                // The lambda itself is rebuilt when playbackState or the player changes.
                final Boolean gestureKey = ((PlaybackState) playbackState.getValue()).seekEnabled;
                final boolean dragChanged = composer.changed(playbackState) | composer.changedInstance(player);
                Object dragValue = composer.rememberedValue();
                if (dragChanged || dragValue == empty) {
                    dragValue = new PointerDragLambda(player, playbackState, overlayMessage, controlsVisible, interactionCounter);
                    composer.updateRememberedValue(dragValue);
                }
                final Modifier dragModifier = SuspendingPointerInputFilterKt.pointerInput(companion, gestureKey, (PointerInputEventHandler) dragValue);
                // The swipe handler captures the activity, context, threshold and model, and
                // writes feedback into overlayMessage.
                final boolean swipeChanged = composer.changedInstance(activity) | composer.changedInstance(context) | composer.changed(swipeThreshold) | composer.changedInstance(model);
                Object swipeValue = composer.rememberedValue();
                if (swipeChanged || swipeValue == empty) {
                    swipeValue = new PlayerPointerLambda(activity, context, swipeThreshold, model, overlayMessage);
                    composer.updateRememberedValue(swipeValue);
                }
                pointerModifier = SuspendingPointerInputFilterKt.pointerInput(dragModifier, Unit.INSTANCE, (PointerInputEventHandler) swipeValue);
                composer.endReplaceableGroup();
            }
            // The key and focus modifiers come first and the pointer modifiers are appended after
            // them, on one chain applied to the box.
            final Modifier boxModifier = keyModifier.then(pointerModifier);
            final MeasurePolicy measurePolicy = BoxLayout.measurePolicy(ComposeSlots.topStart, false);
            final int compoundKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            // The Box node is emitted by hand. A new node is created while inserting, otherwise
            // the existing one is reused. Measure policy, locals, key hash and modifier are then
            // set in that order, with reconcile run before the modifier is set.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNodes.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeSlots.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(ComposeSlots.setLocals, composer, localMap);
            final Integer keyHash = compoundKeyHash;
            NodeUpdater.set(ComposeSlots.setKeyHash, composer, keyHash);
            NodeUpdater.finishKeyHash(composer);
            NodeUpdater.set(ComposeSlots.setModifier, composer, materialized);
            final AspectMode aspectMode = (AspectMode) aspectModeState.getValue();
            final Alignment playerAlignment = ComposeSlots.center;
            // The video is aligned within the box, and AspectRatioBox decides whether it fills the
            // box or keeps a fixed ratio.
            AspectRatioBox(player, aspectMode, BoxScopeInstance.INSTANCE.align(companion, playerAlignment), composer, 0);
            // Each branch leaves one group open for the shared endGroup that follows. The
            // showChannelInfo branch also opens and closes an inner group, present or empty
            // depending on whether a focused channel exists.
            if (((PlaybackState) playbackState.getValue()).audioOnly) {
                composer.startReplaceableGroup(1961868240);
                final Channel channel = ((ChannelListState) channelListState.getValue()).current();
                if (channel == null) {
                    composer.startReplaceableGroup(688373297);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(688373298);
                    PlayerWidgets.ChannelDetails(channel, ((PlaybackState) playbackState.getValue()).metadataText, ((PlaybackState) playbackState.getValue()).buffering, null, composer, 0);
                    composer.endReplaceableGroup();
                }
            } else {
                composer.startReplaceableGroup(688427114);
            }
            composer.endReplaceableGroup();
            if (!inPip) {
                composer.startReplaceableGroup(688590112);
                // Controls are hidden while the channel list is open, even if controlsVisible is
                // true, so the list never overlaps them.
                final boolean showOverlay = (Boolean) controlsVisible.getValue() && !(Boolean) channelListVisible.getValue();
                final EnterTransition enter = Animations.fadeIn(null, 0.0f, 3);
                final ExitTransition exit = Animations.fadeOut(null, 0.0f, 3);
                final PlayerOverlayLambda overlay = new PlayerOverlayLambda(channelListState, player, activity, onExit, model, context, overlayBackHandler, tvMode,
                        playbackState, aspectModeState, controlsVisible, interactionCounter, trackDialogVisible, channelListVisible, channelActionsVisible,
                        exitArmed, keyHeld, favoriteChannelsState, favoriteCategoriesState, brandDialogVisible);
                AnimatedVisibilityKt.AnimatedVisibility(showOverlay, null, enter, exit, null, (Function3) ComposableLambdaKt.composableLambda(composer, 727197486, true, overlay), composer, 200064, 18);
                // The indicator's second argument is true only while playback is visible, there is
                // no error and no overlay or dialog is showing. Its padding is 40 in TV mode and
                // 20 otherwise.
                PlayerWidgets.StatusIndicator(((PlaybackState) playbackState.getValue()).buffering,
                        ((PlaybackState) playbackState.getValue()).buffering && ((PlaybackState) playbackState.getValue()).errorMessage == null
                        && !(Boolean) controlsVisible.getValue() && !(Boolean) channelListVisible.getValue()
                        && !(Boolean) trackDialogVisible.getValue() && !(Boolean) brandDialogVisible.getValue(), tvMode,
                        BaseScope.paddingAll(BoxScopeInstance.INSTANCE.align(companion, ComposeSlots.center), tvMode ? 40.0f : 20.0f), composer, 0);
                final PlaybackState currentPlayback = (PlaybackState) playbackState.getValue();
                final boolean playerChanged = composer.changedInstance(player);
                Object reconnect = composer.rememberedValue();
                if (playerChanged || reconnect == empty) {
                    reconnect = new ResetFunction(0, player, MediaPlayerHolder.class, "restartPlayback", "restartPlayback()V", 0, (byte) 15);
                    composer.updateRememberedValue(reconnect);
                }
                // The reconnect callback is a method reference bound to the player, rebuilt when
                // the player instance changes.
                PlayerUtilsKt.ErrorOverlay(currentPlayback, (Function0) reconnect, BoxScopeInstance.INSTANCE.align(companion, playerAlignment), false, !Region.INSTANCE.getInPortugal(), composer, 0, 8);
                final Channel currentChannel = ((ChannelListState) channelListState.getValue()).current();
                String label;
                if (currentChannel != null) {
                    // The label pairs the number and the name with a middle dot, for example 12
                    // and "News" give "12 · News". A channel without a number shows only its name,
                    // and no focused channel gives a null label.
                    final Number number = (Integer) channelNumberOf.invoke(currentChannel);
                    label = number != null ? number.intValue() + " \u00b7 " + currentChannel.getName() : currentChannel.getName();
                } else {
                    label = null;
                }
                KeyCodeMapper.ChannelNumberOverlay(numberInput, label, BaseScope.paddingAll(BoxScopeInstance.INSTANCE.align(companion, Alignment.Companion.getTopEnd()), tvMode ? 40.0f : 20.0f), composer, 0);
                // The message overlay is offset 72 from the top. The two group keys keep the
                // present and absent cases distinct.
                final OverlayMessage shownMessage = (OverlayMessage) overlayMessage.getValue();
                if (shownMessage == null) {
                    composer.startReplaceableGroup(690930611);
                } else {
                    composer.startReplaceableGroup(690930612);
                    PlayerUtilsKt.MessageOverlay(shownMessage, BaseScope.paddingEach(BoxScopeInstance.INSTANCE.align(companion, Alignment.Companion.getTopCenter()), 0.0f, 72.0f, 0.0f, 0.0f, 13), composer, 0);
                }
                composer.endReplaceableGroup();
                // The slide specs are remembered once and combined with fades for the list's enter
                // and exit transitions.
                final boolean listVisible = (Boolean) channelListVisible.getValue();
                Object slideIn = composer.rememberedValue();
                if (slideIn == empty) {
                    slideIn = new SpecLambda((byte) 4);
                    composer.updateRememberedValue(slideIn);
                }
                final EnterTransition listEnter = Animations.slideIn((Function1) slideIn).plus(Animations.fadeIn(null, 0.0f, 3));
                Object slideOut = composer.rememberedValue();
                if (slideOut == empty) {
                    slideOut = new SpecLambda((byte) 5);
                    composer.updateRememberedValue(slideOut);
                }
                AnimatedVisibilityKt.AnimatedVisibility(listVisible, null, listEnter, Animations.slideOut((Function1) slideOut).plus(Animations.fadeOut(null, 0.0f, 3)), null,
                        (Function3) ComposableLambdaKt.composableLambda(composer, -750653033, true, new ChannelListContent(model, channelListState, channelListVisible, (byte) 4)), composer, 200064, 18);
                // The actions row needs both the flag and a focused channel. If the channel is
                // null, an empty group is emitted and nothing is drawn.
                if ((Boolean) channelActionsVisible.getValue()) {
                    composer.startReplaceableGroup(1961983461);
                    final Channel actionChannel = ((ChannelListState) channelListState.getValue()).current();
                    if (actionChannel == null) {
                        composer.startReplaceableGroup(691945148);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(691945149);
                        final String name = actionChannel.getName();
                        final Integer channelNumber = (Integer) channelNumberOf.invoke(actionChannel);
                        // containsValue tests whether the channel's id is among the values of the
                        // channel map, so the row knows whether the channel is already assigned.
                        // The assign and remove callbacks are rebuilt when the model or channel
                        // changes.
                        final boolean containsValue = ((Map) SnapshotStateKt.collectAsState(model.getChannelRepository().assignments.getState(), null, composer, 0, 1).getValue()).containsValue(actionChannel.getId());
                        final boolean assignChanged = composer.changedInstance(model) | composer.changedInstance(actionChannel);
                        Object onAssign = composer.rememberedValue();
                        if (assignChanged || onAssign == empty) {
                            onAssign = new ChannelRowCallback(model, actionChannel, channelActionsVisible, controlsVisible, interactionCounter, (byte) 5);
                            composer.updateRememberedValue(onAssign);
                        }
                        final boolean removeChanged = composer.changedInstance(model) | composer.changedInstance(actionChannel);
                        Object onRemove = composer.rememberedValue();
                        if (removeChanged || onRemove == empty) {
                            onRemove = new ChannelRowAction(model, actionChannel, channelActionsVisible, controlsVisible, interactionCounter, (byte) 1);
                            composer.updateRememberedValue(onRemove);
                        }
                        Object onDismiss = composer.rememberedValue();
                        if (onDismiss == empty) {
                            onDismiss = new DismissAction(channelActionsVisible, (byte) 5);
                            composer.updateRememberedValue(onDismiss);
                        }
                        KeyEventActions.ChannelRow(name, channelNumber, containsValue, (Function1) onAssign, (Function0) onRemove, (Function0) onDismiss, composer, 196608);
                        composer.endReplaceableGroup();
                    }
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(692494314);
                    composer.endReplaceableGroup();
                }
                // The expanded value comes from favoriteCategoriesState. The toggle calls
                // setBrandExpanded on the model, and closing hides the dialog through
                // ControlsAction, which also receives the controls flag and counter.
                if ((Boolean) brandDialogVisible.getValue()) {
                    composer.startReplaceableGroup(692529189);
                    final Boolean expanded = (Boolean) favoriteCategoriesState.getValue();
                    final boolean expandChanged = composer.changedInstance(model);
                    Object onExpand = composer.rememberedValue();
                    if (expandChanged || onExpand == empty) {
                        onExpand = new BooleanMethodReference(1, model, ChannelListViewModel.class, "setBrandExpanded", "setBrandExpanded(Z)V", 0, (byte) 9);
                        composer.updateRememberedValue(onExpand);
                    }
                    Object onClose = composer.rememberedValue();
                    if (onClose == empty) {
                        onClose = new ControlsAction(brandDialogVisible, controlsVisible, interactionCounter, (byte) 1);
                        composer.updateRememberedValue(onClose);
                    }
                    IconButtonHelper.BrandDialog(expanded, (Function1) onExpand, (Function0) onClose, composer, 384);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(692657002);
                    composer.endReplaceableGroup();
                }
                // Both track actions are bound to the player with different variants, and
                // dismissing only clears trackDialogVisible.
                if ((Boolean) trackDialogVisible.getValue()) {
                    composer.startReplaceableGroup(692697116);
                    final PlaylistState playlistState = (PlaylistState) metadataState.getValue();
                    final boolean firstChanged = composer.changedInstance(player);
                    Object firstAction = composer.rememberedValue();
                    if (firstChanged || firstAction == empty) {
                        firstAction = new PlayerActionLambda(player, (byte) 0);
                        composer.updateRememberedValue(firstAction);
                    }
                    final boolean secondChanged = composer.changedInstance(player);
                    Object secondAction = composer.rememberedValue();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new PlayerActionLambda(player, (byte) 1);
                        composer.updateRememberedValue(secondAction);
                    }
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == empty) {
                        onDismiss = new DismissAction(trackDialogVisible, (byte) 0);
                        composer.updateRememberedValue(onDismiss);
                    }
                    PlayerUtilsKt.TrackSelectionDialog(playlistState, (Function1) firstAction, (Function1) secondAction, (Function0) onDismiss, composer, 3072);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(692956586);
                    composer.endReplaceableGroup();
                }
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(692966506);
                composer.endReplaceableGroup();
            }
            // Closes the Box node started above. Every branch before this must have balanced its
            // own groups for this to match.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            model = viewModel;
        }
        // Registers the restart block with the resolved model, so a restart reuses that instance.
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PlayerContentUpdate(onExit, model, changed, (byte) 0));
        }
    }

    /**
     * Boxes the value and writes it into the state, which notifies any reader of that state.
     */
    public static final void setBooleanState(final MutableState mutableState, final boolean value) {
        mutableState.setValue((Object)value);
    }

    /**
     * Writes the focused channel's id (null when no channel is focused) into channelIdState, plus
     * the source key, a pending flag and an uptime timestamp into PipStore's static fields, then
     * pauses playback.
     */
    public static final void enterPipAndRecordChannel(final MediaPlayerHolder playerHolder, final ComponentActivity activity, final Function0 function0, final State mutableState) {
        final MutableStateFlow channelIdState = PipStore.channelIdState;
        final Channel channel = ((ChannelListState) mutableState.getValue()).current();
        String id;
        if (channel != null) {
            id = channel.getId();
        }
        else {
            id = null;
        }
        // key is read from the same FocusIndex snapshot as the channel, so id and key describe one
        // selection.
        final String key = ((ChannelListState) mutableState.getValue()).category;
        channelIdState.setValue(id);
        boolean pipPending = false;
        PipStore.pipSourceId = key;
        // uptimeMillis does not count deep sleep, so pipEnteredAt is only comparable with other
        // uptime readings.
        PipStore.pipPending = true;
        PipStore.pipEnteredAt = SystemClock.uptimeMillis();
        playerHolder.player.setPlayWhenReady(false);
        // Despite its name, pipPending here only records that params can be set: an activity
        // exists and the API level is 31 or higher.
        if (activity != null && Build.VERSION.SDK_INT >= 31) {
            pipPending = true;
        }
        // The params are built with auto-enter off. Any throwable is swallowed so the callback
        // below still runs.
        if (pipPending) {
            try {
                final PictureInPictureParams pictureInPictureParams = buildPipParams(false);
                activity.setPictureInPictureParams(pictureInPictureParams);
            }
            catch (final Throwable t) {}
        }
        // The callback always runs, whether or not the params were set.
        function0.invoke();
    }

    /**
     * Increments the counter as well as showing the controls, so the auto-hide effect keyed on the
     * count restarts even when the controls were already visible.
     */
    public static final void markShownAndIncrement(final MutableState mutableState, final MutableIntState repeatCounter) {
        mutableState.setValue(Boolean.TRUE);
        repeatCounter.setIntValue(repeatCounter.getIntValue() + 1);
    }

    /**
     * Sizes the video for an AspectMode and hands the remembered factory, reset and update lambdas
     * to ProvideLocals.
     */
    public static final void AspectRatioBox(final MediaPlayerHolder playerHolder, final AspectMode aspectMode, final Modifier modifier2, Composer composer, final int n) {
        composer.startRestartGroup(-213944450);
        int n5 = (composer.changedInstance(playerHolder) ? 4 : 2) | n;
        // If the caller already set the aspectMode or modifier bits, that slot is trusted and not
        // compared again. aspectMode is compared by ordinal.
        if ((n & 0x30) == 0x0) {
            n5 |= composer.changed(aspectMode.ordinal()) ? 32 : 16;
        }
        if ((n & 0x180) == 0x0) {
            n5 |= composer.changed(modifier2) ? 256 : 128;
        }
        // 0x92 means all three slots are the same, for example 2 + 16 + 128 = 146; only then may
        // the group skip.
        if (composer.shouldExecute((n5 & 0x93) != 0x92, n5 & 0x1)) {
            // Ordinal 3 gives 16/9 (about 1.78), ordinal 4 gives 4/3 (about 1.33), and any other
            // ordinal gives no ratio.
            final int ordinal = aspectMode.ordinal();
            Float n6;
            if (ordinal != 3) {
                if (ordinal != 4) {
                    n6 = null;
                }
                else {
                    n6 = 4.0f / 3.0f;
                }
            }
            else {
                n6 = 16.0f / 9.0f;
            }
            Modifier modifier3;
            // With a ratio, the modifier constrains the box to it. Without one, the video fills
            // the available space.
            if (n6 != null) {
                modifier3 = AspectRatioKt.aspectRatio(modifier2, n6.floatValue(), false);
            }
            else {
                modifier3 = modifier2.then(CoroutineHelper.fillModifier);
            }
            final boolean changed = composer.changedInstance(playerHolder);
            final Object empty = Composer.Companion.getEmpty();
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == empty) {
                rememberedValue = new PlayerActionLambda(playerHolder, (byte) 2);
                composer.updateRememberedValue(rememberedValue);
            }
            final Function1 factory = (Function1) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new SpecLambda((byte) 6);
                composer.updateRememberedValue(rememberedValue2);
            }
            final Function1 onReset = (Function1) rememberedValue2;
            // The update lambda captures both player and aspectMode, so it is rebuilt when either
            // changes. The reset lambda has no inputs and is created once.
            final boolean b = composer.changedInstance(playerHolder) | (n5 & 0x70) == 0x20;
            Object rememberedValue3 = composer.rememberedValue();
            if (b || rememberedValue3 == empty) {
                rememberedValue3 = new DispatchFunction(playerHolder, aspectMode, (byte) 24);
                composer.updateRememberedValue(rememberedValue3);
            }
            AndroidView_androidKt.AndroidView(factory, modifier3, onReset, null, (Function1) rememberedValue3, composer, 3072, 8);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new AspectRatioUpdate(playerHolder, aspectMode, modifier2, n, (byte) 1));
    }

    /**
     * Returns a brightness in the 0 to 1 range. A negative window override, such as -1 when no
     * activity or attributes are present, falls through to the system setting.
     */
    public static final float getScreenBrightness(final Activity activity) {
        Window window;
        WindowManager.LayoutParams attributes;
        float screenBrightness;
        if (activity != null && (window = activity.getWindow()) != null && (attributes = window.getAttributes()) != null) {
            screenBrightness = attributes.screenBrightness;
        } else {
            screenBrightness = -1.0f;
        }
        // A window value of 0 is returned as is, since only negative values mean no override.
        if (screenBrightness >= 0.0f) {
            return screenBrightness;
        }
        // Fall back to the system brightness setting, or half brightness if it cannot be read.
        Object o;
        try {
            // The system setting ranges 0 to 255, so 128 becomes about 0.502 and 255 becomes 1.0.
            o = Settings.System.getInt(activity != null ? activity.getContentResolver() : null, "screen_brightness") / 255.0f;
        } catch (final Throwable e) {
            o = new Result.Failure(e);
        }
        // Any throwable from the read, such as a missing setting, is wrapped in ParseFailure and
        // replaced by 0.5.
        final Float fallback = 0.5f;
        return ((Number) (o instanceof Result.Failure ? fallback : o)).floatValue();
    }

    /**
     * Translates Android's up, down, left and right key codes into KeyAction values 5, 6, 3 and 4.
     * Center, enter and every other code return null, so callers must handle a null result.
     */
    public static final KeyAction mapKeyCodeToDirection(final int i) {
        if (i == 19) {
            return new KeyAction(5);
        }
        if (i == 20) {
            return new KeyAction(6);
        }
        if (i == 21) {
            return new KeyAction(3);
        }
        if (i == 22) {
            return new KeyAction(4);
        }
        return null;
    }

    /**
     * Does anything only with a non-null activity on API 26 or higher. It enters
     * picture-in-picture with params that have auto-enter off and swallows any throwable (an
     * activity that does not support picture-in-picture throws).
     */
    public static final void enterPipMode(final Activity activity) {
        boolean b = false;
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                b = true;
            }
            else {
                b = false;
            }
        }
        if (b) {
            try {
                final PictureInPictureParams pictureInPictureParams = buildPipParams(false);
                activity.enterPictureInPictureMode(pictureInPictureParams);
            }
            catch (final Throwable t) {}
        }
    }

    /**
     * The ratio is always 16:9. The auto-enter flag is applied only on API 31 or higher and is
     * ignored on older versions.
     */
    public static final PictureInPictureParams buildPipParams(final boolean b) {
        final PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        builder.setAspectRatio(new Rational(16, 9));
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setAutoEnterEnabled(b);
        }
        final PictureInPictureParams build = builder.build();
        return build;
    }

    /**
     * The state is seeded once from the activity's current mode, or false with no activity. The
     * effect keyed on the activity receives that state, and reading it here subscribes the caller
     * to later writes.
     */
    public static final boolean rememberInPipState(final ComponentActivity activity, final Composer composer) {
        Object rememberedValue = composer.rememberedValue();
        final Object empty = Composer.Companion.getEmpty();
        if (rememberedValue == empty) {
            rememberedValue = StateFactory.mutableStateOf(activity != null && activity.isInPictureInPictureMode());
            composer.updateRememberedValue(rememberedValue);
        }
        final State inPipState = (MutableState) rememberedValue;
        // A new activity instance rebuilds the effect lambda. The state object itself is kept, so
        // its value carries over.
        final boolean changed = composer.changedInstance(activity);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == empty) {
            rememberedValue2 = new DispatchFunction(activity, inPipState, (byte) 25);
            composer.updateRememberedValue(rememberedValue2);
        }
        EffectsKt.DisposableEffect(activity, (Function1) rememberedValue2, composer, 0);
        return (Boolean) inPipState.getValue();
    }

    /**
     * Sets the music stream (stream type 3) volume as a fraction of its maximum, with flags 0 so
     * no volume UI is requested.
     */
    public static final void setVolumeFraction(final Context context, final float n) {
        final Object systemService = context.getSystemService("audio");
        final AudioManager audioManager = (AudioManager)systemService;
        final int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        // The product is truncated and then clamped. With a maximum of 15, a fraction of 0.5 gives
        // 7, and any fraction outside 0 to 1 is pinned to 0 or 15.
        audioManager.setStreamVolume(3, RangesKt.coerceIn((int)(n * streamMaxVolume), 0, streamMaxVolume), 0);
    }
}
