/*
 * A single action class whose behaviour in invoke is chosen by the mlType byte fixed at
 * construction. Each value either navigates the NavController to one route, pops it back, or
 * navigates to a route with the navigation options a nested BrowseAction builds. Every branch
 * returns Unit.INSTANCE. The branch for values outside 0 to 26, the controller's own refresh of
 * whether its back callback is enabled, reads the controller's private state and is in
 * the marked left-out lines, out of the build.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilderKt;

import app.fenrivan.navigation.FavoritesRoute;
import app.fenrivan.navigation.GuideRoute;
import app.fenrivan.navigation.HomeRoute;
import app.fenrivan.navigation.LiveTvRoute;
import app.fenrivan.navigation.LoginRoute;
import app.fenrivan.navigation.MoviesRoute;
import app.fenrivan.navigation.SearchRoute;
import app.fenrivan.navigation.SeriesRoute;
import app.fenrivan.navigation.SettingsRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MachineAction implements Function0 {

	public final byte mlType;
	public final NavController machine;

	public MachineAction(NavController machine, byte mlType) {
		this.mlType = mlType;
		this.machine = machine;
	}

	@Override
	public final Object invoke() {
		byte mlType = this.mlType;
		Unit unit = Unit.INSTANCE;
		NavController machine = this.machine;
		// Several codes share one effect: 0 and 1 both open LiveTvRoute, and 5, 7 to 9, 14, 16 to
		// 21, 24 and 25 all call popBackStack.
		switch (mlType) {
			case 0: {
				machine.navigate(LiveTvRoute.INSTANCE);
				return unit;
			}
			case 1: {
				machine.navigate(LiveTvRoute.INSTANCE);
				return unit;
			}
			case 2: {
				machine.navigate(MoviesRoute.INSTANCE);
				return unit;
			}
			case 3: {
				machine.navigate(SeriesRoute.INSTANCE);
				return unit;
			}
			case 4: {
				machine.navigate(MoviesRoute.INSTANCE);
				return unit;
			}
			case 5: {
				machine.popBackStack();
				return unit;
			}
			case 6: {
				machine.navigate(SearchRoute.INSTANCE);
				return unit;
			}
			case 7: {
				machine.popBackStack();
				return unit;
			}
			case 8: {
				machine.popBackStack();
				return unit;
			}
			case 9: {
				machine.popBackStack();
				return unit;
			}
			case 10: {
				machine.navigate(SeriesRoute.INSTANCE);
				return unit;
			}
			case 11: {
				machine.navigate(FavoritesRoute.INSTANCE);
				return unit;
			}
			case 12: {
				machine.navigate(SettingsRoute.INSTANCE);
				return unit;
			}
			case 13: {
				machine.navigate(GuideRoute.INSTANCE);
				return unit;
			}
			case 14: {
				machine.popBackStack();
				return unit;
			}
			case 15: {
				// Navigates to HomeRoute through the controller, with the navigation options a
				// BrowseAction of type 14 builds.
				HomeRoute dispatcher = HomeRoute.INSTANCE;
				BrowseAction action = new BrowseAction(machine, (byte) 14);
				// The getClass calls throw NullPointerException early if the navigator or the route
				// is null.
				machine.getClass();
				dispatcher.getClass();
				NavController scope = machine;
				scope.getClass();
				scope.navigate(dispatcher, NavOptionsBuilderKt.navOptions(action));
				return unit;
			}
			case 16: {
				machine.popBackStack();
				return unit;
			}
			case 17: {
				machine.popBackStack();
				return unit;
			}
			case 18: {
				machine.popBackStack();
				return unit;
			}
			case 19: {
				machine.popBackStack();
				return unit;
			}
			case 20: {
				machine.popBackStack();
				return unit;
			}
			case 21: {
				machine.popBackStack();
				return unit;
			}
			case 22: {
				machine.navigate(SearchRoute.INSTANCE);
				return unit;
			}
			case 23: {
				LoginRoute dispatcher = LoginRoute.INSTANCE;
				// Same pattern as case 15, but for LoginRoute with a BrowseAction of type 13.
				BrowseAction action = new BrowseAction(machine, (byte) 13);
				machine.getClass();
				dispatcher.getClass();
				NavController scope = machine;
				scope.getClass();
				scope.navigate(dispatcher, NavOptionsBuilderKt.navOptions(action));
				return unit;
			}
			case 24: {
				machine.popBackStack();
				return unit;
			}
			case 25: {
				machine.popBackStack();
				return unit;
			}
			case 26: {
				machine.navigate(SeriesRoute.INSTANCE);
				return unit;
			}
			default: {
				throw new IllegalArgumentException("MachineAction kind " + mlType);
				// Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
				// The back callback is enabled only when handlesBack is set and the back stack
				// holds more than one entry that is not a GraphDestination. For example, a graph
				// entry plus two screens gives a count of 2 and enables it, while a graph entry
				// plus one screen disables it.
				BackCallback target = machine.backCallback;
				boolean counting = machine.handlesBack;
				boolean result = false;
				if (counting) {
					EntryDeque nodes = machine.controller.backStack;
					int count;
					if (nodes == null || !nodes.isEmpty()) {
						count = 0;

						// Count back stack entries that are not graph destinations.
						Iterator iterator = nodes.iterator();
						while (iterator.hasNext()) {
							BackStackEntry node = (BackStackEntry) iterator.next();

							if (!(node.destination instanceof GraphDestination))
								if (++count < 0)
									throw new ArithmeticException("Count overflow has happened.");
						}
					} else count = 0;
					result = (count > 1);
				}
				// With handlesBack false, result stays false and the callback is always disabled.
				target.setEnabled(result);
				return unit;
				// End of the left-out lines.
			}
		}
	}
}
