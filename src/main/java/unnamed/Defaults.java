/*
 * Holds shared composition locals and a default ripple indication, all built once in the static
 * initializer. The of method returns that cached default when no customisation is requested.
 */
package unnamed;

public abstract class Defaults {
    public static final LocalContent firstDefault;
    public static final ProvidedLocal secondDefault;
    public static final RippleIndication defaultModifier;

    static {
        RouteProvider routeProvider = new RouteProvider((byte)17);
        firstDefault = new LocalContent(routeProvider, (byte)0);
        DefaultFactory factory = new DefaultFactory((byte)13);
        secondDefault = new ProvidedLocal(factory, (byte)0);
        ColorSpaceInfo colorSpace = ColorSpaceRegistry.defaultSpace;
        boolean bl = true;
        defaultModifier = new RippleIndication(bl, MathUtil.colorOf(0.0f, 0.0f, 0.0f, 0.0f, colorSpace), null, bl);
        long color = MathUtil.colorOf(0.0f, 0.0f, 0.0f, 0.0f, colorSpace);
        new RippleIndication(false, color, null, true);
    }

    public static RippleIndication of(ColorProducer colorProducer, int mask) {
        ColorSpaceInfo colorSpace = ColorSpaceRegistry.defaultSpace;
        long color = MathUtil.colorOf(0.0f, 0.0f, 0.0f, 0.0f, colorSpace);
        // Bit 8 of mask marks the producer argument as defaulted, so any value passed in is
        // dropped.
        if ((mask & 8) != 0) {
            colorProducer = null;
        }
        // With the transparent default color and no producer, the cached defaultModifier is
        // reused; otherwise a new instance is built.
        if (DimensionUtils.equal(Float.NaN, Float.NaN) && ColorUtils.equal(color, MathUtil.colorOf(0.0f, 0.0f, 0.0f, 0.0f, colorSpace)) && colorProducer == null) {
            return defaultModifier;
        }
        boolean bl = true;
        return new RippleIndication(bl, color, colorProducer, bl);
    }
}
