/*
 * The content of the sources destination of the main navigation graph (kind 0), which besides
 * the navigation controller holds the root view model that picked the start destination. invoke
 * draws the sources screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class RouteRegistration implements Function4 {
    public final NavHostController holder;
    public final MainViewModel factory;
    public final byte kind;

    public RouteRegistration(NavHostController holder, MainViewModel factory, byte kind) {
        this.holder = holder;
        this.factory = factory;
        this.kind = kind;
    }

    /**
     * Takes the AnimatedContentScope, the NavBackStackEntry, the Composer and the change flags.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        SourcesScreen.screen((NavBackStackEntry) entry, this.holder, (Composer) composer, 8);
        return Unit.INSTANCE;
    }
}
