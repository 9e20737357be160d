/*
 * Recognizes a press-and-release gesture from two kinds of pointer input: Track batches through
 * processEvents and StateItem events through processTouches. Each path keeps its own pending
 * pointer, which is set and consumed when a press starts in the main pass. A later main pass
 * recognizes the gesture once every pointer is released unconsumed. It cancels instead when a
 * pointer is consumed or moves too far. The final pass cancels if another pointer was consumed and
 * turns a recognized state back to idle, with finishTracking as the shared cancel path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrackTracker extends BaseTracker {
   public StateItem pendingItem;
   public Track pendingTrack;

   @Override
   public final void cancelGesture() {
      this.finishTracking(true);
   }

   @Override
   public final void processEvents(EventBatch batch, ui3 pass) {
      ArrayList tracks = (ArrayList)batch.tracks;
      this.prepare();
      // The feedback listener is attached only once, because feedbackNode is set right after the
      // first attach.
      if (feedbackEnabled && feedbackNode == null) {
         TrackListener listener = new TrackListener(this);
         this.attach(listener);
         feedbackNode = listener;
      }

      if (pass == ui3.Main) {
         if (this.pendingTrack == null) {
            for(int index = 0; index < tracks.size(); ++index) {
               Track track = (Track)tracks.get(index);
               // A press starts when any track goes from not pressed to pressed, but the first
               // track in the batch is the one consumed and recorded.
               if (!track.previousPressed && track.pressed) {
                  Track firstTrack = (Track)tracks.get(0);
                  firstTrack.consumed = true;
                  this.pendingTrack = firstTrack;
                  if (feedbackEnabled) {
                     state = "waiting";
                     this.showPress(firstTrack);
                  }

                  return;
               }
            }

            return;
         }

         int index = 0;

         while(index < tracks.size()) {
            Track track = (Track)tracks.get(index);
            // Tracks released without being consumed are skipped; the first other track means the
            // gesture is still in progress, so the distance check runs and the method returns.
            if (!track.consumed && track.previousPressed && !track.pressed) {
               ++index;
            } else {
               // The threshold comes from composition settings and is compared with the
               // straight-line distance from the press position; for example, with a threshold of
               // 8, a pointer 10 away cancels.
               float slop = ((SyncSettings)UiHelpers.readCompositionLocal(this, SyncKeyTag.settings)).threshold();

               for(int other = 0; other < tracks.size(); ++other) {
                  Track candidate = (Track)tracks.get(other);
                  long position = candidate.position;
                  Track pending = this.pendingTrack;
                  boolean movedAway;
                  if (Math.abs(OffsetMath.length(OffsetMath.minus(position, pending.position))) > slop) {
                     movedAway = true;
                  } else {
                     movedAway = false;
                  }

                  if (candidate.consumed || movedAway) {
                     this.finishTracking(true);
                     return;
                  }
               }

               // Still held and within the threshold, so keep waiting for the release.
               return;
            }
         }

         // every pointer was released without being consumed
         ((Track)tracks.get(0)).consumed = true;
         if (feedbackEnabled) {
            state = "recognized";
            Track pending = this.pendingTrack;
            this.showRelease(pending.position, true);
            this.completePress();
         }

         // Clearing pendingTrack after recognition lets the next press start a new gesture.
         this.pendingTrack = null;
         return;
      }

      if (pass == ui3.Final) {
         Track pending = this.pendingTrack;
         if (pending != null) {
            for(int index = 0; index < tracks.size(); ++index) {
               Track track = (Track)tracks.get(index);
               // Consumption of a pointer other than the tracked one stops tracking.
               if (track.consumed && track != pending) {
                  this.finishTracking(true);
                  break;
               }
            }
         }

         // The recognized state lasts only until the final pass of the same event, then returns to
         // idle.
         if (UiHelpers.safeEquals(state, "recognized")) {
            state = "idle";
         }
      }

   }

   @Override
   public final void processTouches(StateEvent event, ui3 pass, long size) {
      super.processTouches(event, pass, size);
      if (pass == ui3.Main) {
         if (this.pendingItem != null) {
            List items = event.items;
            int count = items.size();

            for(int index = 0; index < count; ++index) {
               if (!CardHelper.isReleased((StateItem)items.get(index))) {
                  long extent = this.touchExtent(size);

                  for(int other = 0; other < items.size(); ++other) {
                     StateItem item = (StateItem)items.get(other);
                     // An item that is consumed, or that lies outside size extended by the
                     // touchExtent result, cancels the item gesture.
                     if (item.isConsumed() || CardHelper.isOutside(item, size, extent)) {
                        this.finishTracking(false);
                        return;
                     }
                  }

                  return;
               }
            }

            ((StateItem)items.get(0)).consume();
            if (feedbackEnabled) {
               state = "recognized";
               StateItem pending = this.pendingItem;
               this.showRelease(pending.position, false);
               this.completePress();
            }

            this.pendingItem = null;
            return;
         } else if (TouchCheck.isPressStart(event, true)) {
            StateItem item = (StateItem)event.items.get(0);
            item.consume();
            this.pendingItem = item;
            if (feedbackEnabled) {
               state = "waiting";
               this.showItemPress(item);
            }
         }
      } else if (pass == ui3.Final) {
         if (this.pendingItem != null) {
            List items = event.items;
            int count = items.size();

            for(int index = 0; index < count; ++index) {
               StateItem item = (StateItem)items.get(index);
               if (item.isConsumed() && item != this.pendingItem) {
                  this.finishTracking(false);
                  break;
               }
            }
         }

         if (UiHelpers.safeEquals(state, "recognized")) {
            state = "idle";
         }
      }

   }

   /**
    * forTrack picks which pending pointer is cleared while the other stays, and cancelPress
    * receives the same flag.
    */
   public final void finishTracking(boolean forTrack) {
      if (forTrack) {
         this.pendingTrack = null;
      } else {
         this.pendingItem = null;
      }

      this.cancelPress(forTrack);
      state = "idle";
   }

   @Override
   public final void dispose() {
      // A cancel is posted only when both the hub and a pending event exist; pendingEvent is
      // cleared either way, and then the item path is finished.
      Hub current = hub;
      if (current != null) {
         PendingEvent event = pendingEvent;
         if (event != null) {
            current.post(new Cancel(event));
         }
      }

      pendingEvent = null;
      this.finishTracking(false);
   }

   public TrackTracker(Hub hub, Config config, boolean first, boolean second, String label, Options options, ComposeAction action) {
      super(hub, config, first, second, label, options, action);
   }
}
