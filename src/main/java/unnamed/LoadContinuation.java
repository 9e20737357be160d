/*
 * Keeps ChannelRepository.searchAll's locals across suspension. invokeSuspend stores the resumed value in result,
 * sets the sign bit of label, and then calls searchAll again with zero, null, null and 0 as
 * arguments, passing this object as the continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public long longValue;
    public Map map;
    public String text;
    public String otherText;
    public ArrayList list;
    public ArrayList otherList;
    public byte flags;
    public Object result;
    public int label;
    public final ChannelRepository owner;

    public LoadContinuation(ChannelRepository channelRepository, Continuation continuation) {
        super(continuation);
        this.owner = channelRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchAll(0L, null, null, 0, this);
    }
}
