/*
 * A single action class whose behaviour in run is chosen by the mlType byte fixed at construction.
 * Each value either navigates the ScreenNavigator to one route, pops it back, or navigates to a
 * route while handing the controller a nested BrowseAction. Values outside 0 to 26 fall to the
 * default branch, which does not navigate but refreshes whether the back callback is enabled.
 * Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.Iterator;

public final class MachineAction implements ComposeAction {

	public final byte mlType;
	public final ScreenNavigator machine;

	public MachineAction(ScreenNavigator machine, byte mlType) {
		this.mlType = mlType;
		this.machine = machine;
	}

	@Override
	public final Object run() {
		byte mlType = this.mlType;
		UnitValue unit = UnitValue.INSTANCE;
		ScreenNavigator machine = this.machine;
		// Several codes share one effect: 0 and 1 both open LiveTvRoute, and 5, 7 to 9, 14, 16 to
		// 21, 24 and 25 all call navigateBack.
		switch (mlType) {
			case 0: {
				ScreenNavigator.navigateTo(machine, LiveTvRoute.INSTANCE);
				return unit;
			}
			case 1: {
				ScreenNavigator.navigateTo(machine, LiveTvRoute.INSTANCE);
				return unit;
			}
			case 2: {
				ScreenNavigator.navigateTo(machine, MoviesRoute.INSTANCE);
				return unit;
			}
			case 3: {
				ScreenNavigator.navigateTo(machine, SeriesRoute.INSTANCE);
				return unit;
			}
			case 4: {
				ScreenNavigator.navigateTo(machine, MoviesRoute.INSTANCE);
				return unit;
			}
			case 5: {
				machine.navigateBack();
				return unit;
			}
			case 6: {
				ScreenNavigator.navigateTo(machine, SearchRoute.INSTANCE);
				return unit;
			}
			case 7: {
				machine.navigateBack();
				return unit;
			}
			case 8: {
				machine.navigateBack();
				return unit;
			}
			case 9: {
				machine.navigateBack();
				return unit;
			}
			case 10: {
				ScreenNavigator.navigateTo(machine, SeriesRoute.INSTANCE);
				return unit;
			}
			case 11: {
				ScreenNavigator.navigateTo(machine, FavoritesRoute.INSTANCE);
				return unit;
			}
			case 12: {
				ScreenNavigator.navigateTo(machine, SettingsRoute.INSTANCE);
				return unit;
			}
			case 13: {
				ScreenNavigator.navigateTo(machine, GuideRoute.INSTANCE);
				return unit;
			}
			case 14: {
				machine.navigateBack();
				return unit;
			}
			case 15: {
				// Navigates to HomeRoute through the controller, passing a wrapped BrowseAction of
				// type 14 together with the navigation.
				HomeRoute dispatcher = HomeRoute.INSTANCE;
				BrowseAction action = new BrowseAction(machine, (byte) 14);
				// The getClass calls throw NullPointerException early if the navigator, the route
				// or its controller is null.
				machine.getClass();
				dispatcher.getClass();
				RouteController scope = machine.controller;
				scope.getClass();
				scope.navigate(dispatcher, Dispatchers2.wrap(action));
				return unit;
			}
			case 16: {
				machine.navigateBack();
				return unit;
			}
			case 17: {
				machine.navigateBack();
				return unit;
			}
			case 18: {
				machine.navigateBack();
				return unit;
			}
			case 19: {
				machine.navigateBack();
				return unit;
			}
			case 20: {
				machine.navigateBack();
				return unit;
			}
			case 21: {
				machine.navigateBack();
				return unit;
			}
			case 22: {
				ScreenNavigator.navigateTo(machine, SearchRoute.INSTANCE);
				return unit;
			}
			case 23: {
				LoginRoute dispatcher = LoginRoute.INSTANCE;
				// Same pattern as case 15, but for LoginRoute with a BrowseAction of type 13.
				BrowseAction action = new BrowseAction(machine, (byte) 13);
				machine.getClass();
				dispatcher.getClass();
				RouteController scope = machine.controller;
				scope.getClass();
				scope.navigate(dispatcher, Dispatchers2.wrap(action));
				return unit;
			}
			case 24: {
				machine.navigateBack();
				return unit;
			}
			case 25: {
				machine.navigateBack();
				return unit;
			}
			case 26: {
				ScreenNavigator.navigateTo(machine, SeriesRoute.INSTANCE);
				return unit;
			}
			default: {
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
			}
		}
	}
}
