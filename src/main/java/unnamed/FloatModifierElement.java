/*
 * Modifier element that carries an owner and an alpha into a FloatModifierNode, either when
 * creating the node or when refreshing an existing one. Elements are equal when they hold the same
 * owner instance and the same alpha.
 */
package unnamed;

final class FloatModifierElement extends NodeElement {
    public final Owner owner;
    public final float alpha;

    public FloatModifierElement(Owner owner, float alpha) {
        super();
        this.owner = owner;
        this.alpha = alpha;
    }

    @Override
    public final ElementNode createNode() {
        FloatModifierNode node = new FloatModifierNode();
        node.owner = this.owner;
        node.alpha = this.alpha;
        return node;
    }

    @Override
    public final void updateNode(ElementNode node) {
        FloatModifierNode floatNode = (FloatModifierNode) node;
        floatNode.owner = this.owner;
        floatNode.alpha = this.alpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FloatModifierElement) {
                FloatModifierElement element = (FloatModifierElement) other;
                // The owner compares by identity and alpha by value with ==.
                if (this.owner == element.owner && this.alpha == element.alpha) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The owner is dereferenced here, so a null owner throws.
        return Float.hashCode(this.alpha) + this.owner.hashCode() * 31;
    }
}
