/*
 * One action object for text-field commands, chosen by mode: modes 0 and 4 run the icon-button
 * click handler and return the unit value, modes 1, 2, 3 and 5 copy, cut, paste or select all,
 * mode 6 forwards the IME action, and any other mode focuses the field or shows its keyboard.
 */
package unnamed;

public final class ActionRunner implements ComposeAction {
    
    public final byte mode;
    
    public final TextFieldNode controller;
    
    public ActionRunner(TextFieldNode initController, byte mode) {
        super();
        this.mode = mode;
        this.controller = initController;
    }
    
    @Override
    public final Object invoke() {
        byte mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        TextFieldNode controller = this.controller;
        switch (mode) {
            case 0:
                IconButtonHelper.handleClick(controller);
                return unit;
            case 1:
                controller.selection.copy(true);
                break;
            case 2:
                controller.selection.cut(true);
                break;
            case 3:
                controller.selection.paste();
                break;
            case 4:
                IconButtonHelper.handleClick(controller);
                return unit;
            case 5:
                controller.selection.selectAll();
                break;
            case 6: {
                // The configured imeAction from keyboardOptions goes to the session's IME handler.
                InputSession session = controller.textState.inputSession;
                int imeAction = controller.keyboardOptions.imeAction;
                session.config.imeHandler.onImeAction(imeAction);
                break;
            }
            default: {
                TextFieldStateHolder state = controller.textState;
                FocusRequest focusRequester = controller.focusRequester;
                // An unfocused field only asks for focus; the keyboard is shown only once focus is
                // held and a keyboard handle exists.
                if (!state.hasFocus()) {
                    FocusRequest.request(focusRequester);
                    break;
                }
                KeyboardHandle keyboard = state.keyboard;
                if (keyboard != null) {
                    ((SoftKeyboard) keyboard).show();
                }
                break;
            }
        }
        // Every path but modes 0 and 4 returns Boolean.TRUE.
        return Boolean.TRUE;
    }
}
