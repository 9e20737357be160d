/*
 * Pairs a modifier node with a classId that selects what invoke does: 0 refreshes the node's
 * indication factory, and any other value runs the node's action.
 */
package unnamed;

public final class ClickableNodeFactory implements ComposeAction {
   public final byte classId;
   public final ModifierNode node;

   public ClickableNodeFactory(ModifierNode node, byte classId) {
      this.classId = classId;
      this.node = node;
   }

   @Override
   public final Object invoke() {
      byte classId = this.classId;
      ModifierNode modifierNode = this.node;
      // Case 0 reads the factory from the composition local and stores it on the node. The
      // indication node is rebuilt only when a previous non-null factory differs from the new one,
      // and the old node is undelegated first. When no node exists yet, the rebuild is skipped
      // while skipRecreate is true.
      switch (classId) {
         case 0: {
            Object indication = UiHelpers.readCompositionLocal(modifierNode, IndicationLocal.local);
            if (!(indication instanceof nw1)) {
               Logger.error("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: "
                       + indication);
               return j45.a;
            }
            nw1 indicationNodeFactory = (nw1) indication;
            nw1 indicationNodeFactory2 = modifierNode.indicationFactory;
            modifierNode.indicationFactory = indicationNodeFactory;
            if (indicationNodeFactory2 != null && !UiHelpers.safeEquals(indicationNodeFactory, indicationNodeFactory2)) {
               DelegatedNode indicationNode = modifierNode.indicationNode;
               if (indicationNode == null) {
                  if (!modifierNode.skipRecreate) {
                     modifierNode.indicationNode = null;
                     modifierNode.recreateIndicationNode();
                  }
               } else {
                  modifierNode.undelegate(indicationNode);
                  modifierNode.indicationNode = null;
                  modifierNode.recreateIndicationNode();
               }
            }
            return j45.a;
         }
         // Every other classId runs the node's action and returns Boolean.TRUE.
         default:
            modifierNode.performAction();
            return Boolean.TRUE;
      }
   }
}
