/*
 * Holds shared CardShape constants for fixed dp sizes, each built by CardDefaults.dp, plus Dp0, a
 * zero-size CornerDp. All of them are created once, when the class is first initialized.
 */
package unnamed;

public abstract class Dimens {

    public static final CornerDp Dp0;
    public static final CardShape Dp4 = CardDefaults.dp(4);
    public static final CardShape Dp8 = CardDefaults.dp(8);
    public static final CardShape Dp12 = CardDefaults.dp(12);
    public static final CardShape Dp16 = CardDefaults.dp(16);
    public static final CardShape Dp20 = CardDefaults.dp(20);
    public static final CardShape Dp28 = CardDefaults.dp(28);
    public static final CardShape Dp32 = CardDefaults.dp(32);
    public static final CardShape Dp48 = CardDefaults.dp(48);

    static {
        new CornerDp(48.0F);
        new CornerDp(28.0F);
        new CornerDp(32.0F);
        new CornerDp(4.0F);
        new CornerDp(16.0F);
        new CornerDp(20.0F);
        new CornerDp(12.0F);
        // Dp0 is final and static, so this static block is the one place it is assigned.
        Dp0 = new CornerDp(0.0F);
        new CornerDp(8.0F);
    }
}
