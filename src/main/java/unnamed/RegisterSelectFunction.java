/*
 * Registers a select clause that receives from a channel. Each attempt claims a receiver ticket,
 * finds the segment and cell for it, and asks the channel to update that cell for this select. The
 * outcome is a stored result, a recorded waiting position, or a retry on a later ticket. A closed
 * channel sets the closed marker as the result instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class RegisterSelectFunction
extends FunctionReferenceBase
implements SuspendFunction3 {

    public static final RegisterSelectFunction REGISTER_SELECT_FOR_RECEIVE = new RegisterSelectFunction(3, ObserverOwner.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public RegisterSelectFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object, Object object1, Object object2) {
        ObserverOwner channel = (ObserverOwner) object;
        SelectState select = (SelectState) object1;
        AtomicLongFieldUpdater sendersUpdater = ObserverOwner.sendersUpdater;
        channel.getClass();
        // The starting segment is read with a volatile load so the latest receive segment is seen.
        ChannelSegment segment = (ChannelSegment) Unsafe2.UNSAFE.getObjectVolatile(channel, ObserverOwner.receiveSegmentOffset);
        while (true) {
            if (channel.isClosedForReceive()) {
                select.result = ChannelSymbols.CHANNEL_CLOSED;
            } else {
                long index = ObserverOwner.receiversUpdater.getAndIncrement(channel);
                long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                // The ticket splits into a segment id and a cell; with a segment size of 32,
                // ticket 70 is cell 6 of segment 2.
                long segmentId = index / segmentSize;
                int cell = (int) (index % segmentSize);
                ChannelSegment current;
                if (segment.id != segmentId) {
                    current = channel.findSegmentReceive(segmentId, segment);
                    // No segment was found for this id, so the loop claims a fresh ticket.
                    if (current == null) {
                        continue;
                    }
                } else {
                    current = segment;
                }
                Object result = channel.updateCellReceive(current, cell, index, select);
                if (result == ChannelSymbols.SUSPEND) {
                    if (select == null) {
                        select = null;
                    }
                    if (select != null) {
                        // Storing the segment and cell lets the waiting select be found in that
                        // cell later.
                        select.segment = current;
                        select.index = cell;
                    }
                } else {
                    if (result == ChannelSymbols.FAILED) {
                        // the cell was lost, retry with the next one
                        if (index < channel.getSendersCount()) {
                            current.cleanPrevious();
                        }
                        segment = current;
                        continue;
                    }
                    if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
                        CoroutineErrors.illegalState("unexpected");
                        return null;
                    }
                    // A value was received: earlier segments are cleaned, and the value becomes
                    // the select result.
                    current.cleanPrevious();
                    select.result = result;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
