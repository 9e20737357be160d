/*
 * Holds the suspended state of ChannelRepository.getChannels between resumptions.
 */
package unnamed;

import java.util.List;

public final class ResumableContinuation2 extends nh0 {
   public Object input;
   public int suspendFlags;
   public final ChannelRepository owner;
   public Object result;
   public w20 source;
   public List items;
   public String title;
   public long startMillis;
   public long endMillis;

   public ResumableContinuation2(ChannelRepository owner, nh0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object w(Object input) {
      this.input = input;
      this.suspendFlags |= 0x80000000;
      return this.owner.getChannels(0L, null, null, this);
   }
}
