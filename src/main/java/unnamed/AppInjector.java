/*
 * The application's injector: the type the app component is reached through before LumenApp reads
 * its providers.
 */
package unnamed;

public interface AppInjector {
}
