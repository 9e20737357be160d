/*
 * Keeps the latest coordinates in the observable B and links itself to adapter y. U0 installs it
 * as y.a and reports through ux1.c if another node is already there, while V0 passes it to y.k.
 */
package unnamed;

public final class ga2 extends mq2 implements re3, vb0, ei1 {
    public fb y;
    public la2 z;
    public yt4 A;
    public final w93 B;

    public ga2(fb adapter, la2 state, yt4 manager) {
        this.y = adapter;
        this.z = state;
        A = manager;
        B = mq1.A(null);
    }

    @Override
    public final void U0() {
        fb adapter = this.y;
        if (adapter.a != null) {
            ux1.c("Expected textInputModifierNode to be null");
        }
        adapter.a = this;
    }

    @Override
    public final void V0() {
        y.k(this);
    }

    @Override
    public final void y(gz2 coordinates) {
        B.setValue(coordinates);
    }
}
