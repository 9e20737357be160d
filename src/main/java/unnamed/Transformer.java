/*
 * Maps one object to another through a single transform method, extending kotlin.Function.
 */
package unnamed;

/**
 * Transforms a value to another.
 */
public interface Transformer extends kotlin.Function {
    Object transform(Object obj);
}
