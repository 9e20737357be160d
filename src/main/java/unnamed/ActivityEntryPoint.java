/*
 * The entry point MainActivity reaches its activity component through when it builds its view-model
 * factory.
 */
package unnamed;

public interface ActivityEntryPoint {
}
