/*
 * Adapts a content object b and a key window d into an indexed item source. a reports the count
 * from b, b and c give the key and content per index, e finds an index for a key, and d composes
 * one item. Equality and hashCode depend on b alone.
 */
package unnamed;

public final class g92 implements i82 {
    public final q92 a;
    public final f92 b;
    public final w72 c;
    public final ya d;

    public g92(q92 state, f92 content, w72 scope, ya keys) {
        this.a = state;
        this.b = content;
        this.c = scope;
        this.d = keys;
    }

    @Override
    public final int a() {
        return b.D().l;
    }

    @Override
    public final Object b(int index) {
        ya keys = this.d;
        Object[] slots = (Object[]) keys.n;
        // d holds keys for a window starting at d.l; with l 10 and five slots, index 12 reads slot
        // 2, while index 9 or 15 falls outside and the key comes from b.E.
        int offset = index - keys.l;
        Object key;
        if (offset >= 0 && offset < slots.length) {
            key = slots[offset];
        } else {
            key = null;
        }
        if (key == null) {
            return b.E(index);
        }
        return key;
    }

    @Override
    public final Object c(int index) {
        return b.C(index);
    }

    @Override
    public final void d(int index, Object key, ah1 composer, int changed) {
        composer.b0(-462424778);
        // Each input adds one of two bits: 4 or 2 for the index, 32 or 16 for the key, 256 or 128
        // for this, merged with the caller's flags.
        int flags = (composer.d(index) ? 4 : 2) | changed | (composer.h(key) ? 32 : 16) | (composer.f(this) ? 256 : 128);
        if (composer.S(flags & 1, (flags & 0x93) != 146)) {
            su1.a(key, index, a.q, bo.I(-824725566, new w62(this, index, (byte) 1), composer), composer,
                    flags >> 3 & 0xe | 0xc00 | flags << 3 & 0x70 | 0x200);
        } else {
            composer.V();
        }
        xp3 scope = composer.t();
        if (scope != null) {
            // When t returns a scope, its d gets a zg holding this, index, key and the caller's
            // original changed value rather than the merged flags.
            scope.d = new zg(this, index, key, changed, (byte) 7);
        }
    }

    @Override
    public final int e(Object key) {
        return d.f(key);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof g92)) {
            return false;
        }
        f92 content = ((g92) other).b;
        return s02.q(this.b, content);
    }

    @Override
    public final int hashCode() {
        return b.hashCode();
    }
}
