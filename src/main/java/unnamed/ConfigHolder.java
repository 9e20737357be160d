/*
 * Builds the shared DEFAULT LocalContent once, during static initialization, from a ValueFactory.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final LocalContent DEFAULT;

    static {
        ValueFactory factory = new ValueFactory((byte) 19);
        DEFAULT = new LocalContent(factory, (byte) 1);
    }
}
