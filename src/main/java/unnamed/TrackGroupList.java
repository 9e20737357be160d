package unnamed;

import java.util.List;

/**
 * Holds tracks as a copy sorted by TRACK_COMPARATOR, so order does not depend on the order given;
 * EMPTY is built from an empty list.
 */
public final class TrackGroupList {
  public static final TrackComparator TRACK_COMPARATOR;

  public static final TrackGroupList EMPTY;

  public final ImmutableList tracks;

  static {
    NaturalOrder naturalOrder = NaturalOrder.INSTANCE;
    CoroutineErrors keySelector = new CoroutineErrors((byte) 28);
    TRACK_COMPARATOR = new TrackComparator(keySelector, naturalOrder);
    TrackGroupSource emptyIterator = TrackGroupList2.EMPTY_ITERATOR;
    EMPTY = new TrackGroupList(ImmutableList.EMPTY);
    String debugInfo = Util.DEVICE_DEBUG_INFO;
  }

  public TrackGroupList(List tracks) {
    // Sorting happens once here; tracks is never re-sorted afterwards.
    this.tracks = TrackGroupList2.sortedCopyOf(TRACK_COMPARATOR, tracks);
  }

}
