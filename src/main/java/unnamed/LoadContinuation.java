/*
 * Keeps ChannelRepository.search's locals across suspension. w stores the resumed value in result,
 * sets the sign bit of label, and then calls search again with zero, null, null and 0 as
 * arguments, passing this object as the continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class LoadContinuation extends Continuation2 {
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

    public LoadContinuation(ChannelRepository channelRepository, mh0 continuation) {
        super(continuation);
        this.owner = channelRepository;
    }

    @Override
    public final Object w(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.search(0L, null, null, 0, this);
    }
}
