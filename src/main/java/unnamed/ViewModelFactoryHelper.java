/*
 * Small static helpers on classes that the app's Java calls, each a line on the Kotlin runtime:
 * the Kotlin class of a Java class.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelFactoryHelper {
    private ViewModelFactoryHelper() {
    }

    public static KClass kotlinClass(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
