/*
 * Reports focus moves between semantic nodes to the Android autofill manager for one root view.
 * Leaving an important node sends notifyViewExited with the node id. Entering one sends
 * notifyViewEntered with the node's bounds, read from the layout tree's packed bounds store. The
 * root view's autofill id is resolved once, in the constructor.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

public final class AutofillNode extends FocusNodeBase implements FocusChangeListener {
    public final AutofillHost autofillManager;
    public final AndroidOwner owner;
    public final ComposeHost viewRoot;
    public final LayoutTree layoutTree;
    public final String label;
    public boolean isAttached;
    public final Rect bounds;
    public final AutofillId autofillId;
    public final PendingChanges pendingChanges;

    public AutofillNode(AutofillHost autofillManager, AndroidOwner owner, ComposeHost viewRoot, LayoutTree layoutTree, String label) {
        this.autofillManager = autofillManager;
        this.owner = owner;
        this.viewRoot = viewRoot;
        this.layoutTree = layoutTree;
        this.label = label;
        this.bounds = new Rect();
        // The root view must have an autofill id. If none is found, construction throws with the
        // "Required value was null." message.
        AutofillViewSupport.prepare(viewRoot);
        AutofillIdHolder holder = AutofillHelper.findAutofillId(viewRoot);
        AutofillId id;
        if (holder != null) {
            id = (AutofillId) holder.value;
        } else {
            id = null;
        }
        if (id == null) {
            throw SpacerRow.missingValue("Required value was null.");
        }
        this.autofillId = id;
        this.pendingChanges = new PendingChanges();
    }

    @Override
    public final void onFocusChanged(FocusNode prev, FocusNode next) {
        ComposeHost viewRoot = this.viewRoot;
        AutofillHost autofillManager = this.autofillManager;
        // Only nodes that are found and that IconButtonHelper.isImportant accepts are reported.
        // Any other focus change is ignored.
        if (prev != null) {
            ComposeNodes node = IconButtonHelper.findNode(prev);
            if (node != null) {
                NodeInfo info = node.getNodeInfo();
                if (info != null && IconButtonHelper.isImportant(info)) {
                    int id = node.id;
                    autofillManager.manager().notifyViewExited(viewRoot, id);
                }
            }
        }

        if (next != null) {
            ComposeNodes node = IconButtonHelper.findNode(next);
            if (node != null) {
                NodeInfo info = node.getNodeInfo();
                if (info != null && IconButtonHelper.isImportant(info)) {
                    int id = node.id;
                    LayoutTree newLayoutNode = this.layoutTree;
                    ComposeNodes composeNode = (ComposeNodes) newLayoutNode.nodes.get(id);
                    // Ids missing from the tree, or whose kind is -4, are not reported, so no
                    // bounds are sent for them.
                    if (composeNode != null && composeNode.kind != -4) {
                        LongStore store = newLayoutNode.boundsStore;
                        int index = newLayoutNode.indexOf(composeNode);
                        // Each node uses two slots. The first long packs left and top, the next
                        // packs right and bottom, each with the high 32 bits first. For example,
                        // 0x0000000A00000014 gives left 10 and top 20.
                        long[] packedBounds = (long[]) store.values;
                        long topLeft = packedBounds[index];
                        long bottomRight = packedBounds[index + 1];
                        Rect rect = new Rect((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
                        autofillManager.manager().notifyViewEntered(viewRoot, id, rect);
                    }
                }
            }
        }
    }
}
