/*
 * The direction of a D-pad key as Compose's FocusDirection numbers it (3 left, 4 right, 5 up,
 * 6 down). FocusDirection is an inline class, which Java cannot make; CoroutineHelper.moveFocus
 * turns the number back into one.
 */
package unnamed;

public final class KeyAction {
    public final byte code;

    public KeyAction(int code) {
        this.code = (byte) code;
    }
}
