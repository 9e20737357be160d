package unnamed;

/**
 * Empty implementation of {@link BrowseScope}.
 */
public final class NoopMarker implements BrowseScope {
}
