/*
 * Names an accessibility key and carries an fg1 strategy with a mutable enabled flag; the
 * one-argument constructor pairs the name with a Mode built from byte 0, and toString prefixes the
 * name.
 */
package unnamed;

public final class AccessibilityKey {
	public final fg1 strategy;

	public AccessibilityKey(final String name) {
		this(name, new Mode((byte) 0));
	}

	@Override
	public final String toString() {
		return Strings.concat("AccessibilityKey: ", this.name);
	}

	public AccessibilityKey(final String name, final fg1 strategy) {
		this.name = name;
		this.strategy = strategy;
	}

	// The int argument is ignored; a key made this way starts enabled.
	public AccessibilityKey(final String name, final int flag) {
		this(name);
		this.enabled = true;
	}

	public AccessibilityKey(final String name, final boolean enabled, final fg1 strategy) {
		this(name, strategy);
		this.enabled = enabled;
	}

	public final String name;
	/**
	 * Stays false unless the int or three-argument constructor sets it.
	 */
	public boolean enabled;
}
