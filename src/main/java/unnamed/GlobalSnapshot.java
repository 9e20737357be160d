/*
 * Snapshot that stands for global state: it can spawn nested and read-only snapshots and advance
 * the global snapshot, but refuses to be applied, committed or aborted directly.
 */
package unnamed;

public final class GlobalSnapshot extends SnapshotBase {
    
    public GlobalSnapshot(long initId, InvalidSet invalid, Transformer readObserver, Transformer writeObserver) {
        super(initId, invalid, readObserver, writeObserver);
    }
    
    @Override 
    public final SnapshotBase takeNestedSnapshot(Transformer readObserver, Transformer writeObserver) {
        ObserverPair observers = new ObserverPair(readObserver, writeObserver, (byte) 8);
        return (SnapshotBase) Snapshots.takeNewSnapshot(new ListState(observers, (byte) 8));
    }

    @Override 
    public final void dispose() {
        synchronized (Snapshots.lock) {
            // Pinned state is released under Snapshots.lock so it does not interleave with other
            // code holding that lock.
            this.releasePinned();
        }
    }

    @Override
    public final void abortInternal() {
        SnapshotErrors.unsupported();
        // If unsupported() returns, throw null raises a NullPointerException, so this never
        // completes normally.
        throw null;
    }

    @Override
    public final void commitInternal() {
        SnapshotErrors.unsupported();
        throw null;
    }
    
    @Override 
    public final void advanceGlobal() {
        Snapshots.advanceGlobalSnapshot();
    }
    
    @Override 
    public final SnapshotHandle takeSnapshot(Transformer writeObserver) {
        // Only the one observer is passed, wrapped on its own before the snapshot is taken.
        ReadObserverWrap observer = new ReadObserverWrap(writeObserver, (byte) 0);
        return (ReadOnlyView) Snapshots.takeNewSnapshot(new ListState(observer, (byte) 8));
    }

    @Override
    public final ApplyOutcome getCurrentSnapshot() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
