/*
 * Keeps pending requests in an ObjectArrayList. It either resumes every waiter with Unit and
 * empties the queue, or cancels every waiter with one shared exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RequestQueue {
    public final ObjectArrayList requests;

    /**
     * Type 1 backs the list with a QueueEntry array, any other type with a ContinuationRequest
     * array; both start with 16 slots.
     */
    public RequestQueue(byte type) {
        switch (type) {
            case 1:
                this.requests = new ObjectArrayList(0, new QueueEntry[16]);
                return;
        }
        this.requests = new ObjectArrayList(0, new ContinuationRequest[16]);
    }

    public final void cancelAll(CancellationException cancellationException) {
        ObjectArrayList objectArrayList = this.requests;
        int count = objectArrayList.size;
        // Continuations are copied out before any cancel runs, so the second loop works from a
        // fixed snapshot of count entries; if entries remain in the list afterwards, an error is
        // logged.
        CancellableWaiter[] cancellableContinuations = new CancellableWaiter[count];
        for (int i = 0; i < count; ++i) {
            ContinuationRequest request = (ContinuationRequest) objectArrayList.array[i];
            cancellableContinuations[i] = request.continuation;
        }
        for (int i = 0; i < count; ++i) {
            cancellableContinuations[i].cancel(cancellationException);
        }
        if (objectArrayList.size != 0) {
            Logger.error("uncancelled requests present");
            return;
        }
    }

    public final void resumeAll() {
        ObjectArrayList requests = this.requests;
        // The range covers 0..size-1; with an empty queue first exceeds last and the loop is
        // skipped, but clear still runs.
        IndexRange range = CoroutineUtils.until(0, requests.size);
        int index = range.first;
        int last = range.last;
        if (index <= last) {
            while (true) {
                ContinuationRequest request = (ContinuationRequest) requests.array[index];
                request.continuation.resumeWith(Unit.INSTANCE);
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        requests.clear();
    }
}
