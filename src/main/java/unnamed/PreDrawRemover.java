/*
 * Keeps a view from drawing while the screen's ni4 reports e() true, and detaches itself on the
 * first frame where it reports false, so later frames are not checked. Kind 0 reads m directly
 * from the z04; other kinds cast it to mi4 first.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

// Holds drawing while the keep-on-screen condition is true, then removes itself.
public final class PreDrawRemover implements ViewTreeObserver.OnPreDrawListener {
    public final byte kind;
    public final z04 screen;
    public final View view;

    public PreDrawRemover(z04 screen, View view, byte kind) {
        this.kind = kind;
        this.screen = screen;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        byte kind = this.kind;
        boolean proceed = true;
        View view = this.view;
        z04 screen = this.screen;
        switch (kind) {
            // Returning false cancels this frame's draw; once removed, true lets the frame draw.
            case 0:
                if (((ni4) screen.m).e()) {
                    proceed = false;
                } else {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return proceed;
            default:
                if (((ni4) ((mi4) screen).m).e()) {
                    proceed = false;
                } else {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return proceed;
        }
    }
}
