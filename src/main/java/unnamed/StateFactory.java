/*
 * Small static helpers on Compose state that the app's Java calls from several places, each a
 * line on the Compose runtime: mutableStateOf makes an observable holder with structural equality;
 * and one on navigation-compose: register adds a composable destination for a route class.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KClass;

public final class StateFactory {
    private StateFactory() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void register(NavGraphBuilder builder, KClass route, Function1 enter, Function1 exit, Function1 popEnter, Function1 popExit, Function4 content) {
        NavGraphBuilderKt.composable(builder, route, MapsKt.emptyMap(), CollectionsKt.emptyList(), enter, exit, popEnter, popExit, null, content);
    }
}
