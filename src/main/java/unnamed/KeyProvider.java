/*
 * Supplies two transformers, one returned as the key and one as the model.
 */
package unnamed;

public interface KeyProvider {
    Transformer getKey();

    Transformer getModel();
}
