/*
 * Modifier element that builds a VeilModifierNode and later pushes its veil animation, enter, exit
 * and transform state into an existing node. Equality and hashing cover these values plus the
 * transition, which decides whether two elements count as the same.
 */
package unnamed;

final class VeilModifierElement extends NodeElement {
    public final NestedAdapter transition;
    public final VeilAnimation veilAnimation;
    public final k31 enter;
    public final b51 exit;
    public final MutableTransformState mutableTransformState;

    public VeilModifierElement(NestedAdapter transition, VeilAnimation veilAnimation, k31 enter, b51 exit, MutableTransformState mutableTransformState) {
        this.transition = transition;
        this.veilAnimation = veilAnimation;
        this.enter = enter;
        this.exit = exit;
        this.mutableTransformState = mutableTransformState;
    }

    @Override
    public final ElementNode createNode() {
        // The transition takes part in equality and hashing but is never copied into the node.
        VeilModifierNode node = new VeilModifierNode();
        node.veilAnimation = this.veilAnimation;
        node.enter = this.enter;
        node.exit = this.exit;
        node.mutableTransformState = this.mutableTransformState;
        return node;
    }

    @Override
    public final void updateNode(ElementNode node) {
        VeilModifierNode veilModifierNode = (VeilModifierNode) node;
        veilModifierNode.getClass();
        veilModifierNode.veilAnimation = this.veilAnimation;
        veilModifierNode.enter = this.enter;
        veilModifierNode.exit = this.exit;
        veilModifierNode.mutableTransformState = this.mutableTransformState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VeilModifierElement)) {
            return false;
        } else {
            VeilModifierElement element = (VeilModifierElement) other;
            // transition and mutableTransformState compare by identity, veilAnimation and enter
            // through safeEquals, and exit through equals.
            if (this.transition != element.transition) {
                return false;
            } else {
                return UiHelpers.safeEquals(this.veilAnimation, element.veilAnimation) && UiHelpers.safeEquals(this.enter, element.enter) && this.exit.equals(element.exit) && this.mutableTransformState == element.mutableTransformState;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes enter.a and exit.a rather than enter and exit themselves. Every field is
        // dereferenced, so a null field throws here.
        int result = this.transition.hashCode() * 31;
        result = (this.veilAnimation.hashCode() + result) * 31;
        result = (this.enter.a.hashCode() + result) * 31;
        result = (this.exit.a.hashCode() + result) * 31;
        return this.mutableTransformState.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "VeilModifierElement(transition=" + this.transition + ", veilAnimation=" + this.veilAnimation + ", enter=" + this.enter + ", exit=" + this.exit + ", mutableTransformState=" + this.mutableTransformState + ')';
    }
}
