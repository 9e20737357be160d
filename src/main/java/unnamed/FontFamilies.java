/*
 * Holds one shared FontFamilyRegistry and four generic NamedFontFamily constants, each built from
 * a generic family name and a second descriptive string when the class initializes.
 */
package unnamed;

public abstract class FontFamilies {
    public static final FontFamilyRegistry fontFamilyRegistry = new FontFamilyRegistry();
    public static final NamedFontFamily sansSerif = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final NamedFontFamily serif = new NamedFontFamily("serif", "FontFamily.Serif");
    public static final NamedFontFamily monospace = new NamedFontFamily("monospace", "FontFamily.Monospace");
    public static final NamedFontFamily cursive = new NamedFontFamily("cursive", "FontFamily.Cursive");
}
