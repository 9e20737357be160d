/*
 * Connects a cg3 player view to its player. e refreshes parts of the view according to the event
 * codes it receives, onClick turns taps on the view's controls into player commands, and onDismiss
 * reacts when a popup closes. All actions go through the fields of the cg3 given at construction,
 * and clicks do nothing at all while its A0 player is null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * Listener for player controls.
 */
public final class ControlViewListener implements PlayerListener, View.OnClickListener, PopupWindow.OnDismissListener {
    public final cg3 playerView;

    public ControlViewListener(cg3 playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void e(PlayerRenderer eventBundle) {
        // Each refresh runs when eventBundle.a returns true for its list of codes; code 13 is in
        // every list.
        if (eventBundle.a(4, 5, 13)) {
            this.playerView.q();
        }
        if (eventBundle.a(4, 5, 7, 13)) {
            this.playerView.s();
        }
        if (eventBundle.a(8, 13)) {
            this.playerView.t();
        }
        if (eventBundle.a(9, 13)) {
            this.playerView.v();
        }
        if (eventBundle.a(8, 9, 11, 0, 16, 17, 13)) {
            this.playerView.p();
        }
        if (eventBundle.a(11, 0, 13)) {
            this.playerView.w();
        }
        if (eventBundle.a(12, 13)) {
            this.playerView.r();
        }
        if (eventBundle.a(2, 13)) {
            this.playerView.x();
        }
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView;
        View view2;
        cg3 controlView = this.playerView;
        imageView = controlView.N;
        view2 = controlView.S;
        View view3 = controlView.R;
        View view4 = controlView.Q;
        PlayerController controller = controlView.k;
        mf3 player = controlView.A0;
        if (player == null) {
            return;
        }
        // controller.g() runs for any click once a player exists, before the clicked view is
        // identified, even if the click matches no control.
        controller.g();
        if (controlView.E == view) {
            u51 exoPlayerImpl = (u51) player;
            // Every player command first calls u with a command code and does nothing when u
            // returns false.
            if (exoPlayerImpl.u(9)) {
                exoPlayerImpl.I();
                return;
            }
            return;
        }
        if (controlView.D == view) {
            u51 exoPlayerImpl2 = (u51) player;
            if (exoPlayerImpl2.u(7)) {
                exoPlayerImpl2.J();
                return;
            }
            return;
        }
        if (controlView.G == view) {
            u51 exoPlayerImpl3 = (u51) player;
            if (exoPlayerImpl3.q() != 4 && exoPlayerImpl3.u(12)) {
                exoPlayerImpl3.Y();
                // Example: j() of 50000 plus n0 of 15000 gives 65000, which is cut to an o() of
                // 60000; the outer max keeps the position from going below zero.
                long target = exoPlayerImpl3.j() + exoPlayerImpl3.n0;
                long duration = exoPlayerImpl3.o();
                // Clamp to the duration when it is known
                exoPlayerImpl3.H(Math.max(duration != -9223372036854775807L ? Math.min(target, duration) : target, 0L));
                return;
            }
            return;
        }
        if (controlView.H == view) {
            u51 exoPlayerImpl4 = (u51) player;
            if (exoPlayerImpl4.u(11)) {
                exoPlayerImpl4.Y();
                // This subtracts m0: a j() of 3000 minus an m0 of 5000 gives -2000, which the max
                // raises to 0.
                long target = exoPlayerImpl4.j() + (-(long) exoPlayerImpl4.m0);
                long duration = exoPlayerImpl4.o();
                // Clamp to the duration when it is known
                exoPlayerImpl4.H(Math.max(duration != -9223372036854775807L ? Math.min(target, duration) : target, 0L));
                return;
            }
            return;
        }
        if (controlView.F == view) {
            // When x55.T returns true for the player and E0, x55.D handles the tap; otherwise
            // N(false) is called, but only if command 1 is available.
            if (x55.T(player, controlView.E0)) {
                x55.D(player);
                return;
            }
            u51 exoPlayerImpl5 = (u51) player;
            if (exoPlayerImpl5.u(1)) {
                exoPlayerImpl5.N(false);
                return;
            }
            return;
        }
        if (controlView.K == view) {
            u51 exoPlayerImpl6 = (u51) player;
            if (exoPlayerImpl6.u(15)) {
                exoPlayerImpl6.Y();
                int repeatMode = exoPlayerImpl6.H;
                int enabledModes = controlView.K0;
                // Advance to the next repeat mode that is enabled
                for (int offset = 1; offset <= 2; offset++) {
                    int candidate = (repeatMode + offset) % 3;
                    if (candidate == 0 || (candidate != 1 ? candidate == 2 && (enabledModes & 2) != 0 : (enabledModes & 1) != 0)) {
                        repeatMode = candidate;
                        break;
                    }
                }
                exoPlayerImpl6.P(repeatMode);
                return;
            }
            return;
        }
        if (controlView.L == view) {
            u51 exoPlayerImpl7 = (u51) player;
            if (exoPlayerImpl7.u(14)) {
                exoPlayerImpl7.Y();
                boolean shuffle = !exoPlayerImpl7.I;
                wd2 listeners = exoPlayerImpl7.n;
                exoPlayerImpl7.Y();
                // Only a change is passed on, in this order: message 12 with 1 or 0 goes to the
                // handler, event 9 is queued on listeners, U runs, and then listeners.b() is
                // called.
                if (exoPlayerImpl7.I != shuffle) {
                    exoPlayerImpl7.I = shuffle;
                    EventHandler handler = exoPlayerImpl7.m.r;
                    dp4 message = EventHandler.b();
                    message.a = handler.a.obtainMessage(12, shuffle ? 1 : 0, 0);
                    message.b();
                    listeners.c(9, new BooleanEvent((byte) 0, shuffle));
                    exoPlayerImpl7.U();
                    listeners.b();
                    return;
                }
                return;
            }
            return;
        }
        // The four remaining views each call controller.f() and then d with the matching cg3 field
        // and the clicked view.
        if (view4 == view) {
            controller.f();
            cg3 target = this.playerView;
            target.d(target.w, view4);
            return;
        }
        if (view3 == view) {
            controller.f();
            cg3 target = this.playerView;
            target.d(target.x, view3);
            return;
        }
        if (view2 == view) {
            controller.f();
            cg3 target = this.playerView;
            target.d(target.z, view2);
        } else if (imageView == view) {
            controller.f();
            cg3 target = this.playerView;
            target.d(target.y, imageView);
        }
    }

    @Override
    public final void onDismiss() {
        // controller.g() is called on dismissal only when Q0 is set.
        if (this.playerView.Q0) {
            this.playerView.k.g();
        }
    }
}
