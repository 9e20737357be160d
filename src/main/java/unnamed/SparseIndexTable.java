/*
 * Holds five int-keyed SparseArray tables, each created empty, alongside row and column counts
 * fixed at construction. The state and listener fields start null and remain assignable.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseIndexTable {
    public final SparseArray bySlot;
    public final SparseArray byKey;
    public final SparseArray byValue;
    public final SparseArray byIndex;
    public final SparseArray byOrder;
    public final int rows;
    public final int columns;
    public TableState state;
    public TableListener listener;

    public SparseIndexTable(int rows, int columns) {
        this.bySlot = new SparseArray();
        this.byKey = new SparseArray();
        this.byValue = new SparseArray();
        this.byIndex = new SparseArray();
        this.byOrder = new SparseArray();
        this.rows = rows;
        this.columns = columns;
    }
}
