/*
 * Shared constants for shape, spacing, text size, font, elevation and alpha, all fixed once in the
 * static block when the class loads.
 */
package unnamed;

public abstract class Dimens2 {
    
    public static final CornerShape defaultShape;
    
    public static final float hairline;
    
    public static final float iconSpacing;
    
    public static final long smallTextSize;
    
    public static final FontSpec defaultFontFamily;
    
    public static final long largeTextSize;
    
    public static final byte defaultElevationLevel;
    
    public static final long disabledAlpha;
    
    public static final float smallPadding;
    
    public static final float mediumPadding;
    
    public static final float largePadding;
    
    static {
        defaultElevationLevel = 5;
        defaultShape = ShapeDefaults.DEFAULT;
        smallPadding = 12.0f;
        mediumPadding = 8.0f;
        largePadding = 24.0f;
        hairline = 1.0f;
        iconSpacing = 8.0f;
        // Text sizes are long values from StateFactory.sp rather than plain floats.
        smallTextSize = StateFactory.sp(14);
        defaultFontFamily = FontSpec.DEFAULT;
        largeTextSize = StateFactory.sp(20);
        // disabledAlpha likewise comes packed into a long, by StateFactory.pack.
        disabledAlpha = StateFactory.pack(0.1f, 4294967296L);
    }
}
