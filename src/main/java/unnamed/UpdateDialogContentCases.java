/*
 * The variants of UpdateDialogContent that cannot be built, moved here from
 * UpdateDialogContent.java and kept out of the build. Each is a library callback that R8 merged
 * into the app's class. Per variant:
 * - variant 0: a call of an unidentified library composable (CoroutineHelper.run over an enum
 *   option, a modifier, two transformers, a Config, a label and a Style, with changed flags from
 *   ResultKt.updateChangedFlags); no served class matches Config, Style and Transformer together.
 * - variant 1: compose-foundation's border drawing (BorderKt's drawRoundRectBorder cache lambda):
 *   Outline is androidx.compose.ui.graphics.Path, whose op(Path, Path, PathOperation) takes an
 *   inline class (JVM name op-N5in7k0), and RoundRect's radii and CornerRadius are inline-class
 *   values (mangled members), none of which Java can call; HitTestResult, OffsetHolder and
 *   ButtonHelper.adjustCorner are the border cache's private state and helper.
 */
package unnamed;

final class UpdateDialogContentCases {
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final Object sixth;
    public final Object fourth;
    public final Object seventh;

    /**
     * Variant 1 constructor: captures the hit-test result, the inset cache, the outline holder,
     * two outlines that are reset and reused on each rebuild, the base rounded rectangle and the
     * fill brush.
     */
    public UpdateDialogContentCases(Owner owner, HitTestResult hitTestResult, OffsetHolder offsetHolder, ObjectRef objectRef, Outline outline, Outline outline2, RoundRect roundRect, Brush brush) {
        this.variant = 1;
        this.first = hitTestResult;
        this.second = offsetHolder;
        this.third = objectRef;
        this.fourth = outline;
        this.fifth = outline2;
        this.sixth = roundRect;
        this.seventh = brush;
    }

    public final Object invoke(Object arg1, Object arg2) {
        byte b = this.variant;
        Unit unit2 = Unit.INSTANCE;
        switch (b) {
            case 0:
                Enum option = (Enum) this.first;
                Modifier2 modifier22 = (Modifier2) this.second;
                Transformer transformer = (Transformer) this.third;
                Config config = (Config) this.fifth;
                String str = (String) this.sixth;
                Transformer transformer2 = (Transformer) this.fourth;
                Style style = (Style) this.seventh;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The Integer argument is only null-checked by the getClass call above; the flags
                // passed on come from ResultKt.updateChangedFlags with a fixed value instead.
                CoroutineHelper.run(option, modifier22, transformer, config, str, transformer2, style, composer, ResultKt.updateChangedFlags(1597825));
                return unit2;
            case 1:
                HitTestResult hitTestResult = (HitTestResult) this.first;
                OffsetHolder offsetHolder2 = (OffsetHolder) this.second;
                ObjectRef objectRef = (ObjectRef) this.third;
                Outline outline = (Outline) this.fourth;
                Outline outline2 = (Outline) this.fifth;
                RoundRect roundRect2 = (RoundRect) this.sixth;
                Brush brush = (Brush) this.seventh;
                DrawScope drawScope = (DrawScope) arg1;
                float floatValue = (Float) arg2;
                // An empty hit-test result draws nothing and leaves both caches untouched.
                if (!hitTestResult.isEmpty()) {
                    // Inset is clamped to [0, half the height]; the outline is rebuilt only when it changes.
                    float inset = 0.0f;
                    // Example: a requested inset of 3.4 with a height of 10 gives min(ceil 3.4 =
                    // 4, ceil 5 = 5) = 4; a negative request becomes 0 before rounding.
                    float min = Math.min((float) Math.ceil(floatValue < 0.0f ? 0.0f : floatValue), (float) Math.ceil(hitTestResult.height() / 2.0f));
                    // inset keeps its 0 default only when min came out negative.
                    if (!(min < 0.0f)) {
                        inset = min;
                    }
                    // Because the clamp uses the ceiling of half the height, the inset can still
                    // exceed half of it: height 9 gives ceil(4.5) = 5 and 2 × 5 = 10 > 9, so
                    // overlaps is true and no inner rectangle is cut.
                    boolean overlaps = 2.0f * inset > hitTestResult.height();
                    // offsetHolder2.offset remembers the inset of the cached outline; any
                    // differing value, including the first call when the holder's starting value
                    // differs, triggers the rebuild.
                    if (offsetHolder2.offset != inset) {
                        outline.reset();
                        // The outer shape is always the full rounded rectangle, reset first so no
                        // earlier path remains in it.
                        Outline.copyFrom(outline, roundRect2);
                        if (!overlaps) {
                            outline2.reset();
                            // Each edge moves inward by the inset; with the example inset 4 on a
                            // rectangle spanning 0 to 100 horizontally, left becomes 4 and right
                            // 96.
                            float left = roundRect2.left + inset;
                            float top = roundRect2.top + inset;
                            float right = roundRect2.right - inset;
                            float bottom = roundRect2.bottom - inset;
                            // Each corner radius comes from ButtonHelper.adjustCorner applied to
                            // the inset and the same corner of roundRect2, so the inner shape
                            // follows the outer corners.
                            long adjustCorner = ButtonHelper.adjustCorner(inset, roundRect2.topLeftRadius);
                            long adjustCorner2 = ButtonHelper.adjustCorner(inset, roundRect2.topRightRadius);
                            long adjustCorner4 = ButtonHelper.adjustCorner(inset, roundRect2.bottomRightRadius);
                            long adjustCorner3 = ButtonHelper.adjustCorner(inset, roundRect2.bottomLeftRadius);
                            Outline.copyFrom(outline2, new RoundRect(left, top, right, bottom, adjustCorner, adjustCorner2, adjustCorner3, adjustCorner4));
                            // Combines the inner outline with the outer one using operation 0,
                            // writing the result back into outline.
                            outline.combine(outline, outline2, 0);
                        }
                        // Both caches are written together after the outline is complete, so the
                        // stored inset always matches the stored outline.
                        objectRef.value = outline;
                        offsetHolder2.offset = inset;
                    }
                    Object currentOutline = objectRef.value;
                    // getClass acts as a null check: the cached outline must have been stored by a
                    // rebuild on this or an earlier call.
                    currentOutline.getClass();
                    // The brush fills the cached outline; the remaining arguments are passed as
                    // fixed values.
                    DrawScope.drawOutline(drawScope, (Outline) currentOutline, brush, 0.0f, null, 60);
                }
                return unit2;
            default:
                return null;
        }
    }

    /**
     * Variant 0 constructor; config goes to fifth and transformer2 to fourth, matching the reads
     * in invoke.
     */
    public UpdateDialogContentCases(Enum option, Modifier2 modifier2, Transformer transformer, Config config, String str, Transformer transformer2, Style style, int i) {
        this.variant = 0;
        this.first = option;
        this.second = modifier2;
        this.third = transformer;
        this.fifth = config;
        this.sixth = str;
        this.fourth = transformer2;
        this.seventh = style;
    }
}
