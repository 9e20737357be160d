/*
 * Answers paging questions from a pager state's layout info: current page, total items, the first
 * visible item's index and how many items fit on one page.
 */
package unnamed;

public final class PagerPageCounter implements PageCounter {
    public final s72 state;

    public PagerPageCounter(s72 pagerState) {
        this.state = pagerState;
    }

    @Override
    public final int currentPage() {
        return this.state.g();
    }

    @Override
    public final boolean hasItems() {
        return !this.state.h().p.isEmpty();
    }

    @Override
    public final int itemsPerPage() {
        s72 pagerState = this.state;
        if (pagerState.h().p.isEmpty()) {
            return 0;
        }
        g72 layoutInfo = pagerState.h();
        // Horizontal layouts use the high 32 bits of the packed size and vertical ones the low 32.
        // For example, 1080 over a divisor of 300 gives 3. A zero divisor or a quotient below 1
        // gives 1, and an empty visible list gives 0.
        long packedSize = layoutInfo.t == k53.Vertical ? layoutInfo.i() & 4294967295L : layoutInfo.i() >> 32;
        int spacing = nq1.N(pagerState.h());
        if (spacing != 0) {
            int i = (int) packedSize;
            int i2 = i / spacing;
            if (i2 >= 1) {
                return i2;
            }
        }
        return 1;
    }

    @Override
    public final int totalItems() {
        return this.state.h().s;
    }

    @Override
    public final int firstItemIndex() {
        // Reads field a of the first entry in the visible list p.
        return ((h72) e60.j0(this.state.h().p)).a;
    }
}
