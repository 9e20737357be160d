/*
 * TransitionNode subclass that only passes its parent and previous node up.
 */
package unnamed;

public final class NestedAdapter extends TransitionNode {
   public NestedAdapter(ParentScope parent, TransitionNode previous) {
      super(parent, previous);
   }
}
