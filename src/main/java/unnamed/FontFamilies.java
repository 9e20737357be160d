/*
 * Holds one shared DefaultFontFamily and four GenericFontFamily constants, each built from
 * a generic family name and a second descriptive string when the class initializes.
 */
package unnamed;

import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

public abstract class FontFamilies {
    public static final DefaultFontFamily fontFamilyRegistry = new DefaultFontFamily();
    public static final GenericFontFamily sansSerif = new GenericFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final GenericFontFamily serif = new GenericFontFamily("serif", "FontFamily.Serif");
    public static final GenericFontFamily monospace = new GenericFontFamily("monospace", "FontFamily.Monospace");
    public static final GenericFontFamily cursive = new GenericFontFamily("cursive", "FontFamily.Cursive");
}
