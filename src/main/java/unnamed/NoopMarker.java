package unnamed;

import androidx.compose.foundation.pager.PagerScope;

/**
 * Empty implementation of {@link PagerScope}.
 */
public final class NoopMarker implements PagerScope {
}
