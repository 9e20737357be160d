/*
 * Exposes eight CardShape constants and one SpringSpec, all named as easings, as static fields.
 * Each is copied from DefaultValues when the class initializes, so other code can reference them
 * through this abstract holder.
 */
package unnamed;

public abstract class DefaultsBase {
    public static final CardShape easeStandard = DefaultValues.easeStandard;
    public static final CardShape easeEmphasized = DefaultValues.easeEmphasized;
    public static final CardShape easeDecelerate = DefaultValues.easeDecelerate;
    public static final CardShape easeAccelerate = DefaultValues.easeAccelerate;
    public static final CardShape easeLinear = DefaultValues.easeLinear;
    public static final CardShape easeSharp = DefaultValues.easeSharp;
    public static final CardShape easeOvershoot = DefaultValues.easeOvershoot;
    public static final CardShape easeAnticipate = DefaultValues.easeAnticipate;
    public static final SpringSpec easeSpring = DefaultValues.easeSpring;

    static {
        // Range check on a constant percentage.
        if (100.0F < 0.0F || 100.0F > 100.0F) {
            Logger.error("The percent should be in the range of [0, 100]");
        }
    }
}
