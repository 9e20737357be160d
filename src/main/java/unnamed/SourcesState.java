/*
 * The layout of the sources screens for the screen they are shown on: the horizontal padding of
 * their content, and whether the layout is wide (a television or a large screen), which centres
 * the add-source form, gives it more room at the top and bottom and drops its back button, the
 * remote's Back doing that job.
 */
package unnamed;

public final class SourcesState {
    public final float horizontalPadding;
    public final boolean wideLayout;

    public SourcesState(float horizontalPadding, boolean wideLayout) {
        this.horizontalPadding = horizontalPadding;
        this.wideLayout = wideLayout;
    }
}
