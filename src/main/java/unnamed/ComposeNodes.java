/*
 * The factory that the compiled layouts create their layout nodes with: Compose UI's own node
 * constructor.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

public final class ComposeNodes {
    public static final Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();

    private ComposeNodes() {
    }
}
