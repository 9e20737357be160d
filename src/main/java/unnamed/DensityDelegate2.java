/*
 * Exposes density, font scale and layout direction from one of two owners chosen by kind: 0 wraps
 * an ii2 node, any other value a c9 view. b, c, d and q forward to the matching owner. Only kind 0
 * overrides a, resolving an alignment line by asking the node and then its ancestors, converting
 * the position found into this node's coordinates. Other kinds fall back to kd3's a.
 */
package unnamed;

public final class DensityDelegate2 extends kd3 {
    public final byte kind;
    public final Object owner;

    public DensityDelegate2(Object owner, byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    // Resolves the position of an alignment line, walking up the parents until one provides it.
    @Override
    public final float a(tq1 line) {
        switch (kind) {
            case 0:
                {
                    fg1 merger = line.a;
                    float position = Float.NaN;
                    if (merger != null) {
                        // A line with its own merger a gets its position from it, starting from
                        // NaN, and the parent walk is skipped.
                        position = ((Number) merger.i(this, Float.NaN)).floatValue();
                    } else {
                        ii2 self = (ii2) this.owner;
                        // When self.y is set, no lookup happens and NaN is returned.
                        if (!self.y) {
                            // The current node is kept in a qr3 box so that the nn block created
                            // below captures the same changing reference.
                            qr3 current = new qr3();
                            current.k = self;
                            while (true) {
                                go lines = ((ii2) current.k).A;
                                int index;
                                float found;
                                // xi.I0 looks the line up in the node's lines array b, and the
                                // float at the same index in c is its position; an absent line
                                // gives NaN.
                                if (lines != null && (index = xi.I0((tq1[]) lines.b, line)) >= 0) {
                                    found = ((float[]) lines.c)[index];
                                } else {
                                    found = Float.NaN;
                                }
                                boolean missing = Float.isNaN(found);
                                Object node = current.k;
                                if (!missing) {
                                    ((ii2) node).i0(self.z0(), line);
                                    return line.a(found, ((ii2) current.k).v0(), self.v0());
                                }
                                ii2 delegate = (ii2) node;
                                fg1 provider = delegate.r;
                                // A node with provider r may compute the line on demand if its
                                // filter s accepts it. One md3 owner per line is created once,
                                // cached in u, and refreshed with B0 on each use.
                                if (provider != null) {
                                    rf1 filter = delegate.s;
                                    if (filter != null && (Boolean) filter.c(line)) {
                                        ii2 target = (ii2) current.k;
                                        hu2 owners = target.u;
                                        if (owners == null) {
                                            owners = new hu2();
                                            target.u = owners;
                                        }
                                        Object cached = owners.g(line);
                                        if (cached == null) {
                                            cached = new md3(target.B0(), target, line);
                                            owners.m(line, cached);
                                        }
                                        md3 linesOwner = (md3) cached;
                                        linesOwner.k = target.B0();
                                        c9 view = self.z0().x;
                                        if (view != null) {
                                            // The provider runs through the snapshot observer
                                            // under linesOwner, so the reads it makes are tracked
                                            // for that owner. Without a view or an observer this
                                            // is skipped, and the recheck below can still miss.
                                            d63 snapshotObserver = view.getSnapshotObserver();
                                            if (snapshotObserver != null) {
                                                nn block = new nn(provider, current, line, (byte) 13);
                                                snapshotObserver.a.d(linesOwner, ii2.D, block);
                                            }
                                        }
                                        ((ii2) current.k).i0(self.z0(), line);
                                        go updated = ((ii2) current.k).A;
                                        int updatedIndex;
                                        float updatedValue;
                                        if (updated != null && (updatedIndex = xi.I0((tq1[]) updated.b, line)) >= 0) {
                                            updatedValue = ((float[]) updated.c)[updatedIndex];
                                        } else {
                                            updatedValue = Float.NaN;
                                        }
                                        if (!Float.isNaN(updatedValue)) {
                                            return line.a(updatedValue, ((ii2) current.k).v0(), self.v0());
                                        }
                                    }
                                }
                                // The walk climbs through D0. At the root with nothing found, i0
                                // is still called and NaN is returned.
                                ii2 parent = ((ii2) current.k).D0();
                                if (parent == null) {
                                    ((ii2) current.k).i0(self.z0(), line);
                                    return position;
                                }
                                current.k = parent;
                            }
                        }
                    }
                    return position;
                }
            default:
                return super.a(line);
        }
    }

    @Override
    public final float b() {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return ((ii2) owner).b();
            default:
                return ((c9) owner).getDensity().b();
        }
    }

    @Override
    public final e52 c() {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return ((ii2) owner).getLayoutDirection();
            default:
                return ((c9) owner).getLayoutDirection_2();
        }
    }

    @Override
    public final int d() {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return ((ii2) owner).Z();
            default:
                // A c9 owner answers from k of its root's Q.p.
                return ((c9) owner).getRoot().Q.p.k;
        }
    }

    @Override
    public final float q() {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return ((ii2) owner).q();
            default:
                return ((c9) owner).getDensity().q();
        }
    }
}
