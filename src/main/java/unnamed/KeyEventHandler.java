/*
 * Routes key presses for a screen with a channel list. A key-down is ignored unless the
 * picture-in-picture, menu, overlay and sheet flags are all false. It is then tried in order: as a
 * digit for the number buffer, as a navigation key while digits are pending, as focus navigation
 * inside visible controls, and last against a fixed key-code table. The shared MutableState flags
 * are read and written here, so control visibility, focus reset and the repeat counter change as
 * side effects. invoke returns TRUE when the key was acted on and FALSE otherwise.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

public final class KeyEventHandler implements Function1 {
   public final ChannelListViewModel $focusState;
   public final FocusRequester $backHandler;
   public final MutableState $focusResetState;
   public final MediaPlayerHolder $dispatcher;
   public final MutableState $controlsVisible;
   public final MutableState $inPipState;
   public final MutableState $menuState;
   public final MutableIntState $repeatCounter;
   public final MutableState $overlayState;
   public final MutableState $backEnabledState;
   public final MutableState $sheetState;
   public final InputBuffer $buffer;
   public final boolean $dpadEnabled;
   public final FocusManager $navigationHandler;

   public KeyEventHandler(InputBuffer $receiver, boolean $dpadEnabled, FocusManager $navigationHandler,
         ChannelListViewModel $focusState, MediaPlayerHolder $dispatcher, MutableState $inPipState, MutableState $menuState,
         MutableState $overlayState, MutableState $sheetState, MutableState $controlsVisible,
         MutableIntState $repeatCounter, MutableState $backEnabledState, FocusRequester $backHandler,
         MutableState $focusResetState) {
      this.$buffer = $receiver;
      this.$dpadEnabled = $dpadEnabled;
      this.$navigationHandler = $navigationHandler;
      this.$focusState = $focusState;
      this.$dispatcher = $dispatcher;
      this.$inPipState = $inPipState;
      this.$menuState = $menuState;
      this.$overlayState = $overlayState;
      this.$sheetState = $sheetState;
      this.$controlsVisible = $controlsVisible;
      this.$repeatCounter = $repeatCounter;
      this.$backEnabledState = $backEnabledState;
      this.$backHandler = $backHandler;
      this.$focusResetState = $focusResetState;
   }

   @Override
   public final Object invoke(Object event) {
      // The argument must be a KeyEventWrapper; any other type fails the cast with
      // ClassCastException.
      KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
      // Read once up front; the zap cases below take its current index and step it by one.
      StateFlow channelFocusRef = this.$focusState.getChannelListFlow();

      // Only key-down events (type 2) are handled, and only while nothing else is shown
      if (KeyEventActions.keyEventType(keyEvent) == 2 &&
            !((Boolean)this.$inPipState.getValue()).booleanValue() &&
            !((Boolean)this.$menuState.getValue()).booleanValue() &&
            !((Boolean)this.$overlayState.getValue()).booleanValue() &&
            !((Boolean)this.$sheetState.getValue()).booleanValue()) {

         // Shifting left and then arithmetically right by 32 sign-extends the low 32 bits, so for
         // an int key code the result equals getKeyCode() unchanged.
         int keyCode = (int)((long)keyEvent.getKeyCode() << 32 >> 32);

         // Checked first, so digits always go to the buffer, even while controls are visible; a
         // null result means the key is not a digit.
         Number numberKey = KeyCodeMapper.digitForKeyCode(keyCode);
         if (numberKey != null) {
            InputBuffer buffer = this.$buffer;
            int digit = numberKey.intValue();
            buffer.appendDigit(digit);
            return Boolean.TRUE;
         }

         // While digits are pending, every navigation key is consumed here and never moves focus
         // or zaps. Only a navigation key with no direction commits the buffer; with buffer "12",
         // a direction key is swallowed and "12" stays.
         if (this.$buffer.getText().length() > 0 && DpadKeyHandler.navigationKeyCodes.contains(keyCode)) {
            if (DpadKeyHandler.mapKeyCodeToDirection(keyCode) == null) {
               this.$buffer.commit();
            }
            return Boolean.TRUE;
         }

         // Reached only with an empty buffer. The counter is bumped for every navigation key in
         // this branch, even one that turns out to have no direction and returns FALSE.
         if (this.$dpadEnabled && ((Boolean)this.$controlsVisible.getValue()).booleanValue() &&
               DpadKeyHandler.navigationKeyCodes.contains(keyCode)) {

            MutableIntState counter = this.$repeatCounter;
            int count = counter.getIntValue();
            counter.setIntValue(count + 1);

            KeyAction action = DpadKeyHandler.mapKeyCodeToDirection(keyCode);
            if (action != null) {
               byte actionCode = action.code;
               // When back handling is disabled, any direction key calls BackHandler.handle
               // instead of moving focus.
               if (!((Boolean)this.$backEnabledState.getValue()).booleanValue()) {
                  try {
                     CoroutineHelper.requestFocus(this.$backHandler);
                  } catch (Throwable e) {
                     // failures of the back handler are ignored
                  }
               } else if (actionCode == 5 || actionCode == 6) {
                  // Up or Down hides the controls
                  this.$controlsVisible.setValue(Boolean.FALSE);
                  this.$focusResetState.setValue(Boolean.FALSE);
               } else {
                  // Left with nowhere to move focus also hides the controls
                  if (!CoroutineHelper.moveFocus(this.$navigationHandler, actionCode) &&
                        actionCode == 3) {
                     this.$controlsVisible.setValue(Boolean.FALSE);
                     this.$focusResetState.setValue(Boolean.FALSE);
                  }
               }
               return Boolean.TRUE;
            }
            // A navigation key with no direction is unhandled here, unlike the buffer branch
            // above, which consumes it.
            return Boolean.FALSE;
         } else {
            // Any key not in the table sets this false, so the event is reported unhandled.
            boolean handled = true;

            switch (keyCode) {
               case 19: // D-Pad Up
                  // The index is passed without clamping: at index 0, Up asks for -1, and range
                  // handling is left to zapToIndex.
                  this.$focusState.zapToIndex(((ChannelListState) channelFocusRef.getValue()).currentIndex - 1);
                  break;

               case 20: // D-Pad Down
                  this.$focusState.zapToIndex(((ChannelListState) channelFocusRef.getValue()).currentIndex + 1);
                  break;

               case 21: // D-Pad Left
               case 22: // D-Pad Right
                  // Left and Right show the controls only when D-pad control is enabled, but they
                  // always update focus reset and the counter.
                  if (this.$dpadEnabled) {
                     DpadKeyHandler.setBooleanState(this.$controlsVisible, true);
                  }
                  DpadKeyHandler.markShownAndIncrement(this.$focusResetState, this.$repeatCounter);
                  break;

               case 23: // Select
                  DpadKeyHandler.setBooleanState(this.$controlsVisible, true);
                  DpadKeyHandler.markShownAndIncrement(this.$focusResetState, this.$repeatCounter);
                  break;

               case 82: // Menu -> open channel list/menu
                  this.$menuState.setValue(Boolean.TRUE);
                  break;

               case 85: // Play/Pause
               case 126:
               case 127:
                  // 126 and 127 go to the same toggle as 85 rather than to separate play and pause
                  // actions.
                  this.$dispatcher.togglePlayPause();
                  DpadKeyHandler.markShownAndIncrement(this.$focusResetState, this.$repeatCounter);
                  break;

               case 66: // Enter
               case 160: // Numpad Enter -> behave like Enter
                  DpadKeyHandler.setBooleanState(this.$controlsVisible, true);
                  DpadKeyHandler.markShownAndIncrement(this.$focusResetState, this.$repeatCounter);
                  break;

               case 165: // Info
                  DpadKeyHandler.markShownAndIncrement(this.$focusResetState, this.$repeatCounter);
                  break;

               case 166: // Channel up
                  // Same step as D-pad Up and Down: channel up lowers the index by one and channel
                  // down raises it.
                  this.$focusState.zapToIndex(((ChannelListState) channelFocusRef.getValue()).currentIndex - 1);
                  break;

               case 167: // Channel down
                  this.$focusState.zapToIndex(((ChannelListState) channelFocusRef.getValue()).currentIndex + 1);
                  break;

               default:
                  handled = false;
                  break;
            }

            return Boolean.valueOf(handled);
         }
      }

      // Key-ups, and any key while one of the four blocking flags is true, fall through to here
      // unhandled.
      return Boolean.FALSE;
   }
}
