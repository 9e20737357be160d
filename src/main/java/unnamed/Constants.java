/*
 * Holds a singleton INSTANCE and the shared DEFAULT_DISPATCHER codec taken from s14.c.
 */
package unnamed;

public final class Constants {
    public static final Constants INSTANCE = new Constants();

    public static final NodeCodec DEFAULT_DISPATCHER = s14.c;
}
