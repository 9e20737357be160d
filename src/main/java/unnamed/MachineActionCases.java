/*
 * The branch of MachineAction that cannot be built, moved here from MachineAction.java and kept
 * out of the build: for values outside 0 to 26 it is navigation-runtime's NavController lambda that
 * refreshes whether the controller's back callback is enabled (updateOnBackPressedCallbackEnabled),
 * which reads the controller's private callback, flag and back stack. The library runs its own.
 */
package unnamed;

import java.util.Iterator;

final class MachineActionCases {

	public final byte mlType;
	public final ScreenNavigator machine;

	public final Object run() {
		UnitValue unit = UnitValue.INSTANCE;
		ScreenNavigator machine = this.machine;
		switch (this.mlType) {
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
