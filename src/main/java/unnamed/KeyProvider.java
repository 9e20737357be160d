/*
 * Supplies two transformers, one returned as the key and one as the model.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface KeyProvider {
    Function1 getKey();

    Function1 getModel();
}
