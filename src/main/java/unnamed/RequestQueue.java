/*
 * Keeps pending requests in a MutableVector. It either resumes every waiter with Unit and
 * empties the queue, or cancels every waiter with one shared exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import androidx.compose.foundation.gestures.ContentInViewNode.Request;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo.Interval;
import androidx.compose.runtime.collection.MutableVector;
import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CancellableContinuation;

public final class RequestQueue {
    public final MutableVector requests;

    /**
     * Type 1 backs the list with an Interval array, any other type with a Request
     * array; both start with 16 slots.
     */
    public RequestQueue(byte type) {
        switch (type) {
            case 1:
                this.requests = new MutableVector(new Interval[16], 0);
                return;
        }
        this.requests = new MutableVector(new Request[16], 0);
    }

    public final void cancelAll(CancellationException cancellationException) {
        MutableVector objectArrayList = this.requests;
        int count = objectArrayList.getSize();
        // Continuations are copied out before any cancel runs, so the second loop works from a
        // fixed snapshot of count entries; if entries remain in the list afterwards, an
        // IllegalStateException is thrown.
        CancellableContinuation[] cancellableContinuations = new CancellableContinuation[count];
        for (int i = 0; i < count; ++i) {
            Request request = (Request) objectArrayList.content[i];
            cancellableContinuations[i] = request.getContinuation();
        }
        for (int i = 0; i < count; ++i) {
            cancellableContinuations[i].cancel(cancellationException);
        }
        if (objectArrayList.getSize() != 0) {
            InlineClassHelperKt.throwIllegalStateException("uncancelled requests present");
            return;
        }
    }

    public final void resumeAll() {
        MutableVector requests = this.requests;
        // The range covers 0..size-1; with an empty queue first exceeds last and the loop is
        // skipped, but clear still runs.
        IntRange range = RangesKt.until(0, requests.getSize());
        int index = range.getFirst();
        int last = range.getLast();
        if (index <= last) {
            while (true) {
                Request request = (Request) requests.content[index];
                request.getContinuation().resumeWith(Unit.INSTANCE);
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        requests.clear();
    }
}
