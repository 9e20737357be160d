/*
 * Exposes a lookahead node as a Coordinates object. Most conversions delegate to the node's
 * coordinator after shifting by rootOffset, the gap between where the lookahead root sits in
 * lookahead space and where it sits in coordinator space. Offsets and sizes are packed into a
 * long, with the first value in the high 32 bits and the second in the low 32 bits.
 * localPositionOf does the real lookahead work, and rootOffset relies on it.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements Coordinates {
   public final LookaheadNode nodeCoordinator;

   public LayoutCoordinatesWrapper(LookaheadNode nodeCoordinator) {
      this.nodeCoordinator = nodeCoordinator;
   }

   @Override
   public final HitTestResult hitTest(Coordinates sourceCoordinates, boolean distanceFromEdge) {
      return this.nodeCoordinator.coordinator.hitTest(sourceCoordinates, distanceFromEdge);
   }

   @Override
   public final long getSize() {
      MeasuredPlaceable placeable = this.nodeCoordinator;
      // Width goes in the high half and height in the low half; for 100 by 50 the value is
      // 100L<<32 | 50. The mask keeps a negative height from filling the high half.
      return (long) placeable.width << 32 | placeable.height & 0xffffffffL;
   }

   @Override
   public final long windowToLocal(long relativeToWindow) {
      return OffsetMath.plus(this.nodeCoordinator.coordinator.windowToLocal(relativeToWindow), this.rootOffset());
   }

   @Override
   public final boolean isAttached() {
      return this.nodeCoordinator.coordinator.getTail().attached;
   }

   @Override
   public final long localToWindow(long relativeToLocal) {
      return this.nodeCoordinator.coordinator.localToWindow(OffsetMath.plus(relativeToLocal, this.rootOffset()));
   }

   /**
    * Adding this offset turns a lookahead-space position into the coordinator-space one the
    * delegate expects. It is recomputed on every call, so every conversion also runs
    * localPositionOf.
    */
   public final long rootOffset() {
      LookaheadNode root = this.nodeCoordinator;
      LookaheadNode ownerRoot = EntryLookup.rootOf(root);
      Coordinates rootParent = ownerRoot.layoutCoordinates;

      return OffsetMath.minus(this.localPositionOf(rootParent, 0L), root.coordinator.localPositionOf(ownerRoot.coordinator, 0L));
   }

   @Override
   public final long rootToLocal(long relativeToRoot) {
      return OffsetMath.plus(this.nodeCoordinator.coordinator.rootToLocal(relativeToRoot), this.rootOffset());
   }

   @Override
   public final long localToRoot(long relativeToLocal) {
      return this.nodeCoordinator.coordinator.localToRoot(OffsetMath.plus(relativeToLocal, this.rootOffset()));
   }

   @Override
   public final Coordinates getParent() {
      if (!this.isAttached()) {
         Checks.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
      }

      // The parent is found through the layout node's outer coordinator, not through this
      // coordinator's own parent. Null is returned when there is no parent coordinator or when it
      // has no lookahead.
      LayerCoordinator coordinatorParent =
            ((LayerCoordinator) this.nodeCoordinator.coordinator.layoutNode.nodes.outerCoordinator).parentCoordinator;
      if (coordinatorParent != null) {
         LookaheadNode parentLookahead = coordinatorParent.getLookahead();
         if (parentLookahead != null) {
            return parentLookahead.layoutCoordinates;
         }
      }
      return null;
   }

   @Override
   public final long localPositionFrom(Coordinates sourceCoordinates, long relativeToSourceAssumingSameDirection) {
      return this.localPositionOf(sourceCoordinates, relativeToSourceAssumingSameDirection);
   }

   @Override
   public final long windowToRoot(long relativeToWindow) {
      return OffsetMath.plus(this.nodeCoordinator.coordinator.windowToRoot(relativeToWindow), this.rootOffset());
   }

   @Override
   public final void mapMatrix(float[] resultMatrix) {
      this.nodeCoordinator.coordinator.mapMatrix(resultMatrix);
   }

   @Override
   public final long localPositionOf(Coordinates sourceCoordinates, long relativeToSinkAssumingSameDirection) {
      // Three paths: a wrapper source with a shared lookahead ancestor, a wrapper source without
      // one, and any other Coordinates source.
      boolean isWrapper = sourceCoordinates instanceof LayoutCoordinatesWrapper;
      LookaheadNode node = this.nodeCoordinator;
      if (isWrapper) {
         LookaheadNode source = ((LayoutCoordinatesWrapper) sourceCoordinates).nodeCoordinator;
         LayerCoordinator sourceCoordinator = source.coordinator;
         sourceCoordinator.markCoordinatesUsed();
         LookaheadNode ancestor = node.coordinator.findCommonAncestor(sourceCoordinator).getLookahead();
         if (ancestor != null) {
            // Works in integer offsets measured in the common ancestor: the source position plus
            // the rounded input, minus this node's position. With the source at (10,20), this node
            // at (4,5) and a zero input, the result is (6,15), returned as 6.0 and 15.0.
            long offset = Offsets.minus(
                  Offsets.plus(source.positionIn(ancestor, false), Positions.round(relativeToSinkAssumingSameDirection)),
                  node.positionIn(ancestor, false));
            // integer offset converted to a float offset
            return (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
                  | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL;
         }

         // No common lookahead ancestor: go through both lookahead roots
         LookaheadNode sourceRoot = EntryLookup.rootOf(source);
         // Without a shared ancestor, each node is placed in its own root's frame plus that root's
         // position. The difference is then handed to localPositionOf between the two roots'
         // parent coordinators.
         long sourceInRoot = Offsets.plus(
               Offsets.plus(source.positionIn(sourceRoot, false), sourceRoot.position),
               Positions.round(relativeToSinkAssumingSameDirection));
         LookaheadNode localRoot = EntryLookup.rootOf(node);
         long offset = Offsets.minus(sourceInRoot,
               Offsets.plus(node.positionIn(localRoot, false), localRoot.position));
         // Each int half is widened to float and its raw bits are stored, turning (6,15) into the
         // float pair (6.0,15.0).
         long position = (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
               | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL;
         LayerCoordinator localRootParent = localRoot.coordinator.parentCoordinator;
         LayerCoordinator sourceRootParent = sourceRoot.coordinator.parentCoordinator;
         return localRootParent.localPositionOf(sourceRootParent, position);
      }

      // A non-wrapper source is measured from this node's lookahead root: this node's position in
      // the root's coordinates, minus the root's position, plus where the source's origin lies in
      // the root's parent coordinator, or in the root's own coordinator when it has no parent.
      LookaheadNode root = EntryLookup.rootOf(node);
      LayerCoordinator rootCoordinator = root.coordinator;
      long inRoot = this.localPositionOf(root.layoutCoordinates, relativeToSinkAssumingSameDirection);
      long rootPosition = root.position;
      long relativeToRoot = OffsetMath.minus(inRoot,
            (long) Float.floatToRawIntBits((int) (rootPosition >> 32)) << 32
            | Float.floatToRawIntBits((int) (rootPosition & 0xffffffffL)) & 0xffffffffL);
      // Requires the root's coordinator to be attached before its parent is used.
      if (!rootCoordinator.getTail().attached) {
         Checks.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
      }
      rootCoordinator.markCoordinatesUsed();
      LayerCoordinator rootParent = rootCoordinator.parentCoordinator;
      return OffsetMath.plus(relativeToRoot,
            (rootParent != null ? rootParent : rootCoordinator).localPositionOf(sourceCoordinates, 0L));
   }

   @Override
   public final void transformFrom(Coordinates sourceCoordinates, float[] matrix) {
      this.nodeCoordinator.coordinator.transformFrom(sourceCoordinates, matrix);
   }
}
