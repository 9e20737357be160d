/*
 * Two modes for whether an initial refresh is launched or skipped.
 */
package unnamed;

public enum InitialRefreshMode
{
    LAUNCH_INITIAL_REFRESH,
    SKIP_INITIAL_REFRESH
}
