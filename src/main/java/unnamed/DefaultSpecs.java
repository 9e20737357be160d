/*
 * Holds one shared SettingSpec, built once from byte 19 at class load.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final SettingSpec defaultSpec;
	static {
		defaultSpec = new SettingSpec((byte) 19);
	}
}
